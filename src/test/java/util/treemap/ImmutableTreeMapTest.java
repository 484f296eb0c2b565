/*
 * Tests the persistent sorted map built by ImmutableTreeMap.fromMap against java.util.TreeMap as a
 * reference. After each put or remove, step compares the new map's full iteration and size with
 * the reference and checks that the old map still iterates as before. checkRules reads the private
 * root by reflection to verify the left-leaning red-black rules. The tests cover a large shuffled
 * build with lookups, lowerKey and descending order, every build size below 70, random edits, and
 * a null value.
 */
package util.treemap;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.*;
import org.junit.Test;

public class ImmutableTreeMapTest {
    private static final Comparator<Integer> ORDER = Comparator.naturalOrder();

    private static List<Map.Entry<Integer, String>> entries(Iterable<Map.Entry<Integer, String>> m) {
        List<Map.Entry<Integer, String>> l = new ArrayList<>();
        for (Map.Entry<Integer, String> e : m) l.add(e);
        return l;
    }

    /** Checks order, left-leaning red links, no red-red, equal black height; returns that height. */
    private static int check(TreeNode<Integer, String> n, int lo, int hi) {
        // An empty leaf counts as black height 1; lo and hi are exclusive bounds, so every key
        // must lie strictly between them.
        if (n.isEmpty()) return 1;
        assertTrue(lo < n.getKey() && n.getKey() < hi);
        assertFalse(n.right().isRed());
        assertFalse(n.isRed() && n.left().isRed());
        int h = check(n.left(), lo, n.getKey());
        assertEquals(h, check(n.right(), n.getKey(), hi));
        // A red node adds nothing to the black height. Example: a black node with a red left child
        // and an empty right child: the red child's two empty leaves each give 1, so it returns 1;
        // the right leaf gives 1, so the heights match and the black node returns 2.
        return h + (n.isRed() ? 0 : 1);
    }

    @SuppressWarnings("unchecked")
    private static void checkRules(PersistentSortedMap<Integer, String> m) throws Exception {
        Field f = ImmutableTreeMap.class.getDeclaredField("root");
        f.setAccessible(true);
        TreeNode<Integer, String> root = (TreeNode<Integer, String>) f.get(m);
        assertFalse(root.isRed());
        check(root, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /** Applies put (value != null) or remove to map and ref; the old map must be unchanged. */
    private static PersistentSortedMap<Integer, String> step(PersistentSortedMap<Integer, String> m,
            TreeMap<Integer, String> ref, int key, String value) throws Exception {
        List<Map.Entry<Integer, String>> before = entries(m);
        PersistentSortedMap<Integer, String> next = value == null ? m.remove(key) : m.put(key, value);
        if (value == null) ref.remove(key); else ref.put(key, value);
        // Comparing the old map against the snapshot taken before the change shows that put and
        // remove return a new map and leave the receiver as it was.
        assertEquals(before, entries(m));
        assertEquals(new ArrayList<>(ref.entrySet()), entries(next));
        assertEquals(ref.size(), next.size());
        checkRules(next);
        return next;
    }

    @Test
    public void fromMapOfShuffledKeysAnswersAndStaysBalancedThroughRemovalsAndPuts() throws Exception {
        List<Integer> keys = new ArrayList<>();
        for (int i = 0; i < 1000; i++) keys.add(i * 2);
        // Seed 7 makes the shuffle repeatable; the keys are the even numbers 0 to 1998, so odd
        // keys are known misses.
        Collections.shuffle(keys, new Random(7));
        Map<Integer, String> src = new HashMap<>();
        for (Integer k : keys) src.put(k, "v" + k);
        PersistentSortedMap<Integer, String> m = ImmutableTreeMap.fromMap(src, ORDER);
        TreeMap<Integer, String> ref = new TreeMap<>(src);
        checkRules(m);
        assertEquals(new ArrayList<>(ref.entrySet()), entries(m));
        assertEquals(new ArrayList<>(ref.descendingMap().entrySet()), entries(m::descendingIterator));
        assertEquals("v998", m.get(998));
        assertNull(m.get(999));
        assertTrue(m.containsKey(0));
        assertFalse(m.containsKey(1));
        assertEquals(0, (int) m.firstKey());
        assertEquals(1998, (int) m.lastKey());
        // Only even keys exist, so each key k's predecessor is k - 2; key 0 has none and gives
        // null.
        for (int k = 2; k < 2000; k += 2) assertEquals(k - 2, (int) m.lowerKey(k));
        assertNull(m.lowerKey(0));
        // Removing an absent key (5 is odd) returns the very same instance.
        assertSame(m, m.remove(5));
        // Removes the first 500 shuffled keys, then puts the multiples of 3 from 0 to 897, which
        // re-adds some removed even keys, overwrites others and adds new odd ones.
        for (int i = 0; i < 500; i++) m = step(m, ref, keys.get(i), null);
        for (int i = 0; i < 300; i++) m = step(m, ref, i * 3, "p" + i);
        // keys.get(700) was never removed, so lowerKey is called on a present key; for an absent
        // key it throws, as the next test shows.
        assertEquals(ref.lowerKey(keys.get(700)), m.lowerKey(keys.get(700)));
    }

    @Test
    public void lowerKeyOfAbsentKeyThrows() {
        PersistentSortedMap<Integer, String> m = ImmutableTreeMap.fromMap(Map.of(1, "a", 3, "b"), ORDER);
        try {
            m.lowerKey(2);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Couldn't find predecessor key of non-present key: 2", e.getMessage());
        }
    }

    @Test
    public void everyBuiltSizeAndRandomPutsAndRemovesKeepTheRules() throws Exception {
        // Builds every size from 0 to 69, including the empty map, so each shape fromMap produces
        // is checked.
        for (int n = 0; n < 70; n++) {
            Map<Integer, String> src = new HashMap<>();
            for (int k = 0; k < n; k++) src.put(k, "v" + k);
            PersistentSortedMap<Integer, String> m = ImmutableTreeMap.fromMap(src, ORDER);
            checkRules(m);
            assertEquals(new ArrayList<>(new TreeMap<>(src).entrySet()), entries(m));
        }
        Random r = new Random(3);
        PersistentSortedMap<Integer, String> m = ImmutableTreeMap.fromMap(new HashMap<>(), ORDER);
        TreeMap<Integer, String> ref = new TreeMap<>();
        for (int i = 0; i < 3000; i++) {
            int k = r.nextInt(200);
            // A key is removed only when it is present (about one draw in three), so each remove
            // changes the map and the reference alike; otherwise the key is put, overwriting any
            // existing value.
            m = step(m, ref, k, r.nextInt(3) == 0 && ref.containsKey(k) ? null : "x" + i);
        }
        // Storing null keeps the key: containsKey stays true while get answers null, so a null
        // value is kept apart from a missing key.
        m = m.put(ref.firstKey(), null);
        assertTrue(m.containsKey(ref.firstKey()));
        assertNull(m.get(ref.firstKey()));
    }
}
