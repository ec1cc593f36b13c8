/*
 * Supplies the saved background, image, text colours and four compound drawables that
 * ShimmerManager reads when it restores a view.
 */
package ui.shimmer;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public class ViewAttributes {//获取属性值

  public Drawable getBackgroundDrawable() {
    throw null;
  }

  public Drawable getImageDrawable() {
    throw null;
  }

  public Drawable getBottomDrawable() {
    throw null;
  }

  public ColorStateList getTextColors() {
    throw null;
  }

  public Drawable getLeftDrawable() {
    throw null;
  }

  public Drawable getRightDrawable() {
    throw null;
  }

  public Drawable getTopDrawable() {
    throw null;
  }
}
