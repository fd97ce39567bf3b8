/*
 * Builds a multithreaded task with three sub-job ids, turns it into JSON and reads it back, then
 * sorts two tasks and looks up a task state by its status number. Each step prints its result, so
 * a run shows the round trip and the ordering.
 */
import com.calvodex.appgateway.shared.constants.task.AgJobStyle;
import com.calvodex.appgateway.shared.constants.task.AgTaskState;
import com.calvodex.appgateway.shared.dataobjects.task.AgTaskMetaData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Example {

	public static void main(String[] args) {
		AgTaskMetaData task = new AgTaskMetaData(42L, "report", 2000L, new JSONArray(List.of("sub-1", "sub-2", "sub-3")))
				.setAppGatewayServerId(7L)
				.setUniqueIdentity("task-42")
				.setState(AgTaskState.WORK_CREATED);
		task.setJobStyle(AgJobStyle.MULTITHREADED);

		JSONObject json = task.toJSON();
		System.out.println("JSON:      " + json);
		AgTaskMetaData readBack = new AgTaskMetaData(json);
		System.out.println("Read back: " + readBack);

		List<AgTaskMetaData> tasks = new ArrayList<>(List.of(task, new AgTaskMetaData(41L, "cleanup", 1000L)));
		// The task created at 1000 sorts ahead of the one created at 2000.
		Collections.sort(tasks);
		tasks.forEach(t -> System.out.println("Sorted:    " + t.taskId() + " created at " + t.createdTimeMillis()));

		System.out.println("Status 950 is " + AgTaskState.getInstance(950L));
	}
}
