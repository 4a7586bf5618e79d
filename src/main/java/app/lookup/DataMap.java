package app.lookup;

/**
 * A {@link DataProvider} whose values can be written.
 */
public interface DataMap extends DataProvider {

    void set(Object key, Object value);

    void put(Object key, Object value);

    void setBool(Object key, boolean value);

    void setDouble(Object key, double value);

    void setInt(Object key, int value);
}
