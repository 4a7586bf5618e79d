/*
 * Exercises smaller model parts of the diagram package one at a time, with calls collecting what
 * callbacks, listeners and actions record. The covered parts are the undo replay of a pending
 * entry, the profile registry and its required bindings, value lookups routed by item type, filter
 * exclusion, selection walks, folder nodes, toggle change events, and the command code forwarded
 * by actions.
 */
package app.diagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.lookup.DataProvider;
import app.lookup.Edge;
import app.lookup.EdgeValues;
import app.lookup.Node;
import app.lookup.NodeValues;
import app.treeview.GraphModel;
import app.util.DataMapAdapter;
import app.util.MapFactory;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.ChangeListener;

import org.junit.Test;

public class ModelPartsTest {

    private final List calls = new ArrayList();

    /**
     * Records each replay callback in calls; mode is set on the inherited field and single is what
     * canReplay answers.
     */
    private class Recorder extends UndoReplayer {
        final boolean single;

        Recorder(int mode, boolean single) {
            this.mode = mode;
            this.single = single;
        }

        public boolean canReplay() {
            return single;
        }

        public void replayNode(Node link) {
            calls.add(link);
        }

        public void replayEdge(Edge vertex) {
            calls.add(vertex);
        }

        public void beginNodes() {
            calls.add("links");
        }

        public void beginEdges() {
            calls.add("vertices");
        }

        public void end() {
            calls.add("end");
        }
    }

    /**
     * Sets the entry as pending and runs the manager's listener once; afterwards the pending entry
     * must be cleared.
     */
    private void replay(UndoReplayer replayer, UndoEntry entry) {
        UndoManager undo = new UndoManager(replayer);
        undo.setPending(entry);
        undo.createListener().actionPerformed(null);
        assertNull(UndoManager.pending(undo));
    }

    @Test
    public void pendingEntryReplays() {
        Graph g = new Graph();
        Edge a = g.createNode();
        Edge b = g.createNode();
        Node ab = g.createEdge(a, b);
        Node ba = g.createEdge(b, a);
        Edge gone = g.createNode();
        g.removeNode(gone);

        // In single mode 1, a removed vertex is replayed on its own, followed by end.
        replay(new Recorder(1, true), new UndoEntry(g, gone));
        assertEquals(List.of(gone, "end"), calls);
        calls.clear();
        // A vertex still in the graph is not replayed in single mode.
        replay(new Recorder(1, true), new UndoEntry(g, a));
        assertEquals(List.of(), calls);
        replay(new Recorder(1, false), new UndoEntry(g, a));
        // When single replay is refused, mode 1 replays every vertex still in the graph and mode 2
        // every link, each group opened by its begin call.
        assertEquals(List.of("vertices", a, b, "end"), calls);
        calls.clear();
        replay(new Recorder(2, false), new UndoEntry(g, ab));
        assertEquals(List.of("links", ab, ba, "end"), calls);
    }

    @Test
    public void profiles() {
        ProfileRegistry registry = ProfileRegistry.getInstance();
        try {
            // Registering an empty map is refused with the message naming the first missing
            // binding.
            registry.register("none", new HashMap());
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Need PathCalculator instance!", e.getMessage());
        }
        Map bindings = registry.defaultBindings();
        bindings.remove(BendHandler.class);
        try {
            registry.register("none", bindings);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Need BendHandler instance!", e.getMessage());
        }
        bindings = registry.defaultBindings();
        // The lambda records "attach", so the assertion below shows when the registry hands the
        // refs to the zoom level.
        ZoomLevel zoom = refs -> calls.add("attach");
        bindings.put(ZoomLevel.class, zoom);
        registry.register("p", bindings);
        assertSame(zoom, registry.lookup("p", ZoomLevel.class));
        assertTrue(registry.getProfileNames().contains("p"));

        ClassRefs refs = new ClassRefs() {
            public void refresh() {
                calls.add("refresh");
            }
        };
        registry.apply(refs, "p");
        registry.apply(refs, "p");
        // Applying the same profile twice gives one attach followed by one refresh.
        assertEquals(List.of("attach", "refresh"), calls);
        registry.unregister("p");
        assertFalse(registry.getProfileNames().contains("p"));
        try {
            // Once the profile is unregistered, applying it throws IllegalArgumentException.
            registry.apply(refs, "p");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void lookupsRouteByItemType() {
        Graph g = new Graph();
        Edge a = g.createNode();
        Node loop = g.createEdge(a, a);
        EdgeValues vertexValues = MapFactory.createEdgeValues();
        vertexValues.setInt(a, 7);
        Map linkMap = new HashMap();
        // Backs the adapter's get and set with linkMap, so setBool on loop ends up in that map.
        class LinkValues extends DataMapAdapter implements NodeValues {
            public Object get(Object key) {
                return linkMap.get(key);
            }

            public void set(Object key, Object value) {
                linkMap.put(key, value);
            }
        }
        NodeValues linkValues = new LinkValues();
        linkValues.setBool(loop, true);
        // The provider sends vertex keys to vertexValues and link keys to linkValues: a reads 7
        // and loop reads true.
        DataProvider data = g.createDataProvider(vertexValues, linkValues);
        assertEquals(7, data.getInt(a));
        assertTrue(data.getBool(loop));
        assertFalse(data.getBool(a));
        // A key that is neither a vertex nor a link reads as 0.0.
        assertEquals(0.0, data.getDouble("other"), 0);

        GraphValueMap values = new GraphValueMap(g, false);
        // With the flag false, a link is wrapped in an ItemAccessor and a vertex maps to null.
        assertSame(loop, ((ItemAccessor) values.get(loop)).item);
        assertNull(values.get(a));
    }

    @Test
    public void filterWalkAndFolder() {
        Graph g = new Graph();
        FilterSupport support = new FilterSupport();
        // An exclusion is kept per graph, so a new graph still accepts "x".
        support.exclude(g, "x");
        assertFalse(support.createFilter(g).accept("x"));
        assertTrue(support.createFilter(new Graph()).accept("x"));

        Edge a = g.createNode();
        Edge b = g.createNode();
        Node ab = g.createEdge(a, b);
        Node ba = g.createEdge(b, a);
        SelectionModel selection = new SelectionModel();
        // A walk from a advances, but it does not select ab yet; it only makes a's layer visible.
        assertTrue(selection.createWalk(a).advance());
        assertFalse(selection.selected.contains(ab));
        assertTrue(selection.visibleLayers.get(a.getId()));
        selection.createWalk(b).advance();
        // The walk from b selects ab, whose other end a was walked before, but not ba.
        assertTrue(selection.selected.contains(ab) && !selection.selected.contains(ba));
        assertTrue(selection.visibleLayers.get(b.getId()));

        GraphModel m = new GraphModel(g);
        Edge group = m.addGroupNode(g);
        FolderNode folder = new FolderNode((Graph) m.getInnerGraph(group), m, 1);
        // The folder finds the group's node through the model's node map, and its first listener
        // is a FolderListener.
        assertSame(m.getNodeMap().get(group), FolderNode.getNode(folder));
        assertTrue(folder.listeners.get(0) instanceof FolderListener);
    }

    @Test
    public void walkKnowsWalkedVerticesAfterARemoval() {
        Graph g = new Graph();
        Edge x = g.createNode();
        Edge a = g.createNode();
        Edge c = g.createNode();
        Node ac = g.createEdge(a, c);
        SelectionModel selection = new SelectionModel();
        selection.createWalk(a).advance();
        // Removing x, which was created before a, must not make the selection forget that a was
        // walked.
        g.removeNode(x);
        selection.createWalk(c).advance();
        assertTrue(selection.selected.contains(ac));
    }

    @Test
    public void toggleFiresOnRealChangesNewestFirst() {
        BaseToggle toggle = new BaseToggle() {
            public boolean accepts(LayoutItem item) {
                return false;
            }

            public void handle(LayoutItem item) {
            }
        };
        ChangeListener first = e -> calls.add("first");
        toggle.addChangeListener(first);
        toggle.addChangeListener(e -> calls.add(e.getSource() == toggle ? "second" : "?"));
        // The second activate and the second deactivate change nothing and fire no event.
        toggle.activate();
        toggle.activate();
        toggle.removeChangeListener(first);
        toggle.deactivate();
        toggle.deactivate();
        // Listeners are told newest first, and after removal only the second one hears the
        // deactivation.
        assertEquals(List.of("second", "first", "second"), calls);
    }

    @Test
    public void actionsForwardCommandThree() {
        ActionContext view = new ActionContext();
        ActionFactory factory = new ActionFactory(new ActionContext()) {
            public void perform(byte code, ActionContext context) {
                calls.add(code + ":" + (context == view));
            }
        };
        new CommandAction(factory, "c").actionPerformed(new ActionEvent(view, 0, ""));
        new ToolbarAction(factory, "t").actionPerformed(new ActionEvent(view, 0, ""));
        // Both actions call perform with code 3 and the view taken from the event source.
        assertEquals(List.of("3:true", "3:true"), calls);
    }
}
