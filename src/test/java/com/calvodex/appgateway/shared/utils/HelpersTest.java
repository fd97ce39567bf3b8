/*
 * Checks string joining and CSV splitting, the null-only emptiness predicates and the format of
 * the current time.
 */
package com.calvodex.appgateway.shared.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class HelpersTest {

	@Test
	void stringsAppendBuildAndSplit() throws Exception {
		// null is appended as the text "null", not skipped.
		assertEquals("a1null", Helpers.Strings.append("a", 1, null));
		assertEquals("a-1", Helpers.Strings.build(List.of("a", 1), "-"));
		// Trailing empty fields are dropped and the space before b is kept, since nothing is
		// trimmed.
		assertArrayEquals(new String[] {"a", " b"}, Helpers.Strings.splitCSVString("a, b,,"));
		assertEquals(List.of(1, 2), Helpers.Strings.splitCSVString("1,2", new ArrayList<>(), Integer::valueOf));
		// Empty input still yields one element, mapped from null.
		assertEquals(Arrays.asList((String) null), Helpers.Strings.splitCSVString("", new ArrayList<>(), s -> s));
	}

	@Test
	void onlyNullIsEmptyAndTimeHasItsForm() {
		assertTrue(Helpers.isEmptyObj.test(null));
		// Only null counts as empty, so an empty string or list does not.
		assertFalse(Helpers.isEmptyObj.test(""));
		assertFalse(Helpers.isNonEmptyObj.test(null));
		assertTrue(Helpers.isNonEmptyObj.test(List.of()));
		// Expected form is date then time, for example 2000-01-31 23:59:59.
		assertTrue(Helpers.getCurrentFormattedTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
	}
}
