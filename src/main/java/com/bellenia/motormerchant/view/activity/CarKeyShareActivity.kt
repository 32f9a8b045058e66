/*
 * Lets the user share a car's key with a phone number until a chosen end time or, when a key
 * record is passed in, change the end time of that existing share. ARouter fills the arguments,
 * then initView wires the time picker, the input checks and the share button, which calls the
 * presenter. The presenter-facing overrides at the bottom hand back the entered phone number, end
 * time and mode. The endDate and popup fields are shared by the picker callback, the suggestion
 * popup and the button handler.
 */
package com.bellenia.motormerchant.view.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.base.BaseMvpActivity
import com.bellenia.motormerchant.config.Urls
import com.bellenia.motormerchant.databinding.ActivityCarKeyShareBinding
import com.bellenia.motormerchant.databinding.LayoutPopShareUserInfoBinding
import com.bellenia.motormerchant.model.bean.response.CarDkListResponse
import com.bellenia.motormerchant.model.bean.response.CarShareUserInfoResponse
import com.bellenia.motormerchant.model.bean.response.CarSharedKeyListResponse
import com.bellenia.motormerchant.presenter.CarKeySharePresenter
import com.bellenia.motormerchant.utils.isPhoneNumber
import com.bellenia.motormerchant.view.ICarKeyShareView
import com.bellenia.motormerchant.view.dialog.DialogFingerprintFactory
import com.bellenia.motormerchant.view.dialog.DialogTimePickerFactory
import com.jeremyliao.liveeventbus.LiveEventBus

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import razerdp.basepopup.BasePopupWindow

class CarKeyShareActivity : BaseMvpActivity<ICarKeyShareView, CarKeySharePresenter, ActivityCarKeyShareBinding>(),
    ICarKeyShareView {

    /**
     * This is lateinit and must come with the route, because initView reads it at once and would
     * throw if it were never injected.
     */
    @Autowired
    lateinit var carDkInfo: CarDkListResponse

    /**
     * Zero shows the "not shared" text; any other value is shown as the count of keys already
     * shared.
     */
    @Autowired
    @JvmField
    var shareCount: Int = 0

    /**
     * Its presence picks the mode through type(): null means a new share and non-null means an
     * update of this key.
     */
    @Autowired
    @JvmField
    var keyInfo: CarSharedKeyListResponse? = null

    /**
     * Stays null until the picker or the popup sets it, so the share button refuses to proceed and
     * endTime() returns 0.
     */
    var endDate: Date? = null
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE)

    /**
     * Keeps the open suggestion popup so that a new one replaces it and a tap on the phone field
     * can dismiss it.
     */
    var popup: BasePopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are injected before super.onCreate, so they are already set when the base
        // class's creation step runs.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {

        bind.title.ibClose.setOnClickListener { finish() }
        bind.title.tvTitle.text = "分享车钥匙"

        Glide.with(this).load(Urls.BASE_URL + carDkInfo.image).into(bind.ivCar)
        bind.tvCarName.text = carDkInfo.nameLabel
        bind.tvCarInfo.text = carDkInfo.buildCarInfoStr()
        bind.tvShareCount.text = if (0 == shareCount) "未分享钥匙" else "已分享${shareCount}把车钥匙"

        bind.tvEndTime.setOnClickListener {
            // The selectable range runs from one minute from now to 60 times ONE_DAY_MILLISECOND
            // ahead, and it opens on the previous choice or on now.
            val dialog = DialogTimePickerFactory(
                this,
                Date(Date().time + 60 * 1000),
                Date(Date().time + 60 * DialogTimePickerFactory.ONE_DAY_MILLISECOND),
                default = endDate ?: Date()
            )
                .onNext { dialogFragment, aDate ->
                    (dialogFragment.requireActivity() as CarKeyShareActivity).let {
                        // The activity is reached through the dialog fragment, so the picked date
                        // and its minute-precision text go to whichever activity currently hosts
                        // the dialog.
                        it.bind.let { bind ->
                            it.endDate = aDate
                            bind.tvEndTime.text = dateFormat.format(aDate)
                        }
                    }
                }
                .create()
                .bind {
                    it.binding.tvTitle.text = "截止时间"
                }

            dialog.show(supportFragmentManager, "timePicker")

        }

        bind.btnShare.setOnClickListener {
            // The end time is checked before the phone number, so only the first missing input is
            // reported.
            if (null == endDate) {
                toast("请选择截止时间")
                return@setOnClickListener
            }

            if (!bind.etPhoneNumber.text.toString().isPhoneNumber()) {
                toast("请输入正确的手机号")
                return@setOnClickListener
            }

            if (type() == 0)
                presenter.shareKey()
            else
                presenter.updateShareTime()
        }

        // On finger lift with a popup present, the popup is closed and focus and the keyboard
        // return to the field. Returning false lets the EditText still handle the touch itself.
        bind.etPhoneNumber.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                (popup)?.let {
                    it.dismiss()
                    // The 300 ms delay comes after the dismiss, so the focus request and keyboard
                    // request run after it.
                    Handler(Looper.getMainLooper()).postDelayed({
                        bind.etPhoneNumber.requestFocus()
                        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                            .showSoftInput(bind.etPhoneNumber, InputMethodManager.SHOW_FORCED)
                    }, 300)
                }
            }

            false
        }

        if (type() == 1) {
            changeToUpdateStyle()
        }
    }

    /**
     * In update mode the number is fixed to the shared key's mobile, and the field cannot be
     * focused or edited, so only the end time can change.
     */
    fun changeToUpdateStyle() {
        bind.etPhoneNumber.let {
            it.isCursorVisible = false
            it.isFocusable = false
            it.setTextIsSelectable(false)
            it.isEnabled = false
            it.setText(keyInfo?.mobile)
        }

        bind.title.tvTitle.text = "更新钥匙"
    }

    /**
     * The popup is anchored under the phone field. Tapping its text copies the account and that
     * user's end time into the form. If the time does not parse, the number is still copied and
     * endDate keeps its old value.
     */
    override fun showShareUserInfoPop(shareUserInfo: CarShareUserInfoResponse) {
        popup?.dismiss()

        popup = object : BasePopupWindow(this) {

            private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE)

            init {
                setContentView(R.layout.layout_pop_share_user_info)
            }

            override fun onViewCreated(contentView: View) {
                super.onViewCreated(contentView)
                LayoutPopShareUserInfoBinding.bind(contentView).let { root ->
                    root.tvInfo.text = "${shareUserInfo.name} ${shareUserInfo.account}"
                    root.ivClose.setOnClickListener { dismiss() }
                    root.tvInfo.setOnClickListener {
                        bind.etPhoneNumber.setText(shareUserInfo.account)
                        try {
                            // The incoming time carries seconds, unlike the minute-precision text
                            // shown in tvEndTime.
                            endDate = simpleDateFormat.parse(shareUserInfo.endTime)
                            bind.tvEndTime.text = dateFormat.format(endDate)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        dismiss()
                    }
                }
            }

            // Pressing back while the popup is open closes the whole activity, not just the popup,
            // and returns true to consume the event.
            override fun onBackPressed(): Boolean {
                this@CarKeyShareActivity.finish()
                return true
            }
        }

        popup?.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM or Gravity.END)
        // An outside tap does not close the popup, but touches still pass through, so the phone
        // field's touch listener can dismiss it.
        popup?.setOutSideDismiss(false)
        popup?.setOutSideTouchable(true)
        popup?.setOffsetY((-12).dp)
        popup?.setBackgroundColor(Color.TRANSPARENT)
        popup?.showPopupWindow(bind.etPhoneNumber)
    }

    override fun endTime(): Long = endDate?.time ?: 0

    override fun phoneNumber(): String = bind.etPhoneNumber.text.toString()

    override fun carInfo(): CarDkListResponse = carDkInfo

    override fun showFingerprint(): DialogFingerprintFactory =
        DialogFingerprintFactory.createAndShow(true, this, supportFragmentManager, "${this.javaClass.simpleName}finger")

    override fun shareSuccess() {
        toast("分享成功")
        // Posts true on the car-details refresh channel before finishing, so any subscribers can
        // reload.
        LiveEventBus.get<Boolean>("CarDetailsRefreshObserve").post(true)
        finish()
    }

    override fun updateSuccess() {
        toast("更新成功")
        LiveEventBus.get<Boolean>("CarDetailsRefreshObserve").post(true)
        finish()
    }

    override fun sharedKeyInfo(): CarSharedKeyListResponse? = keyInfo

    /**
     * 0 selects shareKey and 1 selects updateShareTime in the button handler. 1 also switches on
     * the locked update layout.
     */
    override fun type(): Int = if (null == keyInfo) 0 else 1
}
