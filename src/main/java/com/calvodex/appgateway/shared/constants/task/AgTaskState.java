/*
 * Lists the task lifecycle states, each tagged with a numeric status code, and turns a code back
 * into its constant through a map filled once when the enum class loads. Each constant also holds
 * a message that defaults to its name; because enum constants are single shared instances,
 * setMessage changes what every holder of that constant sees.
 */
package com.calvodex.appgateway.shared.constants.task;

import com.calvodex.appgateway.shared.exceptions.AppGatewayRuntimeException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

public enum AgTaskState {

	WORK_CREATED(100L),
	PUSHED_TO_GATEWAY(200L),
	PUSHING_TO_GATEWAY(250L),
	IN_WORKER_QUEUE(300L),
	WORK_STARTED(400L),
	WORK_IN_EXECUTION(500L),
	COMPLETED_IN_GATEWAY_RUNNER(600L),
	COMPLETED(1000L),
	NA(0L),
	FAILED(10400L),
	COMPLETED_IN_GATEWAY(950L),

	EXCEPTION_IN_GATEWAY_INITIALIZE(520L),
	EXCEPTION_IN_GATEWAY_RUNNER(530L),
	EXCEPTION_IN_RESULT_PROCESSOR(1530L),
	UNABLE_TO_SEND_RESULT_TO_REMOTE(650L),

	CATEGORY_NOT_FOUND_IN_APPGATEWAY(10404L);
	
	private String message;

	private final Long status;

	/**
	 * Keyed by status code; each code is distinct, so no entry overwrites another.
	 */
	private static final HashMap<Long, AgTaskState> STATUS_LOADER_MAP = new HashMap<>();

	AgTaskState(Long stat) {
		status=stat;
	}
	
	static {
		// Initialize all the available instances of the class.
		Arrays.stream(AgTaskState.values()).forEach(statusObject -> STATUS_LOADER_MAP.put(statusObject.get(),statusObject));
	}

    public String getMessage(){
		// With no message set this gives the constant name, e.g. "FAILED".
		return Objects.isNull(message) ? this.name() : message;
	}

	public AgTaskState setMessage(String message){
		this.message = message;
		return this;
	}

	public Long get() {
		return this.status;
	}

	/**
	 * Looks up a status code, e.g. 600L gives COMPLETED_IN_GATEWAY_RUNNER; an unknown code or null
	 * throws AppGatewayRuntimeException.
	 */
	public static AgTaskState getInstance(Long status) {
		if (STATUS_LOADER_MAP.containsKey(status)) {
			return STATUS_LOADER_MAP.get(status);
		}
		throw new AppGatewayRuntimeException("Invalid value");
	}
}
