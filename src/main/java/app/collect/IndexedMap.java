/*
 * Adds a HashMap from each key to its list node on top of LinkedIterableMap. find becomes a hash
 * lookup instead of a walk from head. The linked list still sets iteration order, and remove still
 * notifies iterators.
 */
package app.collect;

import java.util.HashMap;

public final class IndexedMap<K, V> extends LinkedIterableMap<K, V> {
    public final HashMap<K, LinkedIterableMap.Node<K, V>> index = new HashMap<>();

    @Override
    public final V put(K key, V v) {
        LinkedIterableMap.Node<K, V> node = this.find(key);
        if (node != null) {
            return node.value;
        } else {
            LinkedIterableMap.Node<K, V> added = new LinkedIterableMap.Node<>(key, v);
            ++this.size;
            LinkedIterableMap.Node<K, V> last = this.tail;
            if (last == null) {
                this.head = added;
            } else {
                last.next = added;
                added.prev = last;
            }

            this.tail = added;
            this.index.put(key, added);
            return null;
        }
    }

    @Override
    public final V remove(K key) {
        // super.remove locates the node through find, which reads this.index, so the index entry
        // may only be dropped after it returns.
        V removed = super.remove(key);
        this.index.remove(key);
        return removed;
    }

    @Override
    public final LinkedIterableMap.Node<K, V> find(K key) {
        return this.index.get(key);
    }
}
