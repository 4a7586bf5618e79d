package ui.imagechooser;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * The images an {@link IconOptionItem} offers, and the loader for images chosen as a file.
 */
class IconSource {

  private final Collection icons = new ArrayList();

  /** @return the offered images; changes to it show in menus created afterwards. */
  public Collection getIcons() {
    return icons;
  }

  /**
   * Loads the image at the URL as an icon described by the URL.
   *
   * @throws IOException if the URL cannot be read or holds no image in a known format.
   */
  public Object loadIcon(URL url) throws IOException {
    BufferedImage image = ImageIO.read(url);
    if (image == null) {
      throw new IOException("no image: " + url);
    }
    return new ImageIcon(image, url.toString());
  }

}
