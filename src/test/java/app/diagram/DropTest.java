package app.diagram;

import static app.diagram.ViewTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.geom.Coordinate;
import app.lookup.EdgeCursor;

import java.awt.Color;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetContext;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;

import org.junit.Test;

public class DropTest {

    /** A drop target made without its constructor, which refuses to run headless. */
    static class Target extends DropTarget {
        static DropTargetContext context() throws Exception {
            return ((Target) sun.reflect.ReflectionFactory.getReflectionFactory()
                    .newConstructorForSerialization(Target.class, Object.class.getDeclaredConstructor())
                    .newInstance()).createDropTargetContext();
        }
    }

    private final CanvasItem template = item(0, 0, 30, 20);
    private final DropSupport support = new DropSupport(new DropHandler(DataFlavor.stringFlavor) {
        public Object getRealizer(DropTargetDragEvent e) {
            return template;
        }

        public Object getRealizer(DropTargetDropEvent e) {
            return template;
        }

        public boolean acceptDrag(DropTargetDragEvent e) {
            return true;
        }

        public boolean acceptDrop(DropTargetDropEvent e) {
            return true;
        }
    });
    private final Graph graph = new Graph();
    private final ActionContext view = new ActionContext();

    public DropTest() {
        graph.createNode(item(100, 100, 40, 40));
        view.setGraph(graph);
        view.setSize(400, 300);
        view.setCenter(200, 150);
    }

    @Test
    public void dropShowsSnappedPreviewThenAddsNodeThere() throws Exception {
        support.setSnappingEnabled(true);
        DropTargetContext context = Target.context();
        DropTargetHandler handler = new DropTargetHandler(support, view);
        int copy = DnDConstants.ACTION_COPY;
        for (int i = 0; i < 2; i++) {
            handler.dragEnter(new DropTargetDragEvent(context, new Point(50, 50), copy, copy));
            handler.dragOver(new DropTargetDragEvent(context, new Point(117, 60), copy, copy));
            assertNotEquals(Color.WHITE.getRGB(), ViewTest.paint(view).getRGB(110, 60));
            if (i == 0) {
                handler.dragExit(new DropTargetEvent(context));
                assertEquals(Color.WHITE.getRGB(), ViewTest.paint(view).getRGB(110, 60));
            }
        }
        handler.drop(new DropTargetDropEvent(context, new Point(117, 60), copy, copy));
        EdgeCursor c = graph.getEdgeCursor();
        c.next();
        CanvasItem dropped = graph.getRealizer(c.current());
        // the left side of the dragged box (102) snapped to that of the node at 100
        assertEquals(115, dropped.getCenterX(), 1e-9);
        assertEquals(60, dropped.getCenterY(), 1e-9);
        assertEquals(30, dropped.getWidth(), 0);
    }

    @Test
    public void snapsToNearSidesAndCentresElseToTheGrid() {
        SnapContext snap = DropSupport.getSnapContext(support);
        snap.initialize(view);
        snap.initializeDrag(new Coordinate(0, 0), java.util.Collections.EMPTY_LIST, java.util.Collections.EMPTY_LIST,
                java.util.Collections.EMPTY_SET, new app.geom.Rect(0, 0, 30, 20));
        Coordinate p = snap.snap(new Coordinate(64, 300));
        assertEquals(70, p.x, 1e-9);
        assertEquals(300, p.y, 1e-9);
        assertEquals(55, snap.snap(new Coordinate(55, 300)).x, 1e-9);
        view.setGridSize(25);
        p = snap.snap(new Coordinate(73, 300));
        assertEquals(85, p.x, 1e-9);
        assertEquals(290, p.y, 1e-9);
    }
}
