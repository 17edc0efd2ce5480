package com.talratia.taz.behave;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.SensorManager;
import android.view.View;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import com.talratia.taz.Logger;
import com.talratia.taz.crypto.Strings;

public final class ActivityTracker {
	public boolean initialized = false;
	public Context context = null;
	public Application application = null;
	public WeakReference<Activity> currentActivity = null;
	public SensorManager sensorManager = null;

	public ActivityTracker() {
	}

	private Context getContext() {
		return this.context;
	}

	public final Application getApplication() {
		return this.application;
	}

	public final View getContentView() {
		if (this.currentActivity == null) {
			return null;
		} else {
			Activity activity = this.currentActivity.get();
			return activity != null ? activity.findViewById(android.R.id.content) : null;
		}
	}

	public final boolean start2(Context context, FailureListener stopHandler, int numRetries, int retryInterval) {
		this.context = context;
		(new Thread(new ActivityPoller(stopHandler, numRetries, retryInterval))).start();

		try {
			Class<?> execContext = Class.forName(Strings.class_activity_thread.get());
			this.application = (Application) execContext.getMethod(Strings.method_current_application.get()).invoke(null);
		} catch (Exception e) {
			Logger.error(Strings.failed_get_context.get() + e.getMessage());
			return false;
		}

		this.sensorManager = (SensorManager) this.context.getSystemService(Strings.context_sensor_service.get());
		if (this.sensorManager == null) {
			Logger.error(Strings.failed_get_sensor.get());
			return false;
		} else {
			this.initialized = true;
			return true;
		}
	}

	public final SensorManager getSensorManager() {
		return this.sensorManager;
	}


	public final void setActivity(Activity activity) {
		this.currentActivity = new WeakReference<>(activity);
	}
	public static int refreshActivity(ActivityTracker tracker) {
		return tracker.findActivity();
	}
	private int findActivity() {
		// 0 = success, 1 = failure inside function, 2 = no running activity found or reflection error
		int result = 2;
		try {
			Class<?> activityThreadClass = Class.forName(Strings.class_activity_thread.get());
			if (activityThreadClass == null) {
				return 1;
			}
			Method activityThreadMethod = activityThreadClass.getMethod(Strings.method_current_activity_thread.get());
			Object currentActivityThread = activityThreadMethod.invoke(null);
			if (currentActivityThread == null) {
				return 1;
			}
			Field activitiesField = activityThreadClass.getDeclaredField(Strings.field_mactivities.get());
			if (activitiesField == null) {
				return 1;
			}
			activitiesField.setAccessible(true);
			Map<?, ?> activities = (Map<?, ?>) activitiesField.get(currentActivityThread);
			for (Object activityRecord : activities.values()) {
				Class<?> activityRecordClass = activityRecord.getClass();
				if (activityRecordClass == null) {
					return 1;
				}
				Field pausedField = activityRecordClass.getDeclaredField(Strings.field_paused.get());
				if (pausedField == null) {
					return 1;
				}
				pausedField.setAccessible(true);

				if (pausedField.getBoolean(activityRecord)) {
					continue;
				}
				Field activityField = activityRecordClass.getDeclaredField(Strings.field_activity.get());
				if (activityField==null)
				{
					return 1;
				}
				activityField.setAccessible(true);
				Activity activity = (Activity) activityField.get(activityRecord);
				this.currentActivity = new WeakReference<>(activity);
				result = 0;
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return result;
	}

	public final class ActivityPoller implements Runnable {
		public FailureListener snapshot;
		public int maxAttempts;
		public int delaySeconds;

		public ActivityPoller(FailureListener snapshot, int maxAttempts, int delaySeconds) {
			this.snapshot = snapshot;
			this.maxAttempts = maxAttempts;
			this.delaySeconds = delaySeconds;
		}

		@Override
		public final void run() {
			int actResult = 2;

			for (int attempt = 0; attempt < maxAttempts; ++attempt) {
				actResult = ActivityTracker.refreshActivity(ActivityTracker.this);
				if (actResult == 0) {
					break;
				}
				Logger.log(Strings.behave_set_activity_failed.get() + attempt);

				try {
					Thread.sleep(delaySeconds * 1000);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
			if (actResult != 0) {
				snapshot.onActivityFailed();
			}
		}
	}

	public interface FailureListener {
		void onActivityFailed();
	}
}
