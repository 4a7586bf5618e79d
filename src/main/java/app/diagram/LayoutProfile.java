package app.diagram;

/**
 * A named set of strategies, one per strategy type, kept by {@link ProfileRegistry}.
 */
class LayoutProfile {

    final String name;
    ViewOptions viewOptions;
    GridOptions gridOptions;
    ShapeOptions shapeOptions;
    ColorScheme colorScheme;
    LabelStyle labelStyle;
    PathHitTester pathHitTester;
    Theme theme;
    Viewport viewport;
    Renderer renderer;
    Exporter exporter;
    BendHandler bendHandler;
    PortLayout portLayout;
    EdgeVisitor edgeVisitor;
    ZoomLevel zoomLevel;
    Snapper snapper;
    EdgeStyle edgeStyle;

    LayoutProfile(String name) {
        this.name = name;
    }
}
