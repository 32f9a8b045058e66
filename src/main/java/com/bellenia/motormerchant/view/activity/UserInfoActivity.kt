/*
 * Shows the signed-in user's profile and hosts the pickers that the presenter asks for through
 * IUserInfoView. initView observes AppCache.appUserInfo and redraws the avatar, nickname,
 * verification row, masked phone and gender on each emission. Pull-to-refresh only asks the
 * presenter to reload. selectGender, selectAvatar and inputNickname each open a NiceDialog and
 * pass the user's choice back through the callback the caller supplied. toAuth leaves for the
 * verification screen through an ARouter path.
 */
package com.bellenia.motormerchant.view.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.base.BaseMvpActivity
import com.bellenia.motormerchant.databinding.ActivityUserInfoBinding
import com.bellenia.motormerchant.databinding.LayoutDialogGenderSelectBinding
import com.bellenia.motormerchant.databinding.LayoutDialogSelectPhotoBinding
import com.bellenia.motormerchant.databinding.LayoutDialogUserNickNameBinding
import com.bellenia.motormerchant.model.cache.AppCache
import com.bellenia.motormerchant.presenter.UserInfoPresenter
import com.bellenia.motormerchant.utils.GlideEngine
import com.bellenia.motormerchant.utils.hidePhoneNumber
import com.bellenia.motormerchant.view.IUserInfoView
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import dog.abcd.nicedialog.NiceDialog
import java.util.Date

class UserInfoActivity :
    BaseMvpActivity<IUserInfoView, UserInfoPresenter, ActivityUserInfoBinding>(), IUserInfoView {

    /**
     * Set to the last nickname the user confirmed. When set, it pre-fills the nickname dialog
     * ahead of the cached nickname, so reopening the dialog shows what was last entered.
     */
    var inputtedNickname: String? = null
    /**
     * Used as the default request options for avatar loads in initView, so a failed load shows the
     * default mine icon.
     */
    private val glideOption: RequestOptions =
        RequestOptions().error(R.mipmap.ic_mine_default_icon)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A pull only triggers presenter.getUserInfo; the views change only when
        // AppCache.appUserInfo emits.
        bind.refreshLayout.setOnRefreshListener {
            presenter.getUserInfo()
        }
    }

    override fun initView() {
        bind.title.ibClose.setOnClickListener {
            finish()
        }
        bind.title.tvTitle.text = "个人信息"

        // The observer is bound to this activity's lifecycle. A null emission is skipped by
        // ?.apply and leaves the previous values on screen.
        AppCache.appUserInfo.observe(this, {
            it?.apply {
                Glide.with(getContext())
                    .setDefaultRequestOptions(glideOption)
                    .load(imageUrl())
                    .into(bind.ivUserIcon)
                bind.tvUserNickname.text = nickname
                bind.tvAuthStatus.visibility = View.VISIBLE
                // Only authStatus 2 counts as verified, which hides the arrow and disables the
                // row. For example, authStatus 1 shows the in-review text but leaves the row
                // clickable, and 0 or any other value shows the verify-now prompt.
                bind.ivAuthEnter.visibility = if (authStatus != 2) View.VISIBLE else View.GONE
                bind.rlAuth.isEnabled = authStatus != 2
                bind.rlAuth.isClickable = authStatus != 2
                bind.tvAuthStatus.text = when (authStatus) {
                    1 -> "认证中"
                    2 -> "已认证"
                    else -> "立即认证"
                }
                bind.tvUserPhone.text = it.mobile.hidePhoneNumber()
                // Codes 1 and 2 match the values selectGender passes to its callback; any other
                // code shows the not-set text.
                bind.tvUserGender.text = when (it.gender) {
                    1 -> "男"
                    2 -> "女"
                    else -> "未设置"
                }
            }
        })
    }

    /**
     * Hands the layout binding to whatever holds this activity as an IUserInfoView.
     */
    override val userInfoBinding: ActivityUserInfoBinding get() = bind

    override fun selectGender(callback: (Int) -> Unit) {
        // Each dialog uses the class's simple name plus a suffix as its fragment tag, which keeps
        // the three dialogs' tags distinct.
        NiceDialog(LayoutDialogGenderSelectBinding::class.java)
            .config {
                paddingLeft = 37.dp
                paddingRight = 37.dp
                height = 220.dp
                width = ViewGroup.LayoutParams.MATCH_PARENT
                dimAmount = 0.2f
                gravity = Gravity.CENTER
            }
            .bind {
                binding.llBoy.setOnClickListener {
                    // The dialog is dismissed before the callback runs, so the caller receives 1
                    // for male or 2 for female after the dialog is gone.
                    this.dismiss()
                    callback(1)
                }
                binding.llGirl.setOnClickListener {
                    this.dismiss()
                    callback(2)
                }
            }.show(supportFragmentManager, "${javaClass.simpleName}gender")
    }

    override fun selectAvatar(callback: (LocalMedia) -> Unit) {
        NiceDialog(LayoutDialogSelectPhotoBinding::class.java)
            .config {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
                dimAmount = 0.2f
                animatorStyleRes = R.style.NiceDialog_Animation_SlideBottom
            }
            .bind {
                // The bottom sheet's navigation bar is tinted to the foreground color while it is
                // shown.
                val bar = ImmersionBar.with(this)
                bar.navigationBarColor(R.color.foreground)
                bar.init()
                binding.btnAlbum.setOnClickListener {
                    dismiss()
                    // Type 0 opens the gallery, and the camera button below passes 1.
                    toSelectAvatar(0, callback)
                }
                binding.btnCamera.setOnClickListener {
                    dismiss()
                    toSelectAvatar(1, callback)
                }
                binding.btnCancel.setOnClickListener {
                    dismiss()
                }
            }.show(supportFragmentManager, "${javaClass.simpleName}photo")
    }

    // type 0 picks from the gallery, any other value opens the camera
    fun toSelectAvatar(type: Int, callback: (LocalMedia) -> Unit) {
        (if (type == 0) {
            // The selector returns a single image, cropped to a 1:1 ratio at 320 by 320 with a
            // circular dim layer, then compressed at quality 90. The three file names each call
            // Date().time separately, so their millisecond suffixes can differ.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
        } else {
            PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
        }).imageEngine(GlideEngine.createGlideEngine())
            .selectionMode(PictureConfig.SINGLE)
            .isWeChatStyle(true)
            .isSingleDirectReturn(true)
            .isCamera(true)
            .isGif(false)
            .isEnableCrop(true)
            .cropImageWideHigh(320, 320)
            .withAspectRatio(1, 1)
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(true)
            .showCropFrame(false)
            .showCropGrid(false)
            .rotateEnabled(true)
            .scaleEnabled(true)
            .isDragFrame(true)
            .isCompress(true)
            .compressQuality(90)
            .compressFocusAlpha(true)
            .isAndroidQTransform(true)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .isOriginalImageControl(true)
            .cameraFileName("Csm-Merchant-Avatar${Date().time}.jpg")
            .renameCompressFile("Csm-Merchant-Avatar${Date().time}-Compress.jpg")
            .renameCropFileName("Csm-Merchant-Avatar${Date().time}-Crop.jpg")
            .isAutomaticTitleRecyclerTop(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Only result[0] is read because selection mode is SINGLE. The compressed file is
                // shown at once as a local preview, and then the whole LocalMedia is handed to the
                // caller.
                override fun onResult(result: MutableList<LocalMedia>) {
                    Glide.with(getContext())
                        .load(result[0].compressPath)
                        .into(bind.ivUserIcon)
                    callback(result[0])
                }

                // When the user cancels, the callback is never invoked, and the current avatar
                // stays as it is.
                override fun onCancel() {}
            })
    }

    override fun inputNickname(callback: (String) -> Unit) {
        NiceDialog(LayoutDialogUserNickNameBinding::class.java)
            .config {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                dimAmount = 0.2f
                animatorStyleRes = R.style.NiceDialog_Animation_SlideBottom
                // The nickname editor fills the whole screen, with a foreground background and
                // status and navigation bars styled to match.
                backgroundColor = getColor(R.color.foreground)
            }
            .bind {
                val bar = ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .statusBarColor(R.color.foreground)
                    .navigationBarColor(R.color.navigationBarColor)
                bar.init()
                // The text is set before the TextWatcher is attached, so this pre-fill does not
                // change the clear button's visibility; its starting state comes from the layout.
                binding.edUserNickname.setText(inputtedNickname ?: AppCache.appUserInfo.get()?.nickname)
                binding.ivClear.setOnClickListener {
                    binding.edUserNickname.setText("")
                }
                binding.edUserNickname.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        binding.ivClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                })
                binding.tvCancel.setOnClickListener {
                    dismiss()
                }
                binding.tvConfirm.setOnClickListener {
                    // Only an empty field is rejected; a name made of spaces passes this check.
                    if (binding.edUserNickname.text.isNullOrEmpty()) {
                        toast("请输入昵称")
                        return@setOnClickListener
                    }
                    // The name is stored before the callback runs, so the next dialog opens with
                    // it even if the cache has not changed.
                    inputtedNickname = binding.edUserNickname.text.toString()
                    callback(binding.edUserNickname.text.toString())
                    dismiss()
                }
            }.show(supportFragmentManager, "${javaClass.simpleName}inputNickname")
    }

    override fun toAuth() {
        // Opens the verification screen through its ARouter route path; nothing is passed along
        // and no result comes back.
        ARouter.getInstance().build("/app/activity/auth/user/auth").navigation()
    }
}
