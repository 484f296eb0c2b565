package util.treemap;

/** A black node of the tree behind ImmutableTreeMap; null children mean empty. */
public class BlackNode<K, V> extends TreeNodeBase<K, V> {

    BlackNode(K key, V value, TreeNode<K, V> left, TreeNode<K, V> right) {
        super(key, value, left, right);
    }

    @Override
    public boolean isRed() {
        return false;
    }
}
