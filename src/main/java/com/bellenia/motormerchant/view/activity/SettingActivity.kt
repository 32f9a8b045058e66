/*
 * Settings screen that sends each row to its routed destination and asks for confirmation in alert
 * dialogs before logging out or clearing the cache. It hands its two switch buttons and its dialog
 * hooks to the presenter through the view interface. Logout calls the presenter first, then
 * AppCache, then opens the login route. Cache clearing runs on an IO thread and shows the new size
 * on the main thread. The user-info badge follows the cached user info live data.
 */
package com.bellenia.motormerchant.view.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.bellenia.motormerchant.base.BaseMvpActivity
import com.bellenia.motormerchant.config.Urls
import com.bellenia.motormerchant.databinding.ActivitySettingBinding
import com.bellenia.motormerchant.model.bean.response.UserInfoResponse
import com.bellenia.motormerchant.model.cache.AppCache
import com.bellenia.motormerchant.presenter.SettingPresenter
import com.bellenia.motormerchant.utils.ClearCacheUtils
import com.bellenia.motormerchant.view.ISettingView
import com.bellenia.motormerchant.view.dialog.DialogAlertFactory
import com.bellenia.motormerchant.view.dialog.DialogFingerprintFactory
import com.kyleduo.switchbutton.SwitchButton
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SettingActivity : BaseMvpActivity<ISettingView, SettingPresenter, ActivitySettingBinding>(),
    ISettingView {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        bind.title.tvTitle.text = "设置"
        bind.title.ibClose.setOnClickListener { finish() }
        bind.rlUserInfo.setOnClickListener {
            ARouter.getInstance().build("/app/activity/auth/user/info").navigation()
        }
        bind.rlResetPwd.setOnClickListener {
            ARouter.getInstance().build("/app/activity/reset-pwd").navigation()
        }
        bind.rlAboutUs.setOnClickListener {
            ARouter.getInstance().build("/app/activity/web-view")
                .withString("url", Urls.BASE_URL + "api/html/about")
                .withString("title", "关于我们").navigation()
        }
        bind.rlPrivacy.setOnClickListener {
            ARouter.getInstance().build("/app/activity/web-view")
                .withString("url", Urls.BASE_URL + "api/html/privacyBusiness")
                .withBoolean("needTitle", true).navigation()
        }
        bind.tvVersionNo.text = "版本号V1.0.0"
        bind.rlVersion.setOnClickListener {
            ARouter.getInstance().build("/app/activity/setting/check-update").navigation()
        }
        bind.tvLogout.setOnClickListener {
            // The body runs as the dialog's onNext callback, so nothing happens until it fires;
            // presenter.logout() is issued before AppCache.logout(), and the login route opens
            // last.
            DialogAlertFactory(this).onNext {
                presenter.logout()
                AppCache.logout()
                ARouter.getInstance().build("/app/activity/login").navigation()
            }.create().bind { binding.tvMessage.text = "确认要退出登录吗？" }
                .show(supportFragmentManager, javaClass.simpleName + "logout")
        }
        // The size is computed synchronously on the main thread during setup and is refreshed only
        // after a clear succeeds.
        bind.tvClearCache.text = ClearCacheUtils.getTotalCacheSize(this)
        bind.rlClearCache.setOnClickListener {
            DialogAlertFactory(this).onNext {
                // Clear the cache off the main thread, then show the remaining size
                add(
                    Flowable.create<String>({
                        // The emitter sends exactly one value, the size measured after clearing,
                        // then completes, so the ERROR backpressure strategy never has a backlog
                        // to reject.
                        ClearCacheUtils.clearAllCache(this@SettingActivity)
                        it.onNext(ClearCacheUtils.getTotalCacheSize(this@SettingActivity))
                        it.onComplete()
                    }, BackpressureStrategy.ERROR).withProgress { }
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            // This runs on the main thread because of observeOn; on failure the
                            // stack trace is only printed, so no toast appears and the label keeps
                            // its old size.
                            toast("清除成功")
                            bind.tvClearCache.text = it
                        }, Consumer { it.printStackTrace() })
                )

            }.create().bind {
                binding.tvMessage.text = "确定进行清除缓存操作吗？"
                binding.btnNext.text = "确定"
            }.show(supportFragmentManager, "clearCache")
        }
        // Passing this as the owner ties the observer to the activity lifecycle; null info or
        // perfect=false shows the badge, and only perfect=true hides it.
        AppCache.appUserInfo.observe(this, Observer<UserInfoResponse?> {
            bind.tvUserInfoStatus.visibility = if (it?.perfect != true) View.VISIBLE else View.GONE
        })
    }

    /**
     * The getter reads the binding on every access instead of caching the view.
     */
    override val digKeySwitchButton: SwitchButton get() = bind.sbDigKey

    override val messageSwitchButton: SwitchButton get() = bind.sbMessage

    /**
     * Creates and shows the fingerprint dialog under a tag built from the class name, then returns
     * its factory to the caller.
     */
    override fun showFingerprint(): DialogFingerprintFactory {
        return DialogFingerprintFactory.createAndShow(
            false,
            this,
            supportFragmentManager,
            javaClass.simpleName + "finger"
        )
    }

    override fun showCloseDialog() {
        // presenter.unregisterInit() is reached only through this dialog's onNext callback.
        DialogAlertFactory(this).onNext {
            presenter.unregisterInit()
        }.create().bind {
            binding.tvTitle.text = "关闭数字钥匙"
            binding.tvMessage.text = "关闭数字钥匙功能后将不能控制车辆以及查看房间状态，再次开通需重新申请车辆的数字钥匙，确定关闭数字钥匙功能？"
            binding.btnNext.text = "确定"
        }.show(supportFragmentManager, "${javaClass.simpleName}closeAlert")
    }
}
