package app.geom;

/**
 * Gives its current bounding box each time it is asked.
 */
public interface BoundsSource extends Bounded {
}
