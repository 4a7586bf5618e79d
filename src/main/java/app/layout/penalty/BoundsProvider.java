/*
 * Pairs a lookup Node with a BoundsSource and answers getBounds by delegating to that source,
 * while the static getNode and getSource accessors let other package code read both fields of an
 * instance.
 */
package app.layout.penalty;

import app.geom.Bounded;
import app.geom.BoundsSource;
import app.geom.Rect;
import app.lookup.Node;

class BoundsProvider
  implements Bounded
{
  private final BoundsSource source;
  private final Node node;
  
  private BoundsProvider(Node p_node, BoundsSource p_source)
  {
    node = p_node;
    source = p_source;
  }
  
  public Rect getBounds() {
    return source.getBounds();
  }
  
  static Node getNode(BoundsProvider p_provider) {
    return p_provider.node;
  }
  
  BoundsProvider(Node p_node, BoundsSource p_source, BoundsProviderFactory p_factory)
  {
    this(p_node, p_source);
  }
  
  static BoundsSource getSource(BoundsProvider p_provider) {
    return p_provider.source;
  }
}
