package app.diagram;

import java.awt.event.ActionEvent;

import javax.swing.ActionMap;

/**
 * Builds the actions of a view and runs numbered commands in it.
 */
public class ActionFactory {

    /** Key of the action run on an open vertex of the hierarchy. */
    public static final Object DEFAULT_ACTION = "DEFAULT_ACTION";

    /** Key of the action run on a closed group vertex. */
    public static final Object GROUP_ACTION = "GROUP_ACTION";

    private final ActionContext view;
    private ActionMap actions;

    public ActionFactory(ActionContext view) {
        this.view = view;
    }

    /** The view an event comes from, else the view of this factory. */
    public ActionContext createContext(ActionEvent e) {
        if (e != null && e.getSource() instanceof ActionContext) {
            return (ActionContext) e.getSource();
        }
        return view;
    }

    /**
     * Runs a command in the given view, else in the view of this factory: the bits of the code
     * name the parts of the view to update, as in {@link ActionContext#updateView(int)}.
     */
    public void perform(byte code, ActionContext context) {
        ActionContext target = context != null ? context : view;
        if (target != null) {
            target.updateView(code);
        }
    }

    /**
     * The actions of the view by key, made on first use: the default and the group action each
     * run command 3 in the view of their event.
     */
    public ActionMap getActions() {
        if (actions == null) {
            actions = new ActionMap();
            actions.put(DEFAULT_ACTION, new CommandAction(this, DEFAULT_ACTION.toString()));
            actions.put(GROUP_ACTION, new ToolbarAction(this, GROUP_ACTION.toString()));
        }
        return actions;
    }
}
