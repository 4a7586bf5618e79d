package ui.imagechooser;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.filechooser.FileFilter;

/**
 * Zeigt das Popup Menü mit der Liste aller Bilder sowie den Einträgen für die Dateiauswahl und "kein Bild" an
 * und informiert die Listener über die Auswahl bzw. deren Abbruch.
 */
class ImageOptionMenu {

  private IconOptionItem item;

  /** Das hier erzeugte Popup Menü. */
  private JPopupMenu popupMenu;

  /** Die Liste mit allen Bildern. */
  private Object[] items;

  /** Die Beschriftungen für den Dateiauswahl Eintrag und den "kein Bild" Eintrag. */
  private String browseLabel, noImageLabel;

  /** Die "Eltern" Komponente zur Platzierung des Dialogs. */
  private JComponent component;

  /** Dateiauswahl Dialog. */
  private JFileChooser fileChooser;
  
  /** Wird genau dann auf <code>true</code> gesetzt, wenn keine Datei/Bild ausgewählt wurde. */
  private boolean nothingChosen = true;

  /** Listener die informiert werden sobald ein Menüeintrag ausgewählt oder die Auswahl abgebrochen wurde. */
  private Collection listeners = new ArrayList();

  /**
   * Erzeugt das Menü.
   * 
   * @param item der Eintrag, der die Bilder und die Optionen liefert.
   * @param component die "Eltern" Komponente für den Dateiauswahl Dialog.
   * @param bounds der Bereich, nach dessen Breite sich die Spaltenzahl der Liste richtet.
   * @param ioc liefert die Beschriftungen; wenn <code>null</code>, werden die Standardtexte verwendet.
   */
  public ImageOptionMenu(IconOptionItem item, JComponent component
  , Rectangle bounds, ImageOptionContext ioc) {
    this.item = item;
    // toArray copies the icons once, so icons added to the source later do not show up in this
    // menu.
    items = item.getIconSource().getIcons().toArray(); 
    // Without a context, both labels come from the PropertyTable defaults.
    if ( ioc == null ) {
      browseLabel = PropertyTable.getInstance().getString("IMAGE_OPTION_ITEM.BROWSE");
      noImageLabel = PropertyTable.getInstance().getString("IMAGE_OPTION_ITEM.NO_IMAGE");
    } else {
      browseLabel = ioc.getText("IMAGE_OPTION_ITEM.BROWSE");
      noImageLabel = ioc.getText("IMAGE_OPTION_ITEM.NO_IMAGE");
      // A text equal to its own key counts as untranslated, and the default text is used instead.
      if ( "IMAGE_OPTION_ITEM.BROWSE".equals(browseLabel) ) {
        browseLabel = PropertyTable.getInstance().getString("IMAGE_OPTION_ITEM.BROWSE");
      }
      if ( "IMAGE_OPTION_ITEM.NO_IMAGE".equals(noImageLabel) ) {
        noImageLabel = PropertyTable.getInstance().getString("IMAGE_OPTION_ITEM.NO_IMAGE");
      }
    }
    this.component = component;
    fileChooser = new JFileChooser();
    // Any value that is not a FileFilter, including null, falls back to IconFileFilter. The filter
    // is both added and selected, so the dialog opens with it active.
    Object o = item.getOption("IconOptionItem.CUSTOM_FILE_FILTER");
    
    if (o instanceof FileFilter) {
      FileFilter filter = (FileFilter) o;
      fileChooser.addChoosableFileFilter(filter);
      fileChooser.setFileFilter(filter);
    } else {
      IconFileFilter iff = new IconFileFilter();
      fileChooser.addChoosableFileFilter(iff);
      fileChooser.setFileFilter(iff);
    }

    buildMenu(bounds);
  }

  private void buildMenu(Rectangle bounds) {

    popupMenu = new JPopupMenu();
    JList list = new JList(items);
    
    // Without this option the list keeps the default renderer and vertical layout.
    ListCellRenderer renderer = (ListCellRenderer) item.getOption("IconOptionItem.ATTRIBUTE_LISTCELL_RENDERER");
    if ( renderer != null ) {
      list.setCellRenderer(renderer);
      if ( renderer instanceof GridListCellRenderer ) {
        GridListCellRenderer gridRenderer = (GridListCellRenderer) renderer;
        // The column count comes from the width. For example, width 300 with cellWidth 64 gives 4
        // columns, and 10 items then need ceil(2.5) = 3 visible rows.
        int columns = (int) (bounds.getWidth() / gridRenderer.cellWidth);
        int rows =  (int) Math.ceil(((float) items.length / (float) columns));
        list.setVisibleRowCount(rows);
        list.setLayoutOrientation(JList.HORIZONTAL_WRAP);
      }
    }
    
    // die Liste als Menü Item hinzufügen.
    popupMenu.setBackground(Color.WHITE);

    // Single selection, so the list holds at most one chosen icon.
    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    list.setBackground(Color.WHITE);
    // The list is not opaque, so the popup's white background shows through.
    list.setOpaque(false);
    popupMenu.add(list);
    // Eintrag "neue Datei laden"
    BrowseMenuItem browseMenuItem = new BrowseMenuItem(this, browseLabel);
    
    // The browse entry is always created but is only added to the menu when this option is true.
    boolean allowBrowse = (Boolean) item.getOption("IconOptionItem.ALLOW_BROWSE");
  
    if ( allowBrowse ) {
      popupMenu.addSeparator();
      popupMenu.add(browseMenuItem);
    }

    boolean allowEmptyIcon = (Boolean) item.getOption("IconOptionItem.ALLOW_EMPTY_ICON");
 
    // Choosing this entry reports EMPTY_ICON_VALUE as the selection.
    if ( allowEmptyIcon ) {
      Object emptyValue = item.getOption("IconOptionItem.EMPTY_ICON_VALUE");
      popupMenu.addSeparator();
      popupMenu.add(new EmptyIconMenuItem(this
      , noImageLabel, emptyValue));
    }
    list.addMouseListener(new ListMouseListener(this, list));
    // The motion listener makes the selection follow the mouse pointer.
    list.addMouseMotionListener(new ListMouseMotionListener(this, list));

    popupMenu.addPopupMenuListener(new MenuPopupListener(this));

  }

  /** <p>Startet den Dateiauswahl Dialog.</p>
   * <p>Die ausgewählte Datei wird als Bild geladen und den Listenern gemeldet.<br>
   * Bei Abbruch oder Fehler wird den Listenern der Abbruch gemeldet.
   * </p>
   */
  public void browseFile(JPopupMenu menu) {
    // The dialog is modal and owned by the frame of the parent component.
    int returnVal = fileChooser.showOpenDialog(JOptionPane
        .getFrameForComponent(component));
    URL url;
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      try {
        url = fileChooser.getSelectedFile().toURL();
        // The flag is cleared before listeners are told, so they already read false.
        nothingChosen = false;
        notifySelected(item.getIconSource().loadIcon(url));
      } catch (MalformedURLException mue) {
        // Load failures are reported to listeners as a cancel; no error is shown.
        nothingChosen = true;
        notifyCancelled();
      } catch (IOException ioe) {
        nothingChosen = true;
        notifyCancelled();
      }
    } else {
      nothingChosen = true;
      notifyCancelled();
    }
  }

  /**  @return das hier erzeugte Menü. */
  public JPopupMenu getPopupMenu() {
    return popupMenu;
  }

  /**  @return den Dateiauswahl Dialog. */
  public JFileChooser getFileChooser() {
    return fileChooser;
  }

  public void notifySelected(Object object) {
    if (!listeners.isEmpty()) {
      // Listeners are copied to an array first, so a listener may add listeners while being
      // notified. With no listeners, nothing happens.
      IconChoiceListener[] copy = new IconChoiceListener [listeners.size()];
      listeners.toArray(copy);
      for (int i = 0; i < copy.length; i++) {
        copy[i].chooseValue(popupMenu, object);
      }
    }
  }

  public void notifyCancelled() {
    if (!listeners.isEmpty()) {
      IconChoiceListener[] copy = new IconChoiceListener [listeners.size()];
      listeners.toArray(copy);
      for (int i = 0; i < copy.length; i++) {
        copy[i].cancelChoice();
      }
    }
  }

  /**
   * Fügt einen Listener hinzu, der über die Auswahl eines Menüeintrages bzw. deren Abbruch informiert wird.
   * 
   * @param listener
   */
  public void addListener(IconChoiceListener listener) {
    listeners.add(listener);
  }

  /** Zugriffe für die Menüeinträge und Listener dieses Menüs. */
  static JPopupMenu accessPopupMenu(ImageOptionMenu menu) {
    return menu.popupMenu;
  }

  /**
   * Returns the value passed in, so the call can be used inside an expression.
   */
  static boolean accessSetFlag(ImageOptionMenu menu, boolean flag) {
    menu.nothingChosen = flag;
    return flag;
  }

  static Object[] accessItems(ImageOptionMenu menu) {
    return menu.items;
  }

  static boolean accessFlag(ImageOptionMenu menu) {
    return menu.nothingChosen;
  }
}
