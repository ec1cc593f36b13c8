/*
 * Holds the ViewAttributes that ShimmerManager looks up for each view.
 */
package ui.shimmer;

public class ViewState {

  private ViewAttributes attrs;

  public ViewAttributes getAttrs() {
    return attrs;
  }
}
