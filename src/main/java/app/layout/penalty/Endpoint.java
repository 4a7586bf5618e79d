package app.layout.penalty;

/**
 * A closed range [min, max] on one axis, despite its name.
 */
public class Endpoint {

    private final double min;
    private final double max;

    public Endpoint(double min, double max) {
        this.min = min;
        this.max = max;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    /** Whether the other range lies wholly inside this one. */
    public boolean contains(Endpoint other) {
        return other.min >= min && other.max <= max;
    }
}
