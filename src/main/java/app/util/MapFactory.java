package app.util;

import app.lookup.DataMap;
import app.lookup.EdgeValues;
import app.lookup.NodeMap;
import app.lookup.NodeValues;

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

    public static DataMap createDataMap() {
        return new ValueMap();
    }

    public static EdgeValues createEdgeValues() {
        return new ValueMap();
    }

    public static NodeMap newMap() {
        return new ValueMap();
    }

    /** Flags per label; a label never set reads as false. */
    public static graphlib.base.LabelFlags createLabelFlags() {
        final ValueMap flags = new ValueMap();
        return new graphlib.base.LabelFlags() {
            public Object get(Object label) {
                return flags.get(label);
            }

            public void set(Object label, Object value) {
                flags.set(label, value);
            }
        };
    }

    private static final class ValueMap implements EdgeValues, NodeValues, NodeMap {

        private final HashMap values = new HashMap();

        public Object get(Object key) {
            return values.get(key);
        }

        public void set(Object key, Object value) {
            values.put(key, value);
        }
    }
}
