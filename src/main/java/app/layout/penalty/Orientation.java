/*
 * Holds a pair of integer direction components, dx and dy, either given directly or derived from
 * the sides of a source, target and dummy node.
 */
package app.layout.penalty;

import app.layout.PortSide;

class Orientation
{
  private static final int POSITIVE = 1;
  private static final int NEGATIVE = -1;
  private int dx;
  private int dy;
  
  Orientation(int p_x, int p_y)
  {
    dx = p_x;
    dy = p_y;
  }
  

  /**
   * The target's side sets the sign: TOP or LEFT gives 1, any other side gives -1. dy uses the
   * dummy when the sign is 1 and the source otherwise, and dx uses the negated sign with the other
   * node. Example: target TOP, dummy BOTTOM and source RIGHT give dy = 1 * -1 = -1 and dx = -1 * 1
   * = -1. A null chosen node gives 0.
   */
  Orientation(CompositeNode p_source, CompositeNode p_target, CompositeNode p_dummy)
  {
    int srcDir = directionOf(p_target);
    
    int srcDirY = multiply(srcDir, 1);
    CompositeNode srcY = select(srcDirY, p_source, p_dummy);
    dy = (srcDirY * sideSign(srcY));
    
    int srcDirX = multiply(srcDir, -1);
    CompositeNode srcX = select(srcDirX, p_source, p_dummy);
    dx = (srcDirX * sideSign(srcX));
  }
  
  private int directionOf(CompositeNode p_node) {
    PortSide side = p_node.getSide();
    if ((PortSide.TOP == side) || (PortSide.LEFT == side))
      return 1;
    return -1;
  }
  
  private CompositeNode select(int p_direction, CompositeNode p_n1, CompositeNode p_n2)
  {
    return p_direction > 0 ? p_n2 : p_n1;
  }
  
  private int multiply(int p_direction, int p_value)
  {
    return p_direction * p_value;
  }
  
  private int sideSign(CompositeNode p_node) {
    if (p_node == null)
      return 0;
    PortSide side = p_node.getSide();
    if ((PortSide.BOTTOM == side) || (PortSide.LEFT == side))
      return -1;
    return 1;
  }
  
  public int getDx()
  {
    return dx;
  }
  
  public int getDy()
  {
    return dy;
  }
}
