package util.treemap;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

/** Walks a tree's entries in key order, or in reverse order, with a stack of pending nodes. */
public class EntryIterator<K, V> implements Iterator<Map.Entry<K, V>> {

    private final ArrayDeque<TreeNode<K, V>> stack = new ArrayDeque<TreeNode<K, V>>();
    private final boolean isReverse;

    /** Starts at the first entry not before startKey in walk order, or at the first entry if null. */
    EntryIterator(TreeNode<K, V> root, K startKey, Comparator<K> comparator, boolean isReverse) {
        this.isReverse = isReverse;
        TreeNode<K, V> n = root;
        while (!n.isEmpty()) {
            // Where startKey lies against this node, in walk order.
            int cmp = startKey == null ? -1 : isReverse ? comparator.compare(n.getKey(), startKey)
                    : comparator.compare(startKey, n.getKey());
            if (cmp > 0) {
                n = isReverse ? n.left() : n.right();
            } else {
                stack.push(n);
                if (cmp == 0) {
                    break;
                }
                n = isReverse ? n.right() : n.left();
            }
        }
    }

    @Override
    public boolean hasNext() {
        return !stack.isEmpty();
    }

    @Override
    public Map.Entry<K, V> next() {
        TreeNode<K, V> n = stack.pop();
        for (TreeNode<K, V> t = isReverse ? n.left() : n.right(); !t.isEmpty();
                t = isReverse ? t.right() : t.left()) {
            stack.push(t);
        }
        return new AbstractMap.SimpleImmutableEntry<K, V>(n.getKey(), n.getValue());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove");
    }
}
