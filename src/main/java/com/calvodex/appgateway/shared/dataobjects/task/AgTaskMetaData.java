/*
 * Describes one gateway task: its ids, name, creation time, routing fields, priority, retry flag
 * and sub-job details. Instances are built from arguments or from a JSON object, changed through
 * setters (some return this for chaining), and written back out by toJSON, which toString also
 * uses. The JSON constructor reads the same keys toJSON writes, but state, subTaskId, scheduleId,
 * hasSubTasks and subJobId are never written, so a round trip resets them to their defaults.
 * compareTo orders tasks by creation time alone.
 */
package com.calvodex.appgateway.shared.dataobjects.task;

import com.calvodex.appgateway.shared.constants.task.AgJobStyle;
import com.calvodex.appgateway.shared.constants.task.AgTaskState;
import com.calvodex.appgateway.shared.interfaces.DataTransferObject;
import com.calvodex.appgateway.shared.utils.Validators;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicLong;

import lombok.Getter;
import lombok.Setter;

import org.json.JSONArray;
import org.json.JSONObject;

public class AgTaskMetaData implements DataTransferObject<AgTaskMetaData> {

	/**
	 * Creation time in epoch milliseconds; compareTo reads only this value.
	 */
	private final AtomicLong createdTimeMillis = new AtomicLong(0L);
	private Long appGatewayServerId = 0L;
	/**
	 * Stays null until setState is called; state() then reports NA.
	 */
	private AgTaskState state;
	private Long taskId = 0L;
	private Long subTaskId = 0L;
	private String taskName = "";
	private String uniqueIdentity;
	private String resourceName;
	private String accountName;
	private String scheduleId;
	private boolean isRetry = false;
	private boolean isHighPriority=false;

	@Getter @Setter
	private Long multithreadedSubJobCount = 0L;

	@Getter @Setter
	private Boolean hasSubTasks = false;

	@Getter @Setter
	private String subJobId = null;

	@Getter @Setter
	private JSONArray subJobsIdArray = new JSONArray();

	@Getter @Setter
	private Enum jobStyle;

	private AgTaskMetaData() { }

	public AgTaskMetaData(Long taskId, String taskName) {
		// Uses the current wall-clock time as the creation time.
		this(taskId, taskName, System.currentTimeMillis());
	}

	public AgTaskMetaData(Long taskId, String taskName, Long createdTime) {
		this.taskId = taskId;
		this.createdTimeMillis.set(createdTime);
		this.taskName = taskName;
	}

	/**
	 * A null array keeps the empty default and a count of 0; an array of three ids gives a count
	 * of 3.
	 */
	public AgTaskMetaData(Long taskId, String taskName, Long createdTime, JSONArray subJobsIdArray) {
		this.taskId = taskId;
		this.createdTimeMillis.set(createdTime);
		this.taskName = taskName;
		if(subJobsIdArray != null){
			this.subJobsIdArray = subJobsIdArray;
			this.multithreadedSubJobCount = (long)subJobsIdArray.length();
		}
	}

	/**
	 * taskId, createdTime, taskTypeName, agServerId and isHighPriority are required, and a missing
	 * one throws JSONException. isRetry and subJobsCount default to false and 0; agTaskUnqIdentity
	 * and jobStyle, which toJSON leaves out while unset, read as null.
	 */
	public AgTaskMetaData(JSONObject metaJson) {
		this.taskId = metaJson.getLong("taskId");
		this.createdTimeMillis.set(metaJson.getLong("createdTime"));
		this.taskName = metaJson.getString("taskTypeName");
		this.appGatewayServerId = metaJson.getLong("agServerId");
		this.uniqueIdentity = metaJson.optString("agTaskUnqIdentity", null);
		this.isHighPriority = metaJson.getBoolean("isHighPriority");
		this.resourceName = metaJson.optString("resourceName", null);
		this.accountName = metaJson.optString("accountName", null);
		this.isRetry = metaJson.optBoolean("isRetry");
		this.multithreadedSubJobCount = metaJson.optLong("subJobsCount");
		// Unlike the other constructors, a missing subJobsIds leaves this field null rather than
		// an empty array.
		this.subJobsIdArray = metaJson.optJSONArray("subJobsIds");
		// A present jobStyle must name an AgJobStyle constant; valueOf throws IllegalArgumentException
		// for any other text.
		this.jobStyle = Optional.ofNullable(metaJson.optString("jobStyle", null)).map(AgJobStyle::valueOf).orElse(null);
	}

	public AgTaskMetaData setAppGatewayServerId(Long appGatewayServerId) {
		this.appGatewayServerId = appGatewayServerId;
		return this;
	}

	public AgTaskMetaData setCreatedTimeMillis(Long timeMillis) {
		this.createdTimeMillis.set(timeMillis);
		return this;
	}

	public AgTaskMetaData setState(AgTaskState state) {
		this.state = state;
		return this;
	}

	public void setHighPriority(Boolean highPriority) {
		isHighPriority = highPriority;
	}

	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}

	public void setSubTaskId(Long subTaskId) {
		this.subTaskId = subTaskId;
	}

	public AgTaskMetaData setTaskName(String taskName){
		this.taskName=taskName;
		return this;
	}

	public AgTaskMetaData setUniqueIdentity(String uniqueIdentity) {
		this.uniqueIdentity = uniqueIdentity;
		return this;
	}

	public void setIsRetryTask(boolean retry) {
		isRetry = retry;
	}

	public boolean isRetryTask(){
		return this.isRetry;
	}

	public AgTaskMetaData setResourceName(String resourceName) {
		this.resourceName = resourceName; return this;
	}

	public AgTaskMetaData setAccountName(String accountName) {
		this.accountName=accountName; return this;
	}

	public AgTaskMetaData setScheduleId(String scheduleId) {
		this.scheduleId=scheduleId; return this;
	}

	@Override
	public int compareTo(AgTaskMetaData that) {
		return Long.compare(this.createdTimeMillis.get(), that.createdTimeMillis.get());
	}

	@Override
	public String toString() {
		// Shows only what toJSON writes, so state, subTaskId and scheduleId never appear here.
		return this.toJSON().toString();
	}

	@Override
	public JSONObject toJSON() {
		// Keys match those read by the JSON constructor; taskName is written as taskTypeName.
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("createdTime", createdTimeMillis.get());
		jsonObject.put("taskId", this.taskId);
		jsonObject.put("taskTypeName", this.taskName);
		jsonObject.put("agServerId", this.appGatewayServerId);
		jsonObject.put("agTaskUnqIdentity", uniqueIdentity);
		jsonObject.put("resourceName", this.resourceName);
		jsonObject.put("accountName", this.accountName);
		jsonObject.put("isHighPriority",this.isHighPriority());
		jsonObject.put("isRetry", this.isRetryTask());
		jsonObject.put("subJobsCount", this.getMultithreadedSubJobCount());
		jsonObject.put("subJobsIds", this.getSubJobsIdArray());
		jsonObject.put("jobStyle", this.getJobStyle());
		return jsonObject;
	}

	@Override
	public Boolean isNullOrEmpty() {
		// Emptiness is judged on taskName alone; ids and the other fields are not checked.
		return Validators.isEmptyString.test(this.taskName);
	}

	public Long appGatewayServerId() {
		return appGatewayServerId;
	}

	public Long createdTimeMillis() {
		return createdTimeMillis.get();
	}

	public boolean isHighPriority() {
		return isHighPriority;
	}


	public AgTaskState state() {
		return Optional.ofNullable(this.state).orElse(AgTaskState.NA);
	}

	public Long taskId() {
		return this.taskId;
	}

	public Long subTaskId() {
		return this.subTaskId;
	}

	/**
	 * Returns taskName, the value serialized as taskTypeName.
	 */
	public String taskType() { return this.taskName; }

	public String uniqueIdentity() {
		return this.uniqueIdentity;
	}

	public String resourceName() {
		return this.resourceName;
	}

	public String accountName() {
		return this.accountName;
	}
	public String getScheduleId() {
		return scheduleId;
	}
}
