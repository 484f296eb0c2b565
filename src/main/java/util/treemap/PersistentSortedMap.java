package util.treemap;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

/**
 * A sorted map that is never changed after construction: put and remove return a new map.
 */
public abstract class PersistentSortedMap<K, V> implements Iterable<Map.Entry<K, V>> {

    public abstract V get(K key);

    public abstract K lowerKey(K key);

    public abstract PersistentSortedMap<K, V> put(K key, V value);

    public abstract PersistentSortedMap<K, V> remove(K key);

    public abstract boolean containsKey(K key);

    public abstract Comparator<K> comparator();

    public abstract K firstKey();

    public abstract K lastKey();

    public abstract void forEachNode(TreeNode.NodeVisitor<K, V> visitor);

    public abstract boolean isEmpty();

    public abstract int size();

    public abstract Iterator<Map.Entry<K, V>> descendingIterator();
}
