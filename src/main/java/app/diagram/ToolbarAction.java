/*
 * Swing action with a display name that hands each event to its factory as the byte 3 plus a
 * context built from that event.
 */
package app.diagram;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ToolbarAction extends AbstractAction {
    private final ActionFactory factory;

    ToolbarAction(ActionFactory factory, String name) {
        super(name);
        this.factory = factory;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        factory.perform((byte) 3, factory.createContext(e));
    }
}
