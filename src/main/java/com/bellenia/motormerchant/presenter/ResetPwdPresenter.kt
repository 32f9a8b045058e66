/*
 * Runs the reset-password screen: the get-code button requests a captcha for the entered phone and
 * starts the view's countdown on success, and the submit button checks phone, code and password
 * locally before calling modifyPassword. Each request's subscription is handed to the base
 * presenter through add. A successful reset calls AppCache.logout before the view is told.
 */
package com.bellenia.motormerchant.presenter

import com.bellenia.digkey.utils.OnNetErrorToast
import com.bellenia.motormerchant.model.api.UserApi
import com.bellenia.motormerchant.model.bean.request.ModifyPasswordRequest
import com.bellenia.motormerchant.model.cache.AppCache
import com.bellenia.motormerchant.model.dagger.DaggerAppComponent
import com.bellenia.motormerchant.utils.isPhoneNumber
import com.bellenia.motormerchant.view.IResetPwdView
import javax.inject.Inject

class ResetPwdPresenter : BasePresenter<IResetPwdView>() {

    @Inject
    lateinit var userApi: UserApi

    override fun onBindView() {
        DaggerAppComponent.create().inject(this)
        view?.btnGetCode?.setOnClickListener {
            val phone = view?.phone
            if (!phone.isPhoneNumber()) {
                view?.toast("请输入正确的手机号")
                return@setOnClickListener
            }
            val subscribe = userApi.getCaptcha(phone!!).withProgress()
                .subscribe(
                    {
                        if (it.success) {
                            // The countdown starts only when the server reports success; otherwise
                            // the server's message is shown.
                            view?.countDown()
                        } else {
                            view?.toast(it.message)
                        }
                    },
                    OnNetErrorToast(view!!.getContext())
                )
            add(subscribe)
        }

        view?.btnSubmit?.setOnClickListener {
            val phone = view?.phone
            val code = view?.code
            val pwd = view?.pwd
            if (phone.isNullOrEmpty() || !phone.isPhoneNumber()) {
                view?.toast("请输入正确的手机号")
                return@setOnClickListener
            }

            // The code must be exactly six characters, so 12345 and 1234567 are both rejected.
            if (code.isNullOrEmpty() || code.length != 6) {
                view?.toast("请输入6位验证码")
                return@setOnClickListener
            }

            // Password length must be 6 to 14 inclusive: 6 and 14 characters pass, while 5 or 15
            // are rejected.
            if (pwd.isNullOrEmpty() || pwd.length < 6 || pwd.length > 14) {
                view?.toast("请输入6~14位密码")
                return@setOnClickListener
            }

            // By this point all three values have passed their null-or-empty checks, so they go
            // into the request as non-null strings.
            val subscribe = userApi.modifyPassword(
                ModifyPasswordRequest(phone, pwd, code)
            ).withProgress()
                .subscribe(
                    {
                        if (it.success) {
                            AppCache.logout()
                            view?.resetSuccess()
                        } else {
                            view?.toast(it.message)
                        }
                    },
                    OnNetErrorToast(view!!.getContext())
                )
            add(subscribe)
        }
    }

}
