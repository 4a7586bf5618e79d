package app.util;

import app.lookup.DataMap;
import app.lookup.EdgeValues;
import app.lookup.NodeMap;
import app.lookup.NodeValues;
import graphlib.base.LabelFlags;

import java.util.HashMap;

/**
 * Makes the hash-based value maps that hold data per vertex, per link or per any key.
 */
public final class MapFactory {

    private MapFactory() {
    }

    public static DataMap createMap() {
        return new ValueMap();
    }

    public static EdgeValues createEdgeValues() {
        return new ValueMap();
    }

    public static NodeMap newMap() {
        return new ValueMap();
    }

    /** Flags per label; a label never set reads as false. */
    public static LabelFlags createLabelFlags() {
        return new ValueMap();
    }

    private static final class ValueMap extends DataMapAdapter
            implements EdgeValues, NodeValues, NodeMap, LabelFlags {

        private final HashMap values = new HashMap();

        public Object get(Object key) {
            return values.get(key);
        }

        public void set(Object key, Object value) {
            values.put(key, value);
        }
    }
}
