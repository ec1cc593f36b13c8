/*
 * Message hook that ShimmerDrawable calls when asked to build zero-sized bitmaps.
 */
package ui.shimmer.util;

public class Logger {

  public static final void logMessage(String msg) {
  }
}
