package app.layout.penalty;

import app.lookup.DataMap;
import app.lookup.DataProvider;

/**
 * Stands, while a {@link PolylineRouter} groups edges, for a provider it took from the graph:
 * answers for edges that are not selected come from the saved provider; a selected edge, which
 * the router unhooked to route it with its group, has no data.
 */
abstract class RouterDataProvider implements DataProvider {

    final PolylineRouter router;

    RouterDataProvider(PolylineRouter router) {
        this.router = router;
    }

    /** The provider this one stands for, null when the graph had none. */
    abstract DataProvider getSaved();

    public Object get(Object key) {
        DataMap selection = PolylineRouter.getSelection(router);
        if (selection != null && selection.getBool(key)) {
            return null;
        }
        DataProvider saved = getSaved();
        return saved == null ? null : saved.get(key);
    }
}
