package com.talratia.taz.behave;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public final class TouchSnapshot {
	public final long eventTime;
	public final float x;
	public final float y;
	public final float pressure;
	public final float size;

	public TouchSnapshot(MotionEvent event) {
		this.eventTime = event.getEventTime();

		this.x = event.getX();
		this.y = event.getY();
		this.pressure = event.getPressure();
		this.size = event.getSize();
	}

	public final List<Number> toList() {
		List<Number> result = new ArrayList<>();
		result.add(x);
		result.add(y);
		result.add(pressure);
		result.add(size);
		result.add(eventTime);
		return result;
	}


}
