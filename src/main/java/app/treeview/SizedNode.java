/*
 * Node wrapper that forwards bounds, box and visibility calls to its current item's Sizable, and
 * min and max size calls to the item's Boundable. When there is no item or the item lacks that
 * delegate, getters return fixed defaults and setters do nothing.
 */
package app.treeview;

import app.diagram.BaseNode;
import app.diagram.Boundable;
import app.diagram.CanvasItem;
import app.geom.Size;
import app.geom.Rect;

import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public class SizedNode extends BaseNode implements Sizable, Boundable {

    public SizedNode() {
    }

    public SizedNode(CanvasItem item) {
        super(item);
    }

    /**
     * The copy wraps the given item, not this node's own.
     */
    public CanvasItem createCopy(CanvasItem item) {
        return new SizedNode(item);
    }

    public Rect getBounds() {
        CanvasItem item = getItem();
        if (item != null) {
            Sizable sizable = item.getSizable();
            if (sizable != null) {
                return sizable.getBounds();
            }
        }
        // The default bounds are a zero-sized rectangle at the origin.
        return new Rect(0.0, 0.0, 0.0, 0.0);
    }

    /**
     * The insets go through setBounds as a Rect, so they are dropped as well when there is no
     * Sizable.
     */
    public void setInsets(Insets insets) {
        setBounds(new Rect(insets));
    }

    public void setBounds(Rect bounds) {
        CanvasItem item = getItem();
        if (item != null) {
            Sizable sizable = item.getSizable();
            if (sizable != null) {
                sizable.setBounds(bounds);
            }
        }
    }

    public boolean isHidden() {
        CanvasItem item = getItem();
        if (item != null) {
            Sizable sizable = item.getSizable();
            if (sizable != null) {
                return sizable.isHidden();
            }
        }
        // Without a Sizable the node counts as visible.
        return false;
    }

    public void setHidden(boolean hidden) {
        CanvasItem item = getItem();
        if (item != null) {
            Sizable sizable = item.getSizable();
            if (sizable != null) {
                sizable.setHidden(hidden);
            }
        }
    }

    public Rectangle2D getBox() {
        CanvasItem item = getItem();
        if (item != null) {
            Sizable sizable = item.getSizable();
            if (sizable != null) {
                return sizable.getBox();
            }
        }
        // The default box has width and height -1, which java.awt.Rectangle treats as empty. It
        // differs from the zero-sized Rect that getBounds returns.
        return new Rectangle(0, 0, -1, -1);
    }

    public Size getMinSize() {
        CanvasItem item = getItem();
        if (item != null) {
            Boundable boundable = item.getBoundable();
            if (boundable != null) {
                return boundable.getMinSize();
            }
        }
        // Without a Boundable the minimum size is 0 by 0.
        return new Size(0.0, 0.0);
    }

    public Size getMaxSize() {
        CanvasItem item = getItem();
        if (item != null) {
            Boundable boundable = item.getBoundable();
            if (boundable != null) {
                return boundable.getMaxSize();
            }
        }
        // Without a Boundable the maximum is Double.MAX_VALUE on each axis, so the size is
        // unbounded.
        return new Size(Double.MAX_VALUE, Double.MAX_VALUE);
    }
}
