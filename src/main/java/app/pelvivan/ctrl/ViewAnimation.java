/*
 * An Animation subclass that adds no fields or overrides to its parent.
 */
package app.pelvivan.ctrl;

import android.view.animation.Animation;

public class ViewAnimation extends Animation {
}
