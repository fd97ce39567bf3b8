/*
 * Plain RuntimeException subclass whose only constructor takes a message, so no cause is kept.
 */
package com.calvodex.appgateway.shared.exceptions;

/**
 * Unchecked exception thrown by the gateway's shared code, e.g. for a status that no task state has.
 */
public class AppGatewayRuntimeException extends RuntimeException {

	public AppGatewayRuntimeException(String message) {
		super(message);
	}
}
