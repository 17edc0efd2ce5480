/*
 * start registers this object as the accelerometer listener and as the touch listener of the
 * content view, and stop unregisters both. The two callbacks append snapshots to two bounded
 * deques. drain turns both deques into one JSON object with "touch" and "sensor" arrays and
 * empties them. size, drain and both callbacks are synchronized on the sampler, so a drain never
 * overlaps an append.
 */
package com.talratia.taz.behave;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayDeque;

/**
 * Records touch events of the current activity's content view and accelerometer readings, keeping
 * the latest maxStoredEvents of each kind until they are drained.
 */
public final class Sampler implements SensorEventListener, View.OnTouchListener {
	public final ActivityTracker environment;
	public final int maxStoredEvents;
	public final int allocationFrequency;
	/**
	 * A reading is stored only after this timer reports ready, with the time toUptime derives from
	 * the event's timestamp.
	 */
	public final EventTimer timer = new EventTimer();
	public final ArrayDeque<TouchSnapshot> touches = new ArrayDeque<>();
	public final ArrayDeque<SensorSnapshot> sensors = new ArrayDeque<>();

	public Sampler(ActivityTracker environment, int maxStoredEvents, int allocationFrequency) {
		this.environment = environment;
		this.maxStoredEvents = maxStoredEvents;
		this.allocationFrequency = allocationFrequency;
	}

	public final void start() {
		SensorManager sm = environment.getSensorManager();
		// Without a sensor manager or an accelerometer, only touches are recorded.
		Sensor accel = sm != null ? sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
		if (accel != null) {
			// allocationFrequency is passed as the sampling-period argument of registerListener.
			sm.registerListener(this, accel, allocationFrequency);
		}
		View view = environment.getContentView();
		if (view != null) {
			view.setOnTouchListener(this);
		}
	}

	public final void stop() {
		SensorManager sm = environment.getSensorManager();
		if (sm != null) {
			sm.unregisterListener(this);
		}
		View view = environment.getContentView();
		if (view != null) {
			view.setOnTouchListener(null);
		}
	}

	public final synchronized int size() {
		return touches.size() + sensors.size();
	}

	public final synchronized JSONObject drain() {
		JSONArray t = new JSONArray();
		for (TouchSnapshot s : touches) {
			t.put(new JSONArray(s.toList()));
		}
		JSONArray m = new JSONArray();
		for (SensorSnapshot s : sensors) {
			m.put(new JSONArray(s.toList()));
		}
		// Clearing inside the same synchronized call means each event is returned by exactly one
		// drain.
		touches.clear();
		sensors.clear();
		JSONObject data = new JSONObject();
		try {
			data.put("touch", t);
			data.put("sensor", m);
		} catch (Exception e) {
			// keys are fixed and values are arrays
		}
		return data;
	}

	@Override
	public final synchronized boolean onTouch(View v, MotionEvent event) {
		touches.addLast(new TouchSnapshot(event));
		// Oldest entries are evicted first: with maxStoredEvents 3, a fourth touch drops the first
		// one, so the deque always holds the latest 3.
		if (touches.size() > maxStoredEvents) {
			touches.removeFirst();
		}
		// Returning false leaves the touch unconsumed, so the view still handles it as usual.
		return false;
	}

	@Override
	public final synchronized void onSensorChanged(SensorEvent event) {
		timer.update(event.timestamp);
		if (!timer.isReady()) {
			return;
		}
		sensors.addLast(new SensorSnapshot(event, timer.toUptime(event.timestamp)));
		if (sensors.size() > maxStoredEvents) {
			sensors.removeFirst();
		}
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
