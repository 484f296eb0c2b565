/*
 * A stateless marker for empty subtrees, shared by all trees whatever their key and value types.
 * Its methods end the recursion: insert creates the new leaf node, while copy, remove, min, max,
 * left and right all return the marker itself.
 */
package util.treemap;

import java.util.Comparator;

/** The one empty leaf of every tree: black, no entry, and its own children. */
public class EmptyNode<K, V> implements TreeNode<K, V> {

    /**
     * One raw instance serves every K and V because it stores no key or value. getInstance casts
     * it to the caller's types.
     */
    @SuppressWarnings("rawtypes")
    private static final EmptyNode INSTANCE = new EmptyNode();

    @SuppressWarnings("unchecked")
    public static <K, V> EmptyNode<K, V> getInstance() {
        return INSTANCE;
    }

    private EmptyNode() {
    }

    @Override
    public TreeNode<K, V> copy(K key, V value, NodeColor color, TreeNode<K, V> left, TreeNode<K, V> right) {
        // Every argument is ignored, so when colorFlip asks an empty child to turn red, the child
        // stays black.
        return this;
    }

    @Override
    public TreeNode<K, V> insert(K key, V value, Comparator<K> comparator) {
        // A new entry always enters as a red node with empty children. The caller's fixUp then
        // rebalances it.
        return new RedNode<K, V>(key, value, null, null);
    }

    @Override
    public TreeNode<K, V> remove(K key, Comparator<K> comparator) {
        return this;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean isRed() {
        return false;
    }

    @Override
    public K getKey() {
        return null;
    }

    @Override
    public V getValue() {
        return null;
    }

    @Override
    public TreeNode<K, V> left() {
        // Returning itself rather than null lets remove test chains such as
        // n.left().left().isRed() without null checks.
        return this;
    }

    @Override
    public TreeNode<K, V> right() {
        return this;
    }

    @Override
    public TreeNode<K, V> min() {
        return this;
    }

    @Override
    public TreeNode<K, V> max() {
        return this;
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public void visit(NodeVisitor<K, V> visitor) {
    }
}
