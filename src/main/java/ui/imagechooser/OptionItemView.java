package ui.imagechooser;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * The view of an image option item outside a table: the chosen image and a "browse" button that
 * loads another image from a file.
 */
class OptionItemView extends JPanel implements IconChoiceListener {

  private final JLabel imageLabel = new JLabel();

  private final ImageOptionContext context;

  OptionItemView(IconOptionItem item, ImageOptionContext context) {
    super(new BorderLayout());
    this.context = context;
    JButton browse = new JButton(PropertyTable.getInstance().getString("IMAGE_OPTION_ITEM.BROWSE"));
    browse.addActionListener(new BrowseActionListener(this, item));
    add(imageLabel, BorderLayout.CENTER);
    add(browse, BorderLayout.EAST);
  }

  /** Handles the action of an entry of the view for the item: its "browse" button opens the file dialog. */
  static void itemActionPerformed(OptionItemView view, IconOptionItem item) {
    ImageOptionMenu menu = new ImageOptionMenu(item, view, view.getBounds(), view.context);
    menu.addListener(view);
    menu.browseFile(null);
  }

  /** Shows the loaded image. */
  public void chooseValue(JPopupMenu menu, Object value) {
    imageLabel.setIcon(value instanceof Icon ? (Icon) value : null);
  }

  /** A cancelled dialog keeps the image shown. */
  public void cancelChoice() {
  }

}
