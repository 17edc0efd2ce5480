package com.talratia.taz.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.talratia.tas.tas;

/**
 * Runs the SDK's background operations: started directly where background services may run, or
 * as the periodic job of TasJobScheduler from Android 8 on.
 */
public class TasService extends JobService {

	public static boolean useJobService(Context context) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				tas.TasStartBackgroundOps();
				stopSelf(startId);
			}
		}).start();
		return START_NOT_STICKY;
	}

	@Override
	public boolean onStartJob(final JobParameters params) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				tas.TasStartBackgroundOps();
				jobFinished(params, false);
			}
		}).start();
		return true;
	}

	@Override
	public boolean onStopJob(JobParameters params) {
		return true;
	}
}
