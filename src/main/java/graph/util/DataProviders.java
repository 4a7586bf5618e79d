package graph.util;

import app.lookup.DataProvider;

/**
 * Makes data providers.
 */
public final class DataProviders {

    private DataProviders() {
    }

    /** A provider that gives the value for every key. */
    public static DataProvider wrap(final Object value) {
        return new DataProvider() {
            public Object get(Object key) {
                return value;
            }
        };
    }
}
