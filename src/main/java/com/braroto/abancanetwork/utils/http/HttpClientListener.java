/*
 * Receives a request's status code, body bytes and the response's x-braroto-iv header value, which
 * may be null.
 */
package com.braroto.abancanetwork.utils.http;

public interface HttpClientListener {
	public void finished(int result, byte[] data, String hexIV);
}
