package app.diagram;

import javax.swing.JComponent;

/**
 * A small overview of a view, showing the whole graph and where the view looks at it.
 */
public class OverviewComponent extends JComponent {

    final ActionContext view;

    public OverviewComponent(ActionContext view) {
        this.view = view;
    }

    /** Moves the centre of the view to (x, y); factor tells how far to go per step. */
    public void scrollTo(double x, double y, double factor) {
        throw new UnsupportedOperationException("to do: diagram view");
    }
}
