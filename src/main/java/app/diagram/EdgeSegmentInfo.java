package app.diagram;

/**
 * Data on the segments of a drawn edge path.
 */
public class EdgeSegmentInfo {
}
