/*
 * A two-step screen for adding a car: step 0 takes a VIN, which presenter.dkInit uses, and
 * showCarInfo then moves to step 1, sometimes only after biometric authentication, to show the
 * car's details. From step 1, the next button passes carInfo to presenter.digKeyApply, and
 * waitMQTT shows a blocking progress dialog with a 10-second timeout. A DigKeyApplyEvent on the
 * event bus closes that dialog, saves the key, subscribes to the car's guid, caches the ids and
 * opens a success dialog that finishes the activity. step, carInfo, success and timeoutAt are
 * shared by these paths, and nextStep must have set carInfo before the key event arrives.
 */
package com.bellenia.motormerchant.view.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.bridalin.sdk.dkey.callback.DKCallBack
import com.bridalin.sdk.dkey.constants.AuthCode
import com.bridalin.sdk.dkey.constants.AuthenticateCommand
import com.bridalin.sdk.dkey.constants.DigKeyActivationStatus
import com.bridalin.sdk.dkey.constants.DigKeyOwnership
import com.bridalin.sdk.dkey.constants.DigKeyStatus
import com.bridalin.sdk.dkey.manager.DkeyManager
import com.bellenia.digkey.event.DigKeyApplyEvent
import com.bellenia.motormerchant.utils.MyMQTTHolder
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import com.bellenia.digkey.model.cache.CacheManager
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.base.BaseMvpActivity
import com.bellenia.motormerchant.config.Urls
import com.bellenia.motormerchant.databinding.ActivityAddCarBinding
import com.bellenia.motormerchant.databinding.LayoutDialogAddCarSuccessBinding
import com.bellenia.motormerchant.model.bean.response.CarDkInitResponse
import com.bellenia.motormerchant.presenter.AddCarPresenter
import com.bellenia.motormerchant.view.IAddCarView
import com.bellenia.motormerchant.view.dialog.AlertFactory
import com.bellenia.motormerchant.view.dialog.DialogFingerprintFactory
import com.bellenia.motormerchant.view.dialog.DialogProgressFactory
import com.bellenia.motormerchant.view.fragment.CarListFragment
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

import dog.abcd.nicedialog.NiceDialog

class AddCarActivity : BaseMvpActivity<IAddCarView, AddCarPresenter, ActivityAddCarBinding>(), IAddCarView {

    /**
     * Set only by nextStep; the step-1 button and the key event handler read it, and the handler
     * asserts it is non-null.
     */
    var carInfo: CarDkInitResponse? = null
    /**
     * The setter swaps the VIN panel and the car-info panel. A value other than 0 or 1 is stored
     * but changes no view, and onBackPressed then defers to the default behaviour.
     */
    var step: Int = 0
        set(value) {
            field = value
            when (value) {
                0 -> {
                    bind.llVinInput.visibility = View.VISIBLE
                    bind.llCarInfo.visibility = View.GONE
                    bind.root.setBackgroundResource(R.color.foreground)
                }
                1 -> {
                    bind.llVinInput.visibility = View.GONE
                    bind.llCarInfo.visibility = View.VISIBLE
                    bind.root.setBackgroundResource(R.color.background)
                }
            }
        }
    /**
     * Only showSuccessDialog sets this, always to true, and nothing here clears it, so once a key
     * arrives no later timeout alert is shown.
     */
    var success = false
    /**
     * When the vehicle's wait runs out (uptime millis), 0 when no wait runs. The timeout is held
     * back while the screen is stopped and runs when it starts again, at once if that time is past.
     */
    var timeoutAt = 0L
    /**
     * Bound to the main looper so the timeout runs on the UI thread, where the alert dialog is
     * shown.
     */
    val timeoutHandler = Handler(Looper.getMainLooper())
    /**
     * timeoutAt is cleared before the alert so that a later onStart does not post an already-fired
     * timeout again.
     */
    val timeout = Runnable {
        timeoutAt = 0L
        dealTimeout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is tied to this activity's lifecycle, so it stops with the screen.
        LiveEventBus.get(DigKeyApplyEvent::class.java).observe(this, Observer<DigKeyApplyEvent> {
            // The tag matches the one waitMQTT uses, so this closes that progress dialog.
            NiceDialog.dismiss(javaClass.simpleName + "progressWaitMqtt")
            // Stores the key under the cached user id as enabled, unactivated and applied; the
            // boolean result picks the success or the error path.
            val success = DkeyManager.getInstance().saveDigKey(
                CacheManager.dkUserId.get(), it.dkeyId, it.dkey, DigKeyStatus.ENABLED,
                DigKeyActivationStatus.UNACTIVATED, DigKeyOwnership.APPLIED, null
            )
            if (success) {
                // The outcome of the subscription is ignored, since both listener methods are
                // empty.
                MyMQTTHolder.myMQTTService?.subscribe(carInfo!!.guid, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {}
                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {}
                })
                // The car's guid becomes the cached device id alongside the new key id.
                CacheManager.dkDeviceId.put(carInfo!!.guid)
                CacheManager.dkId.put(it.dkeyId)
                CacheManager.hasDevice.put(true)
                // Posting true tells the car list to reload.
                CarListFragment.refreshCarList.post(true)
                showSuccessDialog()
            } else {
                toast("数字钥匙保存失败")
            }
        })
    }

    override fun initView() {
        bind.title.tvTitle.text = "新增车辆"
        bind.title.ibClose.setOnClickListener { finish() }
        // Calling setText inside afterTextChanged fires this watcher again, but on that second
        // pass the text is already uppercase, so it stops. For example, "1hgc" becomes "1HGC" with
        // the cursor moved to the end.
        bind.etVin.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val vin = bind.etVin.text.toString().uppercase()
                if (vin != bind.etVin.text.toString()) {
                    bind.etVin.setText(vin)
                    bind.etVin.setSelection(vin.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        bind.btnNext.setOnClickListener {
            when (step) {
                0 -> {
                    // Only input shorter than 17 characters is rejected here, and the text is
                    // uppercased again before it is sent.
                    if (bind.etVin.text.toString().length < 17) {
                        toast("请输入17位车架号")
                    } else {
                        presenter.dkInit(bind.etVin.text.toString().uppercase())
                    }
                }
                1 -> {
                    // Without fetched car data the screen falls back to VIN entry.
                    if (carInfo == null) {
                        toast("数据有误，请重新获取")
                        step = 0
                    } else {
                        presenter.digKeyApply(carInfo!!)
                    }
                }
            }
        }
    }

    /**
     * With skipAuth the car is shown at once. Otherwise the device must support AMC and the
     * authentication must report success.
     */
    override fun showCarInfo(carInfo: CarDkInitResponse, skipAuth: Boolean) {
        if (skipAuth)
            nextStep(carInfo)
        else {
            if (DkeyManager.getInstance().isAMCSupported) {
                // The dialog is opened first so that it can receive the statuses relayed below.
                showFingerprint().onFinish { _, _ -> }
                // Relays the authentication status to the fingerprint dialog over the event bus
                val fakeCallback = object : DKCallBack {
                    // Any final result, whatever its code, is relayed as 0.
                    override fun onResult(resultCode: Int, authData: String?, token: Int) {
                        Handler(Looper.getMainLooper()).post {
                            LiveEventBus.get<Int>("FixDKCallBack").post(0)
                        }
                    }

                    override fun onStatus(status: Int) {
                        Handler(Looper.getMainLooper()).post {
                            // A cancel is relayed as 0 and any other status as itself, and only
                            // RESULT_SUCCESS advances to step 1.
                            if (status == AuthCode.RESULT_CANCELED) {
                                LiveEventBus.get<Int>("FixDKCallBack").post(0)
                            } else LiveEventBus.get<Int>("FixDKCallBack").post(status)
                            if (status == AuthCode.RESULT_SUCCESS) nextStep(carInfo)
                        }
                    }
                }
                // Passes an empty JSON object as the command payload.
                DkeyManager.getInstance().doAuthenticate(AuthenticateCommand.ACTIVATE_DIGKEY, "{}", fakeCallback)
            } else toast("该设备不支持指纹生物识别")
        }
    }

    /**
     * Stores the car for the step-1 button and the key event, then switches panels and fills the
     * labels.
     */
    fun nextStep(carInfo: CarDkInitResponse) {
        this.carInfo = carInfo
        step = 1
        bind.tvVin.text = carInfo.vin
        bind.tvCarName.text = carInfo.nameLabel
        bind.tvCarModel.text = carInfo.modelLabel
        bind.tvPlateNumber.text = carInfo.plateNumber
    }

    override fun step(): Int = step

    override fun getSupportFm(): FragmentManager = supportFragmentManager

    override fun showFingerprint(): DialogFingerprintFactory = DialogFingerprintFactory.createAndShow(
        false,
        this,
        supportFragmentManager,
        javaClass.simpleName + "finger",
    )

    /**
     * At step 1, back returns to VIN entry instead of leaving the screen.
     */
    override fun onBackPressed() {
        when (step) {
            0 -> finish()
            1 -> step = 0
            else -> super.onBackPressed()
        }
    }

    fun showSuccessDialog() {
        // Must be set before the dialog, because the delayed dealTimeout from waitMQTT is not
        // cancelled by the key's arrival and checks this flag to suppress the timeout alert.
        success = true
        // A full-screen dialog; both buttons dismiss it, and any dismissal finishes the activity.
        NiceDialog(LayoutDialogAddCarSuccessBinding::class.java)
            .config {
                width = MATCH_PARENT
                height = MATCH_PARENT
                dimAmount = 0.2f
                animatorStyleRes = R.style.NiceDialog_Animation_SlideBottom
                backgroundColor = getColor(R.color.foreground)
            }
            .bind {
                ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true).navigationBarDarkIcon(true)
                    .statusBarColor(R.color.foreground)
                    .navigationBarColor(R.color.navigationBarColor)
                    .init()
                binding.title.ibClose.setOnClickListener { dismiss() }
                binding.btnNext.setOnClickListener { dismiss() }
                // The hint is plain text followed by a tappable "contact us" segment that opens a
                // web page through ARouter.
                val s = SpannableStringBuilder()
                s.append(SpannableString.valueOf("信息审核中，请您耐心等待，客服人员将会在72小时内联系您，您也可以直接电话"))
                val e = SpannableString.valueOf("联系我们")
                e.apply {
                    setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            ARouter.getInstance().build("/app/activity/web-view")
                                .withString("url", "${Urls.BASE_URL}api/html/contactManage")
                                .withString("title", "联系我们").navigation()
                        }

                        // Draws the link in the paint's link colour with no underline; the orange
                        // span over the same range also sets the colour.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ds.linkColor
                            ds.isUnderlineText = false
                        }
                    }, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(ForegroundColorSpan(Color.parseColor("#FF7703")), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                s.append(e)
                // Without LinkMovementMethod the ClickableSpan would not receive taps.
                binding.tvHint.movementMethod = LinkMovementMethod.getInstance()
                binding.tvHint.text = SpannedString.valueOf(s)
            }
            .onDismiss { finish() }
            .show(supportFragmentManager, javaClass.simpleName + "success")
    }

    override fun waitMQTT() {
        // The dialog cannot be cancelled, so the user waits for either the key event or the
        // timeout.
        DialogProgressFactory(this)
            .create()
            .bind {
                binding.tvMessage.text = "数字钥匙获取成功，等待车端响应"
            }
            .config {
                cancelable = false
            }
            .show(supportFragmentManager, javaClass.simpleName + "progressWaitMqtt")
        // Give the vehicle 10 seconds to respond before reporting a timeout
        timeoutAt = SystemClock.uptimeMillis() + 10000
        // postAtTime counts in uptime, the same clock used above: at an uptime of 50000 ms, the
        // timeout fires at 60000.
        timeoutHandler.postAtTime(timeout, timeoutAt)
    }

    override fun onStart() {
        super.onStart()
        // timeoutAt is non-zero only while a wait is pending, because the runnable clears it when
        // it fires.
        if (timeoutAt > 0) timeoutHandler.postAtTime(timeout, timeoutAt)
    }

    override fun onStop() {
        // timeoutAt is kept here, so onStart can re-arm the same deadline.
        timeoutHandler.removeCallbacks(timeout)
        super.onStop()
    }

    /**
     * If the key already arrived, nothing is shown; otherwise confirming the alert finishes the
     * activity.
     */
    fun dealTimeout() {
        if (!success) AlertFactory(this)
            .onNext { _, _ -> finish() }
            .create()
            .bind { binding.tvMessage.text = "车端响应超时，请稍后刷新列表查看或再次添加" }
            .show(supportFragmentManager, javaClass.simpleName + "timeout")
    }

    override fun finishActivity() {
        finish()
    }
}
