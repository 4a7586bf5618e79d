/*
 * Holds eighteen double layout settings, each with a getter and a setter that falls back to that
 * setting's default on negative input. Four shared presets are built at class load: DEFAULT keeps
 * every default, and COMPACT, TIGHT and SPARSE change a few values in the static block. copy
 * clones all settings into an instance made by newInstance, which subclasses can override. The
 * presets are shared objects, so a setter call on one changes it for every user; call copy first
 * to get a private set.
 */
package app.layout.penalty;

public class LayoutParams {
  /**
   * These instances run the field initializers before the DEFAULT_ constants appear in the text.
   * Because those constants are compile-time constants and are inlined, the early instances still
   * get the default values.
   */
  public static final LayoutParams DEFAULT = new LayoutParams();
  public static final LayoutParams COMPACT = new LayoutParams();
  public static final LayoutParams TIGHT;
  public static final LayoutParams SPARSE;
  /**
   * The defaults, used by the field initializers and by the setters in place of a negative value.
   */
  private static final double DEFAULT_BASE_WEIGHT = 1.0D;
  private static final double DEFAULT_MAX_SPACING = 3.0D;
  private static final double DEFAULT_MIN_GAP = 1.0D;
  private static final double DEFAULT_MAX_DISTANCE = 30.0D;
  private static final double DEFAULT_SIDE_PADDING = 20.0D;
  private static final double DEFAULT_BEND_RADIUS = 13.0D;
  private static final double DEFAULT_CORNER_RADIUS = 13.0D;
  private static final double DEFAULT_LABEL_GAP = 10.0D;
  private static final double DEFAULT_PORT_SPACING = 10.0D;
  private static final double DEFAULT_EDGE_MARGIN = 5.0D;
  private static final double DEFAULT_LINE_WIDTH = 6.0D;
  private static final double DEFAULT_ARROW_SIZE = 12.0D;
  private static final double DEFAULT_STUB_LENGTH = 10.0D;
  private static final double DEFAULT_LABEL_HEIGHT = 14.0D;
  private static final double DEFAULT_TICK_SIZE = 7.0D;
  private static final double DEFAULT_MAX_WIDTH = 115.0D;
  private static final double DEFAULT_MAX_HEIGHT = 25.0D;
  private static final double DEFAULT_POINT_SIZE = 9.0D;
  
  /**
   * Each field starts at its default and changes only through its setter or through copy.
   */
  private double baseWeight = DEFAULT_BASE_WEIGHT;
  private double maxSpacing = DEFAULT_MAX_SPACING;
  private double minGap = DEFAULT_MIN_GAP;
  private double maxDistance = DEFAULT_MAX_DISTANCE;
  private double sidePadding = DEFAULT_SIDE_PADDING;
  private double bendRadius = DEFAULT_BEND_RADIUS;
  private double cornerRadius = DEFAULT_CORNER_RADIUS;
  private double labelGap = DEFAULT_LABEL_GAP;
  private double portSpacing = DEFAULT_PORT_SPACING;
  private double edgeMargin = DEFAULT_EDGE_MARGIN;
  private double lineWidth = DEFAULT_LINE_WIDTH;
  private double arrowSize = DEFAULT_ARROW_SIZE;
  private double stubLength = DEFAULT_STUB_LENGTH;
  private double labelHeight = DEFAULT_LABEL_HEIGHT;
  private double tickSize = DEFAULT_TICK_SIZE;
  private double maxWidth = DEFAULT_MAX_WIDTH;
  private double maxHeight = DEFAULT_MAX_HEIGHT;
  private double pointSize = DEFAULT_POINT_SIZE;
  
  static {
    // COMPACT differs from the defaults in two values: maxSpacing 6 instead of 3 and minGap 0.5
    // instead of 1.
    COMPACT.setMaxSpacing(6.0D);
    COMPACT.setMinGap(0.5D);
    
    // TIGHT and SPARSE are blank finals, so each must be assigned exactly once here. TIGHT changes
    // only minGap, raising it from 1 to 5.
    TIGHT = new LayoutParams();
    TIGHT.setMinGap(5.0D);
    
    // SPARSE lowers maxSpacing from 3 to 1 and raises baseWeight from 1 to 100.
    SPARSE = new LayoutParams();
    SPARSE.setMaxSpacing(1.0D);
    SPARSE.setBaseWeight(100.0D);
  }
  
  /**
   * Protected, so outside the package only subclasses create instances; newInstance depends on it.
   */
  protected LayoutParams() {}
  
  public double getBaseWeight()
  {
    return baseWeight;
  }
  
  /**
   * A negative value such as -2 falls back to 1.0, while zero and positive values are stored as
   * given. NaN is stored too, because a comparison with NaN is false. Every setter below follows
   * this rule with its own default.
   */
  public void setBaseWeight(double p_value) {
    baseWeight = (p_value < 0.0D ? DEFAULT_BASE_WEIGHT : p_value);
  }
  
  public double getMaxSpacing() {
    return maxSpacing;
  }
  
  public void setMaxSpacing(double p_value) {
    maxSpacing = (p_value < 0.0D ? DEFAULT_MAX_SPACING : p_value);
  }
  
  public double getMinGap() {
    return minGap;
  }
  
  public void setMinGap(double p_value) {
    minGap = (p_value < 0.0D ? DEFAULT_MIN_GAP : p_value);
  }
  
  public double getMaxDistance() {
    return maxDistance;
  }
  
  public void setMaxDistance(double p_value) {
    maxDistance = (p_value < 0.0D ? DEFAULT_MAX_DISTANCE : p_value);
  }
  
  public double getSidePadding() {
    return sidePadding;
  }
  
  public void setSidePadding(double p_value) {
    sidePadding = (p_value < 0.0D ? DEFAULT_SIDE_PADDING : p_value);
  }
  
  public double getBendRadius() {
    return bendRadius;
  }
  
  public void setBendRadius(double p_value) {
    bendRadius = (p_value < 0.0D ? DEFAULT_BEND_RADIUS : p_value);
  }
  
  public double getCornerRadius() {
    return cornerRadius;
  }
  
  public void setCornerRadius(double p_value) {
    cornerRadius = (p_value < 0.0D ? DEFAULT_CORNER_RADIUS : p_value);
  }
  
  public double getLabelGap() {
    return labelGap;
  }
  
  public void setLabelGap(double p_value) {
    labelGap = (p_value < 0.0D ? DEFAULT_LABEL_GAP : p_value);
  }
  
  public double getPortSpacing() {
    return portSpacing;
  }
  
  public void setPortSpacing(double p_value) {
    portSpacing = (p_value < 0.0D ? DEFAULT_PORT_SPACING : p_value);
  }
  
  public double getEdgeMargin() {
    return edgeMargin;
  }
  
  public void setEdgeMargin(double p_value) {
    edgeMargin = (p_value < 0.0D ? DEFAULT_EDGE_MARGIN : p_value);
  }
  
  public double getLineWidth() {
    return lineWidth;
  }
  
  public void setLineWidth(double p_value) {
    lineWidth = (p_value < 0.0D ? DEFAULT_LINE_WIDTH : p_value);
  }
  
  public double getArrowSize() {
    return arrowSize;
  }
  
  public void setArrowSize(double p_value) {
    arrowSize = (p_value < 0.0D ? DEFAULT_ARROW_SIZE : p_value);
  }
  
  public double getStubLength() {
    return stubLength;
  }
  
  public void setStubLength(double p_value) {
    stubLength = (p_value < 0.0D ? DEFAULT_STUB_LENGTH : p_value);
  }
  
  public double getLabelHeight() {
    return labelHeight;
  }
  
  public void setLabelHeight(double p_value) {
    labelHeight = (p_value < 0.0D ? DEFAULT_LABEL_HEIGHT : p_value);
  }
  
  public double getTickSize() {
    return tickSize;
  }
  
  public void setTickSize(double p_value) {
    tickSize = (p_value < 0.0D ? DEFAULT_TICK_SIZE : p_value);
  }
  
  public double getMaxWidth() {
    return maxWidth;
  }
  
  public void setMaxWidth(double p_value) {
    maxWidth = (p_value < 0.0D ? DEFAULT_MAX_WIDTH : p_value);
  }
  
  public double getMaxHeight() {
    return maxHeight;
  }
  
  public void setMaxHeight(double p_value) {
    maxHeight = (p_value < 0.0D ? DEFAULT_MAX_HEIGHT : p_value);
  }
  
  public double getPointSize() {
    return pointSize;
  }
  
  public void setPointSize(double p_value) {
    pointSize = (p_value < 0.0D ? DEFAULT_POINT_SIZE : p_value);
  }
  
  /**
   * Builds the target through newInstance so that a subclass gets its own type. It then reads each
   * value through its getter, so overridden getters decide what is copied, and it writes the
   * fields directly, bypassing the setters' negative check. Fields a subclass adds are not copied
   * here.
   */
  public LayoutParams copy() {
    LayoutParams copy = newInstance();
    copy.baseWeight = getBaseWeight();
    copy.maxSpacing = getMaxSpacing();
    copy.minGap = getMinGap();
    copy.maxDistance = getMaxDistance();
    copy.sidePadding = getSidePadding();
    copy.bendRadius = getBendRadius();
    copy.cornerRadius = getCornerRadius();
    copy.labelGap = getLabelGap();
    copy.portSpacing = getPortSpacing();
    copy.edgeMargin = getEdgeMargin();
    copy.lineWidth = getLineWidth();
    copy.arrowSize = getArrowSize();
    copy.stubLength = getStubLength();
    copy.labelHeight = getLabelHeight();
    copy.tickSize = getTickSize();
    copy.maxWidth = getMaxWidth();
    copy.maxHeight = getMaxHeight();
    copy.pointSize = getPointSize();
    return copy;
  }
  
  /**
   * Override this so that copy returns an instance of the subclass.
   */
  protected LayoutParams newInstance() {
    return new LayoutParams();
  }
}
