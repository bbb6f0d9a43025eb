/*
 * Checks that LinkedIterableMap and IndexedMap keep entries in insertion order, that put on an
 * existing key leaves the stored value alone, and that a live iterator keeps going after entries
 * are removed under it. Both types run through the same steps, since IndexedMap is used wherever a
 * LinkedIterableMap is. The last part shows that equals compares order as well as entries.
 */
package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

public class LinkedIterableMapTest {

    /**
     * Fills a, b, c in that order and returns the same map, so a filled map can be built inside an
     * expression.
     */
    private static LinkedIterableMap<String, Integer> abc(LinkedIterableMap<String, Integer> map) {
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        return map;
    }

    @Test
    public void putKeepsFirstValueIteratorsSurviveRemoveAndEqualsFollowsOrder() {
        for (LinkedIterableMap<String, Integer> map : Arrays.asList(abc(new LinkedIterableMap<>()), abc(new IndexedMap<>()))) {
            // The old value 1 comes back and the map still shows a=1, so a repeated key never
            // replaces its value.
            assertEquals(Integer.valueOf(1), map.put("a", 9));
            assertEquals("[a=1, b=2, c=3]", map.toString());

            // Removing the iterator's current node: it goes on with the successor.
            Iterator<Map.Entry<String, Integer>> it = map.iterator();
            assertEquals("a", it.next().getKey());
            map.remove("b");
            assertEquals("c", it.next().getKey());
            assertFalse(it.hasNext());

            // Removing the stop node: the stop moves back, so the cursor is the last one given.
            map.put("b", 2);
            it = map.iterator();
            assertEquals("a", it.next().getKey());
            map.remove("b");
            assertEquals("c", it.next().getKey());
            assertFalse(it.hasNext());
        }

        LinkedIterableMap<String, Integer> ab = new IndexedMap<>();
        ab.put("a", 1);
        ab.put("b", 2);
        LinkedIterableMap<String, Integer> ba = new LinkedIterableMap<>();
        ba.put("b", 2);
        ba.put("a", 1);
        // Equal entries in a different order are not equal.
        assertNotEquals(ab, ba);
        ba.remove("b");
        // Removing and re-adding b moves it to the end, giving a, b, which now equals the
        // IndexedMap.
        ba.put("b", 2);
        assertEquals(ab, ba);
    }
}
