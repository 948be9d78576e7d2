// Small replacement of the RemObjects Elements runtime, written for this project from its callers.
package RemObjects.Elements.RTL;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

// Static helpers for java.util.Calendar; text follows the default locale, times the given zone.
public class DateTime {
	public static Calendar getUtcNow() {
		return Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
	}

	public static java.lang.String ToShortDateString__$mapped__(Calendar aDate, java.util.TimeZone aZone) {
		return Fmt(DateFormat.getDateInstance(DateFormat.SHORT, java.util.Locale.getDefault()), aDate, aZone);
	}

	// Weekday, month name, day and year (DateFormat.FULL).
	public static java.lang.String ToLongPrettyDateString__$mapped__(Calendar aDate, java.util.TimeZone aZone) {
		return Fmt(DateFormat.getDateInstance(DateFormat.FULL, java.util.Locale.getDefault()), aDate, aZone);
	}

	// The callers' patterns ("h:mm", "HH:mm:ss") mean the same in SimpleDateFormat.
	public static java.lang.String ToString__$mapped____(Calendar aDate, java.lang.String aFormat, java.util.TimeZone aZone) {
		return Fmt(new SimpleDateFormat(aFormat, java.util.Locale.getDefault()), aDate, aZone);
	}

	private static java.lang.String Fmt(DateFormat aFormat, Calendar aDate, java.util.TimeZone aZone) {
		aFormat.setTimeZone(aZone);
		return aFormat.format(aDate.getTime());
	}
}
