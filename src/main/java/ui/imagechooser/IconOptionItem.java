package ui.imagechooser;

/**
 * An option item whose value is an image chosen from its {@link IconSource} or from a file.
 * Browsing and the "no image" entry are off until set.
 */
class IconOptionItem extends OptionItem {

  private final IconSource iconSource;

  IconOptionItem(IconSource iconSource) {
    this.iconSource = iconSource;
    setOption("IconOptionItem.ALLOW_BROWSE", Boolean.FALSE);
    setOption("IconOptionItem.ALLOW_EMPTY_ICON", Boolean.FALSE);
  }

  public IconSource getIconSource() {
    return iconSource;
  }

}
