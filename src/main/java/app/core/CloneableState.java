/*
 * Snapshot type whose newCopy builds a new instance without passing it anything from this one.
 */
package app.core;

public final class CloneableState extends SnapshotBase {
  
  @Override
  public final StateSnapshot newCopy() {
    return new CloneableState();
  }
    
  private static final long serialVersionUID = -5780785764284221342L;
}
