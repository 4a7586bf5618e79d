package app.diagram;

/**
 * Profile strategy for zoom-dependent settings; attached to the holder of its profile.
 */
public interface ZoomLevel {

    void attach(ClassRefs classRefs);
}
