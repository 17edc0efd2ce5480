/*
 * Sends a byte body by POST on its own thread and reports status, body and a normalized IV header
 * through sendResult, always from the finally block. The given IV goes out as the x-braroto-iv
 * request header, and extra headers are added as given. Only a 200 response has its body read,
 * sized exactly by Content-Length.
 */
package com.braroto.abancanetwork.utils.http;

import com.braroto.abancanetwork.utils.NetworkLog;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

public class HttpPOSTClient extends HttpClient {

    public byte[] toSend;
    public String hexIV;
    /**
     * Optional additional request headers, null when the four-argument constructor is used.
     */
    public Hashtable<String, String> extraHeaders;

    public HttpPOSTClient(HttpClientListener l, String url, byte[] toSend, String hexIV) {
        this(l, url, toSend, hexIV, null);
    }
    public HttpPOSTClient(HttpClientListener l, String url, byte[] toSend, String hexIV,Hashtable<String, String> extraHeaders) {
        super(l, url);
        this.toSend = toSend;
        this.hexIV = hexIV;
        this.extraHeaders = extraHeaders;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        // Is -1 if an exception occurs at any point. Non-200 codes are passed on
        // with null data.
        int result = -1;
        byte[] finalData = null;
        InputStream in = null;
        String newHexIV = null;
        try {
            thread = Thread.currentThread();
            URL obj = new URL(url);
            conn = (HttpURLConnection) obj.openConnection();


            // optional default is GET
            // POST mandatory!
            conn.setConnectTimeout(10 * 1000);
            // Together with the 10 second connect timeout, each blocking read may wait up to 60
            // seconds; a timeout throws and the result becomes -1.
            conn.setReadTimeout(60 * 1000);
            
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);

            conn.setRequestProperty("Content-Type", "application/octet-stream");

            if (hexIV != null)
                conn.setRequestProperty("x-braroto-iv", hexIV);

            if (this.extraHeaders != null) {
                Enumeration<String> e = extraHeaders.keys();
                while (e.hasMoreElements()) {
                    String key = e.nextElement();
                    // setRequestProperty replaces an earlier value, so an extra header named
                    // Content-Type overrides the octet-stream type set above.
                    conn.setRequestProperty(key, extraHeaders.get(key));
                }
            }

            // The body is flushed and closed before getResponseCode, which then blocks until the
            // server replies.
            BufferedOutputStream stream = new BufferedOutputStream(
                    conn.getOutputStream());
            stream.write(toSend);
            stream.flush();
            stream.close();

            result = conn.getResponseCode();
            
            // Header names match in any case, as HTTP has them.
            newHexIV = conn.getHeaderField("x-braroto-iv");
            if (newHexIV != null) {
                // Colons and surrounding whitespace are removed, e.g. "0a:1b:2c " becomes "0a1b2c".
                newHexIV = newHexIV.replace(":", "").trim();
            }
                        

            if (result == HttpURLConnection.HTTP_OK) {
                in = conn.getInputStream();
                // getContentLength returns -1 when the header is absent, as with chunked
                // responses, and that case goes to the else branch.
                int contentLength = conn.getContentLength();
                int read = 0;

                if (contentLength > 0) {
                    finalData = new byte[contentLength];
                    // A single read may return fewer bytes than asked for, so the loop keeps
                    // reading at the running offset until contentLength bytes are in. For a
                    // 5000-byte body, that might be 4096 bytes and then 904.
                    read = in.read(finalData, 0, finalData.length);
                    while (read < contentLength) {
                        // A first read of -1 would otherwise be used as a negative offset in the
                        // next read.
                        if (read < 0)
                            throw new IOException("Stream ended before Content-Length was read");
                        int n = in.read(finalData, read, finalData.length
                                - read);
                        if (n < 0)
                            throw new IOException("Stream ended before Content-Length was read");
                        read = read + n;
                    }
                } else {
                    // A 200 with no positive Content-Length is reported as code 5 with null data,
                    // not as 200.
                    result = 5;
                }
            }

        } catch (Exception e) {
            NetworkLog.warning("HTTP_CLIENT",
                    "Exception in POST " + e.getMessage(), e);
            // Any exception, including a timeout or a body shorter than declared, discards partial
            // data and reports -1.
            result = -1;
            finalData = null;

        } finally {
            if (in != null) {
                try {

                    in.close();

                } catch (IOException e) {
                    NetworkLog.warning("HTTP_CLIENT",
                            "Error closing InputStream " + e.getMessage(), e);

                }
            }
            if (conn != null) {
                conn.disconnect();
            }

            // sendResult runs on this worker thread, so the listener is called away from the
            // thread that called start.
            sendResult(result, finalData, newHexIV);
        }

    }

    @Override
    public String getHttpMethod() {
        return "POST";
    }
}
