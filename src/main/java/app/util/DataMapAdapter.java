package app.util;

import app.lookup.DataMap;

/**
 * Base of the {@link DataMap}s: subclasses give {@link #get(Object)}; every write goes through
 * {@link #set(Object, Object)}, which refuses it unless a subclass stores it.
 */
public abstract class DataMapAdapter implements DataMap {

    public abstract Object get(Object key);

    public void set(Object key, Object value) {
        throw new UnsupportedOperationException("read-only data");
    }

    public void put(Object key, Object value) {
        set(key, value);
    }

    public void setBool(Object key, boolean value) {
        set(key, Boolean.valueOf(value));
    }

    public void setDouble(Object key, double value) {
        set(key, Double.valueOf(value));
    }

    public void setInt(Object key, int value) {
        set(key, Integer.valueOf(value));
    }
}
