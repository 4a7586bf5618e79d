package app.lookup;

/**
 * A {@link DataProvider} whose values can be written.
 */
public interface DataMap extends DataProvider {

    void set(Object key, Object value);

    default void put(Object key, Object value) {
        set(key, value);
    }

    default void setBool(Object key, boolean value) {
        set(key, Boolean.valueOf(value));
    }

    default void setDouble(Object key, double value) {
        set(key, Double.valueOf(value));
    }

    default void setInt(Object key, int value) {
        set(key, Integer.valueOf(value));
    }
}
