package app.diagram;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

/**
 * A small overview of a view, showing the whole graph and where the view looks at it. It is
 * repainted with the view; with the client property "Overview.AllowKeyboardNavigation" set to
 * Boolean.TRUE its keys zoom and scroll the view.
 */
public class OverviewComponent extends JComponent {

    /** Room around the graph, in overview pixels. */
    private static final int MARGIN = 5;

    final ActionContext view;
    private final GraphPainter painter = new GraphPainter();

    public OverviewComponent(ActionContext view) {
        this.view = view;
        view.companions.add(this);
        setFocusable(true);
        addKeyListener(new OverviewKeyListener(this));
    }

    /**
     * Moves the centre of the view to (x, y) over the given seconds, at constant screen speed;
     * at once for 0 seconds or less.
     */
    public void scrollTo(double x, double y, double seconds) {
        view.zoomTo(view.getZoom(), x, y, (long) (seconds * 1000));
    }

    /** Paints the graph scaled to fit, plain, and the part the view shows as a red frame. */
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            g2.setColor(Color.WHITE);
            g2.fillRect(0, 0, getWidth(), getHeight());
            Graph graph = view.getGraph();
            if (graph == null) {
                return;
            }
            Rectangle bounds = graph.getContentBounds();
            Dimension size = view.getViewSize();
            Rectangle2D shown = new Rectangle2D.Double(view.toWorldX(0), view.toWorldY(0),
                    size.width / view.getZoom(), size.height / view.getZoom());
            Rectangle2D all = shown.createUnion(bounds);
            double scale = Math.min((getWidth() - 2 * MARGIN) / all.getWidth(),
                    (getHeight() - 2 * MARGIN) / all.getHeight());
            if (!(scale > 0) || Double.isInfinite(scale)) {
                return;
            }
            g2.translate(MARGIN, MARGIN);
            g2.scale(scale, scale);
            g2.translate(-all.getX(), -all.getY());
            painter.paint(g2, graph, GraphPainter.SLOPPY);
            g2.setColor(Color.RED);
            g2.setStroke(new BasicStroke((float) (2 / scale)));
            g2.draw(shown);
        } finally {
            g2.dispose();
        }
    }
}
