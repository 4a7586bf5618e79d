/*
 * Tests the image options of OptionSheet. Editing an image cell opens an ImageOptionMenu, and the
 * ImageCellEditor keeps editing until the menu reports a choice or a cancel to its
 * IconChoiceListener. The menu builds a list of icons plus the entries the item allows, and takes
 * its texts from an ImageOptionContext with defaults as fallback. WindowPosition resolves a
 * dialog's anchor from the item, the sheet's option map or its property table. The tests run
 * without a screen, so the failure to show a popup is captured instead of shown.
 */
package ui.imagechooser;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;

import org.junit.Test;

public class OptionSheetTest {

  /**
   * Three 16 by 16 images whose descriptions are their colour names.
   */
  private final List icons = Arrays.asList(icon("red"), icon("green"), icon("blue"));

  private static ImageIcon icon(String name) {
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), name);
  }

  /** Choices reported by a menu. */
  private final List reported = new ArrayList();

  /**
   * Records each chosen value, and the string "cancel" for each cancel, in call order.
   */
  private final IconChoiceListener recorder = new IconChoiceListener() {
    public void chooseValue(JPopupMenu menu, Object value) {
      reported.add(value);
    }

    public void cancelChoice() {
      reported.add("cancel");
    }
  };

  /** Editing a cell leaves the editor pending until a choice or a cancel comes back. */
  @Test
  public void editingAnImageCellTakesTheChoiceOrKeepsTheOldValue() throws Exception {
    final OptionSheet sheet = new OptionSheet(null, null);
    // The first row offers the three icons starting with red; the second has no images and both
    // flags false.
    sheet.addIconItem("Node image", icons, icons.get(0), true, true);
    sheet.addIconItem("No images", new ArrayList(), null, false, false);
    final JTable table = sheet.getTable();
    // no images and no browsing: nothing to show
    assertEquals(Arrays.asList(), edit(table, 1));
    table.getCellEditor().cancelCellEditing();
    // Row 0 gets as far as showing the popup, which fails without a screen, so editing stays open.
    assertTrue(edit(table, 0).get(0) instanceof java.awt.IllegalComponentStateException);
    ImageCellEditor editor = (ImageCellEditor) table.getCellEditor();
    // The editor refuses to stop until a choice or cancel arrives, so the table is still editing.
    assertFalse(editor.stopCellEditing());
    assertTrue(table.isEditing());
    // A choice ends editing and writes the icon into column 1 of row 0.
    editor.chooseValue(null, icons.get(2));
    assertFalse(table.isEditing());
    assertSame(icons.get(2), table.getValueAt(0, 1));

    edit(table, 0);
    ((ImageCellEditor) table.getCellEditor()).cancelChoice();
    assertFalse(table.isEditing());
    assertSame(icons.get(2), table.getValueAt(0, 1));
  }

  /**
   * Starts editing the image cell and waits for the popup. Headless, showing it at the cell fails;
   * @return the failures of that step.
   */
  private static List edit(final JTable table, final int row) throws Exception {
    final List failures = new ArrayList();
    // Exceptions thrown by events on the dispatch thread go to that thread's handler, which here
    // adds them to failures.
    SwingUtilities.invokeAndWait(() -> {
      Thread.currentThread().setUncaughtExceptionHandler((t, e) -> failures.add(e));
      table.editCellAt(row, 1);
    });
    // This runs only after the events queued by editCellAt, so their failures are captured before
    // the handler is removed.
    SwingUtilities.invokeAndWait(() -> Thread.currentThread().setUncaughtExceptionHandler(null));
    return failures;
  }

  @Test
  public void menuListsTheIconsAndTheAllowedEntries() {
    IconOptionItem item = item(true, true);
    // The renderer's cell width of 20 sets how many columns the list gets.
    item.setOption("IconOptionItem.ATTRIBUTE_LISTCELL_RENDERER", new GridListCellRenderer(20));
    ImageOptionMenu menu = new ImageOptionMenu(item, new JTable(), new Rectangle(0, 0, 45, 20), null);
    JPopupMenu popup = menu.getPopupMenu();
    JList list = (JList) popup.getComponent(0);
    assertEquals(3, list.getModel().getSize());
    // 45 / 20 gives two columns, so three images need two rows
    assertEquals(2, list.getVisibleRowCount());
    // Both entries appear only when browsing and the empty image are allowed.
    assertEquals(Arrays.asList("Browse...", "No Image"), menuTexts(popup));
    assertEquals("Icon Files", menu.getFileChooser().getFileFilter().getDescription());

    // With neither allowed, the popup holds just the icon list.
    popup = new ImageOptionMenu(item(false, false), new JTable(), new Rectangle(), null).getPopupMenu();
    assertEquals(Arrays.asList(), menuTexts(popup));
    assertEquals(1, popup.getComponentCount());
  }

  @Test
  public void untranslatedTextsFallBackToTheDefaults() {
    ImageOptionContext ioc = (ImageOptionContext) java.lang.reflect.Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class[] {ImageOptionContext.class},
        (p, m, a) -> "IMAGE_OPTION_ITEM.BROWSE".equals(a[0]) ? "Durchsuchen" : a[0]);
    JPopupMenu popup = new ImageOptionMenu(item(true, true), new JTable(), new Rectangle(), ioc).getPopupMenu();
    // For the key that comes back unchanged, the menu still shows the default "No Image".
    assertEquals(Arrays.asList("Durchsuchen", "No Image"), menuTexts(popup));
  }

  @Test
  public void clickReportsTheImageEmptyEntryItsValueAndOnlyAnUnchosenMenuCancels() {
    IconOptionItem item = item(true, true);
    item.setOption("IconOptionItem.EMPTY_ICON_VALUE", "none");
    ImageOptionMenu menu = new ImageOptionMenu(item, new JTable(), new Rectangle(), null);
    menu.addListener(recorder);
    JList list = (JList) menu.getPopupMenu().getComponent(0);
    PopupMenuEvent cancel = new PopupMenuEvent(menu.getPopupMenu());

    click(list);
    new MenuPopupListener(menu).popupMenuCanceled(cancel);
    list.setSelectedIndex(1);
    click(list);
    // After these steps, exactly one cancel and the clicked icon have been reported.
    assertEquals(Arrays.asList("cancel", icons.get(1)), reported);
    new MenuPopupListener(menu).popupMenuCanceled(cancel);
    // Once a choice has been made, a later cancel of the popup adds nothing.
    assertEquals(2, reported.size());

    ImageOptionMenu menu2 = new ImageOptionMenu(item, new JTable(), new Rectangle(), null);
    menu2.addListener(recorder);
    ((JMenuItem) menu2.getPopupMenu().getComponent(4)).doClick();
    assertEquals("none", reported.get(2));
  }

  private void click(JList list) {
    // Only the chooser's own ListMouseListener gets the single click at (1, 1); the list's other
    // mouse listeners are skipped.
    for (Object l : list.getMouseListeners()) {
      if (l instanceof ListMouseListener) {
        ((ListMouseListener) l).mouseClicked(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
      }
    }
  }

  private IconOptionItem item(boolean browse, boolean empty) {
    // Each call makes a new item with its own icon source filled with the three icons.
    IconOptionItem item = new IconOptionItem(new IconSource());
    item.getIconSource().getIcons().addAll(icons);
    item.setOption("IconOptionItem.ALLOW_BROWSE", Boolean.valueOf(browse));
    item.setOption("IconOptionItem.ALLOW_EMPTY_ICON", Boolean.valueOf(empty));
    return item;
  }

  /**
   * Only menu items count, so the icon list in the popup adds no entry.
   */
  private static List menuTexts(JPopupMenu popup) {
    List texts = new ArrayList();
    for (Component c : popup.getComponents()) {
      if (c instanceof JMenuItem) {
        texts.add(((JMenuItem) c).getText());
      }
    }
    return texts;
  }

  /** The mode comes from the item, else the sheet's map, else its property table. */
  @Test
  public void dialogPositionIsLookedUpItemSheetTableAndPicksItsComponent() {
    PropertyTable props = new PropertyTable("SHEET");
    OptionSheet sheet = new OptionSheet(props, null);
    sheet.addIconItem("a", icons, null, false, false);
    JTable table = sheet.getTable();
    JPanel parent = new JPanel();
    JButton anchor = new JButton();
    OptionItem item = new OptionItem();
    // This anchor is the component returned when the sheet's map selects CENTER_ON_TABLE.
    sheet.getOptionMap().put(OptionKeys.DIALOG_ANCHOR, anchor);

    // default CENTER_ON_SCREEN: the source's window, none here
    assertNull(WindowPosition.anchorFor(item, table, parent));
    // A mode in the property table applies when neither the item nor the map sets one.
    props.put(OptionKeys.DIALOG_POSITION, WindowPosition.CENTER_ON_PARENT);
    assertSame(parent, WindowPosition.anchorFor(item, table, parent));
    // A value of the wrong type in the map is ignored, so the table's CENTER_ON_PARENT still
    // decides.
    sheet.getOptionMap().put(OptionKeys.DIALOG_POSITION, "wrong type");
    assertSame(parent, WindowPosition.anchorFor(item, table, parent));
    sheet.getOptionMap().put(OptionKeys.DIALOG_POSITION, WindowPosition.CENTER_ON_TABLE);
    assertSame(anchor, WindowPosition.anchorFor(item, table, parent));
    // The item's own option wins over the map, and with this mode the table is returned.
    item.setOption(OptionKeys.DIALOG_POSITION, WindowPosition.CENTER_ON_ANCHOR);
    assertSame(table, WindowPosition.anchorFor(item, table, parent));
    item.setOption(OptionKeys.DIALOG_POSITION, WindowPosition.CENTER_ON_SCREEN_UPPER);
    assertNull(WindowPosition.anchorFor(item, table, parent));
    // a source outside a sheet only knows the item's options
    item.setOption(OptionKeys.DIALOG_POSITION, null);
    // With the item's option cleared and a table that belongs to no sheet, the default applies and
    // there is no anchor.
    assertNull(WindowPosition.anchorFor(item, new JTable(), parent));
  }
}
