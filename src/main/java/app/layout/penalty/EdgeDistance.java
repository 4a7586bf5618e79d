package app.layout.penalty;

/**
 * The distance an edge keeps to other edges.
 */
public class EdgeDistance {

    private final double minimum;

    public EdgeDistance(double minimum) {
        this.minimum = minimum;
    }

    public double getMinimum() {
        return minimum;
    }
}
