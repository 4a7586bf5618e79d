package ui.imagechooser;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

/**
 * Bestimmt die Positionierung der Optionen-Dialoge:
 * <ul>
 * <li>{@link #CENTER_ON_SCREEN_UPPER} horizontal zentriert auf dem Bildschirm, beginnend am oberen Drittel</li>
 * <li>{@link #CENTER_ON_SCREEN} zentriert auf dem Fenster der Quellkomponente (ohne Komponente auf dem Bildschirm)</li>
 * <li>{@link #CENTER_ON_PARENT} zentriert auf der Komponente des Formulars der Tabelle</li>
 * <li>{@link #CENTER_ON_TABLE} zentriert auf der als Anker hinterlegten Komponente</li>
 * <li>{@link #CENTER_ON_ANCHOR} zentriert auf der Quellkomponente</li>
 * </ul>
 */
public final class WindowPosition {

  /**
   * Der Dialog wird horizontal zentriert auf dem Bildschirm angezeigt, beginnend am oberen Drittel.
   */
  public static final WindowPosition CENTER_ON_SCREEN_UPPER
      = new WindowPosition(0);

  /**
   * Der Dialog wird auf dem Fenster der Quellkomponente zentriert.
   */
  public static final WindowPosition CENTER_ON_SCREEN      
      = new WindowPosition(1);

  /**
   * Der Dialog wird auf der Komponente des Formulars der Tabelle zentriert.
   */
  public static final WindowPosition CENTER_ON_PARENT      
      = new WindowPosition(2);

  /**
   * Der Dialog wird auf der als Anker hinterlegten Komponente zentriert.
   */
  public static final WindowPosition CENTER_ON_TABLE       
      = new WindowPosition(3);

  /**
   * Der Dialog wird auf der Quellkomponente zentriert.
   */
  public static final WindowPosition CENTER_ON_ANCHOR      
      = new WindowPosition(4);

  private final int mode;
  
  /**
   * The constructor is private, so only the five constants exist and mode is always 0 to 4.
   */
  private WindowPosition(int mode) {
    this.mode = mode;
  }

  private void position(OptionItem item
      , JComponent source, Window dialog) {
    switch(mode) {
    case 0: 
      centerOnScreen(dialog);
      break;
    case 1:
      centerOnComponentWindow(source, dialog);
      break;
    case 2:
      // windowOf returns null unless the source is a JTable with an OptionSheetTableModel. A null
      // target centres the dialog on the screen.
      dialog.setLocationRelativeTo(
          windowOf(source));
      break;
    case 3:
      centerOnAnchor(item, source, dialog);
      break;
    case 4:
      dialog.setLocationRelativeTo(source);
      break;
    // Not reachable with the five constants.
    default: 
      centerOnScreen(dialog);
    }
  }

  /**
   * Horizontally centred, with a third of the free height above. For example, a 1920x1080 screen
   * and a 400x300 dialog give x = 760, y = 260. A dialog larger than the screen starts at 0.
   */
  private static void centerOnScreen(Window dialog) {
    Dimension offset = dialog.getSize();
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    int x = screen.width - offset.width;
    if (x > 0) {
      x = x / 2;
    } else 
      x = 0;
    int y = screen.height - offset.height;
    if (y > 0) {
      y =  y / 3;
    } else 
      y = 0;    
    dialog.setLocation(x, y);
  }
  
  private static void centerOnComponentWindow(JComponent source, Window dialog) {
    if (source == null) {
      dialog.setLocationRelativeTo(null);
      return;
    } 
    Window window = SwingUtilities.getWindowAncestor(source);
    dialog.setLocationRelativeTo(window);
  }
  
  private static Component windowOf(JComponent source) {
    if (source instanceof JTable) {
      TableModel tm = ((JTable)source).getModel();
      if (tm instanceof OptionSheetTableModel) {
        OptionSheet sheet = ((OptionSheetTableModel) tm).getSheet();
        return sheet.getComponent();
      }
    }
    return null;
  }
  
  private static void centerOnAnchor(OptionItem item
      , JComponent source, Window dialog) {
    // With no anchor configured, the anchor is null and the dialog is centred on the screen.
    Component anchor = lookupComponent(item, source);
    dialog.setLocationRelativeTo(anchor);
  }
  
  static void place(OptionItem item
      , JComponent source, Window dialog) {
    modeFor(item, source).position(
        item, source, dialog);
  }
  
  /**
   * Returns the component that position would centre on. Mode 0 yields null, and mode 2 uses the
   * given parent instead of windowOf.
   */
  static Component anchorFor(OptionItem item
      , JComponent source, JComponent parent) {
    WindowPosition p = 
      modeFor(item, source);
    switch(p.mode) {
      case 0:
        return null;
      case 1:
        if (source == null) {
          return null;
        } 
        return SwingUtilities.getWindowAncestor(source);
      case 2:
        return parent;
        case 3:
          return lookupComponent(item, source);
        case 4:
          return source;
      default:
        return parent;
    }
  }
  
  private static Component lookupComponent(OptionItem item
      , JComponent source) {
    return (Component)
      lookup(item, source, OptionKeys.DIALOG_ANCHOR
          , Component.class, null);
  }
  
  private static WindowPosition modeFor(OptionItem item
      , JComponent source) {
    return (WindowPosition)
      lookup(item, source, OptionKeys.DIALOG_POSITION
          , WindowPosition.class, CENTER_ON_SCREEN);
  }
  
  /**
   * Sucht den Wert zum Schlüssel zuerst am Eintrag, dann in den Optionen und der
   * Eigenschaftstabelle des Formulars der Tabelle.
   */
  private static Object lookup(OptionItem item
      , JComponent source, String key, Class valueClass
      , Object defaultValue) {
    // Order: the item option, then the sheet's option map, then its property table. Values of the
    // wrong type are skipped at each level.
    Object option = 
      item.getOption(key);
    if (valueClass.isInstance(option)) {
      return option;
    }
    if (source instanceof JTable) {
      TableModel tm = ((JTable)source).getModel();
      if (tm instanceof OptionSheetTableModel) {
        OptionSheet sheet = ((OptionSheetTableModel) tm).getSheet();
        Map properties = sheet.getOptionMap();
        if (properties != null) {
          Object value = 
            properties.get(key);
          if (valueClass.isInstance(value)) {
            return value;
          }
        }
        PropertyTable props = 
          sheet.getPropertyTable();
        if (props != null) {
          Object value = 
            props.getOption(key);
          if (valueClass.isInstance(value)) {
            return value;
          }
        }
      }
    }
    return defaultValue;
  }
}
