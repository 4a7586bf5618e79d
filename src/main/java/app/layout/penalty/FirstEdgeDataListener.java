package app.layout.penalty;

import app.lookup.DataProvider;

/**
 * Stands for the provider of the edges' data at the source end while a {@link PolylineRouter} runs.
 */
class FirstEdgeDataListener extends RouterDataProvider {

    FirstEdgeDataListener(PolylineRouter router) {
        super(router);
    }

    DataProvider getSaved() {
        return PolylineRouter.getSavedFirstEdgeData(router);
    }
}
