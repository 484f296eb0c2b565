package util.treemap;

/** A red node of the tree behind ImmutableTreeMap; null children mean empty. */
public class RedNode<K, V> extends TreeNodeBase<K, V> {

    RedNode(K key, V value, TreeNode<K, V> left, TreeNode<K, V> right) {
        super(key, value, left, right);
    }

    @Override
    public boolean isRed() {
        return true;
    }
}
