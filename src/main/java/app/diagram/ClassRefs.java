package app.diagram;

/**
 * Holds the layout profile whose strategies it uses, and refreshes when that profile changes.
 */
public abstract class ClassRefs {

    private LayoutProfile profile;

    static LayoutProfile getProfile(ClassRefs classRefs) {
        return classRefs.profile;
    }

    static void setProfile(ClassRefs classRefs, LayoutProfile profile) {
        classRefs.profile = profile;
    }

    /** Takes up the strategies of the current profile. */
    public abstract void refresh();
}
