package app.util;

import app.lookup.DataMap;

/**
 * A read-only {@link DataMap}: subclasses give {@link #get(Object)}, every write is refused.
 */
public abstract class DataMapAdapter implements DataMap {

    public abstract Object get(Object key);

    public void set(Object key, Object value) {
        throw new UnsupportedOperationException("read-only data");
    }
}
