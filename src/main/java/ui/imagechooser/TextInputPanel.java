package ui.imagechooser;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A panel with a text field; it is empty until text is entered.
 */
class TextInputPanel extends JPanel {

  /** The text field of this panel. */
  JTextField textField;

  private boolean empty = true;

  TextInputPanel() {
    super(new BorderLayout());
    textField = new JTextField();
    textField.getDocument().addDocumentListener(new DocumentChangeListener(this));
    add(textField, BorderLayout.CENTER);
  }

  public boolean isEmpty() {
    return empty;
  }

  public void setEmpty(boolean empty) {
    this.empty = empty;
  }

}
