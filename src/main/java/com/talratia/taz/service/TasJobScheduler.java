/*
 * schedule and cancel both address the job by JOB_ID, so scheduling again replaces the earlier job
 * and cancel removes it. The job runs the given service class every intervalMs, but only while
 * some network is available.
 */
package com.talratia.taz.service;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

/**
 * Schedules and cancels the periodic background-operations job.
 */
public final class TasJobScheduler {

	public static final int JOB_ID = 0x7a5;

	public static void schedule(Context context, Class<?> service, long intervalMs) {
		JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
		scheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, service))
				.setPeriodic(intervalMs)
				.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
				.build());
	}

	public static void cancel(Context context) {
		JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
		scheduler.cancel(JOB_ID);
	}
}
