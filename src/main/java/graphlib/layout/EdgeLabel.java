package graphlib.layout;

import app.geom.OrientedBox;

/**
 * A label of a link during layout: its box, which may be turned, and where it would like to go.
 * The width and height are those of the box's bounding box, so they follow a turn of the box.
 */
public class EdgeLabel {

    private final OrientedBox box;
    private final LabelDescriptor descriptor;

    public EdgeLabel(OrientedBox box, LabelDescriptor descriptor) {
        this.box = box;
        this.descriptor = descriptor;
    }

    /** The live box of the label: moving it places the label. */
    public OrientedBox getBox() {
        return box;
    }

    public LabelDescriptor getDescriptor() {
        return descriptor;
    }

    public double getWidth() {
        return box.getBounds().getWidth();
    }

    public double getHeight() {
        return box.getBounds().getHeight();
    }
}
