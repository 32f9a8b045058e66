/*
 * Drives an ID-card verification screen in two steps. Tapping the next button checks that both
 * card photos exist, sends their compressed files to the OCR endpoint and hands the recognised
 * data to the view. submit then sends the confirmed name, ID number and image references together
 * with the cached user id. Both requests are registered with add and run with progress shown. An
 * unsuccessful response goes to alertError, and a network error is shown by OnNetErrorToast.
 */
package com.bellenia.motormerchant.presenter

import com.bellenia.digkey.model.cache.CacheManager
import com.bellenia.digkey.utils.OnNetErrorToast
import com.bellenia.motormerchant.model.api.UserApi
import com.bellenia.motormerchant.model.bean.request.CertificationRequest
import com.bellenia.motormerchant.model.dagger.DaggerAppComponent
import com.bellenia.motormerchant.utils.LiveEvents
import com.bellenia.motormerchant.view.IUserAuthView
import io.reactivex.functions.Consumer
import java.io.File
import javax.inject.Inject

class UserAuthPresenter :
    BasePresenter<IUserAuthView>() {

    @Inject
    lateinit var userApi: UserApi

    override fun onBindView() {
        // Injection has to happen before any click, because the listener reads the lateinit
        // userApi.
        DaggerAppComponent.create().inject(this)

        view?.getBtnNext()?.setOnClickListener {

            // first is the portrait side and second the emblem side; each missing photo stops the
            // click with a toast asking the user to photograph that side.
            view!!.getImages().run {
                if (first == null) {
                    view?.toast("点击拍摄身份证头像面")
                    return@setOnClickListener
                }
                if (second == null) {
                    view?.toast("点击拍摄身份证国徽面")
                    return@setOnClickListener
                }

                val faceFile = File(first!!.compressPath)
                val backFile = File(second!!.compressPath)

                add(userApi.ocr(faceFile, backFile)
                    .withProgress {
                        binding.tvMessage.text = "正在识别，请稍候"
                    }
                    .subscribe(Consumer {
                        if (it.success) {
                            view?.ocrSuccess(it.data)
                        } else {
                            view?.alertError(it.message)
                        }
                    }, OnNetErrorToast(view!!.context))
                )

            }
        }
    }

    fun submit(name: String, idCard: String, faceImage: String, backImage: String) {
        // view!!.context is read when submit is called, so a view must be bound by then. Only a
        // successful response posts true on refreshUserInfo, after the view is told.
        add(
            userApi.certification(
                CertificationRequest(
                    name,
                    idCard,
                    faceImage,
                    backImage,
                    CacheManager.userId.get()
                )
            ).withProgress().subscribe(Consumer {
                if (it.success) {
                    view?.certificationSuccess()
                    LiveEvents.refreshUserInfo().post(true)
                } else {
                    view?.alertError(it.message)
                }
            }, OnNetErrorToast(view!!.context))
        )
    }

}
