/*
 * Base for clients that run one request on a new thread and hand a single result to a listener.
 * sendResult and cancel both synchronize on the client. If the result arrives first, the client is
 * marked finished and cancel returns false without acting. If cancel comes first, any later result
 * is suppressed.
 */
package com.braroto.abancanetwork.utils.http;

import com.braroto.abancanetwork.model.CancelableAction;
import com.braroto.abancanetwork.utils.NetworkLog;

public abstract class HttpClient implements Runnable, CancelableAction {

	public Thread thread;
	
	public String url;
	public boolean cancelled;
	public boolean finished;
	public HttpClientListener listener;

	public HttpClient(HttpClientListener l, String url) {
		listener = l;
		this.url=url;
	}
	
	public synchronized void sendResult(int result, byte[] data, String hexIV) {
		if (!cancelled) {
			NetworkLog.debug("HTTP_CLIENT", "sendResult");
			listener.finished(result, data, hexIV);
			finished=true;
		}
	}
	
	@Override
	public synchronized boolean cancel() {
		NetworkLog.debug("HTTP_CLIENT", "cancel");
		
		if (!finished) {
			cancelled=true;
			// If run has not yet stored its thread, interrupt is called on null and the exception
			// is caught and logged, but cancelled stays set.
			try {
				thread.interrupt();
			} catch (Exception e) {
				NetworkLog.warning("HTTP_CLIENT", "Operation cancelled",e);
			}
		}
			
		return cancelled;
	}
	
	public abstract String getHttpMethod();
	
	public void start() {
		NetworkLog.debug("HTTP_CLIENT", String.format("Starting %s Client ",getHttpMethod()));
		finished=false;
		Thread t=new Thread(this);
		t.start();
	}
}
