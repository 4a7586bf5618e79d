/*
 * Checks the lookup package's list types and the typed reads of a DataMap. It walks an edge list
 * built from a graph cursor and keeps using that list's cursor after the list is cleared. It
 * removes items from an item list by index and appends another list to it. It reads a map's values
 * as other types, including missing keys.
 */
package app.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.util.MapFactory;

import org.junit.Test;

public class ListsTest {

    @Test
    public void edgeListWalksAndCopiesACursor() {
        NodeGroup graph = new NodeGroup();
        Edge a = graph.createNode();
        Edge b = graph.createNode();
        EdgeList list = new EdgeList(graph.edges());
        assertEquals(2, list.size());
        assertSame(a, list.first());
        assertNull(new EdgeList().first());

        // The cursor is taken before clear and still visits a and then b, so it does not follow
        // later changes to the list.
        EdgeCursor cursor = list.cursor();
        list.clear();
        assertSame(a, cursor.edge());
        cursor.next();
        assertSame(b, cursor.current());
        cursor.next();
        assertFalse(cursor.valid());
    }

    @Test
    public void itemListCellsAndRemoval() {
        ItemList list = new ItemList();
        // An empty list has a null cursor, and the loop below stops when next returns null after
        // the last cell.
        assertNull(list.cursor());
        list.add("a");
        list.add("b");
        list.add("c");
        assertEquals("b", list.remove(1));
        assertEquals("c", list.remove(1));
        list.add("d");
        ItemList more = new ItemList();
        more.add("e");
        list.addAll(more);
        StringBuilder text = new StringBuilder();
        for (ItemCursor cell = list.cursor(); cell != null; cell = cell.next()) {
            text.append(cell.current());
        }
        assertEquals("ade", text.toString());
        assertEquals(3, list.size());
        // addAll leaves the appended list with its own element.
        assertEquals(1, more.size());
        assertEquals("a", list.remove(0));
        assertFalse(list.isEmpty());
    }

    @Test
    public void typedReadsOfDataProvider() {
        DataMap map = MapFactory.createMap();
        map.setBool("flag", true);
        map.setInt("count", 7);
        map.setDouble("width", 2.5);
        map.put("name", "x");
        assertTrue(map.getBool("flag"));
        // Missing keys and values of another type read as false or 0. A double of 2.5 read as an
        // int gives 2, and an int of 7 read as a double gives 7.0.
        assertFalse(map.getBool("missing"));
        assertFalse(map.getBool("name"));
        assertEquals(7, map.getInt("count"));
        assertEquals(2, map.getInt("width"));
        assertEquals(7.0, map.getDouble("count"), 0.0);
        assertEquals(0.0, map.getDouble("missing"), 0.0);
        assertEquals(0, map.getInt("name"));
    }
}
