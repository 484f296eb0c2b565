package ads;

/**
 * The Qureka ad that AdController hands out: the link from the remote ad configuration.
 */
public class QurekaAd {
    private final String link;

    private QurekaAd(String link) {
        this.link = link;
    }

    public static QurekaAd fromLink(String link) {
        return new QurekaAd(link);
    }
}
