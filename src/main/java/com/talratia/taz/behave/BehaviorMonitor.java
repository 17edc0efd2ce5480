package com.talratia.taz.behave;

import android.content.Context;

import org.json.JSONObject;

import com.talratia.taz.Logger;
import com.talratia.taz.crypto.Strings;

public final class BehaviorMonitor implements DataSink, ReadyCheck, ActivityTracker.FailureListener {
	public volatile boolean initialized = false;
	public ActivityTracker environment = null;
	public EventCollector collector = null;
	public Sampler sampler = null;
	public Context context = null;
	public final Object lock = new Object();

	public BehaviorMonitor() {
	}

	private void shutdown() {
		synchronized (this.lock) {
			if (!this.initialized) {
				Logger.log(Strings.behave_not_initialized.get());
			} else {
				Logger.log(Strings.behave_shutdown.get());
				this.environment = null;
				this.collector.stop();
				this.collector = null;
				this.sampler = null;
				this.initialized = false;
			}
		}
	}

	private boolean initialize(Context context, int allocationFrequency, int maxStoredEvents, int sendRate, int sendInterval, int maxRetries, int numRetries, int retryInterval) {
		Logger.log(String.format(Strings.behave_init_data_IntIntIntIntInt.get(), allocationFrequency, maxStoredEvents, sendRate, sendInterval, maxRetries, numRetries, retryInterval));
		synchronized (this.lock) {
			boolean result;
			if (this.initialized) {
				Logger.log(Strings.behave_already_init.get());
				result = true;
			} else if (context == null) {
				result = false;
			} else {
				this.environment = new ActivityTracker();
				if (!this.environment.start2(context, this, numRetries, retryInterval)) {
					Logger.log(Strings.behave_fail_init_env.get());
					result = false;
				} else {
					this.sampler = new Sampler(this.environment, maxStoredEvents, allocationFrequency);
					this.collector = new EventCollector(this.environment, this.sampler, this, this, sendRate, sendInterval, maxRetries);
					this.collector.start();
					this.initialized = true;
					result = true;
				}
			}
			return result;
		}
	}

	private String collectData() {
		if (!this.initialized) {
			Logger.log(Strings.behave_not_initialized.get());
			return "";
		}
		synchronized (this.lock) {
			String result = this.initialized ? this.collector.getData() : "";
			return result;
		}
	}

	public static native void l(String jsonData);

	public static native boolean n();

	@Override
	public final void onActivityFailed() {
		this.shutdown();
	}

	@Override
	public final void sendData(JSONObject jsonObject) {
		l(jsonObject.toString());
	}

	@Override
	public final boolean isReady() {
		return n();
	}
}
