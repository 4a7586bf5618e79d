package layout;

import app.lookup.DataMap;
import app.util.MapFactory;

/**
 * The labeling stage; it keeps the per-key label data that overrides the extended data.
 */
class LabelLayouter {
    private final DataMap overrides = MapFactory.createMap();

    static DataMap getOverrides(LabelLayouter owner) {
        return owner.overrides;
    }
}
