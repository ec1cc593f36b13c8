/*
 * Builds one styled CharSequence from two strings, each with its own text size in dip units; the
 * two-color variant also gives each its own foreground color. Both methods set spans over the
 * first string, append the second, then span from the first string's length to the end.
 */
package app.nav;

import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class SpanTextBuilder {

	public static SpannableStringBuilder buildTwoColorText(String text1,
			int text1Size, int text1Color, String text2, int text2Size,
			int text2Color) {
		// Both strings must be non-null here; unlike buildSizedText, nothing replaces a null.
		SpannableStringBuilder spanBuilder = new SpannableStringBuilder(text1);
		spanBuilder.setSpan(new ForegroundColorSpan(text1Color), 0,
				text1.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
		spanBuilder.setSpan(new AbsoluteSizeSpan(text1Size, true), 0,
				text1.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
		// The size span's exclusive end keeps text1's size from growing over the text appended on
		// this line.
		spanBuilder.append(text2);
		spanBuilder.setSpan(new ForegroundColorSpan(text2Color), text1.length(),
				spanBuilder.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
		spanBuilder.setSpan(new AbsoluteSizeSpan(text2Size, true),
				text1.length(), spanBuilder.length(),
				SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
		return spanBuilder;
	}
	
	public static SpannableStringBuilder buildSizedText(
			String text1, int text1Size,
			String text2, int text2Size) {
		// Null strings become empty so the length-based span ranges stay valid. A null text1 with
		// "km" gives a zero-length first span and a second span from 0 to 2.
		text1 = text1 == null ? "" : text1;
		text2 = text2 == null ? "" : text2;
		SpannableStringBuilder spanBuilder = new SpannableStringBuilder(text1);
		spanBuilder.setSpan(new AbsoluteSizeSpan(text1Size, true), 0,
				text1.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
		spanBuilder.append(text2);
		spanBuilder.setSpan(new AbsoluteSizeSpan(text2Size, true),
				text1.length(), spanBuilder.length(),
				SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
		return spanBuilder;
	}

}
