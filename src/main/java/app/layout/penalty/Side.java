/*
 * Maps port sides, side infos and port infos onto four singleton Side constants. Because the
 * constructor is private, the constants can be compared by identity. Each converter, and opposite,
 * returns null for input that matches none of the four.
 */
package app.layout.penalty;

import app.layout.PortInfo;
import app.layout.PortSide;
import app.layout.SideInfo;

public class Side
{
  public static final Side LEFT = new Side();
  public static final Side RIGHT = new Side();
  public static final Side TOP = new Side();
  public static final Side BOTTOM = new Side();
  
  private Side() {}
  
  public static Side fromPortSide(PortSide p_side) {
    if (PortSide.LEFT == p_side)
      return LEFT;
    if (PortSide.RIGHT == p_side)
      return RIGHT;
    if (PortSide.BOTTOM == p_side)
      return BOTTOM;
    if (PortSide.TOP == p_side) {
      return TOP;
    }
    return null;
  }
  
  /**
   * The opposite is taken on the PortSide before mapping, so a null argument throws
   * NullPointerException.
   */
  public static Side fromOpposite(PortSide p_side)
  {
    return fromPortSide(p_side.opposite());
  }
  
  /**
   * Checks left, right, top and bottom in that order, so when a SideInfo reports more than one
   * side, the first match wins.
   */
  public static Side fromSideInfo(SideInfo p_sideInfo)
  {
    if (p_sideInfo.isLeft())
      return LEFT;
    if (p_sideInfo.isRight())
      return RIGHT;
    if (p_sideInfo.isTop())
      return TOP;
    if (p_sideInfo.isBottom()) {
      return BOTTOM;
    }
    return null;
  }
  
  public static Side fromPortInfo(PortInfo p_portInfo)
  {
    return fromPortSide(p_portInfo.getSide());
  }
  
  public Side opposite()
  {
    if (this == LEFT)
      return RIGHT;
    if (this == RIGHT)
      return LEFT;
    if (this == BOTTOM)
      return TOP;
    if (this == TOP)
      return BOTTOM;
    return null;
  }
}
