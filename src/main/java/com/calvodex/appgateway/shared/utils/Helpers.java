/*
 * Static helpers: null tests as predicates, string concatenation and joining, comma splitting with
 * per-item parsing, and the current local time formatted as "yyyy-MM-dd HH:mm:ss".
 */
package com.calvodex.appgateway.shared.utils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.function.Function;
import java.util.function.Predicate;

public class Helpers {
	
	/**
	 * Tests only for null; an empty string or empty list counts as non-empty.
	 */
	public static Predicate<Object> isEmptyObj = obj -> !Helpers.isNonEmptyObj.test(obj);
	
	public static Predicate<Object> isNonEmptyObj = obj -> !Objects.isNull(obj);
	
	public static class Strings {
		
		public static String append(Object... dataArray) {
			StringBuilder builder = new StringBuilder();
			for(Object data : dataArray) {
				builder.append(data);
			}
			return builder.toString();
		}
		
		public static String build(List<? extends Object> dataArray, String seperator) {
			StringJoiner stringJoiner = new StringJoiner(seperator);
			// A null element throws NullPointerException when toString is called on it.
			dataArray.forEach(data -> stringJoiner.add(data.toString()));
			return stringJoiner.toString();
		}

		public static String[] splitCSVString(String csvString) {
			// String.split drops trailing empty parts, so "a,b," gives two items.
			return csvString.split(",");
		}


		public static <T> List<T> splitCSVString(String csvString, List<T> holder, Function<String, T> parser) throws Exception {
			// Empty input becomes a one-element array holding null, so the parser runs once on
			// null. Results are appended to the given holder, which is also returned.
			String[] arr = Validators.isNonEmptyString.test(csvString) ? csvString.split(","):new String[1];
			Arrays.stream(arr).forEach(dta -> holder.add(parser.apply(dta)));
			return holder;
		}
		
	}

	public static String getCurrentFormattedTime() {
		// Uses the system default time zone.
		LocalDateTime currentDateTime = LocalDateTime.now();

		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

		return currentDateTime.format(formatter);
	}
}
