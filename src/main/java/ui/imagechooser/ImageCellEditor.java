package ui.imagechooser;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.AbstractCellEditor;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/** Tabellenzellen Editor für ein Bild/Icon.
 * <p>
 * Beim Bearbeiten wird das Auswahlmenü ({@link ImageOptionMenu}) angezeigt. Die Auswahl bzw. deren
 * Abbruch wird über {@link #chooseValue(JPopupMenu, Object)} bzw. {@link #cancelChoice()} gemeldet.
 * </p>
 */
class ImageCellEditor extends AbstractCellEditor implements
    TableCellEditor, IconChoiceListener {

  private ImageOptionContext context;

  private IconOptionItem owner;

  /** Die Tabelle der editierten Zelle. */
  private JTable table;

  /** Zeile und Spalte der editierten Zelle. */
  private int row, column;

  /**
   * Created once in the constructor and reused for every edit.
   */
  private Runnable editTask; 
  
  /**
   * Der <code>true</code> Zustand wird vor der Anzeige des Menüs eingetragen
   * und nach der Auswahl/ dem Abbruch auf <code>false</code> gesetzt.
   */
  private boolean editing = false;

  /**
   * Neuer Bild Zellen Editor für den übergebenen Eintrag.
   */
   ImageCellEditor(IconOptionItem owner, ImageOptionContext context) {
     this.owner = owner;
     this.context = context;
     
     editTask = new EditorPopupTask(this);
  }

  /** @return der zuletzt übergebene bzw. ausgewählte Wert. */
  public Object getCellEditorValue() {
    return value;
  }

  /** Der aktuelle Wert der editierten Zelle. */
  private Object value;

  /**
   * Liefert die Darstellung der Zelle über den konfigurierten Renderer (oder einen
   * {@link DefaultTableCellRenderer}) und stößt danach die weitere Bearbeitung an.
   * 
   * @param table die Tabelle in der die Zelle angezeigt wird.
   * @param value der Wert der Zelle.
   * @param isSelected ob die Zelle ausgewählt ist.
   * @param row die Zeile in der Tabelle.
   * @param column die Spalte in der Tabelle.
   */
  public Component getTableCellEditorComponent(JTable table,
      Object value, boolean isSelected, int row, int column) {
    this.table = table;
    this.row = row;
    this.column = column;
    Component ret;
    // Falls back to a new DefaultTableCellRenderer when no renderer option is set.
    TableCellRenderer renderer = (TableCellRenderer) owner.getOption(OptionKeys.TABLE_CELL_RENDERER);
    this.value = value;
    if (renderer != null) {
      ret = renderer.getTableCellRendererComponent(table,
          value, isSelected, false, row, column);
    } else {
      TableCellRenderer r = new DefaultTableCellRenderer();
      ret = r.getTableCellRendererComponent(table,
          value, isSelected, false, row, column);
    }
    // The menu is shown later, after the table has finished installing the returned editor
    // component.
    SwingUtilities.invokeLater(editTask);
    return ret;
  }

  /**
   * Zeigt das Auswahlmenü für die editierte Tabellenzelle an.<br>
   * Gibt es keine Bilder, wird direkt die Dateiauswahl gestartet, sofern diese erlaubt ist.
   */
  void showPopup() {
    // Number of available icons, not table rows. Zero icons skips the menu.
    int iconCount = owner.getIconSource().getIcons().size();
    // Set before the menu opens, so stopCellEditing refuses while a choice is pending.
    editing = true;
    ImageOptionMenu menu = new ImageOptionMenu(owner, table, table.getCellRect(row, column
    , true), context);
    menu.addListener(this);
    if ( iconCount > 0  ) {
      JPopupMenu chooser = menu.getPopupMenu();
      Rectangle rect = table.getCellRect(row, column, true);
      chooser.show(table, rect.x, rect.y);
    } else if ( (Boolean) owner.getOption("IconOptionItem.ALLOW_BROWSE") )  {
      menu.browseFile(null);
    } else {
      // Nothing opens, so no choice is pending.
      editing = false;
    }
  }

  /** Setzt den Fokus auf die Tabelle. */
  private void focusTable() {
    if (table != null) {
      table.requestFocus();
    }
  }

  /**
   * Wird bei der Auswahl über das Menü aufgerufen.<br>
   * Versetzt den Editor wieder in den Ruhezustand und übernimmt den übergebenen Wert.
   * 
   * @param menu das anzeigende Menü oder <code>null</code>.
   * @param value das ausgewählte Bild.
   * @see #value
   * @see #editing
   */
  public void chooseValue(JPopupMenu menu, Object value) {
    this.value = value;
    // Must be cleared before stopCellEditing, or that call would return false and keep the editor
    // open.
    editing = false;
    if ( menu != null ) {
      menu.setVisible(false);
    }
    /* Jetzt wird der Wert übernommen. */
    stopCellEditing();
    // Der Wert wird zusätzlich direkt in die Tabelle eingetragen.
    table.setValueAt(value, row, column);
    focusTable();
  }

  /**
   * Wird bei <b>keiner</b> Auswahl über das Menü aufgerufen.<br>
   * Versetzt den Editor wieder in den Ruhezustand; der Wert bleibt unverändert.
   * 
   * @see #editing
   */
  public void cancelChoice() {
    editing = false;
    cancelCellEditing();
    focusTable();
  }

  public boolean stopCellEditing() {
    // While the menu is open, requests from the table to stop editing are rejected.
    if (!editing) {
      return super.stopCellEditing();
    }
    return false;
  }

  public void cancelCellEditing() {
    // Cancelling always ends the pending state, whoever triggers it.
    editing = false;
    super.cancelCellEditing();
  }

}
