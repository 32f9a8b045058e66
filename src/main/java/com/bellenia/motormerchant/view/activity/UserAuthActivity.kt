/*
 * Runs an identity-verification screen where the user supplies a front and a back photo of an ID
 * card, each chosen from a bottom sheet that offers album or camera. The chosen media are kept in
 * two fields and exposed as a pair through getImages, and the next button is exposed through
 * getBtnNext. The presenter reports back through alertError, ocrSuccess or certificationSuccess.
 * ocrSuccess opens a full-screen form prefilled with the recognized name and number, which is
 * validated and passed to presenter.submit. certificationSuccess closes that form by its tag and
 * shows a result dialog whose dismissal finishes the activity.
 */
package com.bellenia.motormerchant.view.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.bumptech.glide.Glide
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.base.BaseMvpActivity
import com.bellenia.motormerchant.databinding.ActivityUserAuthBinding
import com.bellenia.motormerchant.databinding.LayoutDialogOcrResultBinding
import com.bellenia.motormerchant.databinding.LayoutDialogSelectPhotoBinding
import com.bellenia.motormerchant.databinding.LayoutDialogUserAuthResultBinding
import com.bellenia.motormerchant.model.bean.response.IDCardOcrResponse
import com.bellenia.motormerchant.presenter.UserAuthPresenter
import com.bellenia.motormerchant.utils.GlideEngine
import com.bellenia.motormerchant.utils.isIdCard
import com.bellenia.motormerchant.view.IUserAuthView
import com.bellenia.motormerchant.view.dialog.AlertFactory
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import dog.abcd.nicedialog.NiceDialog
import java.util.Date

class UserAuthActivity : BaseMvpActivity<IUserAuthView, UserAuthPresenter, ActivityUserAuthBinding>(), IUserAuthView {

    /**
     * Front-side image, null until a pick completes; each new pick replaces it, and it is the
     * first element returned by getImages.
     */
    var faceMedia: LocalMedia? = null

    /**
     * Back-side image, null until picked; it is the second element returned by getImages.
     */
    var backMedia: LocalMedia? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {

        bind.title.tvTitle.text = "身份认证"
        bind.title.ibClose.setOnClickListener {
            finish()
        }
        // The preview loads compressPath rather than the original path, because the picker is
        // configured with isCompress(true); the tip text is hidden only once a pick succeeds.
        bind.ivFaceImage.setOnClickListener {
            selectPhoto {
                faceMedia = it
                Glide.with(this)
                    .load(it.compressPath)
                    .into(bind.ivFaceImage)
                bind.tvFaceTips.visibility = View.GONE
            }
        }
        bind.ivBackImage.setOnClickListener {
            selectPhoto {
                backMedia = it
                Glide.with(this)
                    .load(it.compressPath)
                    .into(bind.ivBackImage)
                bind.tvBackTips.visibility = View.GONE
            }
        }
    }

    /**
     * Every button dismisses the sheet before anything else, so it does not stay open behind the
     * picker. Album passes type 0 and camera passes 1 to toSelectPhoto. Cancel drops the callback
     * without calling it, so the current image is kept.
     */
    fun selectPhoto(callback: (LocalMedia) -> Unit) {
        NiceDialog(LayoutDialogSelectPhotoBinding::class.java)
            .config {
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.BOTTOM)
                setDimAmount(0.2f)
                setAnimatorStyleRes(R.style.NiceDialog_Animation_SlideBottom)
            }.bind {
                ImmersionBar.with(this).apply {
                    navigationBarColor(R.color.foreground)
                }.init()
                binding.btnAlbum.setOnClickListener {
                    dismiss()
                    toSelectPhoto(0, callback)
                }
                binding.btnCamera.setOnClickListener {
                    dismiss()
                    toSelectPhoto(1, callback)
                }
                binding.btnCancel.setOnClickListener {
                    dismiss()
                }
            }.show(supportFragmentManager, javaClass.simpleName + "photo")
    }

    // type 0 picks from the gallery, anything else opens the camera
    fun toSelectPhoto(type: Int, callback: (LocalMedia) -> Unit) {
        (if (type == 0) {
            // Only the source differs between the two branches; the whole option chain that
            // follows applies to both. Each file name calls Date().time separately, so the camera,
            // compressed and cropped names can carry timestamps a few milliseconds apart.
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
        } else {
            PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
        }).imageEngine(GlideEngine.createGlideEngine())
            .selectionMode(PictureConfig.SINGLE)
            .isWeChatStyle(true)
            .isSingleDirectReturn(true)
            .isCamera(true)
            .isGif(false)
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(true)
            .showCropFrame(false)
            .showCropGrid(false)
            .rotateEnabled(true)//裁剪是否可旋转图片
            .scaleEnabled(true)//裁剪是否可放大缩小图片
            .isDragFrame(true)
            .isCompress(true)
            .compressQuality(90)
            .compressFocusAlpha(true)
            .isAndroidQTransform(true)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .isOriginalImageControl(true)
            .cameraFileName("Csm-Merchant-ID" + Date().time + ".jpg")
            .renameCompressFile("Csm-Merchant-ID" + Date().time + "-Compress.jpg")
            .renameCropFileName("Csm-Merchant-ID" + Date().time + "-Crop.jpg")
            .isAutomaticTitleRecyclerTop(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // SINGLE selection with isSingleDirectReturn returns the one picked image, so only
                // the first element is passed to the caller.
                override fun onResult(result: MutableList<LocalMedia>) {
                    callback(result[0])
                }

                // Cancelling leaves the stored media and previews unchanged because the callback
                // is never called.
                override fun onCancel() {
                }
            })
    }

    /**
     * The order is (front, back). Either value is null when that side has not been picked yet.
     */
    override fun getImages(): Pair<LocalMedia?, LocalMedia?> {
        return faceMedia to backMedia
    }

    /**
     * Shows a one-button alert titled with the safety prompt and carrying the presenter's message.
     */
    override fun alertError(message: String) {
        AlertFactory(this)
            .create()
            .bind {
                binding.tvTitle.text = "安全提示"
                binding.tvMessage.text = message
                binding.btnNext.text = "确定"
            }
            .show(supportFragmentManager, this@UserAuthActivity.javaClass.simpleName)
    }

    /**
     * Fills an editable form with the OCR result so the user can correct it before submitting. The
     * dialog is shown under a tag ending in "ocrResult", which certificationSuccess later uses to
     * close it.
     */
    override fun ocrSuccess(response: IDCardOcrResponse) {
        NiceDialog(LayoutDialogOcrResultBinding::class.java)
            .config {
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                setDimAmount(0.2f)
                setAnimatorStyleRes(R.style.NiceDialog_Animation_SlideBottom)
                setBackgroundColor(getColor(R.color.foreground))
            }.bind {
                ImmersionBar.with(this).apply {
                    fitsSystemWindows(true)
                    statusBarDarkFont(true)
                    navigationBarDarkIcon(true)
                    statusBarColor(R.color.foreground)
                    navigationBarColor(R.color.navigationBarColor)
                }.init()

                binding.title.ibClose.setOnClickListener {
                    dismiss()
                }
                binding.title.tvTitle.text = "身份认证"
                binding.etName.setText(response.name)
                binding.etId.setText(response.idNo)
                binding.btnSubmit.setOnClickListener {
                    val name = binding.etName.text.toString()
                    // The checks run in order, name first and then the ID number through isIdCard.
                    // The first failure shows a toast and returns, so the form stays open for
                    // correction.
                    if (name.isEmpty()) {
                        toast("请输入姓名")
                        return@setOnClickListener
                    }
                    val id = binding.etId.text.toString()
                    if (!id.isIdCard()) {
                        toast("请输入正确的身份证号码")
                        return@setOnClickListener
                    }
                    // The images sent are the ones carried in the OCR response, not faceMedia and
                    // backMedia.
                    presenter.submit(name, id, response.faceImage, response.backImage)
                }
            }.show(supportFragmentManager, this@UserAuthActivity.javaClass.simpleName + "ocrResult")
    }

    override fun certificationSuccess() {
        // This tag must match the one used when ocrSuccess showed the form; otherwise the form
        // would stay open under the result dialog.
        NiceDialog.dismiss(this@UserAuthActivity.javaClass.simpleName + "ocrResult")
        NiceDialog(LayoutDialogUserAuthResultBinding::class.java)
            .config {
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                setDimAmount(0.2f)
                setAnimatorStyleRes(R.style.NiceDialog_Animation_SlideBottom)
                setBackgroundColor(getColor(R.color.foreground))
            }.bind {
                ImmersionBar.with(this).apply {
                    fitsSystemWindows(true)
                    statusBarDarkFont(true)
                    navigationBarDarkIcon(true)
                    statusBarColor(R.color.foreground)
                    navigationBarColor(R.color.navigationBarColor)
                }.init()

                binding.title.ibClose.setOnClickListener {
                    dismiss()
                }
                binding.btnNext.setOnClickListener {
                    dismiss()
                }
            }.onDismiss {
                // The close button and the next button both only dismiss, so either one leads here
                // and ends the activity.
                finish()
            }.show(supportFragmentManager, this@UserAuthActivity.javaClass.simpleName + "success")
    }

    /**
     * Exposes the screen's next button through the view interface.
     */
    override fun getBtnNext(): Button = bind.btnNext
}
