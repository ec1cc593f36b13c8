/*
 * Restores views from their saved state once shimmer loading ends. A synchronized map ties each
 * view to its ViewState. resetView clears the view's animation and frees ShimmerDrawable bitmaps,
 * then puts back text colours and compound drawables for a TextView, or the image for an
 * ImageView, and finally the background. stopAll resets every view in the map and empties it when
 * clearAll is true.
 */
package ui.shimmer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ShimmerManager {

  private Map<View, ViewState> viewStates;

  public ShimmerManager() {
    initViewStates();
  }

  private void initViewStates() {
    viewStates = Collections.synchronizedMap(new HashMap<View, ViewState>());
  }

  /**
   * Reset the view loading status to default
   *
   * @param view the view that is loading the content
   */
  public void resetView(View view) {
    ViewState viewState = viewStates.get(view);
    // Views that are not in the map, and entries without state, are left alone.
    if (view != null && viewState != null) {
      view.clearAnimation();
      // The bitmaps are freed before restoreBackground replaces the drawable; after that the
      // manager no longer reaches it.
      if (view.getBackground() != null && view.getBackground() instanceof ShimmerDrawable) {
        ShimmerDrawable shimmerDrawable = (ShimmerDrawable) view.getBackground();
        shimmerDrawable.releaseBitmaps();
      }
      if (view instanceof TextView) {
        restoreText((TextView) view, viewState.getAttrs());
      } else if (view instanceof ImageView) {
        restoreImage((ImageView) view, viewState.getAttrs());
      }
      // Runs after the type-specific restore, so every view gets its background back, whatever its
      // type.
      restoreBackground(view, viewState.getAttrs());
    }
  }

  public void stopAll(boolean clearAll) {
    if (viewStates == null || viewStates.isEmpty()) {
      return;
    }
    Set<View> views = viewStates.keySet();
    for (View view : views) {
      resetView(view);
    }

    // With false the entries stay, so a later stopAll resets the same views again.
    if (clearAll) {
      viewStates.clear();
    }
  }

  private void restoreText(final TextView textView, final ViewAttributes attrs) {
    if (textView == null || attrs == null) {
      return;
    }
    textView.setTextColor(attrs.getTextColors());
    textView.setCompoundDrawables(attrs.getLeftDrawable(), attrs.getTopDrawable(),
        attrs.getRightDrawable(), attrs.getBottomDrawable());
  }

  private void restoreImage(final ImageView imageView, final ViewAttributes attrs) {
    if (imageView == null || attrs == null) {
      return;
    }
    imageView.setImageDrawable(attrs.getImageDrawable());
  }

  private void restoreBackground(final View view, final ViewAttributes attrs) {
    if (view == null || attrs == null) {
      return;
    }

    view.setBackgroundDrawable(attrs.getBackgroundDrawable());
  }

}
