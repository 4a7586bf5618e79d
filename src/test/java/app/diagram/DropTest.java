/*
 * Drives the drag-and-drop path end to end without a display: a DropTargetHandler built from a
 * DropSupport and an ActionContext view receives hand-made drag events. While dragging it paints a
 * preview of the template item, removes the preview on exit, and on drop adds a node at the
 * snapped or grid-aligned position. The graph starts with one node at (100, 100) so that snapping
 * has an edge to align to.
 */
package app.diagram;

import static app.diagram.ViewTest.item;
import static org.junit.Assert.*;

import app.geom.*;
import app.lookup.*;

import java.awt.Color;
import java.awt.Point;
import java.awt.datatransfer.*;
import java.awt.dnd.*;
import java.awt.geom.*;

import org.junit.Test;

public class DropTest {

    /** Made without its constructor, which refuses to run headless. */
    static class Target extends DropTarget {
        /**
         * Uses the serialization constructor with Object's no-argument constructor, so the
         * instance's fields keep their default values; only the protected createDropTargetContext
         * is needed, which is why it is reached through a subclass.
         */
        static DropTargetContext context() throws Exception {
            return ((Target) sun.reflect.ReflectionFactory.getReflectionFactory()
                    .newConstructorForSerialization(Target.class, Object.class.getDeclaredConstructor())
                    .newInstance()).createDropTargetContext();
        }
    }

    /**
     * The same 30 by 20 item is handed out for both drag and drop events, so the preview and the
     * dropped node share its size.
     */
    private final CanvasItem template = item(0, 0, 30, 20);
    private final DropSupport support = new DropSupport(new DropHandler(DataFlavor.stringFlavor) {
        public Object getRealizer(DropTargetDragEvent e) {
            return template;
        }

        public Object getRealizer(DropTargetDropEvent e) {
            return template;
        }

        // Every drop is accepted, so each drop in the test reaches the graph.
        public boolean acceptDrop(DropTargetDropEvent e) {
            return true;
        }
    });
    private final Graph graph = new Graph();
    private final ActionContext view = new ActionContext();

    /**
     * A 400 by 300 view centred on (200, 150) puts world and view coordinates on top of each
     * other, so a drop point can be read directly as a world centre.
     */
    public DropTest() {
        graph.createNode(item(100, 100, 40, 40));
        view.setGraph(graph);
        view.setSize(400, 300);
        view.setCenter(200, 150);
    }

    /**
     * Walks the whole cursor and keeps the last item; the test expects the node added by the
     * latest drop to come last in cursor order.
     */
    private CanvasItem last() {
        CanvasItem item = null;
        for (EdgeCursor c = graph.getEdgeCursor(); c.ok(); c.next()) {
            item = graph.getRealizer(c.current());
        }
        return item;
    }

    @Test
    public void dropShowsSnappedPreviewThenAddsNodeThere() throws Exception {
        support.setSnappingEnabled(true);
        DropTargetContext context = Target.context();
        DropTargetHandler handler = new DropTargetHandler(support, view);
        int copy = DnDConstants.ACTION_COPY;
        // Round 0 drags and exits, round 1 drops with snapping, and round 2 drops on the 25 grid
        // set at the end of round 1.
        for (int i = 0; i < 3; i++) {
            handler.dragEnter(new DropTargetDragEvent(context, new Point(50, 50), copy, copy));
            handler.dragOver(new DropTargetDragEvent(context, new Point(117, 60), copy, copy));
            // The preview box is centred on (117, 60), spanning x 102 to 132 and y 50 to 70, so
            // pixel (110, 60) falls inside it.
            assertNotEquals(Color.WHITE.getRGB(), ViewTest.paint(view).getRGB(110, 60));
            if (i == 0) {
                // Exiting must remove the preview, leaving the pixel white again.
                handler.dragExit(new DropTargetEvent(context));
                assertEquals(Color.WHITE.getRGB(), ViewTest.paint(view).getRGB(110, 60));
            } else {
                handler.drop(new DropTargetDropEvent(context, new Point(117, 60), copy, copy));
            }
            if (i == 1) {
                // the left side of the dragged box (102) snapped to that of the node at 100
                assertEquals(new Rectangle2D.Double(100, 50, 30, 20), last().getBoundsRect());
                // From here on the grid decides the drop position.
                view.setGridSize(25);
            }
        }
        // With grid 25 the centre (117, 60) becomes (125, 50), the nearest multiples of 25,
        // instead of the snapped left edge of 100.
        assertEquals(125, last().getCenterX(), 0);
        assertEquals(50, last().getCenterY(), 0);
    }
}
