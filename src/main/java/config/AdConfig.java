/*
 * A plain holder of ad settings: each field starts with a default, and each has a getter and a
 * setter that store the given value without any check.
 */
package config;

/**
 * The remote ad configuration (config database node app/config), filled by ConfigLoader. A value the
 * database lacks keeps AdController's default.
 */
public class AdConfig {
    /**
     * Defaults to 5. The setter accepts zero or negative values without complaint.
     */
    private int interstitialFreq = 5;
    /**
     * Kept as a single comma-separated string. This class neither splits it nor validates the
     * names in it.
     */
    private String interstitialMode = "Ogury,AdMobRewarded,AdMobRewardedInterstitial,AdMobInterstitial";
    private int nativeFreq = 5;
    /**
     * Empty by default. setQurekaLink stores whatever it receives, including null.
     */
    private String qurekaLink = "";
    private boolean qurekaNative = false;

    public int getInterstitialFreq() {
        return interstitialFreq;
    }

    public void setInterstitialFreq(int interstitialFreq) {
        this.interstitialFreq = interstitialFreq;
    }

    public String getInterstitialMode() {
        return interstitialMode;
    }

    public void setInterstitialMode(String interstitialMode) {
        this.interstitialMode = interstitialMode;
    }

    public int getNativeFreq() {
        return nativeFreq;
    }

    public void setNativeFreq(int nativeFreq) {
        this.nativeFreq = nativeFreq;
    }

    public String getQurekaLink() {
        return qurekaLink;
    }

    public void setQurekaLink(String qurekaLink) {
        this.qurekaLink = qurekaLink;
    }

    public boolean isQurekaNative() {
        return qurekaNative;
    }

    public void setQurekaNative(boolean qurekaNative) {
        this.qurekaNative = qurekaNative;
    }
}
