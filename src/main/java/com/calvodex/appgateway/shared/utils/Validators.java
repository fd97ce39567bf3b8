/*
 * String predicates. isEmptyString negates isNonEmptyString only when its lambda runs, so
 * declaring it first reads no null during static initialization.
 */
package com.calvodex.appgateway.shared.utils;

import java.util.Objects;
import java.util.function.Predicate;

public class Validators {

	/**
	 * True for null and "". Any other string, blank ones included, counts as non-empty.
	 */
	public static Predicate<String> isEmptyString = str -> !Validators.isNonEmptyString.test(str);

	public static Predicate<String> isNonEmptyString = str -> !Objects.isNull(str) && !str.isEmpty();
}
