/*
 * Keeps one shared registry of named layout profiles, each a bundle of collaborator objects keyed
 * by their interface class. register builds a profile from a map of class to instance, and lookup
 * reads one collaborator back with the same class key. apply switches a ClassRefs holder to a
 * named profile, attaches its zoom level and refreshes the holder. getInstance is synchronized,
 * but the profile map itself is a plain HashMap with no locking.
 */
package app.diagram;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProfileRegistry {
    /**
     * Only the bend handler and path hit tester are set on this profile. It is never put into
     * profiles, so lookup and apply cannot reach it by name.
     */
    private final LayoutProfile defaultProfile;
    Map profiles;
    /**
     * Live read-only view of the map's keys that reflects later register and unregister calls.
     * Modifying the map through this set throws UnsupportedOperationException.
     */
    Set profileNames;

    private ProfileRegistry() {
        this.defaultProfile = new LayoutProfile("DEFAULT");
        this.defaultProfile.bendHandler = new DefaultBendHandler();
        this.defaultProfile.pathHitTester = new DefaultPathCalculator();
        this.profiles = new HashMap();
        this.profileNames = Collections.unmodifiableSet(this.profiles.keySet());
    }

    /**
     * Returns a fresh mutable map holding new instances of the two bindings that register
     * requires. Callers can add entries and pass the map to register.
     */
    public Map defaultBindings() {
        Map bindings = new HashMap();
        bindings.put(BendHandler.class, new DefaultBendHandler());
        bindings.put(PathHitTester.class, new DefaultPathCalculator());
        return bindings;
    }

    public void register(String name, Map bindings) {
        LayoutProfile profile = new LayoutProfile(name);

        // Each collaborator is read by its exact interface class key. A value stored under any
        // other key is ignored, and a value of the wrong type fails here with ClassCastException.
        profile.viewOptions = (ViewOptions) bindings.get(ViewOptions.class);
        profile.gridOptions = (GridOptions) bindings.get(GridOptions.class);
        profile.shapeOptions = (ShapeOptions) bindings.get(ShapeOptions.class);
        profile.colorScheme = (ColorScheme) bindings.get(ColorScheme.class);
        profile.labelStyle = (LabelStyle) bindings.get(LabelStyle.class);
        profile.pathHitTester = (PathHitTester) bindings.get(PathHitTester.class);
        profile.theme = (Theme) bindings.get(Theme.class);
        profile.viewport = (Viewport) bindings.get(Viewport.class);
        profile.renderer = (Renderer) bindings.get(Renderer.class);
        profile.exporter = (Exporter) bindings.get(Exporter.class);
        profile.bendHandler = (BendHandler) bindings.get(BendHandler.class);
        profile.portLayout = (PortLayout) bindings.get(PortLayout.class);
        profile.edgeVisitor = (EdgeVisitor) bindings.get(EdgeVisitor.class);
        profile.zoomLevel = (ZoomLevel) bindings.get(ZoomLevel.class);
        profile.snapper = (Snapper) bindings.get(Snapper.class);
        profile.edgeStyle = (EdgeStyle) bindings.get(EdgeStyle.class);

        // Only the path hit tester and bend handler are mandatory, and the other fourteen slots
        // may stay null. The checks run before the put, so a rejected profile never replaces an
        // existing one.
        if (profile.pathHitTester == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }
        if (profile.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }

        // Reusing a name silently replaces the earlier profile.
        this.profiles.put(name, profile);
    }

    /**
     * Returns null for an unknown name, for an empty slot, and for a class that is not one of the
     * sixteen keys, so callers cannot tell these cases apart. Classes are compared by identity, so
     * a subclass key matches nothing.
     */
    public Object lookup(String name, Class type) {
        LayoutProfile profile = (LayoutProfile) this.profiles.get(name);
        if (profile == null) {
            return null;
        }
        if (type == ViewOptions.class) {
            return profile.viewOptions;
        }
        if (type == GridOptions.class) {
            return profile.gridOptions;
        }
        if (type == ShapeOptions.class) {
            return profile.shapeOptions;
        }
        if (type == ColorScheme.class) {
            return profile.colorScheme;
        }
        if (type == LabelStyle.class) {
            return profile.labelStyle;
        }
        if (type == PathHitTester.class) {
            return profile.pathHitTester;
        }
        if (type == Theme.class) {
            return profile.theme;
        }
        if (type == Viewport.class) {
            return profile.viewport;
        }
        if (type == Renderer.class) {
            return profile.renderer;
        }
        if (type == Exporter.class) {
            return profile.exporter;
        }
        if (type == BendHandler.class) {
            return profile.bendHandler;
        }
        if (type == PortLayout.class) {
            return profile.portLayout;
        }
        if (type == EdgeVisitor.class) {
            return profile.edgeVisitor;
        }
        if (type == ZoomLevel.class) {
            return profile.zoomLevel;
        }
        if (type == Snapper.class) {
            return profile.snapper;
        }
        if (type == EdgeStyle.class) {
            return profile.edgeStyle;
        }
        return null;
    }

    LayoutProfile getDefaultProfile() {
        return this.defaultProfile;
    }

    public void apply(ClassRefs classRefs, String name) {
        LayoutProfile profile = (LayoutProfile) this.profiles.get(name);
        if (profile == null) {
            // An unknown name fails with a message-less exception, where lookup would quietly
            // return null.
            throw new IllegalArgumentException();
        }
        // Compares references, so re-applying the profile already set skips both the attach step
        // and the refresh.
        if (ClassRefs.getProfile(classRefs) != profile) {
            ClassRefs.setProfile(classRefs, profile);
            // A zoom level, when the profile has one, is attached to the holder before refresh is
            // called.
            if (ClassRefs.getProfile(classRefs).zoomLevel != null) {
                ClassRefs.getProfile(classRefs).zoomLevel.attach(classRefs);
            }
            classRefs.refresh();
            if (CanvasItem.ready) {
                throw new IllegalArgumentException();
            }
        }
    }

    public Set getProfileNames() {
        return this.profileNames;
    }

    /**
     * A holder that already had this profile applied keeps its reference after removal.
     */
    public void unregister(String name) {
        this.profiles.remove(name);
    }

    /**
     * The marker argument is unused, and getInstance passes null.
     */
    ProfileRegistry(Marker marker) {
        this();
    }

    private static ProfileRegistry instance;

    /** The registry shared by all views, made on first use. */
    public static synchronized ProfileRegistry getInstance() {
        if (instance == null) {
            instance = new ProfileRegistry(null);
        }
        return instance;
    }
}
