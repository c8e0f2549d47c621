/*
 * Shows a back-camera preview and saves photos to the shared images collection when commands
 * arrive from the BLE manager. Once camera permission is granted, it marks the camera active in
 * the BLE manager and binds a preview and an ImageCapture use case to this activity's lifecycle.
 * onDestroy clears that flag and unbinds. While the activity is started, CameraActionJob passes
 * each command to CameraActionCollector, which calls takePhoto or finish.
 */
package com.evritix.zrun.ui.device.camera

import android.Manifest
import android.content.Context
import android.icu.text.SimpleDateFormat
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.hjq.permissions.XXPermissions
import com.evritix.zrun.R
import logging.LogUtils
import androidx.core.content.ContextCompat
import base.BaseActivity
import app.ble.AppBleManager
import androidx.camera.lifecycle.ProcessCameraProvider
import app.binding.CameraPreviewBinding
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import kotlinx.coroutines.launch
import java.util.Locale

class CameraActivity : BaseActivity<CameraPreviewBinding>() {
    private lateinit var cameraProvider: ProcessCameraProvider

    /**
     * This stays null until startCamera builds it, and takePhoto checks it so that commands
     * arriving earlier are ignored.
     */
    private var imageCapture: ImageCapture? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_camera
    }

    override fun init() {
        requestCameraPermission()
        binding.imageView.setOnClickListener(this::onBackClick)
        lifecycleScope.launch {
            // Collection starts when the activity is started and is cancelled when it stops, so
            // commands are only acted on while it is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                CameraActionJob(this@CameraActivity).invoke()
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun requestCameraPermission() {
        // If any requested permission is denied, nothing further happens and no camera is started.
        XXPermissions.with(this).permission(Manifest.permission.CAMERA).request { permissions, allGranted ->
            if (allGranted) {
                LogUtils.tag(logTag).debug("onGranted:  权限申请成功")
                // Marks the camera as active before binding it; onDestroy sets it back to false.
                AppBleManager.instance.setCamera(true)
                startCamera()
            }
        }
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // The listener runs on the main thread once the provider is ready, so the views and the
        // activity lifecycle can be used inside it.
        cameraProviderFuture.addListener(
            {
                // 获取 CameraProvider 实例
                cameraProvider = cameraProviderFuture.get()

                // 配置预览视图
                val preview = Preview
                    .Builder()
                    .setTargetAspectRatio(1)
                    .build()
                preview.setSurfaceProvider(binding.previewView.surfaceProvider)

                val activityManager =
                    getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // The rotation is read only once here, so captured images keep the orientation the
                // display had when the camera started.
                val rotation = activityManager.defaultDisplay.rotation

                imageCapture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .setTargetRotation(rotation)
                    .build()

                // unbindAll first clears any earlier bindings before the use cases are bound
                // again. Any binding failure is only logged.
                try {
                    // 解绑用例
                    cameraProvider.unbindAll()

                    // 绑定用例到 Activity Lifecycle
                    cameraProvider.bindToLifecycle(
                        this,
                        CameraSelector.DEFAULT_BACK_CAMERA,
                        preview,
                        imageCapture
                    )

                } catch (exc: Exception) {
                    LogUtils.tag(
                        logTag
                    ).error(
                        "Use  case binding failed：$exc"
                    )
                }
            },
            ContextCompat.getMainExecutor(this)
        )
    }

    fun takePhoto() {
        // Returns silently when the capture use case has not been created yet, for example before
        // permission is granted or before the provider is ready.
        val imageCapture = imageCapture ?: return

        // Create time stamped name and MediaStore entry.
        val name = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault())
            .format(System.currentTimeMillis())
        val contentValues = android.content.ContentValues().apply {
            put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, "IMG_$name.jpg")
            put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH exists only from API 29, which is why it is checked here. Older
            // versions use the default location of the images collection.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                put(android.provider.MediaStore.Images.Media.RELATIVE_PATH, "Pictures/CameraX-Image")
            }
        }

        // Create output options object which contains the MediaStore entry and metadata
        val outputOptions = ImageCapture.OutputFileOptions.Builder(
            contentResolver,
            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        ).build()

        // Set up image capture listener, which is triggered after photo has
        // been taken
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {

                // Failures are only logged, and the user sees no message.
                override fun onError(exc: ImageCaptureException) {
                    LogUtils.tag(logTag)
                        .error(exc, "拍照失败: %s", exc.message)
                }

                // Callbacks run on the main executor, so the Toast can be shown here directly.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val msg = "照片已保存: ${output.savedUri}"
                    Toast.makeText(baseContext, msg, Toast.LENGTH_SHORT).show()
                    LogUtils.tag(
                        logTag
                    ).debug(" 图片保存—> $msg")
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        AppBleManager.instance.setCamera(false)
        // Guards against destruction before the provider listener has run, when the lateinit field
        // is still unset.
        if (::cameraProvider.isInitialized) {
            cameraProvider.unbindAll()
        }
    }
}
