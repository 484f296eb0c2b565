package util.treemap;

import java.util.Comparator;

/**
 * A node of the left-leaning red-black tree behind ImmutableTreeMap. EmptyNode stands for every
 * leaf. Nodes are not changed: insert, remove and copy return new nodes.
 */
public interface TreeNode<K, V> {

    enum NodeColor { RED, BLACK }

    interface NodeVisitor<K, V> {
        void visitEntry(K key, V value);
    }

    /** A null argument keeps this node's own key, value, color, left or right. */
    TreeNode<K, V> copy(K key, V value, NodeColor color, TreeNode<K, V> left, TreeNode<K, V> right);

    TreeNode<K, V> insert(K key, V value, Comparator<K> comparator);

    /** key must be present in this subtree. */
    TreeNode<K, V> remove(K key, Comparator<K> comparator);

    boolean isEmpty();

    boolean isRed();

    K getKey();

    V getValue();

    TreeNode<K, V> left();

    TreeNode<K, V> right();

    TreeNode<K, V> min();

    TreeNode<K, V> max();

    int size();

    /** Visits the entries in key order. */
    void visit(NodeVisitor<K, V> visitor);
}
