/*
 * Exercises task metadata through JSON round trips, checks of required keys and job style,
 * ordering by creation time, and the emptiness and default-state rules. Each test uses either one
 * fully populated fixture or a minimal task.
 */
package com.calvodex.appgateway.shared.dataobjects.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvodex.appgateway.shared.constants.task.AgJobStyle;
import com.calvodex.appgateway.shared.constants.task.AgTaskState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class AgTaskMetaDataTest {

	/**
	 * Fixture with every optional field set. The flag and job-style setters are called as separate
	 * statements, not chained.
	 */
	private static AgTaskMetaData task() {
		AgTaskMetaData task = new AgTaskMetaData(42L, "report", 2000L, new JSONArray(List.of("a", "b", "c")))
				.setAppGatewayServerId(7L)
				.setUniqueIdentity("task-42")
				.setResourceName("db-1")
				.setAccountName("admin");
		task.setHighPriority(true);
		task.setIsRetryTask(true);
		task.setJobStyle(AgJobStyle.MULTITHREADED);
		return task;
	}

	@Test
	void roundTripsThroughJsonAndItsText() {
		AgTaskMetaData task = task();
		// Both paths must give back the same fields, which also requires toString to produce JSON
		// text that can be parsed.
		for (AgTaskMetaData back : List.of(new AgTaskMetaData(task.toJSON()), new AgTaskMetaData(new JSONObject(task.toString())))) {
			assertEquals(42L, back.taskId());
			assertEquals("report", back.taskType());
			assertEquals(2000L, back.createdTimeMillis());
			assertEquals(7L, back.appGatewayServerId());
			assertEquals("task-42", back.uniqueIdentity());
			assertEquals("db-1", back.resourceName());
			assertEquals("admin", back.accountName());
			assertTrue(back.isHighPriority());
			assertTrue(back.isRetryTask());
			// The count of 3 comes from the three-element sub-job array passed to the constructor.
			assertEquals(3L, back.getMultithreadedSubJobCount());
			assertEquals(List.of("a", "b", "c"), back.getSubJobsIdArray().toList());
			assertEquals(AgJobStyle.MULTITHREADED, back.getJobStyle());
		}
	}

	@Test
	void roundTripsWithoutUniqueIdentityOrJobStyle() {
		// The three-argument constructor leaves uniqueIdentity and jobStyle unset, and they must
		// come back as null instead of making the parse fail.
		AgTaskMetaData back = new AgTaskMetaData(new AgTaskMetaData(1L, "plain", 1000L).toJSON());
		assertEquals("plain", back.taskType());
		assertNull(back.uniqueIdentity());
		assertNull(back.getJobStyle());
	}

	@Test
	void refusesJsonWithoutARequiredKeyOrAKnownJobStyle() {
		JSONObject json = task().toJSON();
		json.remove("taskId");
		// A missing required key surfaces as the JSON library's exception, and an unknown style
		// name fails the enum lookup with IllegalArgumentException.
		assertThrows(JSONException.class, () -> new AgTaskMetaData(json));
		assertThrows(IllegalArgumentException.class, () -> new AgTaskMetaData(task().toJSON().put("jobStyle", "PARALLEL")));
	}

	@Test
	void sortsOldestFirst() {
		AgTaskMetaData newer = new AgTaskMetaData(1L, "newer", 2000L);
		AgTaskMetaData older = new AgTaskMetaData(2L, "older", 1000L);
		List<AgTaskMetaData> tasks = new ArrayList<>(List.of(newer, older));
		// Ordering is by createdTimeMillis ascending, so 1000 comes before 2000, and tasks with
		// equal times compare as 0 whatever their ids.
		Collections.sort(tasks);
		assertEquals(List.of(older, newer), tasks);
		assertEquals(0, newer.compareTo(new AgTaskMetaData(3L, "same", 2000L)));
	}

	@Test
	void emptyOnlyByTaskNameAndStateReadsNaUntilSet() {
		AgTaskMetaData task = new AgTaskMetaData(1L, "", 1000L);
		// Emptiness follows the task name: an empty string and null count as empty, a single space
		// does not.
		assertTrue(task.isNullOrEmpty());
		assertTrue(task.setTaskName(null).isNullOrEmpty());
		assertFalse(task.setTaskName(" ").isNullOrEmpty());
		assertEquals(AgTaskState.NA, task.state());
		assertEquals(AgTaskState.FAILED, task.setState(AgTaskState.FAILED).state());
	}
}
