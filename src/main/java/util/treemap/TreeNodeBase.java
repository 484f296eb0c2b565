/*
 * Holds the recursive insert and delete steps shared by RedNode and BlackNode, which differ only
 * in the color they report. Each step builds new nodes through node(), which picks the subclass
 * from a boolean, and ends with fixUp so every rebuilt subtree is returned balanced. Rotations and
 * color flips return new nodes, so an older root still sees its original subtree.
 */
package util.treemap;

import java.util.Comparator;

/**
 * A node holding an entry. Insert and remove copy the nodes on the search path and rebalance them
 * as a left-leaning red-black tree (red links lean left, no two reds in a row, equal black height).
 */
public abstract class TreeNodeBase<K, V> implements TreeNode<K, V> {

    private final K key;
    private final V value;
    // Not final: ImmutableTreeMap's Builder links its chain of nodes through append.
    private TreeNode<K, V> left;
    private final TreeNode<K, V> right;
    /**
     * -1 marks the count as not yet computed. size() fills it in on first use.
     */
    private int size = -1;

    TreeNodeBase(K key, V value, TreeNode<K, V> left, TreeNode<K, V> right) {
        this.key = key;
        this.value = value;
        // Null children become the shared EmptyNode, so traversal code calls left() and right()
        // without null checks.
        this.left = left == null ? EmptyNode.<K, V>getInstance() : left;
        this.right = right == null ? EmptyNode.<K, V>getInstance() : right;
    }

    /** Only while building: makes node the left child of this one. */
    void append(TreeNodeBase<K, V> node) {
        left = node;
    }

    /**
     * Color lives in the class, so changing a node's color always means building a new RedNode or
     * BlackNode.
     */
    private static <K, V> TreeNode<K, V> node(K key, V value, boolean red,
                                              TreeNode<K, V> left, TreeNode<K, V> right) {
        return red ? new RedNode<K, V>(key, value, left, right)
                : new BlackNode<K, V>(key, value, left, right);
    }

    @Override
    public TreeNode<K, V> copy(K key, V value, NodeColor color, TreeNode<K, V> left, TreeNode<K, V> right) {
        // Because null means "keep", copy cannot set a null key or value on a node.
        return node(key == null ? this.key : key, value == null ? this.value : value,
                color == null ? isRed() : color == NodeColor.RED,
                left == null ? this.left : left, right == null ? this.right : right);
    }

    @Override
    public TreeNode<K, V> insert(K key, V value, Comparator<K> comparator) {
        // Descends by comparator to the matching side and rebuilds this node around the returned
        // child with its old color. fixUp then repairs any red link that the insert left leaning
        // right or doubled.
        int cmp = comparator.compare(key, this.key);
        TreeNode<K, V> n;
        if (cmp < 0) {
            n = node(this.key, this.value, isRed(), left.insert(key, value, comparator), right);
        } else if (cmp > 0) {
            n = node(this.key, this.value, isRed(), left, right.insert(key, value, comparator));
        } else {
            // An equal key keeps the node and its children and replaces only the value, so the
            // size does not change.
            n = node(this.key, value, isRed(), left, right);
        }
        return fixUp(n);
    }

    @Override
    public TreeNode<K, V> remove(K key, Comparator<K> comparator) {
        TreeNode<K, V> n = this;
        if (comparator.compare(key, n.getKey()) < 0) {
            // Before descending left, this ensures the left child or its left child is red. The
            // node finally deleted below is then never a lone black, and black height holds.
            if (!n.left().isRed() && !n.left().left().isRed()) {
                n = moveRedLeft(n);
            }
            n = node(n.getKey(), n.getValue(), n.isRed(), n.left().remove(key, comparator), n.right());
        } else {
            // Turning a red left link to the right lets a match at this node be removed from the
            // right side.
            if (n.left().isRed()) {
                n = rotateRight(n);
            }
            // When the key matches and the right child is empty, the left is empty too under the
            // tree's rules. The node is therefore removed by returning EmptyNode.
            if (comparator.compare(key, n.getKey()) == 0 && n.right().isEmpty()) {
                return EmptyNode.getInstance();
            }
            // The mirror of the left-side check: before descending right, this ensures a red is
            // available on that side.
            if (!n.right().isRed() && !n.right().left().isRed()) {
                n = moveRedRight(n);
            }
            if (comparator.compare(key, n.getKey()) == 0) {
                // Take the successor's entry here and remove the successor from the right.
                TreeNode<K, V> min = n.right().min();
                n = node(min.getKey(), min.getValue(), n.isRed(), n.left(),
                        n.right().remove(min.getKey(), comparator));
            } else {
                n = node(n.getKey(), n.getValue(), n.isRed(), n.left(), n.right().remove(key, comparator));
            }
        }
        return fixUp(n);
    }

    /**
     * Example of inserting 1, 2, 3 in order. After 2 is added, node 1 has a red right child, so it
     * rotates left, giving 2 with a red left child 1. Adding 3 puts reds on both sides, and
     * colorFlip inverts all three colors, making 1 and 3 black.
     */
    private static <K, V> TreeNode<K, V> fixUp(TreeNode<K, V> n) {
        if (n.right().isRed() && !n.left().isRed()) {
            n = rotateLeft(n);
        }
        if (n.left().isRed() && n.left().left().isRed()) {
            n = rotateRight(n);
        }
        if (n.left().isRed() && n.right().isRed()) {
            n = colorFlip(n);
        }
        return n;
    }

    /**
     * Borrows from the right sibling. The flip makes both children red. If the right child's left
     * is then red, two rotations move that red to the left, and a second flip restores the colors.
     */
    private static <K, V> TreeNode<K, V> moveRedLeft(TreeNode<K, V> n) {
        n = colorFlip(n);
        if (n.right().left().isRed()) {
            n = node(n.getKey(), n.getValue(), n.isRed(), n.left(), rotateRight(n.right()));
            n = colorFlip(rotateLeft(n));
        }
        return n;
    }

    /**
     * The right-side counterpart. After the flip, a red left-left grandchild is rotated up and the
     * colors are flipped back.
     */
    private static <K, V> TreeNode<K, V> moveRedRight(TreeNode<K, V> n) {
        n = colorFlip(n);
        if (n.left().left().isRed()) {
            n = colorFlip(rotateRight(n));
        }
        return n;
    }

    private static <K, V> TreeNode<K, V> rotateLeft(TreeNode<K, V> n) {
        TreeNode<K, V> r = n.right();
        // The old top drops to the left as red, and the old right child takes the top's color, so
        // black heights stay equal.
        TreeNode<K, V> newLeft = node(n.getKey(), n.getValue(), true, n.left(), r.left());
        return node(r.getKey(), r.getValue(), n.isRed(), newLeft, r.right());
    }

    private static <K, V> TreeNode<K, V> rotateRight(TreeNode<K, V> n) {
        TreeNode<K, V> l = n.left();
        // The mirror of rotateLeft. The old top becomes a red right child, and the old left child
        // takes the top's color.
        TreeNode<K, V> newRight = node(n.getKey(), n.getValue(), true, l.right(), n.right());
        return node(l.getKey(), l.getValue(), n.isRed(), l.left(), newRight);
    }

    private static <K, V> TreeNode<K, V> colorFlip(TreeNode<K, V> n) {
        TreeNode<K, V> l = n.left();
        TreeNode<K, V> r = n.right();
        // Inverts this node and both children. On an empty child copy has no effect, so that child
        // stays black.
        return node(n.getKey(), n.getValue(), !n.isRed(),
                l.copy(null, null, l.isRed() ? NodeColor.BLACK : NodeColor.RED, null, null),
                r.copy(null, null, r.isRed() ? NodeColor.BLACK : NodeColor.RED, null, null));
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public TreeNode<K, V> left() {
        return left;
    }

    @Override
    public TreeNode<K, V> right() {
        return right;
    }

    @Override
    public TreeNode<K, V> min() {
        // Follows left links down to the smallest key. remove uses this to find the successor.
        return left.isEmpty() ? this : left.min();
    }

    @Override
    public TreeNode<K, V> max() {
        return right.isEmpty() ? this : right.max();
    }

    @Override
    public int size() {
        // Counted on first use, after the Builder has linked its chain.
        if (size < 0) {
            size = left.size() + 1 + right.size();
        }
        return size;
    }

    @Override
    public void visit(NodeVisitor<K, V> visitor) {
        // Visiting left, then this node, then right gives ascending order as the comparator
        // defines it.
        left.visit(visitor);
        visitor.visitEntry(key, value);
        right.visit(visitor);
    }
}
