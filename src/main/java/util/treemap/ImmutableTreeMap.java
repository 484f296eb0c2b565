/*
 * A sorted map over red and black tree nodes. get, containsKey and lowerKey walk down from the
 * root using the comparator. put and remove return a new ImmutableTreeMap around a new root
 * instead of assigning to this one's fields, and the new root is recoloured black through copy.
 * The static factories sort the keys and hand them to Builder, which builds the first tree
 * directly from the sorted list, looking each value up through a key extractor. Iteration and
 * visiting are delegated to EntryIterator and the root node.
 */
package util.treemap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ImmutableTreeMap<K, V> extends PersistentSortedMap<K, V> {

    private TreeNode<K, V> root;

    private Comparator<K> comparator;

    public static <A, B> ImmutableTreeMap<A, B> fromMap(Map<A, B> map,
                                                        Comparator<A> comparator) {
        // The key set is copied into a new list because build sorts its list in place;
        // identityExtractor makes each key look itself up in the map.
        return ImmutableTreeMap.Builder.build(new ArrayList<A>(map.keySet()),
                map,
                MapFactory.identityExtractor(),
                comparator);
    }

    /**
     * Returns null rather than an empty node when the key is absent; get and containsKey rely on
     * that.
     */
    private TreeNode<K, V> findNode(K key) {
        TreeNode<K, V> n = root;
        while (!n.isEmpty()) {
            int comparison = comparator.compare(key, n.getKey());
            if (comparison < 0) {
                n = n.left();
            } else if (comparison == 0) {
                return n;
            } else {
                n = n.right();
            }
        }
        return null;
    }

    @Override
    public V get(K key) {
        TreeNode<K, V> node = findNode(key);
        return node != null ? node.getValue() : null;
    }

    @Override
    public K lowerKey(K key) {
        // parent tracks the last node where the search went right, which is the closest smaller
        // key on the path.
        TreeNode<K, V> t = root;
        TreeNode<K, V> parent = null;
        while (!t.isEmpty()) {
            int cmp = comparator.compare(key, t.getKey());
            if (cmp == 0) {
                // With a left subtree, the predecessor is that subtree's rightmost node. Example
                // with 20 at the root over 10 and 30: lowerKey(20) returns 10; lowerKey(30) finds
                // 30 with no left child and returns parent 20; lowerKey(10) returns null.
                if (!t.left().isEmpty()) {
                    t = t.left();
                    while (!t.right().isEmpty()) {
                        t = t.right();
                    }
                    return t.getKey();
                } else {
                    return parent != null ? parent.getKey() : null;
                }
            } else if (cmp < 0) {
                t = t.left();
            } else {
                parent = t;
                t = t.right();
            }
        }

        // The key must be present; an absent key is an error, not a request for the nearest lower
        // key.
        throw new IllegalArgumentException(
                "Couldn't find predecessor key of non-present key: " + key);
    }

    @Override
    public PersistentSortedMap<K, V> put(K key, V value) {
        // The result becomes the root of a new map; this map's root field is not reassigned.
        TreeNode<K, V> rebalancedRoot = root.insert(key, value, comparator);
        TreeNode<K, V> blackenedRoot =
                rebalancedRoot.copy(null, null, TreeNode.NodeColor.BLACK, null, null);
        return new ImmutableTreeMap<K, V>(blackenedRoot, comparator);
    }

    @Override
    public PersistentSortedMap<K, V> remove(K key) {
        PersistentSortedMap<K, V> toRet = this;
        // An absent key returns this same instance and does no tree work.
        if (containsKey(key)) {
            TreeNode<K, V> rebalancedRoot = root.remove(key, comparator);
            TreeNode<K, V> blackenedRoot = rebalancedRoot.copy(null, null,
                    TreeNode.NodeColor.BLACK, null, null);
            toRet = new ImmutableTreeMap<K, V>(blackenedRoot, comparator);
        }
        return toRet;
    }

    /**
     * Private: maps are made only by build, put and remove, which the public factories go through.
     */
    private ImmutableTreeMap(TreeNode<K, V> root, Comparator<K> comparator) {
        this.root = root;
        this.comparator = comparator;
    }

    /**
     * Despite the name, build sorts list in place with comparator, so the caller's list is
     * reordered. Values are found by passing each key through keyExtractor and looking the result
     * up in map.
     */
    public static <A, B, C> ImmutableTreeMap<A, C> fromSorted(List<A> list,
                                                              Map<B, C> map,
                                                              final MapFactory.KeyExtractor<A, B> keyExtractor,
                                                              Comparator<A> comparator) {
        return Builder.build(list, map, keyExtractor, comparator);
    }

    @Override
    public boolean containsKey(K key) {
        return findNode(key) != null;
    }

    @Override
    public Comparator<K> comparator() {
        return comparator;
    }

    @Override
    public K firstKey() {
        return root.min().getKey();
    }

    @Override
    public K lastKey() {
        return root.max().getKey();
    }

    @Override
    public void forEachNode(final TreeNode.NodeVisitor<K, V> visitor) {
        root.visit(visitor);
    }

    @Override
    public boolean isEmpty() {
        return root.isEmpty();
    }

    /**
     * Builds the first tree from the sorted keys as a chain of spine nodes, each with a perfect
     * black subtree as its right child. root is the first link, and tail is the latest link, to
     * which the next one is appended.
     */
    private static class Builder<A, B, C> {
        private TreeNodeBase<A, C> tail;
        private TreeNodeBase<A, C> root;
        private final List<A> keys;
        private final Map<B, C> values;
        private final MapFactory.KeyExtractor<A, B> keyExtractor;

        private Builder(List<A> keys,
                        Map<B, C> values,
                        MapFactory.KeyExtractor<A, B> keyExtractor) {
            this.keys = keys;
            this.values = values;
            this.keyExtractor = keyExtractor;
        }

        static class LevelIterable implements Iterable<Level> {

            private final int bitLength;
            private long bits;

            /**
             * Splits size + 1 into powers of two: bitLength is the index of its top bit, and bits
             * holds the bits below it. Example: 4 keys give 5, binary 101, so bitLength is 2 and
             * bits is 01, yielding a balanced level of size 2 and then an unbalanced level of size
             * 1.
             */
            public LevelIterable(int size) {
                size = size + 1;
                bitLength = (int) Math.floor((Math.log(size)) / Math.log(2));
                bits = ((long) Math.pow(2, bitLength) - 1) & size;
            }

            @Override
            public Iterator<Level> iterator() {
                return new Iterator<Level>() {

                    // Levels run from bitLength - 1 down to 0, so the largest come first.
                    private int level = bitLength - 1;

                    @Override
                    public boolean hasNext() {
                        return level >= 0;
                    }

                    @Override
                    public Level next() {
                        long levelBit = (bits & (1 << level));
                        Level l = new Level();
                        // A clear bit means one black spine node for this level; a set bit means a
                        // black node and a red node.
                        l.balanced = levelBit == 0;
                        l.size = (int) Math.pow(2, level);
                        level -= 1;
                        return l;
                    }

                    @Override
                    public void remove() {
                        // ignore
                    }
                };
            }

        }

        static class Level {
            public boolean balanced;
            public int size;
        }

        /**
         * size must be 0 or one less than a power of two, as appendNode passes; then size / 2 keys
         * on each side plus the middle key add up to size. Example: start 3 with size 3 puts keys
         * 3 and 5 under key 4.
         */
        private TreeNode<A, C> buildSubtree(int start, int size) {

            if (size == 0) {
                return EmptyNode.getInstance();
            } else if (size == 1) {
                A k = keys.get(start);
                return new BlackNode<A, C>(k, valueOf(k), null, null);
            } else {
                int mid = start + (size / 2);

                int leftSize = mid - start;
                TreeNode<A, C> left = buildSubtree(start, leftSize);

                int rightSize = size / 2;
                TreeNode<A, C> right = buildSubtree(mid + 1, rightSize);

                A k = keys.get(mid);
                return new BlackNode<A, C>(k, valueOf(k), left, right);
            }
        }

        public static <A, B, C> ImmutableTreeMap<A, C> build(List<A> keys,
                                                             Map<B, C> values,
                                                             MapFactory.KeyExtractor<A, B> keyExtractor,
                                                             Comparator<A> comparator) {
            Builder<A, B, C> b = new Builder<A, B, C>(keys, values, keyExtractor);

            // After sorting, the index order of keys is the tree's key order.
            Collections.sort(keys, comparator);

            Iterator<Builder.Level> levelIterator =
                    new Builder.LevelIterable(keys.size()).iterator();

            // off walks back from the end of the sorted list, so the first spine node takes the
            // largest keys. With 4 keys: off 2 gives a black node for index 2 with index 3 below
            // it; then off 1 gives a black node for index 1, and off 0 a red node for index 0.
            int off = keys.size();
            while (levelIterator.hasNext()) {
                Builder.Level level = levelIterator.next();
                off -= level.size;

                if (level.balanced) {
                    b.appendNode(TreeNode.NodeColor.BLACK, level.size, off);
                } else {
                    b.appendNode(TreeNode.NodeColor.BLACK, level.size, off);
                    off -= level.size;
                    b.appendNode(TreeNode.NodeColor.RED, level.size, off);
                }
            }

            TreeNodeBase<A, C> buildedRoot = b.root;
            // With no keys there are no levels, so root stays null and the map gets the empty
            // node.
            return new ImmutableTreeMap<A, C>(buildedRoot == null ? EmptyNode.getInstance() : buildedRoot,
                    comparator);
        }

        private void appendNode(TreeNode.NodeColor color,
                                int sublevelSize,
                                int startIdx) {
            // The node takes the key at startIdx, and its right subtree takes the next
            // sublevelSize - 1 keys, so each call consumes exactly sublevelSize keys.
            TreeNode<A, C> subTree = buildSubtree(startIdx + 1, sublevelSize - 1);
            A nodeKey = keys.get(startIdx);

            TreeNodeBase<A, C> appendedNode;
            if (color == TreeNode.NodeColor.RED) {
                appendedNode = new RedNode<A, C>(nodeKey, valueOf(nodeKey), null, subTree);
            } else {
                appendedNode =
                        new BlackNode<A, C>(nodeKey, valueOf(nodeKey), null, subTree);
            }

            if (root == null) {
                root = appendedNode;
                tail = appendedNode;
            } else {
                // Links are appended in the order the levels come, largest keys first.
                tail.append(appendedNode);
                tail = appendedNode;
            }
        }

        private C valueOf(A nodeKey) {
            // A key with no entry in values gets whatever values.get returns for it, which is null
            // for a HashMap.
            B transformedKey = keyExtractor.extract(nodeKey);
            return values.get(transformedKey);
        }
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // false selects ascending order; descendingIterator passes true.
        return new EntryIterator<K, V>(root, null, comparator, false);
    }

    @Override
    public int size() {
        return root.size();
    }

    @Override
    public Iterator<Map.Entry<K, V>> descendingIterator() {
        return new EntryIterator<K, V>(root, null, comparator, true);
    }
}
