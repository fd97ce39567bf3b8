/*
 * Checks the status lookup and the mutable message on task state constants.
 */
package com.calvodex.appgateway.shared.constants.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.calvodex.appgateway.shared.exceptions.AppGatewayRuntimeException;

import org.junit.jupiter.api.Test;

class AgTaskStateTest {

	@Test
	void statusMapsBackToItsStateAndUnknownOnesThrow() {
		// 950 maps to COMPLETED_IN_GATEWAY, while a neighbouring value and null both throw instead
		// of returning a default.
		assertEquals(AgTaskState.COMPLETED_IN_GATEWAY, AgTaskState.getInstance(950L));
		assertThrows(AppGatewayRuntimeException.class, () -> AgTaskState.getInstance(951L));
		assertThrows(AppGatewayRuntimeException.class, () -> AgTaskState.getInstance(null));
	}

	@Test
	void messageFallsBackToTheName() {
		assertEquals("UNABLE_TO_SEND_RESULT_TO_REMOTE", AgTaskState.UNABLE_TO_SEND_RESULT_TO_REMOTE.getMessage());
		// Enum constants are shared across the whole JVM, so the finally block sets the message
		// back to null and restores the name fallback for later tests.
		try {
			assertEquals("remote down", AgTaskState.UNABLE_TO_SEND_RESULT_TO_REMOTE.setMessage("remote down").getMessage());
		} finally {
			AgTaskState.UNABLE_TO_SEND_RESULT_TO_REMOTE.setMessage(null);
		}
	}
}
