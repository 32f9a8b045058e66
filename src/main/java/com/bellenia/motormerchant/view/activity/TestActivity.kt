/*
 * Turns a fingerprint-backed digital key on or off from a single button, and offers a logout
 * button. initView asks DigKeyHelper whether a key is registered and points the button at either
 * register or unregister. Each flow runs blocking checks and a server init call inside
 * Flowable.create, then passes the emitted string to DkeyManager for the biometric step. SDK
 * callbacks come back through runOnUiThread, and a successful result is reported to the server
 * before initView runs again to refresh the button. Deregistration keeps its token in dkToken
 * between unregister and unregisterDigKey, so those steps must run in that order.
 */
package com.bellenia.motormerchant.view.activity

import android.os.Bundle
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.bridalin.sdk.dkey.callback.DKCallBack
import com.bridalin.sdk.dkey.constants.AuthCode
import com.bridalin.sdk.dkey.constants.AuthenticateCommand
import com.bridalin.sdk.dkey.manager.DkeyManager
import com.bellenia.digkey.DigKeyHelper
import com.bellenia.digkey.exception.BaseException
import com.bellenia.digkey.model.api.DigKeyApi
import com.bellenia.digkey.model.api.netToMain
import com.bellenia.digkey.model.cache.CacheManager
import com.bellenia.digkey.utils.AuthResultCode
import com.bellenia.digkey.utils.OnNetError
import com.bellenia.motormerchant.base.BaseActivity
import com.bellenia.motormerchant.databinding.ActivityTestBinding
import com.bellenia.motormerchant.model.cache.AppCache
import com.bellenia.motormerchant.model.dagger.DaggerAppComponent
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject

class TestActivity : BaseActivity<ActivityTestBinding>() {

    /**
     * Filled by the Dagger injection in onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var api: DigKeyApi
    /**
     * Written in unregister from the second element of the registration check and read in
     * unregisterDigKey; it stays empty until unregister has passed that check.
     */
    var dkToken = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and fills the @Inject fields of this activity.
        DaggerAppComponent.create().inject(this)
    }

    /**
     * Called again after each successful register or unregister. Each call adds another
     * subscription and replaces the hello button's click listener, so the button always matches
     * the latest state.
     */
    override fun initView() {
        add(DigKeyHelper.checkDigKeyIsRegistered().withProgress().netToMain().subscribe({
            // The first element of the pair is the registration flag; unregister uses the second
            // element as the key token.
            if (it.first) {
                bind.btnHello.setOnClickListener {
                    unregister()
                }
                bind.btnHello.text = "关闭指纹"
            } else {
                bind.btnHello.setOnClickListener {
                    register()
                }
                bind.btnHello.text = "开通指纹"
            }
        }) {
            // On failure the button keeps whatever listener and label it had before.
            it.printStackTrace()
            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
        })

        bind.btnLogout.setOnClickListener {
            // Clears the cached user identity and tokens before routing to the login screen, so
            // that screen starts with nothing cached.
            AppCache.appUserInfo.delete()
            CacheManager.userId.delete()
            CacheManager.userToken.delete()
            CacheManager.dkUserId.delete()
            CacheManager.userPhoneNum.delete()
            ARouter.getInstance().build("/app/activity/login").navigation()
        }

    }

    /**
     * Enrols a key in three steps: local checks, a server init, and then the fingerprint
     * registration through the SDK.
     */
    fun register() {
        add(
            Flowable.create<String>({ emitter ->
                if (DigKeyHelper.checkDigKeyIsRegistered().blockingFirst().first) {
                    // Refuses to enrol a second time if the server already reports a key.
                    emitter.onError(BaseException(-1, "已开通数字钥匙"))
                } else {
                    val dkeyManager = DkeyManager.getInstance()
                    // Checks biometric support before asking the server for init data, so
                    // unsupported devices make no server call.
                    if (!dkeyManager.isAMCSupported) {
                        emitter.onError(BaseException(-1, "该设备不支持指纹生物识别"))
                    } else {
                        // The init string becomes the input to doRegister in the subscriber below.
                        emitter.onNext(DigKeyHelper.registerDigKeyInit().blockingFirst())
                    }
                }
                // When onError has already been emitted, RxJava ignores this onComplete, so every
                // branch can safely fall through to it.
                emitter.onComplete()
            }, BackpressureStrategy.ERROR).withProgress().netToMain().subscribe({
                DkeyManager.getInstance().doRegister(it, object : DKCallBack {
                    override fun onStatus(status: Int) {
                        // Posts to the main thread so view updates work no matter which thread the
                        // SDK uses for callbacks.
                        runOnUiThread {
                            when (status) {
                                AuthCode.STATUS_WAITING_FOR_INPUT -> {
                                    bind.btnHello.text = "触摸指纹传感器"
                                }
                                AuthCode.RESULT_CANCELED -> {
                                    Toast.makeText(this@TestActivity, "取消认证", Toast.LENGTH_SHORT)
                                        .show()
                                    // After a cancel the label becomes "hello", but the click
                                    // listener still calls register.
                                    bind.btnHello.text = "hello"
                                }
                            }
                        }
                    }

                    override fun onResult(result: Int, message: String, count: Int) {
                        runOnUiThread {
                            if (result == AuthCode.RESULT_SUCCESS) {
                                // The SDK's message is the registration payload for the server. On
                                // success initView re-checks the state, so the button flips to
                                // unregister.
                                DigKeyHelper.registerDigKey(message).subscribe({
                                    Toast.makeText(this@TestActivity, "开通成功", Toast.LENGTH_SHORT)
                                        .show()
                                    initView()
                                }, OnNetError {
                                    it.printStackTrace()
                                    Toast.makeText(this@TestActivity, it.message, Toast.LENGTH_SHORT)
                                        .show()
                                })
                            } else {
                                // AuthResultCode turns any result other than success into
                                // displayable text.
                                Toast.makeText(
                                    this@TestActivity,
                                    AuthResultCode.processResultCode(result),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }

                })
            }, OnNetError {
                it.printStackTrace()
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            })
        )
    }

    /**
     * Mirrors register, but proves ownership with a fingerprint authentication before the server
     * deregisters the key.
     */
    fun unregister() {
        add(
            Flowable.create<String>({ emitter ->
                val flag = DigKeyHelper.checkDigKeyIsRegistered().blockingFirst()
                if (!flag.first) {
                    emitter.onError(BaseException(-1, "未开通数字钥匙"))
                } else {
                    // Stores the token for unregisterDigKey, which runs later from the
                    // authentication callback.
                    dkToken = flag.second
                    val dkeyManager = DkeyManager.getInstance()
                    if (!dkeyManager.isAMCSupported) {
                        emitter.onError(BaseException(-1, "该设备不支持指纹生物识别"))
                    } else {
                        // The server init for deregistration is keyed by the stored token.
                        emitter.onNext(DigKeyHelper.deRegisterDigKeyInit(flag.second).blockingFirst())
                    }
                }
                emitter.onComplete()
            }, BackpressureStrategy.ERROR).withProgress().netToMain().subscribe({
                // Authenticates with the DEREGISTER_DIGKEY command, using the init string emitted
                // above.
                DkeyManager.getInstance().doAuthenticate(
                    AuthenticateCommand.DEREGISTER_DIGKEY,
                    it,
                    object : DKCallBack {
                        override fun onStatus(status: Int) {
                            runOnUiThread {
                                when (status) {
                                    AuthCode.STATUS_WAITING_FOR_INPUT -> {
                                        bind.btnHello.text = "触摸指纹传感器"
                                    }
                                    AuthCode.RESULT_CANCELED -> {
                                        Toast.makeText(this@TestActivity, "取消认证", Toast.LENGTH_SHORT)
                                            .show()
                                        bind.btnHello.text = "hello"
                                    }
                                }
                            }
                        }

                        override fun onResult(result: Int, message: String, count: Int) {
                            runOnUiThread {
                                // Only a successful authentication continues to the server
                                // deregistration step.
                                if (result == AuthCode.RESULT_SUCCESS) {
                                    unregisterDigKey(message)
                                }
                            }
                        }
                    })
            }, OnNetError {
                it.printStackTrace()
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            })
        )
    }

    /**
     * Sends dkToken together with the authentication message to the server. The server's reply is
     * passed to doDeRegister to remove the local key, and success refreshes the button through
     * initView.
     */
    fun unregisterDigKey(message: String) {
        add(DigKeyHelper.deRegisterDigKey(dkToken, message).subscribe({
            DkeyManager.getInstance().doDeRegister(it, object : DKCallBack {
                // No status updates are needed in this final step.
                override fun onStatus(status: Int) {
                }

                override fun onResult(result: Int, message: String?, count: Int) {
                    runOnUiThread {
                        if (result == AuthCode.RESULT_SUCCESS) {
                            Toast.makeText(this@TestActivity, "关闭成功", Toast.LENGTH_SHORT).show()
                            initView()
                        } else {
                            Toast.makeText(
                                this@TestActivity,
                                AuthResultCode.processResultCode(result),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

            })
        }, {
            // Shows any network or server failure from deregistration as a toast.
            it.printStackTrace()
            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
        }))
    }
}
