package com.talratia.taz.behave;

import android.hardware.SensorEvent;

import java.util.ArrayList;
import java.util.List;

public final class SensorSnapshot {
	public final long timestamp;
	public final float[] values;

	public SensorSnapshot(SensorEvent sensorEvent, long timestamp) {
		this.timestamp = timestamp;
		values = sensorEvent.values.clone();
	}

	public final List<Number> toList() {
		List<Number> result = new ArrayList<>();
		result.add(values[0]);
		result.add(values[1]);
		result.add(values[2]);
		result.add(timestamp);
		return result;
	}

}
