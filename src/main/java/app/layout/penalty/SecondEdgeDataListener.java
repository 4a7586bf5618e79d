package app.layout.penalty;

import app.lookup.DataProvider;

/**
 * Stands for the provider of the edges' data at the target end while a {@link PolylineRouter} runs.
 */
class SecondEdgeDataListener extends RouterDataProvider {

    SecondEdgeDataListener(PolylineRouter router) {
        super(router);
    }

    DataProvider getSaved() {
        return PolylineRouter.getSavedSecondEdgeData(router);
    }
}
