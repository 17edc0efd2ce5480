package com.talratia.taz.behave;

import android.os.SystemClock;

public final class EventTimer {
	public long lastUptime = -1L;
	public long lastEvent;
	public long divisor;
	public long offset = -1L;
	public boolean ready = false;

	public EventTimer() {
	}

	public final long toUptime(long event) {
		return event / this.divisor - this.offset;
	}

	public final boolean isReady() {
		return this.ready;
	}

	public final void update(long event) {
		long now = SystemClock.uptimeMillis();
		long uptimeDelta;
		if (this.lastUptime == -1L) {
			this.lastUptime = SystemClock.uptimeMillis();
			this.lastEvent = event;
			return;
		}

		if (this.offset != -1L) {
			return;
		}

		long eventDelta = event - this.lastEvent;
		uptimeDelta = now - this.lastUptime;
		this.lastUptime = now;
		this.lastEvent = event;
		if (uptimeDelta == 0L) {
			return;
		}

		// Event clocks running much faster than uptime are treated as nanoseconds
		long estimatedSpeedInput = eventDelta / uptimeDelta;
		if (estimatedSpeedInput > 1000L) {
			this.divisor = 1000000L;
		} else {
			this.divisor = 1L;
		}

		this.offset = event / this.divisor - now;
		this.ready = true;
	}
}
