/*
 * Turns millisecond timestamps into seconds strings, Date objects and formatted text.
 * formatElapsed builds on toSeconds. formatDateTime joins formatDate and dateToString for the same
 * instant, with separators from StringDecoder.
 */
package jalvaDex.stackEfficient.filetype;

import crypto.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * time utils
 */
public class TimeUtils {
	private TimeUtils() {
	}

	/**
	 * 将毫秒转为秒
	 */
	public static String toSeconds(long time) {
		// Integer division truncates toward zero: 1999 gives 1 and -1500 gives -1.
		long result = time / 1000;
		return String.valueOf(result);
	}

	/**
	 * 将long 转为Date
	 */
	public static Date toDate(long time) {
		return new Date(time);
	}

	/**
	 * 将毫秒差格式化为秒
	 */
	public static String formatElapsed(long start, long end) {
		// A start later than end returns only the suffix text. For example, start 5000 and end
		// 2000 give no seconds, while 0 and 2500 give 2 plus the suffix.
		if (start > end) {
			return StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 31);
		}
		return toSeconds(end - start)
				+ StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 31);
	}

	/**
	 * 将时间转为格式化的日期加上日期字符串
	 */
	public static String formatDateTime(long time) {
		StringBuilder builder = new StringBuilder();
		builder.append(formatDate(toDate(time)));
		builder.append(StringDecoder.decodeKeyed(new byte[]{}, (byte) 31, new byte[]{}));
		builder.append(dateToString(toDate(time)));
		builder.append(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 31));
		return builder.toString();
	}

	/**
	 * 按照固定格式格式化时间
	 */
	public static String formatDate(Date date) {
		// Creates a new SimpleDateFormat on each call, using the default locale and time zone, so
		// no formatter instance is shared between threads.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decodeSalted((byte) 31, new byte[]{}, new byte[]{}));
		return simpleDateFormat.format(date);
	}

	/**
	 * 将日期转为string
	 */
	public static String dateToString(Date date) {
		return date.toString();
	}

	/**
	 * 将时间按照指定的format来格式化输出
	 */
	public static String formatDateWithPattern(Date date, String patten) {
		// The pattern goes straight to SimpleDateFormat, which throws IllegalArgumentException for
		// an invalid pattern.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patten);
		return simpleDateFormat.format(date);
	}

}
