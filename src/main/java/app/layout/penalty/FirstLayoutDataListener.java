package app.layout.penalty;

import app.lookup.DataProvider;

/**
 * Stands for the provider of the edges' layout data at the source end while a {@link PolylineRouter} runs.
 */
class FirstLayoutDataListener extends RouterDataProvider {

    FirstLayoutDataListener(PolylineRouter router) {
        super(router);
    }

    DataProvider getSaved() {
        return PolylineRouter.getSavedFirstLayoutData(router);
    }
}
