package app.layout.penalty;

import app.lookup.DataProvider;

/**
 * Stands for the provider of the edges' group ids at the source end while a {@link PolylineRouter} runs.
 */
class PrimaryListener extends RouterDataProvider {

    PrimaryListener(PolylineRouter router) {
        super(router);
    }

    DataProvider getSaved() {
        return PolylineRouter.getSavedPrimaryMap(router);
    }
}
