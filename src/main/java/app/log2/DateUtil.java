/*
 * Formats and parses dates. The fixed-pattern formatters share a few SimpleDateFormat instances.
 * Each instance is locked before use because SimpleDateFormat keeps mutable state during
 * formatting. The now* methods pass the current time to those formatters. Other methods build a
 * new formatter per call from a pattern the caller supplies. formatAdjusted shifts a timestamp so
 * that its calendar fields show UTC+8 wall time before formatting.
 */
package app.log2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {
	
	/**
	 * The formatters are built from these values once, when the class loads, so reassigning a
	 * pattern later does not change any formatter.
	 */
	public static String monthDayPattern = "MM-dd";
	public static String monthPattern = "yyyy-MM";
	public static String datePattern = "yyyy-MM-dd";
	public static String minutePattern = "yyyy-MM-dd HH:mm";
	public static String secondPattern = "yyyy-MM-dd HH:mm:ss";
	public static String compactPattern = "yyyyMMddHHmmss";
	public static String compactMillisPattern = "yyyyMMddHHmmssSSS";
	public static String millisPattern = "yyyy-MM-dd HH:mm:ss:SSS";
	public static String timePattern = "HH:mm:ss";
	public static String timeMillisPattern = "HH:mm:ss:SSS";
	public static String minuteTimePattern = "HH:mm";
	public static String compactMonthPattern = "MMddHHmmss";

	/**
	 * Shared across threads; every format* method synchronizes on the instance it uses.
	 */
	public static DateFormat dateFormat;
	public static DateFormat compactFormat;
	public static DateFormat compactMillisFormat;
	public static DateFormat timeMillisFormat;

	static {
		new SimpleDateFormat(monthDayPattern);
		new SimpleDateFormat(monthPattern);
		dateFormat = new SimpleDateFormat(datePattern);
		new SimpleDateFormat(minutePattern);
		new SimpleDateFormat(secondPattern);
		compactFormat = new SimpleDateFormat(compactPattern);
		compactMillisFormat = new SimpleDateFormat(compactMillisPattern);
		new SimpleDateFormat(timePattern);
		timeMillisFormat = new SimpleDateFormat(timeMillisPattern);
		new SimpleDateFormat(minuteTimePattern);
		new SimpleDateFormat(compactMonthPattern);
	}

	/**
	 * A null date gives an empty string. Output has a colon before the milliseconds, as in
	 * 14:05:09:123.
	 */
	public static String formatTime(Date dt) {
		if (dt == null) {
			return "";
		} else {
			synchronized (timeMillisFormat) { return timeMillisFormat.format(dt); }
		}
	}

	public static String formatDate(Date dt) {
		if (dt == null) {
			return "";
		} else {
			synchronized (dateFormat) { return dateFormat.format(dt); }
		}
	}


	/**
	 * Gives 14 digits, year through second, in the default time zone.
	 */
	public static String formatCompact(Date dt) {
		if (dt == null) {
			return "";
		} else {
			synchronized (compactFormat) { return compactFormat.format(dt); }
		}
	}

	/**
	 * Like formatCompact with three millisecond digits appended, 17 digits in all.
	 */
	public static String formatCompactMillis(Date dt) {
		if (dt == null) {
			return "";
		} else {
			synchronized (compactMillisFormat) { return compactMillisFormat.format(dt); }
		}
	}

	public static String nowCompact() {
		return formatCompact(new Date(System.currentTimeMillis()));
	}

	public static String nowCompactMillis() {
		return formatCompactMillis(new Date(System.currentTimeMillis()));
	}

	public static String nowTime() {
		return formatTime(new Date(System.currentTimeMillis()));
	}

	// 去掉本地时区偏移后按东八区时间格式化
	public static String formatAdjusted(long time, String pattern) {
		Calendar calendar = Calendar.getInstance();
		int offset = calendar.get(Calendar.ZONE_OFFSET);
		int dstOffset = calendar.get(Calendar.DST_OFFSET);

		calendar.setTimeInMillis(time);
		calendar.add(Calendar.MILLISECOND, -(offset + dstOffset));
		calendar.add(Calendar.HOUR, 8);

		// Uses Android's DateFormat pattern syntax on the shifted calendar fields.
		return android.text.format.DateFormat.format(pattern, calendar).toString();
	}

	public static String nowFormatted(String pattern) {
		return formatAdjusted(System.currentTimeMillis(), pattern);
	}
	
	/**
	 * Uses the default time zone and a new formatter per call, so no locking is needed.
	 */
	public static String formatMillis(long millis, String format) {
		Date date = new Date(millis);
		SimpleDateFormat fmt = new SimpleDateFormat(format);
		
		return fmt.format(date);
	}
	
	/**
	 * When isUtc is false the text is read in the default time zone. Text that does not match the
	 * format throws ParseException.
	 */
	public static long parseTime(String time, String format, boolean isUtc) throws ParseException {
		SimpleDateFormat fmt = new SimpleDateFormat(format);
		
		if (isUtc) {
			fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
		}
		
		Date date = fmt.parse(time);
		
		return date.getTime();
	}
}
