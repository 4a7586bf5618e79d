package ui.imagechooser;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file filter for image/icon files with extensions tiff, tif, gif, jpeg, jpg and png (case insensitive).
 */
public class IconFileFilter extends FileFilter {

  /** File extension strings. */
  public static final String TIFF = "tiff",
  
      TIF = "tif", GIF = "gif", JPEG = "jpeg", JPG = "jpg", PNG = "png", SVG = "svg", SVGZ = "svgz";

  /**
   * Return <code>true</code> for directories and if the file extension equals to one of
   * {@link #TIFF} || {@link #TIF} || {@link #GIF} || {@link #JPEG}
   * || {@link #JPG} || {@link #PNG}.
   */
  public boolean accept(File f) {
    // Directories are accepted so the chooser can still navigate into them.
    if (f.isDirectory())
      return true;
    String extension = getExtension(f);
    if (extension != null) {
      // SVG and SVGZ are declared as constants but are not among the accepted extensions.
      if (extension.equalsIgnoreCase(TIFF)
          || extension.equalsIgnoreCase(TIF)
          || extension.equalsIgnoreCase(GIF)
          || extension.equalsIgnoreCase(JPEG)
          || extension.equalsIgnoreCase(JPG)
          || extension.equalsIgnoreCase(PNG)
          ) {
        return true;
      } else {
        return false;
      }
    }
    return false;
  }

  /** @return a description of this filter. */
  public String getDescription() {
    return "Icon Files";
  }

  /**
   * Extract the extension of a given file.<br>
   * The extension is the part after the last occurrence of the
   * character dot ("."), in lower case.
   * 
   * @param f the file.
   * @return the file extension in lower case or <code>null</code> if no extension found.
   */
  public static String getExtension(File f) {
    String ext = null;
    String s = f.getName();
    int i = s.lastIndexOf('.');

    // i > 0 gives no extension for names starting with a dot, and the length check gives none for
    // a trailing dot. For example, "Foto.JPG" gives "jpg", "a.tar.gz" gives "gz", and ".png" gives
    // null.
    if (i > 0 && i < s.length() - 1) {
      ext = s.substring(i + 1).toLowerCase();
    }
    return ext;
  }
}
