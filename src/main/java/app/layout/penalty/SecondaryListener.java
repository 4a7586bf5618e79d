package app.layout.penalty;

import app.lookup.DataProvider;

/**
 * Stands for the provider of the edges' group ids at the target end while a {@link PolylineRouter} runs.
 */
class SecondaryListener extends RouterDataProvider {

    SecondaryListener(PolylineRouter router) {
        super(router);
    }

    DataProvider getSaved() {
        return PolylineRouter.getSavedSecondaryMap(router);
    }
}
