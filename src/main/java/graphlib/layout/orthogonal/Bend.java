package graphlib.layout.orthogonal;

/**
 * The room reserved on a segment of a link: its length, an offset and the free space after it.
 */
public class Bend {

    private double length;
    private double offset;
    private double space;

    public Bend() {
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public double getOffset() {
        return offset;
    }

    public void setOffset(double offset) {
        this.offset = offset;
    }

    public double getSpace() {
        return space;
    }

    public void setSpace(double space) {
        this.space = space;
    }
}
