package app.layout.measure;

/**
 * A measured value.
 */
public class Measurement {

    private final double value;

    public Measurement(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
