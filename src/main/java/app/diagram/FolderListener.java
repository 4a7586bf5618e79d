package app.diagram;

/**
 * A listener registered by a folder item, kept with the folder it belongs to.
 */
class FolderListener {

    private final FolderNode folder;

    FolderListener(FolderNode folder, Object unused) {
        this.folder = folder;
    }
}
