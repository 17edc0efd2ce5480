/*
 * Builds a multipart/form-data body in memory, one part per addFilePart call, then POSTs it from a
 * background thread. Every part must be added before upload, because the closing boundary is
 * written only at send time, after the stored parts. HTTP 200 passes the reply bytes and the
 * header IV to onFileUploadingSuccess. Any other status, or an exception, calls
 * onFileUploadingFailed. Both callbacks are posted to the main looper.
 */
package com.zenrivan.subidadeficheros

import android.os.Handler
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * A multipart/form-data POST of files to url. The reply (an encrypted table, read on HTTP 200) and
 * the IV it came with (x-braroto-iv) go to the listener on the main thread.
 */
class Multipart(val url: URL) {

    interface OnFileUploadedListener {
        fun onFileUploadingSuccess(responseCode: Int, response: ByteArray, iv: String)
        fun onFileUploadingFailed(responseCode: Int)
    }

    /**
     * A random UUID with its hyphens removed makes each upload's boundary unique.
     */
    private val boundary = "----" + UUID.randomUUID().toString().replace("-", "")
    private val body = ByteArrayOutputStream()

    fun addFilePart(fieldName: String, file: File, fileName: String, mimeType: String) {
        val out = DataOutputStream(body)
        out.writeBytes("--$boundary\r\n")
        out.writeBytes("Content-Disposition: form-data; name=\"$fieldName\"; filename=\"$fileName\"\r\n")
        out.writeBytes("Content-Type: $mimeType\r\n\r\n")
        // The whole file is read into memory, and upload copies the body again with toByteArray.
        out.write(file.readBytes())
        out.writeBytes("\r\n")
    }

    fun upload(listener: OnFileUploadedListener) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            // The code stays -1 when an exception comes before any status is read, so the failure
            // callback reports -1.
            var code = -1
            try {
                val conn = url.openConnection() as HttpURLConnection
                conn.connectTimeout = 10 * 1000
                conn.readTimeout = 60 * 1000
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
                conn.outputStream.use {
                    it.write(body.toByteArray())
                    it.write("--$boundary--\r\n".toByteArray())
                }
                code = conn.responseCode
                if (code == 200) {
                    val response = conn.inputStream.use { it.readBytes() }
                    // Colons and surrounding spaces are stripped from the header. A missing header
                    // gives an empty string.
                    val iv = conn.getHeaderField("x-braroto-iv")?.replace(":", "")?.trim() ?: ""
                    conn.disconnect()
                    main.post { listener.onFileUploadingSuccess(200, response, iv) }
                    return@Thread
                }
                conn.disconnect()
            } catch (e: Exception) {
            }
            val failed = code
            main.post { listener.onFileUploadingFailed(failed) }
        }.start()
    }
}
