/*
 * Shows a web page whose address, title and title-bar visibility come from intent extras that
 * ARouter injects into the fields before setup. initView wires the title bar, a progress bar
 * driven by the chrome client, pull-to-refresh tied to reload and page finish, and the WebView
 * settings, then loads the URL. A long press on an image opens a confirm dialog; once storage
 * permission is granted, saveImage either fetches a URL with Glide or decodes base64 data. Both
 * paths hand the bitmap to saveBitmapToGallery, which writes a JPEG through the content resolver
 * and reports the result in a toast. Back steps through the WebView history before closing.
 */
package com.bellenia.motormerchant.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bellenia.motormerchant.base.BaseActivity
import com.bellenia.motormerchant.databinding.ActivityWebViewBinding
import com.bellenia.motormerchant.view.dialog.DialogAlertFactory
import com.luck.picture.lib.tools.MediaUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.OutputStream
import java.util.UUID

class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {

    /**
     * Extra keys read by the injector; KEY_URL and KEY_TITLE match the literal "url" and "title"
     * keys it uses.
     */
    companion object{
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"
        const val KEY_NEED_TITLE = "needTitle"

    }

    /**
     * The three fields are exposed as plain fields so the injector can assign them directly; an
     * absent string extra leaves them empty.
     */
    @JvmField
    var url = ""

    @JvmField
    var title = ""

    /**
     * Holds the inverse of the "needTitle" extra, so needTitle=false gives hideTitle=true and a
     * hidden title bar.
     */
    @JvmField
    var hideTitle = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the fields already hold the intent values when
        // the base setup reads them.
        ARouter.getInstance().inject(this)
        if (url == null){
            url = ""
        }
        if (title == null) {
            title = ""
        }
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        bind.title.ibClose.setOnClickListener {
            finish()
        }
        if (title.isNotEmpty()) {
            bind.title.tvTitle.text = title
        }
        // GONE rather than INVISIBLE, so the hidden title bar takes no space.
        bind.title.root.visibility = if (hideTitle) View.GONE else View.VISIBLE
        val webView = bind.webview
        val progressBar = bind.progressBar
        webView.webChromeClient = object : WebChromeClient() {
            // Only a value of exactly 100 hides the bar; for example, 40 shows it at 40 percent,
            // and a later reload shows it again.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progressBar.progress = newProgress
                if (newProgress == 100) {
                    progressBar.visibility = View.GONE
                } else {
                    progressBar.visibility = View.VISIBLE
                }
            }

            // A title passed in the extras wins; the page's own title fills the bar only when that
            // extra was empty.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (this@WebViewActivity.title.isNullOrEmpty()) {
                    bind.title.tvTitle.text = title
                }
            }
        }
        webView.webViewClient = object: WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // mailto: and tel: links go to the system as an ACTION_VIEW intent, and returning
                // true stops the WebView from loading them, also on a phone with no app for them.
                // Every other URL returns false and loads in place.
                if (request.url.toString().startsWith("mailto:") ||
                    request.url.toString().startsWith("tel:") ){
                    val intent = Intent(Intent.ACTION_VIEW,request.url)
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                    return true
                }
                return false
            }

            // Ends the pull-to-refresh spinner that the refresh listener's reload started.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                bind.refreshLayout.finishRefresh()
            }
        }
        val webSettings = webView.settings
        //支持js
        webSettings.javaScriptEnabled = true
        //设置自适应屏幕，两者合用
        webSettings.useWideViewPort = true //将图片调整到适合webView的大小
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        //缩放操作
        webSettings.setSupportZoom(true) //支持缩放，默认为true。是下面那个的前提。
        webSettings.builtInZoomControls = true //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.displayZoomControls = false //隐藏原生的缩放控件
        // 其他细节操作
        webSettings.allowFileAccess = false //不允许访问本地文件
        webSettings.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
        webSettings.loadsImagesAutomatically = true //支持自动加载图片
        webSettings.defaultTextEncodingName = "utf-8" //设置编码格式
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.domStorageEnabled = true
        webSettings.setAppCachePath(applicationContext.cacheDir.absolutePath)
        webSettings.allowFileAccess = false
        webSettings.setAppCacheEnabled(true)
        WebView.setWebContentsDebuggingEnabled(false)
        webView.loadUrl(url)
        // The WebView reports a Boolean here, which turns pull-to-refresh on or off so the refresh
        // gesture is only active when the view allows it.
        webView.refreshStateListener = {
            bind.refreshLayout.isEnabled = it
        }
        bind.refreshLayout.setOnRefreshListener {
            webView.reload()
        }
        // Returning true consumes the long press on an image; any other hit type returns false and
        // keeps the default handling.
        webView.setOnLongClickListener {
            val result = webView.hitTestResult
            when(result.type) {
                WebView.HitTestResult.IMAGE_TYPE,
                WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> {
                    // The dialog's confirm action asks for storage permission, and saveImage runs
                    // only when it is granted and the hit result carries an image URL or data
                    // string.
                    val dialog = DialogAlertFactory(this)
                        .onNext { fragment, _ ->
                            RxPermissions(fragment.requireActivity())
                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe {
                                    if (it) {
                                        result.extra?.let { it1 -> saveImage(it1) }
                                    }
                                }
                        }.create().bind {
                            binding.tvTitle.text = "温馨提示"
                            binding.tvMessage.text = "是否保存图片到相册？"
                        }
                    dialog.show(supportFragmentManager, "saveImg")
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Anything URLUtil accepts as a URL is downloaded; any other string is treated as base64 image
     * data. Every failure path, including thrown exceptions, ends in the same failure toast.
     */
    private fun saveImage(data: String) {
        try {
            if (URLUtil.isValidUrl(data)) {
                // submit() loads the bitmap without a view target, so the result arrives only
                // through this listener.
                Glide.with(this).asBitmap().load(data).addListener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        runOnUiThread {
                            toast("保存失败")
                        }
                        // Returning false lets Glide continue its own failure handling after the
                        // toast.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (resource != null) {
                            saveBitmapToGallery(resource)
                        } else {
                            runOnUiThread {
                                toast("保存失败")
                            }
                        }
                        // Returning true marks the resource as handled by this listener.
                        return true
                    }

                }).submit()
            } else {
                // For a data URL such as "data:image/png;base64,<payload>", only the text after
                // the first comma is decoded; a bare string is decoded whole.
                val bytes = Base64.decode(
                    if (data.contains(",")) data.split(",")[1] else data,
                    Base64.NO_WRAP
                )
                // decodeByteArray returns null when the bytes are not a readable image, which
                // leads to the failure toast.
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                if (bitmap != null) {
                    saveBitmapToGallery(bitmap)
                } else {
                    runOnUiThread {
                        toast("保存失败")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            runOnUiThread {
                toast("保存失败")
            }
        }
    }

    /**
     * Writes the bitmap as a new gallery image and toasts on the UI thread, since this can be
     * called from Glide's callback.
     */
    private fun saveBitmapToGallery(bitmap: Bitmap) {
        //文件名
        val fileName = "CSM-${UUID.randomUUID()}.jpg"
        // A random UUID in the name keeps repeated saves of the same image from sharing a file
        // name.
        val uri = MediaUtils.createImageUri(this, fileName, "image/jpeg")
        var stream: OutputStream? = null
        try {
            stream = this.contentResolver.openOutputStream(uri)
            // Quality 100 is the highest JPEG quality, at the largest file size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream?.flush()
            runOnUiThread {
                toast("保存成功")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            runOnUiThread {
                toast("保存失败")
            }
        } finally {
            // Closing in finally releases the stream on both the success path and the failure
            // path.
            stream?.close()
        }
    }

    /**
     * super is not called, so back either moves one step back in the WebView history or finishes
     * the activity once there is no history left.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (bind.webview.canGoBack()){
            bind.webview.goBack()
        }else{
            finish()
        }
    }

}
