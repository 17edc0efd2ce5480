package com.talratia.taz.behave;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs the sampler and, every sendInterval seconds, hands what it gathered to the sink once the
 * sink is ready and at least sendRate events are stored. While the sink is not ready the data is
 * kept for up to maxRetries rounds, then dropped.
 */
public final class EventCollector {
	public final ActivityTracker environment;
	public final Sampler sampler;
	public final DataSink sink;
	public final ReadyCheck readyCheck;
	public final int sendRate;
	public final int sendInterval;
	public final int maxRetries;
	public Timer timer = null;
	public int retries = 0;

	public EventCollector(ActivityTracker environment, Sampler sampler, DataSink sink, ReadyCheck readyCheck, int sendRate, int sendInterval, int maxRetries) {
		this.environment = environment;
		this.sampler = sampler;
		this.sink = sink;
		this.readyCheck = readyCheck;
		this.sendRate = sendRate;
		this.sendInterval = sendInterval;
		this.maxRetries = maxRetries;
	}

	public final synchronized void start() {
		sampler.start();
		long period = Math.max(1, sendInterval) * 1000L;
		timer = new Timer(true);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				send();
			}
		}, period, period);
	}

	public final synchronized void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		sampler.stop();
	}

	public final String getData() {
		return sampler.drain().toString();
	}

	private void send() {
		if (sampler.size() < sendRate) {
			return;
		}
		if (readyCheck.isReady()) {
			retries = 0;
			sink.sendData(sampler.drain());
		} else if (++retries > maxRetries) {
			retries = 0;
			sampler.drain();
		}
	}
}
