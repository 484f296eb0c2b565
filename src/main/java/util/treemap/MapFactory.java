package util.treemap;

/** What ImmutableTreeMap's builders take to find each key's value in a source map. */
public class MapFactory {

    /** Maps a key of the new map to the key that fetches its value from the source map. */
    public interface KeyExtractor<A, B> {
        B extract(A key);
    }

    public static <A> KeyExtractor<A, A> identityExtractor() {
        return new KeyExtractor<A, A>() {
            @Override
            public A extract(A key) {
                return key;
            }
        };
    }
}
