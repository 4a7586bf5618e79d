package app.diagram;

import static app.diagram.ViewTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.geom.Point;
import app.geom.Rect;
import app.layout.EdgeLabelLayout;
import app.layout.EdgeLayout;
import app.layout.LabelParameter;
import app.layout.LabelPlacement;
import app.layout.LayoutData;
import app.layout.NodeLabelLayout;
import app.layout.NodeLayout;
import app.lookup.Edge;
import app.lookup.Node;

import java.awt.geom.Rectangle2D;

import org.junit.Test;

public class LayoutTest {

    private final Graph graph = new Graph();
    private final Edge a = graph.createNode(item(0, 0, 20, 20));
    private final Edge b = graph.createNode(item(100, 0, 20, 20));
    private final Node link = graph.createEdge(a, b);
    private final ActionContext view = new ActionContext();

    /** Puts b at (200, 100) with a bend at (300, -50) and a label box up to (250, 400). */
    private final LayoutData data = new LayoutData() {
        public NodeLayout getNodeLayout(Edge v) {
            final double x = v == b ? 200 : 0;
            final double y = v == b ? 100 : 0;
            return new NodeLayout() {
                public double getX() {
                    return x;
                }

                public double getY() {
                    return y;
                }

                public double getWidth() {
                    return 20;
                }

                public double getHeight() {
                    return 20;
                }
            };
        }

        public NodeLabelLayout[] getNodeLabelLayouts(Edge v) {
            return null;
        }

        public EdgeLayout getEdgeLayout(Node l) {
            return new EdgeLayout() {
                public Point getSourcePoint() {
                    return new Point(0, -5);
                }

                public Point getTargetPoint() {
                    return new Point(0, 0);
                }

                public int getPointCount() {
                    return 1;
                }

                public Point getPoint(int index) {
                    return new Point(300, -50);
                }
            };
        }

        public EdgeLabelLayout[] getEdgeLabelLayouts(Node l) {
            return new EdgeLabelLayout[] {new EdgeLabelLayout() {
                public app.layout.EdgeLabelModel getModel() {
                    return new app.layout.EdgeLabelModel() {
                        public LabelPlacement getBox(Object value, EdgeLayout e, NodeLayout s, NodeLayout t,
                                Object position) {
                            return new LabelPlacement() {
                                public Rect getBox() {
                                    return new Rect(240, 390, 10, 10);
                                }
                            };
                        }
                    };
                }

                public LabelParameter getParam() {
                    return new LabelParameter() {
                        public Object getValue() {
                            return null;
                        }
                    };
                }

                public Object getPosition() {
                    return null;
                }
            }};
        }
    };

    public LayoutTest() {
        view.setGraph(graph);
        view.setSize(400, 300);
    }

    @Test
    public void settingsGoToEachNewRunnerAndAPlainRunAppliesAtOnce() {
        LayoutController controller = new LayoutController();
        controller.setAnimate(false);
        controller.setRouteEdges(false);
        controller.layoutAndStart(view, data);
        assertEquals(200, graph.getRealizer(b).getX(), 0);
        assertEquals(100, graph.getY(b), 0);
        assertEquals(0, graph.getEdgeRealizer(link).getBends().size());
        controller.setRouteEdges(true);
        controller.setFitContent(true);
        controller.layoutAndStart(view, data);
        assertEquals(300, graph.getEdgeRealizer(link).getBends().first().getX(), 0);
        assertEquals(5, graph.getEdgeRealizer(link).getSourcePoint().getY(), 0);
        assertEquals(150, view.getCenter().getX(), 1e-9);
        assertEquals(175, view.getCenter().getY(), 1e-9);
        assertEquals(300 / 470.0, view.getZoom(), 1e-9);
    }

    @Test
    public void boundsCoverNodesEdgeEndsBendsAndLabels() {
        Rectangle2D r = new LayoutController().computeBounds(graph, data, new Rectangle2D.Double(0, 0, -1, -1));
        assertEquals(new Rectangle2D.Double(0, -50, 300, 450), r);
    }

    @Test
    public void animatedRunMovesStepByStepToTheLayout() throws Exception {
        LayoutController controller = new LayoutController();
        controller.setAnimationDuration(200);
        boolean between = false;
        controller.layoutAndStart(view, data);
        long end = System.currentTimeMillis() + 5000;
        while (graph.getX(b) != 200 && System.currentTimeMillis() < end) {
            between |= graph.getX(b) > 100;
            Thread.sleep(5);
        }
        assertEquals(200, graph.getX(b), 0);
        assertTrue(between);
    }
}
