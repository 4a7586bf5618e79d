/*
 * Swing action that, when fired, asks its factory for a context built from the event and passes it
 * to the factory's perform with code 3.
 */
package app.diagram;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CommandAction extends AbstractAction {
   private final ActionFactory factory;


   CommandAction(ActionFactory factory, String name) {
      super(name);
      this.factory = factory;
   }

   public void actionPerformed(ActionEvent event) {
      this.factory.perform((byte)3, this.factory.createContext(event));
   }
}
