/*
 * Clears the owner's empty flag after any insert, remove or attribute change once its text field
 * holds text; nothing here sets the flag back to true.
 */
package ui.imagechooser;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class DocumentChangeListener implements DocumentListener {
  
  private final TextInputPanel owner;
  
  public DocumentChangeListener(TextInputPanel owner) {
    this.owner = owner;
  }
  
  public void changedUpdate(DocumentEvent e) {
    update();
  }

  public void insertUpdate(DocumentEvent e) {
    update();
  }

  public void removeUpdate(DocumentEvent e) {
    update();
  }

  private void update() {
    int textLen = textLength();
    if (textLen > 0) {
      owner.setEmpty(false);  
    }
  }
  private int textLength() {
    if (owner.textField != null) {
      return owner.textField.getText().length(); 
    }
    // With no text field the length is -1, so update leaves the flag alone.
    return -1;
  }
}
