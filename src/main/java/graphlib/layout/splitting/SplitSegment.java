package graphlib.layout.splitting;

/**
 * A segment of a link that an {@link EdgeSplitter} made or moved.
 */
public class SplitSegment {
}
