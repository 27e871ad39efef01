/*
 * Turns two date strings into epoch milliseconds with the given pattern and compares those
 * numbers.
 */
package com.college.pojo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Orders the beans by the dates the server and the screens give as text. A missing or unreadable
 * date counts as the oldest.
 */
class DateOrder {

	/** The server's dates, e.g. "August 15 2014". */
	static final String SERVER = "MMMM dd yyyy";
	/** The notices' dates, e.g. "26.05.2014". */
	static final String NOTICE = "dd.MM.yyyy";

	static int compare(String date, String otherDate, String pattern) {
		// Long.compare avoids the overflow that subtracting Long.MIN_VALUE would cause, and two
		// missing dates compare equal.
		return Long.compare(time(date, pattern), time(otherDate, pattern));
	}

	private static long time(String date, String pattern) {
		if (date == null) {
			return Long.MIN_VALUE;
		}
		try {
			// Locale.US keeps English month names parsing whatever the device locale is. A new
			// formatter on each call means no formatter is shared between callers.
			return new SimpleDateFormat(pattern, Locale.US).parse(date).getTime();
		} catch (ParseException e) {
			return Long.MIN_VALUE;
		}
	}
}
