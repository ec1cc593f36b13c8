/*
 * Reports whether a point lies in a Rect with all four edges included, so x equal to right still
 * counts.
 */
package ui.keyboard;

import android.graphics.Rect;

public class HitTestUtils {
	public static boolean isPointInRect(float x, float y, Rect rectPanelMessage) {
	    if (x >= rectPanelMessage.left && x <= rectPanelMessage.right
						&& y >= rectPanelMessage.top && y <= rectPanelMessage.bottom) return true;
		return false;
	}
}
