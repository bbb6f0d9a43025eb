/*
 * Keeps key-value pairs as a doubly linked list of Node entries in insertion order, with put and
 * remove updating head, tail and size. find compares keys with equals, so stored keys must be
 * non-null. Each iterator() call creates an AscendingIterator from head to tail and registers it
 * in a weak listener map. remove calls every registered listener before unlinking the node, so
 * live iterators can step off it while its links are still intact. equals, hashCode and toString
 * all go through iterator().
 */
package app.collect;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * Registered iterators are held as weak keys, so one no longer referenced elsewhere can drop
     * out of the map; the value stored is always false.
     */
    public final WeakHashMap<LinkedIterableMap.RemoveListener<K, V>, Boolean> listeners;
    public LinkedIterableMap.Node<K, V> head;
    public LinkedIterableMap.Node<K, V> tail;
    public int size;

    public LinkedIterableMap() {
        this.listeners = new WeakHashMap<>();
        this.size = 0;
    }

    /**
     * An existing key changes nothing and its current value is returned; a new key gets a node
     * appended at the tail and null is returned.
     */
    public V put(K key, V v) {
        LinkedIterableMap.Node<K, V> node = this.find(key);
        if (node != null) {
            return node.value;
        } else {
            LinkedIterableMap.Node<K, V> n = new LinkedIterableMap.Node<>(key, v);
            ++this.size;
            if (this.tail == null) {
                this.head = n;
            } else {
                this.tail.next = n;
                n.prev = this.tail;
            }

            this.tail = n;
            return null;
        }
    }

    /**
     * Returns null for an absent key. Listeners run before unlinking so they can still follow the
     * node's prev and next. Then the neighbours are joined, and head or tail moves when the node
     * was at an end. Example: removing b from a,b,c sets a.next to c and c.prev to a.
     */
    public V remove(K key) {
        LinkedIterableMap.Node<K, V> toRemove = this.find(key);
        if (toRemove == null) {
            return null;
        } else {
            --this.size;
            if (!this.listeners.isEmpty()) {
                Iterator iterator = this.listeners.keySet().iterator();

                while(iterator.hasNext()) {
                    LinkedIterableMap.RemoveListener listener = (LinkedIterableMap.RemoveListener)iterator.next();
                    listener.onNodeRemoved(toRemove);
                }
            }

            LinkedIterableMap.Node prev = toRemove.prev;
            LinkedIterableMap.Node next = toRemove.next;
            if (prev != null) {
                prev.next = next;
            } else {
                this.head = next;
            }

            if (next != null) {
                next.prev = prev;
            } else {
                this.tail = prev;
            }

            toRemove.next = null;
            toRemove.prev = null;
            return toRemove.value;
        }
    }

    /**
     * Equal only when sizes match and entries are pairwise equal in iteration order, so the same
     * pairs in another order compare unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof LinkedIterableMap)) {
            return false;
        } else {
            LinkedIterableMap other = (LinkedIterableMap)obj;
            if (this.size != other.size) {
                return false;
            } else {
                Iterator<Map.Entry<K, V>> iterator1 = this.iterator();
                Iterator iterator2 = other.iterator();

                while (iterator1.hasNext() && iterator2.hasNext()) {
                    Map.Entry next1 = iterator1.next();
                    Object next2 = iterator2.next();
                    if (next1 == null && next2 != null || next1 != null && !next1.equals(next2)) {
                        return false;
                    }
                }

                return !iterator1.hasNext() && !iterator2.hasNext();
            }
        }
    }

    /**
     * Linear scan from head, so cost grows with size; IndexedMap replaces it with a hash lookup.
     */
    public LinkedIterableMap.Node<K, V> find(K key) {
        for (LinkedIterableMap.Node<K, V> node = this.head; node != null; node = node.next) {
            if (node.key.equals(key)) {
                return node;
            }
        }

        return null;
    }

    /**
     * Sums each entry's key.hashCode() ^ value.hashCode(); the sum ignores order, and maps that
     * are equal still get equal hashes.
     */
    @Override
    public final int hashCode() {
        int h = 0;
        Map.Entry entry;
        for(Iterator iterator = this.iterator(); iterator.hasNext(); h += entry.hashCode()) {
            entry = (Map.Entry)iterator.next();
        }

        return h;
    }

    /**
     * Every call, including those made by equals, hashCode and toString, adds one more listener.
     */
    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        LinkedIterableMap.AscendingIterator<K, V> it = new LinkedIterableMap.AscendingIterator<>(this.head, this.tail);
        this.listeners.put(it, Boolean.valueOf(false));
        return it;
    }


    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator iterator = this.iterator();

        while(iterator.hasNext()) {
            sb.append(((Map.Entry)iterator.next()).toString());
            if (iterator.hasNext()) {
                sb.append(", ");
            }
        }

        sb.append("]");
        return sb.toString();
    }

    /**
     * key and value are final and setValue always throws, so changing a value takes remove then
     * put. equals and hashCode call methods on key and value, so either being null makes them
     * throw.
     */
    public static final class Node<K, V> implements Map.Entry<K, V> {
        public LinkedIterableMap.Node<K, V> next;
        public LinkedIterableMap.Node<K, V> prev;
        public final K key;
        public final V value;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof LinkedIterableMap.Node)) {
                return false;
            } else {
                LinkedIterableMap.Node node = (LinkedIterableMap.Node)obj;
                return this.key.equals(node.key) && this.value.equals(node.value);
            }
        }

        @Override
        public final int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }

        @Override
        public final K getKey() {
            return this.key;
        }

        @Override
        public final V getValue() {
            return this.value;
        }

        @Override
        public final V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final String toString() {
            return this.key + "=" + this.value;
        }
    }

    public interface RemoveListener<K, V> {
        void onNodeRemoved(LinkedIterableMap.Node<K, V> node);
    }

    /**
     * current is the node last returned, and beforeStart means the next call to next() returns
     * head. When current is removed, it steps back to prev, so the following next() yields the
     * removed node's successor. Example: over a,b,c with current b, removing b sets current to a,
     * and next() then returns c. Removing head makes current null and beforeStart true, so next()
     * returns the new head.
     */
    public final class ListeningIterator implements Iterator, LinkedIterableMap.RemoveListener<K, V> {
        public LinkedIterableMap.Node<K, V> current;
        public boolean beforeStart;

        public ListeningIterator() {
            this.beforeStart = true;
        }

        @Override
        public final void onNodeRemoved(LinkedIterableMap.Node<K, V> node) {
            if (node == this.current) {
                this.current = this.current.prev;
                this.beforeStart = this.current == null;
            }

        }

        @Override
        public final boolean hasNext() {
            if (this.beforeStart) {
                return LinkedIterableMap.this.head != null;
            } else {
                return this.current != null && this.current.next != null;
            }
        }

        @Override
        public final Object next() {
            if (this.beforeStart) {
                this.beforeStart = false;
                this.current = LinkedIterableMap.this.head;
            } else {
                this.current = this.current != null ? this.current.next : null;
            }

            return this.current;
        }
    }

    /**
     * Walks prev links, so start should be the later node and expectedEnd the earlier one;
     * backward follows next.
     */
    public static final class DescendingIterator<K, V> extends LinkedIterableMap.BaseIterator<K, V> {
        public DescendingIterator(LinkedIterableMap.Node<K, V> start, LinkedIterableMap.Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public final LinkedIterableMap.Node<K, V> forward(LinkedIterableMap.Node<K, V> node) {
            return node.prev;
        }

        @Override
        public final LinkedIterableMap.Node<K, V> backward(LinkedIterableMap.Node<K, V> node) {
            return node.next;
        }
    }

    public static final class AscendingIterator<K, V> extends LinkedIterableMap.BaseIterator<K, V> {
        public AscendingIterator(LinkedIterableMap.Node<K, V> start, LinkedIterableMap.Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public final LinkedIterableMap.Node<K, V> backward(LinkedIterableMap.Node<K, V> node) {
            return node.prev;
        }

        @Override
        public final LinkedIterableMap.Node<K, V> forward(LinkedIterableMap.Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * cursor is the node next() returns and stop the last node to return. Once cursor reaches
     * stop, or stop is null, next() returns cursor and then sets it to null. Example: start a,
     * stop c over a,b,c yields a, b, c, after which hasNext is false. Past the end, next() returns
     * null.
     */
    public abstract static class BaseIterator<K, V> implements Iterator, LinkedIterableMap.RemoveListener<K, V> {
        public LinkedIterableMap.Node<K, V> stop;
        public LinkedIterableMap.Node<K, V> cursor;

        public BaseIterator(LinkedIterableMap.Node<K, V> start, LinkedIterableMap.Node<K, V> expectedEnd) {
            this.stop = expectedEnd;
            this.cursor = start;
        }

        @Override
        public final boolean hasNext() {
            return this.cursor != null;
        }

        /**
         * Runs before the removed node is unlinked, so forward and backward still see its old
         * links. A removed stop moves one step back. A removed cursor moves one step forward
         * unless it was the last node to return. Example: over a,b,c with cursor b and stop c,
         * removing c moves stop to b, and iteration ends after b.
         */
        @Override
        public final void onNodeRemoved(LinkedIterableMap.Node<K, V> node) {
            LinkedIterableMap.Node<K, V> right;
            if (this.stop == node && node == this.cursor) {
                this.stop = null;
                this.cursor = null;
            }

            if (this.stop == node) {
                this.stop = this.backward(this.stop);
            }

            if (this.cursor == node) {
                right = this.cursor;
                if (right != this.stop && this.stop != null) {
                    this.cursor = this.forward(right);
                } else {
                    this.cursor = null;
                }
            }

        }

        @Override
        public final Object next() {
            LinkedIterableMap.Node<K, V> result = this.cursor;
            if (this.cursor != this.stop && this.stop != null) {
                this.cursor = this.forward(this.cursor);
            } else {
                this.cursor = null;
            }

            return result;
        }

        public abstract LinkedIterableMap.Node<K, V> backward(LinkedIterableMap.Node<K, V> node);

        public abstract LinkedIterableMap.Node<K, V> forward(LinkedIterableMap.Node<K, V> node);
    }
}
