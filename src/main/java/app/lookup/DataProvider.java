package app.lookup;

/**
 * Read access to values stored per key, usually per vertex or per link of a graph. The typed reads
 * convert what {@link #get(Object)} returns: a missing value reads as false or zero.
 */
public interface DataProvider {

    Object get(Object key);

    default boolean getBool(Object key) {
        return Boolean.TRUE.equals(get(key));
    }

    default double getDouble(Object key) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    default int getInt(Object key) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
