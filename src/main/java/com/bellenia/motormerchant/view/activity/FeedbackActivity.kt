/*
 * Collects a feedback form (a problem type picked from a fetched dictionary list, free text with a
 * length counter, an optional phone number and up to four images) and submits it in two stages.
 * The images sit in the adapter as pairs: entries flagged true are picked media, and one entry
 * flagged false is a trailing add-button placeholder that is present while fewer than four images
 * are held. Submitting validates the form, uploads each picked image in turn, joins the returned
 * strings with commas and sends them with the form. A successful submission opens a full-screen
 * result dialog, and dismissing that dialog finishes the activity.
 */
package com.bellenia.motormerchant.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bellenia.digkey.exception.ResponseException
import com.bellenia.digkey.model.api.netToMain
import com.bellenia.digkey.utils.OnNetErrorToast
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.base.BaseActivity
import com.bellenia.motormerchant.base.QuickAdapter
import com.bellenia.motormerchant.base.ViewBindingHolder
import com.bellenia.motormerchant.databinding.ActivityFeedbackBinding
import com.bellenia.motormerchant.databinding.ItemFeedbackImgBinding
import com.bellenia.motormerchant.databinding.LayoutDialogFeedbackResultBinding
import com.bellenia.motormerchant.databinding.LayoutDialogSelectPhotoBinding
import com.bellenia.motormerchant.model.api.CommonApi
import com.bellenia.motormerchant.model.api.UserApi
import com.bellenia.motormerchant.model.bean.request.FeedbackSubmitRequest
import com.bellenia.motormerchant.model.bean.response.DictResponse
import com.bellenia.motormerchant.model.dagger.DaggerAppComponent
import com.bellenia.motormerchant.utils.GlideEngine
import com.bellenia.motormerchant.utils.isPhoneNumber
import com.bellenia.motormerchant.view.dialog.DialogListSelectFactory
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import dog.abcd.nicedialog.NiceDialog
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.io.File
import java.util.Date
import javax.inject.Inject

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both API fields are assigned before any
        // base-class setup runs; moving it later could leave them uninitialised if that setup
        // reaches them.
        DaggerAppComponent.create().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Used for the problem-type dictionary and the final feedback submission.
     */
    @Inject
    lateinit var commonApi: CommonApi

    /**
     * In this screen it is used only to upload the picked images.
     */
    @Inject
    lateinit var userApi: UserApi

    override fun initView() {
        bind.title.tvTitle.text = "意见反馈"
        bind.title.ibClose.setOnClickListener {
            finish()
        }
        bind.rlProblemType.setOnClickListener {
            showSelectType()
        }
        bind.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over 200; a null Editable counts as 0.
                bind.tvCount.text = "${s?.length ?: 0}/200"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Four columns match the four-image limit, so every image cell fits on one row.
        bind.recyclerView.layoutManager = GridLayoutManager(this, 4)
        bind.recyclerView.adapter = adapter
        bind.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Each cell gets an 8 dp gap on its right side only; the other sides stay at zero.
                outRect.set(0, 0, 8.dp(Unit), 0)
            }
        })
        bind.btnSubmit.setOnClickListener {
            // Checks run in order (type, content, then phone), and the first failure shows a toast
            // and stops.
            if (type == null) {
                toast("请先选择问题类型")
                return@setOnClickListener
            }
            if (bind.etContent.text.toString().isEmpty()) {
                toast("请输入具体内容")
                return@setOnClickListener
            }
            // The phone field is optional: an empty value passes, and only a non-empty one must
            // satisfy isPhoneNumber.
            if (bind.etPhone.text.toString().isNotEmpty() && !bind.etPhone.text.toString()
                    .isPhoneNumber()
            ) {
                toast("请输入正确的手机号")
                return@setOnClickListener
            }
            submit()
        }
    }

    /**
     * Problem types are cached here after the first successful fetch, and type holds the user's
     * choice; type stays null until a choice is made, and submit dereferences it with !!.
     */
    val types = arrayListOf<DictResponse>()
    var type: DictResponse? = null

    @SuppressLint("CheckResult")
    fun showSelectType() {
        // The network is used only while the cache is empty; a failed response, or a successful
        // one with no data, leaves it empty, so the next tap fetches again.
        if (types.isEmpty()) {
            commonApi.getDict(4)
                .withProgress()
                .subscribe(
                    {
                        if (it.success) {
                            // The list is cleared before adding so that a repeated fetch cannot
                            // duplicate entries.
                            types.clear()
                            types.addAll(it.data)
                            showDialog()
                        } else {
                            toast(it.message)
                        }
                    }, OnNetErrorToast(this)
                )
                .add()
        } else {
            showDialog()
        }
    }

    fun showDialog() {
        // Every flag is reset, and then the entry equal to the current type is marked, so the
        // dialog highlights the previous choice (or nothing if type is null).
        types.forEach {
            it.select = false
        }
        types.find { it == type }?.select = true
        // The picked item becomes the new type, and its name is shown in the form.
        DialogListSelectFactory(this, "问题类型", types).onNext { item ->
            type = item
            bind.tvType.text = item.name
        }.create()
            .show(supportFragmentManager, javaClass.simpleName + "selectType")
    }

    /**
     * Each item is a Pair: true means a picked image whose compressPath is displayed; false means
     * the placeholder, whose LocalMedia is empty.
     */
    inner class ImageAdapter(data: MutableList<Pair<Boolean, LocalMedia>>? = null) :
        QuickAdapter<Pair<Boolean, LocalMedia>, ItemFeedbackImgBinding>(
            data
        ) {
        override fun createBinding(context: Context): ItemFeedbackImgBinding {
            return ItemFeedbackImgBinding.inflate(layoutInflater)
        }

        override fun convert(holder: ViewBindingHolder<ItemFeedbackImgBinding>, item: Pair<Boolean, LocalMedia>) = holder.run {
            // A picked image loads from its compressed file, shows the delete button and opens a
            // preview when tapped.
            if (item.first) {
                Glide.with(bind.image)
                    .load(item.second.compressPath).into(bind.image)
                bind.ivDel.visibility = View.VISIBLE
                bind.image.setOnClickListener {
                    // The preview list holds only flagged entries, and bindingAdapterPosition is
                    // used as the index into it; this lines up because the placeholder is only
                    // ever added at the end of the list.
                    val photos = arrayListOf<LocalMedia>()
                    this@FeedbackActivity.adapter.data.forEach {
                        if (it.first)
                            photos.plusAssign(it.second)
                    }
                    PictureSelector.create(this@FeedbackActivity)
                        .themeStyle(R.style.picture_WeChat_style)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(bindingAdapterPosition, photos)
                }
            } else {
                // INVISIBLE rather than GONE keeps the delete button's space, so placeholder cells
                // keep the same layout as image cells.
                bind.image.setImageResource(R.mipmap.ic_feedback_default)
                bind.ivDel.visibility = View.INVISIBLE
                bind.image.setOnClickListener {
                    this@FeedbackActivity.selectPhoto()
                }
            }
            // The listener is attached in both branches, but the button is visible only on picked
            // images.
            bind.ivDel.setOnClickListener {
                remove(item)
                // The placeholder is restored only when the list had none. For example, with four
                // images and no placeholder, deleting one leaves three items ending in an image,
                // so a placeholder is appended. With two images plus the placeholder, deleting one
                // leaves an image plus the placeholder, whose last entry is false, so nothing is
                // added.
                if (data.size < 4 && data.last().first) {
                    addData(Pair(false, LocalMedia()))
                }
            }
        }
    }

    /**
     * The list starts with a single placeholder, so the grid first shows only the add cell.
     */
    val adapter: ImageAdapter = ImageAdapter(arrayListOf(Pair(false, LocalMedia())))

    fun selectPhoto() {
        // A bottom sheet offers album, camera or cancel, and each button dismisses the sheet
        // before acting.
        NiceDialog(LayoutDialogSelectPhotoBinding::class.java)
            .config {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
                dimAmount = 0.2f
                animatorStyleRes = R.style.NiceDialog_Animation_SlideBottom
            }
            .bind {
                ImmersionBar.with(this).apply {
                    navigationBarColor(R.color.foreground)
                    init()
                }
                binding.btnAlbum.setOnClickListener {
                    dismiss()
                    toSelectPhoto(0)
                }
                binding.btnCamera.setOnClickListener {
                    dismiss()
                    toSelectPhoto(1)
                }
                binding.btnCancel.setOnClickListener {
                    dismiss()
                }
            }
            .show(supportFragmentManager, javaClass.simpleName + "photo")
    }

    // type 0 图库 1 拍照的方式进入相册
    fun toSelectPhoto(type: Int) {
        // The images already picked are passed as selectionData, so the selector opens with them
        // preselected.
        val photos = arrayListOf<LocalMedia>()
        adapter.data.forEach {
            if (it.first)
                photos.plusAssign(it.second)
        }
        (if (type == 0) {
            PictureSelector.create(this@FeedbackActivity)
                .openGallery(PictureMimeType.ofImage())
        } else {
            PictureSelector.create(this@FeedbackActivity)
                .openCamera(PictureMimeType.ofImage())
        })
            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
            .maxSelectNum(4)// 最大图片选择数量
            .selectionData(photos) //当前已选中的图片selectionMode为PictureConfig.SINGLE时无效
            .isWeChatStyle(true)// 是否使用微信图片选择风格
            .isSingleDirectReturn(true)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
            .isCamera(true)// 是否显示拍照按钮
            .isGif(false)// 是否显示gif图片
            .freeStyleCropEnabled(true)// 是否自由裁剪
            .circleDimmedLayer(true)// 是否圆形裁剪
            .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .rotateEnabled(true) // 裁剪是否可旋转图片
            .scaleEnabled(true)// 裁剪是否可放大缩小图片
            .isDragFrame(true)
            .isCompress(true)
            .compressQuality(90) // 压缩质量
            .compressFocusAlpha(true)
            .isAndroidQTransform(true)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 设置屏幕方向
            .isOriginalImageControl(true)
            .cameraFileName("Csm-Merchant-Feedback" + Date().time + ".jpg")
            .renameCompressFile("Csm-Merchant-Feedback" + Date().time + "-Compress.jpg")
            .renameCropFileName("Csm-Merchant-Feedback" + Date().time + "-Crop.jpg")
            .isAutomaticTitleRecyclerTop(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // The whole list is replaced rather than appended to, so the result is treated
                    // as the full selection. For example, three results become three image entries
                    // plus a placeholder, while four results get no placeholder.
                    adapter.setList(result.let { t ->
                        t.map {
                            Pair(true, it)
                        }.toMutableList().apply {
                            if (size < 4) {
                                add(Pair(false, LocalMedia()))
                            }
                        }
                    })
                }

                // Cancelling leaves the current images untouched.
                override fun onCancel() {

                }
            })
    }

    @SuppressLint("CheckResult")
    fun submit() {
        // Uploads run inside the emitter, and blockingFirst makes each one finish before the next
        // starts, so the returned strings keep the same order as the images.
        Flowable.create<List<String>>({
            //上传图片
            val photos = arrayListOf<LocalMedia>()
            adapter.data.forEach {
                if (it.first)
                    photos.plusAssign(it.second)
            }
            if (photos.isNotEmpty()) {
                val images = arrayListOf<String>()
                photos.forEach { media ->
                    val image = userApi.uploadImage(File(media.compressPath)).blockingFirst()
                    if (image.success) {
                        images.add(image.data)
                    } else {
                        // The first unsuccessful upload ends the stream with a ResponseException;
                        // the remaining images are not uploaded, and no partial list is emitted.
                        it.onError(ResponseException(image))
                        return@create
                    }
                }
                it.onNext(images)
            } else {
                // With no images, an empty list is still emitted, so the form is submitted without
                // attachments.
                it.onNext(emptyList())
            }
            // onComplete follows the single onNext; the error path returns before reaching it.
            it.onComplete()
        }, BackpressureStrategy.ERROR)
            .netToMain()
            .withProgress {
                binding.tvMessage.text = "正在上传图片"
            }
            .subscribe({ images ->
                val sb = StringBuilder()
                // Each string is followed by a comma, and the final comma is then removed. For
                // example, ["a","b"] becomes "a,b," and then "a,b"; an empty list yields "".
                images.forEach {
                    sb.append(it).append(",")
                }
                if (sb.isNotEmpty()) {
                    sb.deleteCharAt(sb.lastIndex)
                }
                // This second request starts only after all uploads have succeeded; type was
                // checked to be non-null before submit was called.
                commonApi.feedbackSubmit(
                    FeedbackSubmitRequest(
                        bind.etContent.text.toString(),
                        sb.toString(),
                        bind.etPhone.text.toString(),
                        type = type!!.value
                    )
                )
                    .withProgress {
                        binding.tvMessage.text = "正在提交"
                    }
                    .subscribe({
                        if (it.success) {
                            // The success dialog fills the screen and uses the foreground colour
                            // as its background.
                            NiceDialog(LayoutDialogFeedbackResultBinding::class.java)
                                .config {
                                    width = ViewGroup.LayoutParams.MATCH_PARENT
                                    height = ViewGroup.LayoutParams.MATCH_PARENT
                                    dimAmount = 0.2f
                                    animatorStyleRes = R.style.NiceDialog_Animation_SlideBottom
                                    backgroundColor = getColor(R.color.foreground)
                                }
                                .bind {
                                    ImmersionBar.with(this).apply {
                                        fitsSystemWindows(true)
                                        statusBarDarkFont(true)
                                        navigationBarDarkIcon(true)
                                        statusBarColor(R.color.foreground)
                                        navigationBarColor(R.color.navigationBarColor)
                                        init()
                                    }
                                    binding.title.ibClose.setOnClickListener {
                                        dismiss()
                                    }
                                }
                                .show(supportFragmentManager, "FeedbackSuccess")
                                .onDismiss {
                                    finish()
                                }
                        } else {
                            // An unsuccessful response shows its message and keeps the form as it
                            // is, so the user can submit again, which uploads all the images
                            // again.
                            toast(it.message)
                        }
                    }, OnNetErrorToast(this))
                    .add()
            }, OnNetErrorToast(this))
            .add()
    }
}
