/*
 * Drives the login screen: a button click validates the phone number and password, logs in through
 * userApi, caches the returned user data, then runs the digital key steps. checkDigKey checks that
 * the account exists on the key platform and whether a key is registered. If no key is registered
 * and isAMCSupported is true, initRegisterDigKey runs, and its doRegister callback passes a
 * message to registerDigKey. Most paths, including several error handlers, end in loginSuccess, so
 * a key failure does not block login. Each subscription is handed to add.
 */
package com.bellenia.motormerchant.presenter

import com.bridalin.sdk.dkey.manager.DkeyManager
import com.bellenia.digkey.DigKeyHelper
import com.bellenia.digkey.exception.BaseException
import com.bellenia.digkey.exception.ResponseException
import com.bellenia.digkey.model.api.netToMain
import com.bellenia.digkey.model.cache.CacheManager
import com.bellenia.digkey.utils.FixDKCallBack
import com.bellenia.digkey.utils.OnNetErrorToast
import com.bellenia.motormerchant.base.App
import com.bellenia.motormerchant.model.api.UserApi
import com.bellenia.motormerchant.model.bean.request.LoginRequest
import com.bellenia.motormerchant.model.cache.AppCache
import com.bellenia.motormerchant.model.dagger.DaggerAppComponent
import com.bellenia.motormerchant.utils.isPhoneNumber
import com.bellenia.motormerchant.view.ILoginView

import cn.jpush.android.api.JPushInterface

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import javax.inject.Inject

import kotlin.Pair

class LoginPresenter : BasePresenter<ILoginView>() {

    @Inject
    lateinit var userApi: UserApi

    override fun onBindView() {
        // Injection must happen before any click, because userApi is lateinit and the click
        // handler uses it.
        DaggerAppComponent
            .create()
            .inject(this)

        view?.getBtnLogin()?.setOnClickListener {
            // A null view or account also fails this test, because null != true.
            if(view?.getAccount()?.isPhoneNumber() != true){
                view?.toast("请输入正确的手机号")
                return@setOnClickListener
            }
            // Both length bounds are inclusive: 5 characters is rejected, 6 and 14 pass, and 15 is
            // rejected.
            if(view?.getPwd().isNullOrEmpty() || view?.getPwd()!!.length !in 6..14){
                view?.toast("请输入6~14位密码")
                return@setOnClickListener
            }

            // The device id falls back to an empty string when DkeyManager or its deviceId is
            // null.
            userApi.login(
                LoginRequest(
                    view!!.getAccount(),
                    view!!.getPwd(),
                    JPushInterface.getRegistrationID(App.instance),
                    DkeyManager.getInstance()?.deviceId?:""
                )
            ).withProgress {
                binding.tvMessage.text = "正在登录请稍候"
            }.subscribe({
                if(it.success){
                    // Every user field is cached before checkDigKey starts.
                    AppCache.appUserInfo.put(it.data!!)
                    CacheManager.userId.put(it.data!!.id)
                    CacheManager.userToken.put(it.data!!.token)
                    CacheManager.dkUserId.put(it.data!!.dkUserId)
                    CacheManager.userPhoneNum.put(it.data!!.mobile)
                    AppCache.pushEnable.put(it.data!!.sendMsg)
                    checkDigKey()
                }
                else{
                    view?.toast(it.message)
                }
            }, OnNetErrorToast(view!!.context) {  })
                .run(this::add)
        }
    }

    //1.检查用户是否存在数字钥匙
    fun checkDigKey(){
        Flowable.create<Pair<Boolean, String>>({

            // The blocking calls run inside the Flowable body, so checkAccount finishes before the
            // registration check starts, and at most one pair is emitted.
            val checkAccountResponse = userApi.checkAccount().blockingFirst()
            if(!checkAccountResponse.success){
                it.onError(ResponseException(checkAccountResponse))
            }
            else if(checkAccountResponse.data!!){
                it.onNext(DigKeyHelper.checkDigKeyIsRegistered().blockingFirst())
            }
            else {
                it.onError(BaseException(checkAccountResponse.code,"数字钥匙平台帐号不存在",checkAccountResponse))
            }
            it.onComplete()
        }, BackpressureStrategy.ERROR)
            .withProgress{binding.tvMessage.text = "检查数字钥匙"}
            .netToMain()
            .subscribe({
                // A true first value goes straight to loginSuccess; otherwise registration is
                // tried only when isAMCSupported is true.
                if(it.first){
                    view?.loginSuccess()
                }
                else if(DkeyManager.getInstance().isAMCSupported){//检测手机支持指纹功能
                    //钥匙服务发送指纹验证码接口
                    initRegisterDigKey()
                }
                else{
                    view?.loginSuccess()
                }
            }, OnNetErrorToast(view!!.context) {
                view?.loginSuccess()
            }).run(this::add)
    }

    //2.初始化数字钥匙验证码
    fun initRegisterDigKey(){
        DigKeyHelper.registerDigKeyInit()
            .withProgress{binding.tvMessage.text = "初始化数字钥匙"}
            .netToMain()
            .subscribe({

               // Closing the fingerprint prompt completes login, whatever the registration
               // outcome.
               view!!.showFingerprint().onFinish {
                   this@LoginPresenter.view?.loginSuccess()
               }

                // The init result is passed to doRegister, and the string from its callback feeds
                // registerDigKey.
                DkeyManager.getInstance().doRegister(it, FixDKCallBack(view!!.context) {
                    registerDigKey(it)
                })
            }, OnNetErrorToast(view!!.context) { view?.loginSuccess() })
            .run(this::add)
    }

    //3.开通数字钥匙
    fun registerDigKey(message : String){
        // Errors here only show a toast; this handler does not call loginSuccess.
        DigKeyHelper.registerDigKey(message)
            .withProgress{binding.tvMessage.text = "正在开通数字钥匙"}
            .netToMain()
            .subscribe({
                view?.toast("数字钥匙开通成功")
                view?.loginSuccess()
            }, OnNetErrorToast(view!!.context) { })
            .run(this::add)
    }
}
