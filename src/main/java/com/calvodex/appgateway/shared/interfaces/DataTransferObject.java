/*
 * Contract that pairs JSON output and an emptiness check with natural ordering through Comparable.
 */
package com.calvodex.appgateway.shared.interfaces;

import org.json.JSONObject;

/**
 * An object carried between gateway components as JSON.
 */
public interface DataTransferObject<T> extends Comparable<T> {

	JSONObject toJSON();

	Boolean isNullOrEmpty();
}
