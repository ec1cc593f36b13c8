/*
 * Draws a moving shimmer over a shape, but only while its weakly held view still uses it as the
 * background. The first draw takes the canvas size, allocates a colour bitmap and an alpha mask
 * bitmap, and starts an endless animator. Each animator update stores a new offset and invalidates
 * the drawable. Every draw fills the shape with maskColor, then fills it again with a linear
 * gradient that starts at the offset, and draws both bitmaps. releaseBitmaps stops the animator
 * and frees both bitmaps, so the next draw sets everything up again.
 */
package ui.shimmer;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import java.lang.ref.WeakReference;

import ui.shimmer.util.Logger;

public class ShimmerDrawable extends ShapeDrawable {

  private ValueAnimator animator;
  private Bitmap maskBitmap;
  private Bitmap gradientBitmap;

  private Canvas maskCanvas;
  private Canvas gradientCanvas;

  private int width;
  private int height;
  private int offset;

  private int maskColor;
  private int[] gradientColors;

  private float endX;
  private float startX;

  private int duration;
  private TimeInterpolator interpolator;

  private WeakReference<View> viewRef;

  @Override public void draw(Canvas canvas) {
    if (canvas.getWidth() > 0 && canvas.getHeight() > 0 && getShape() != null) {
      View view = viewRef.get();
      // If the view is gone or its background is now some other drawable, the bitmaps and animator
      // are released and nothing is drawn.
      if (view != null && view.getBackground() == this) {

        // The size is captured only when no animator exists, so a new canvas size takes effect
        // only after a release.
        if (animator == null) {
          width = canvas.getWidth();
          height = canvas.getHeight();
          startAnimation();
        }

        getPaint().setShader(null);
        getPaint().setColor(maskColor);
        getShape().draw(gradientCanvas, getPaint());
        canvas.drawBitmap(gradientBitmap, 0, 0, getPaint());

        startX = offset;
        // The gradient spans one width from the offset. Stops 0, 0.4 and 0.8 need gradientColors
        // to hold exactly three colours, and CLAMP repeats the last colour past 0.8. With width
        // 200, offset -200 gives a gradient over -200..0, fully left of the view, and offset 0
        // covers it exactly.
        endX = startX + width;
        getPaint().setShader(new LinearGradient(startX, 0, endX, 0,
            gradientColors, new float[]{ 0, 0.4f, 0.8f }, Shader.TileMode.CLAMP));

        getShape().draw(maskCanvas, getPaint());
        canvas.drawBitmap(maskBitmap, 0, 0, getPaint());
        return;
      }

      releaseBitmaps();
    } else {
      super.draw(canvas);
    }
  }

  /**
   * Public so ShimmerManager can free the bitmaps when it restores a view. Nulling the animator is
   * what makes the next draw call startAnimation again.
   */
  public void releaseBitmaps() {
    if (animator != null) {
      animator.cancel();
      animator = null;
    }

    if (maskBitmap != null) {
      if (!maskBitmap.isRecycled()) {
        maskBitmap.recycle();
      }
      maskBitmap = null;
    }

    if (gradientBitmap != null) {
      if (!gradientBitmap.isRecycled()) {
        gradientBitmap.recycle();
      }
      gradientBitmap = null;
    }
  }

  /**
   * Any previous bitmaps and animator are released first, so repeated calls don't leak.
   */
  private void startAnimation() {
    releaseBitmaps();
    if (width == 0 || height == 0) {
      Logger.logMessage("width and height must be > 0");
      return;
    }
    maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
    maskCanvas = new Canvas(maskBitmap);

    gradientBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    gradientCanvas = new Canvas(gradientBitmap);

    //初始移动范围
    startX = -width;
    // The offset sweeps from one width left of the view to one width right, so the band enters and
    // leaves completely.
    animator = ValueAnimator.ofInt(-width, width);
    animator.setDuration(duration);
    animator.setInterpolator(interpolator);
    animator.setRepeatMode(ValueAnimator.RESTART);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator animation) {
        //修改偏移量
        offset = (Integer) animation.getAnimatedValue();
        invalidateSelf();
      }
    });
    animator.start();
  }

  /**
   * Hiding frees the bitmaps and animator. The next visible draw rebuilds them.
   */
  @Override public boolean setVisible(boolean visible, boolean restart) {
    if (!visible) {
      releaseBitmaps();
    }
    return super.setVisible(visible, restart);
  }

}
