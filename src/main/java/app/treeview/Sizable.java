package app.treeview;

import app.geom.Rect;

import java.awt.geom.Rectangle2D;

/**
 * The insets and content box of an item that holds other items.
 */
public interface Sizable {

    /** The insets: x, y, width and height hold top, left, bottom and right. */
    Rect getBounds();

    void setBounds(Rect bounds);

    boolean isHidden();

    void setHidden(boolean hidden);

    /** The box the content takes inside the insets. */
    Rectangle2D getBox();
}
