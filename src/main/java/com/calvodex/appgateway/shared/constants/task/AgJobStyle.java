/*
 * Two job styles, kept in a task's JSON as their constant names.
 */
package com.calvodex.appgateway.shared.constants.task;

/**
 * How a task runs: as one job, or split into multithreaded sub-jobs. Written to and read from a
 * task's JSON by name.
 */
public enum AgJobStyle {
	SINGLE,
	MULTITHREADED
}
