/*
 * Takes one photo with Camera.open(), the first back-facing camera, and writes the JPEG bytes to
 * the File passed under MediaStore.EXTRA_OUTPUT. The camera is opened when the preview surface is
 * created and released when it is destroyed, so it is held only while the surface exists. The
 * shutter button starts takePicture, and its JPEG callback writes the file and finishes with
 * RESULT_OK.
 */
package com.zenrivan.subidadeficheros

import android.app.Activity
import android.hardware.Camera
import android.os.Bundle
import android.provider.MediaStore
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.zenrivan.R
import com.zenrivan.utils.CamaraUtils
import java.io.File

/**
 * Takes one photo with the back camera into the File given as MediaStore.EXTRA_OUTPUT and returns
 * RESULT_OK; back or a camera failure returns RESULT_CANCELED.
 */
class CameraActivity : Activity(), SurfaceHolder.Callback {

    private var camera: Camera? = null
    private lateinit var output: File
    /**
     * Blocks repeated presses during a capture. It is reset each time the surface is created.
     */
    private var capturando = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        // The cast throws if the extra is missing or is not a File.
        output = intent.getSerializableExtra(MediaStore.EXTRA_OUTPUT) as File
        findViewById<SurfaceView>(R.id.sv_camara).holder.addCallback(this)
        findViewById<android.view.View>(R.id.btn_disparar).setOnClickListener {
            if (capturando) return@setOnClickListener
            // With no camera the flag stays false, so a later press can try again.
            capturando = camera != null
            camera?.takePicture(null, null) { data, _ ->
                output.writeBytes(data)
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        capturando = false
        try {
            // Camera.open() returns null when there is no back camera, and then the block below is
            // skipped.
            camera = Camera.open()
            camera?.let {
                val parameters = it.parameters
                // The picture size changes only when CamaraUtils returns one.
                CamaraUtils.getOptimalPhotoSize(it)?.let { size -> parameters.setPictureSize(size.width, size.height) }
                it.parameters = parameters
                it.setPreviewDisplay(holder)
                it.startPreview()
            }
        } catch (e: Exception) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Releasing here frees the camera while the surface is gone; surfaceCreated opens it
        // again.
        camera?.release()
        camera = null
    }
}
