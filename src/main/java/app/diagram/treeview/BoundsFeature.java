package app.diagram.treeview;

import app.geom.Rect;

import java.awt.geom.Rectangle2D;

/**
 * The part of a group item that keeps its outer box around its content: the content box and the
 * insets between the two.
 */
public interface BoundsFeature {

    /** The box that the content of the group takes. */
    Rectangle2D getContentBounds();

    /** Sets the insets; x, y, width and height hold top, left, bottom and right. */
    void setInsets(Rect insets);
}
