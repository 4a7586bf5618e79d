/*
 * Answers lookups from the owner's overrides first and falls back to the wrapped extended label
 * data only when the override lookup for the key returns null.
 */
package layout;

import app.lookup.DataMap;
import app.util.DataMapAdapter;

class ExtendedLabelMap extends DataMapAdapter {
    private final DataMap extendedLabelData;
    private final LabelLayouter owner;


    ExtendedLabelMap(LabelLayouter owner, DataMap extendedLabelData) {
        this.owner = owner;
        this.extendedLabelData = extendedLabelData;
    }

    public Object get(Object key) {
        if (LabelLayouter.getOverrides(owner).get(key) != null) {
            return LabelLayouter.getOverrides(owner).get(key);
        }

        return extendedLabelData.get(key);
    }
}
