/*
 * Lets the user build a custom watch dial from a cropped gallery image, or choose the default
 * dial, and pushes the result to the connected device. init wires the confirm icon and the two
 * buttons, then collects the view model's send status for the whole activity lifetime. A pick runs
 * through the permission request, the gallery, a crop sized from the stored theme_config, and
 * saveImageToInternalStorage, and ends with viewModel.dialPath and a new preview. The hasPreview
 * flag and viewModel.dialPath together decide whether confirm pushes the image with a progress
 * dialog or calls setDefaultDial.
 */
package com.evritix.zrun.ui.device.dial

import adapter.DisplayUtils
import adapter.MmkvStore
import adapter.ProtocolBits
import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.binding.AbstractDialogBinding
import app.ble.AppBleManager
import coil3.load
import coil3.request.transformations
import coil3.transform.RoundedCornersTransformation
import com.github.gzuliyujiang.imagepicker.CropImageView
import com.github.gzuliyujiang.imagepicker.ActivityBuilder
import com.github.gzuliyujiang.imagepicker.PickCallback
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixrinex.library.sdk.BTCommandManager
import com.evritix.zrun.R
import com.evritix.zrun.model.ThemeConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogUtils
import com.github.gzuliyujiang.imagepicker.ImagePicker
import db.CustomDialViewModel
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class CustomDialActivity: BaseActivity<AbstractDialogBinding>() {

    /**
     * Holds -1 when the intent has no "index" extra, and init copies it to
     * viewModel.selectedDialIndex once.
     */
    private var selectedDial: Int = -1
    private val viewModel:CustomDialViewModel by viewModels()

    /**
     * Keeps the progress dialog from showProgress so the status collector can dismiss it, and
     * stays null until the first push.
     */
    private var dialog: CustomDialog?=null
    override fun init() {
        setupToolbar(getString(R.string.dial_edit), binding.toolbar!!.toolbar)
        // The dial slot comes as the route's "index" extra (its position in the device page's dial list).
        setSelectedDial(intent.getIntExtra("index", -1))
        // 同步初始选中状态到 ViewModel
        viewModel.selectedDialIndex = selectedDial
        binding.toolbar!!.rightIcon.visibility = View.VISIBLE
        binding.toolbar!!.rightIcon.setImageResource(R.mipmap.sure_icon)
        binding.toolbar!!.rightIcon.setOnClickListener(this::onSureClick)

        binding.negativeButton.setOnClickListener(this::onSelectClick)
        binding.positiveButton.setOnClickListener(this::onDefaultPreviewClick)

        // The preview starts on the default dial image, with the same 24dp rounded corners that
        // the picked image gets later.
        binding.iconImage.load(R.mipmap.device_massive_dial){
            transformations(
                RoundedCornersTransformation(
                    radius = DisplayUtils.dpToPx(24f).toFloat()
                )
            )
        }

        val data = MmkvStore.instance.getBytes("function_bytes", ByteArray(0))
        // When bit 26 of the stored function_bytes is 1, the default-dial button is hidden, so
        // only a picked image can be confirmed.
        if(ProtocolBits.getBitAt(data!!,26)==1){
            binding.positiveButton.visibility = View.GONE
        }else{
            binding.positiveButton.visibility = View.VISIBLE
        }

        // Statuses other than 2 and 3 are ignored, and the collector is cancelled with the
        // activity's lifecycleScope.
        lifecycleScope.launch {
            viewModel.sendStatusFlow.collect { status ->
                when(status){
                    // On success the image path is stored first, then after a 2 s wait, with the
                    // progress dialog still showing, the dial config and both theme data sets are
                    // queried again before the activity closes.
                    2->{
                        if (viewModel.dialPath != null) {
                            MmkvStore.instance.put("custom_dial_image_path", viewModel.dialPath)
                        }
                        delay(2000)
                        AppBleManager.instance.getPushDialConfig()
                        BTCommandManager.getInstance().command_a2d_getCustomThemeData()
                        BTCommandManager.getInstance().command_a2d_getThemeData()
                        dialog?.dismiss()
                        PopTip.show(getString(R.string.dial_push_success)).iconSuccess()
                        finish()
                    }
                    // On failure the activity stays open with dialPath kept, so confirming again
                    // retries the same image.
                    3->{
                        dialog?.dismiss()
                        PopTip.show(getString(R.string.dial_push_fail)).iconError()
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_custom_dial
    }

    private fun onSureClick(v: View) {
        // If the default dial was chosen, confirm applies it and closes; otherwise it needs a
        // saved image path, and with none it only shows a hint.
        if(!hasPreview){
            if(!viewModel.dialPath.isNullOrEmpty()){
                showProgress()
                viewModel.pushDialToDevice()
            }else{
                PopTip.show(getString(R.string.dial_default_image_tip)).iconError()
            }
        }else{
            viewModel.setDefaultDial()
            finish()
        }
    }

    private fun onSelectClick(v: View) {
        requestMediaPermission()
    }
    /**
     * Set to true by the default-dial button and back to false whenever the gallery opens, so the
     * most recent of these two actions decides what confirm does.
     */
    private var hasPreview:Boolean =false
    private fun onDefaultPreviewClick(v: View){
        binding.iconImage.load(R.mipmap.device_massive_dial){
            transformations(
                RoundedCornersTransformation(
                    radius = DisplayUtils.dpToPx(24f).toFloat()
                )
            )
        }
        // Clearing the path means that if the user later opens the gallery and cancels, confirm
        // shows the hint instead of pushing an older image.
        viewModel.dialPath = null
        hasPreview = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker's gallery and crop results come back through this activity, so they are
        // passed on for PickCallback to fire.
        ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        ImagePicker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    private fun requestMediaPermission(){
        // Both media permissions are requested, and the gallery opens only when all of them are
        // granted; a refusal does nothing.
        XXPermissions.with(this)
            .permission(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            .request { permissions, all ->
                onPermissionResult(permissions, all)
            }
    }

    private fun onPermissionResult(permissions: MutableList<String>, all: Boolean) {
        if(all){
            onGallery()
        }
    }

    private fun onGallery() {
        hasPreview = false
        ImagePicker.getInstance().startGallery(this,true, object : PickCallback() {
            override fun cropConfig(builder: ActivityBuilder?) {
                // Without a stored theme_config the crop builder is left as it is; with one, the
                // crop is locked to the theme's width:height ratio and that output size is
                // requested.
                val themeConfig: ThemeConfig? = MmkvStore.instance.getMmkv().decodeParcelable(
                    "theme_config",
                    ThemeConfig::class.java)
                themeConfig?.let {
                    builder!!.setFixAspectRatio(true)
                        .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setAspectRatio(it.width, it.height)
                        .setRequestedSize(it.width, it.height)
                }
            }

            override fun onCropImage(uri: Uri?) {
                // A null crop result is ignored, and a failed save leaves dialPath and the preview
                // unchanged.
                if (uri != null) {
                    // 创建协程在后台线程保存图片
                    lifecycleScope.launch {
                        // The copy runs on the IO dispatcher, and control returns here to update
                        // dialPath and the preview.
                        val savedFile = saveImageToInternalStorage(uri)
                        if (savedFile != null) {
                            // 图片保存成功，可以在这里处理保存后的文件，比如记录路径
                            LogUtils.tag(logTag).debug("保存的图片路径：${savedFile.path}")
                            viewModel.dialPath = savedFile.path
                            binding.iconImage.load(savedFile.path){
                                transformations(
                                    RoundedCornersTransformation(
                                        radius = DisplayUtils.dpToPx(24f).toFloat()
                                    )
                                )
                            }
                        }
                    }
                }
            }

            override fun onPickImage(uri: Uri?) {
                // A plain pick only toasts its Uri and does not set dialPath.
                Toast.makeText(this@CustomDialActivity, uri.toString(), Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * Copies the content into filesDir/my_images under the resolved name, replacing any file with
     * the same name, and returns null on any exception.
     */
    suspend fun saveImageToInternalStorage(uri: Uri): File? = withContext(Dispatchers.IO) {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        return@withContext try {
            inputStream = this@CustomDialActivity.contentResolver.openInputStream(uri)
                ?: throw IOException("无法打开输入流")
            // 创建应用私有文件目录下的子目录，例如 "my_images"
            val directory = File(this@CustomDialActivity.filesDir, "my_images")
            if (!directory.exists()) {
                directory.mkdirs()
            }

            // 生成文件名
            val fileName = resolveFileName(this@CustomDialActivity,uri)
            val imageFile = File(directory, fileName)
            // A name whose canonical path is not directly inside my_images raises IOException,
            // which the catch turns into null.
            if (imageFile.canonicalFile.parentFile != directory.canonicalFile) {
                throw IOException("无效的文件名：$fileName")
            }

            outputStream = BufferedOutputStream(FileOutputStream(imageFile))
            inputStream.copyTo(outputStream)

            imageFile // 返回保存成功的文件
        } catch (e: Exception) {
            e.printStackTrace()
            null // 如果发生错误，返回 null
        } finally {
            // Closing the buffered output stream flushes the last bytes into the file.
            inputStream?.close()
            outputStream?.close()
        }
    }

    /**
     * 根据Uri解析并构建最终文件名（包含正确扩展名）
     */
    private fun resolveFileName(context: Context, uri: Uri): String {
        // 1. 首先通过 ContentResolver 根据 Uri 获取 MIME 类型
        val mimeType = context.contentResolver.getType(uri)

        // 2. 根据 MIME 类型确定扩展名
        val extension = when (mimeType) {
            "image/jpeg" -> "jpg"
            "image/png" -> "png"
            "image/webp" -> "webp"
            else -> "jpg" // 默认使用 jpg
        }

        // 3. 尝试从 Uri 查询原文件名（如果可用）
        var originalName: String? = null
        // Only the first row's display name is used, and a missing row or a null cursor falls back
        // to a timestamp name.
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                originalName = cursor.getString(0)
            }
        }

        // 4. 组合最终文件名
        // 如果无法获取原文件名，则生成一个基于时间戳的唯一名称
        val baseName = originalName?.substringAfterLast('/')?.substringBeforeLast('.')
            ?: "image_${System.currentTimeMillis()}"

        // The extension comes from the MIME type, not the name: "beach.photo.png" as image/png
        // gives "beach.photo.png", as image/heic gives "beach.photo.jpg", and "cat" as image/webp
        // gives "cat.webp".
        return "$baseName.$extension"
    }


    private fun setSelectedDial(i: Int) {
        selectedDial = i
    }

    private fun showProgress(){
        // The dialog cannot be cancelled, so only a success or failure status from the collector
        // dismisses it.
        dialog = CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.progress_layout){
            override fun onBind(dialog: CustomDialog, v: View) {
                val progressBar = v.findViewById<ProgressBar>(R.id.progressBar)
                val progressTv = v.findViewById<TextView>(R.id.progress_tv)
                progressBar.progress = 0
                progressTv.text = "0%"
                lifecycleScope.launch {
                    // Each progress value is written straight to the bar and as text, so 37 sets
                    // the bar to 37 and shows "37%".
                    viewModel.progressFlow.collect{
                        progressBar.progress = it
                        progressTv.text = "${it}%"
                    }
                }
            }
        }).setAlign(CustomDialog.ALIGN.BOTTOM_CENTER).setCancelable(false)
    }
}
