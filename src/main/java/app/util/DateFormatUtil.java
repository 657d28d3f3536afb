/*
 * Turns a millisecond epoch timestamp into a "yyyy-MM-dd HH:mm" string in the device's default
 * locale and time zone.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {

	public static String formatTime(long time) {
		String ret = "";
		// Zero and negative times yield an empty string. Any positive value is formatted, for
		// example 60000 becomes 1970-01-01 00:01 in UTC.
		if (time > 0)
		{
			Date date = new Date(time);
			// A new formatter is built on each call, so no SimpleDateFormat instance is shared
			// between calls.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
			ret = dateFormat.format(date);
		}
		return ret;
	}
}
