package app.layout.measure;

/**
 * A measured value.
 */
public interface Measurement {

    double getValue();
}
