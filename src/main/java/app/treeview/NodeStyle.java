package app.treeview;

import app.diagram.CanvasItem;

import java.awt.geom.Rectangle2D;

/**
 * A shape drawn for a vertex: size, fill colour, shape code and whether it can be selected.
 */
public class NodeStyle extends CanvasItem {

    private byte shape;
    private boolean selectable = true;

    public void setSize(double width, double height) {
        setFrame(new Rectangle2D.Double(getX(), getY(), width, height));
    }

    public void setShape(byte shape) {
        this.shape = shape;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /** A new style with the parts that every copy takes, and the item's style when it has one. */
    public CanvasItem createCopy(CanvasItem item) {
        NodeStyle copy = new NodeStyle();
        copy.copyParts(item);
        if (item instanceof NodeStyle) {
            NodeStyle style = (NodeStyle) item;
            copy.shape = style.shape;
            copy.selectable = style.selectable;
        }
        return copy;
    }
}
