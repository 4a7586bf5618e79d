package app.layout.penalty;

import app.lookup.DataProvider;

/**
 * Stands for the provider of the edges' layout data at the target end while a {@link PolylineRouter} runs.
 */
class SecondLayoutDataListener extends RouterDataProvider {

    SecondLayoutDataListener(PolylineRouter router) {
        super(router);
    }

    DataProvider getSaved() {
        return PolylineRouter.getSavedSecondLayoutData(router);
    }
}
