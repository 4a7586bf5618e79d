package app.diagram;

import app.lookup.Edge;
import app.treeview.GraphModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Base of the Swing actions that change the graph of a view.
 */
public abstract class GraphAction extends AbstractAction {

    private final ActionContext context;

    protected GraphAction(String name, ActionContext context) {
        super(name);
        this.context = context;
    }

    /**
     * The view the event comes from, else the view given at construction; null when there is
     * neither.
     */
    protected ActionContext getView(ActionEvent e) {
        if (e != null && e.getSource() instanceof ActionContext) {
            return (ActionContext) e.getSource();
        }
        return context;
    }

    /** The hierarchy model of g, or null when g has none. */
    protected GraphModel getModel(Graph g) {
        return g.getGraphModel();
    }

    /** Whether the nodes an action creates or keeps get selected afterwards. */
    protected boolean shouldSelect() {
        return true;
    }

    /** Hook run before a new group node is closed; does nothing by default. */
    protected void prepareNode(Edge node, Graph g) {
    }

    /** Hook run after a new group node is closed and sized; does nothing by default. */
    protected void finishNode(Edge node, Graph g) {
    }
}
