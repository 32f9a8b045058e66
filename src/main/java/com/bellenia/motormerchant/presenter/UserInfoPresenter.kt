/*
 * Builds the user profile screen's behaviour: it wires avatar, nickname, gender and
 * identity-verification clicks on the bound view to edits, and loads the profile. Each edit sends
 * a full UserInfoUpdateRequest to UserApi, taking unchanged fields from AppCache.appUserInfo. A
 * successful edit posts to LiveEvents.refreshUserInfo, whose observer calls getUserInfo.
 * getUserInfo refetches the profile and writes it back into that cache, so later edits read fresh
 * values.
 */
package com.bellenia.motormerchant.presenter

import androidx.lifecycle.Observer
import com.bellenia.digkey.exception.ResponseException
import com.bellenia.digkey.model.api.netToMain
import com.bellenia.digkey.model.bean.response.BaseResponse
import com.bellenia.digkey.model.cache.CacheManager
import com.bellenia.digkey.utils.OnNetErrorToast
import com.bellenia.motormerchant.model.api.UserApi
import com.bellenia.motormerchant.model.bean.request.UserInfoUpdateRequest
import com.bellenia.motormerchant.model.cache.AppCache
import com.bellenia.motormerchant.model.dagger.DaggerAppComponent
import com.bellenia.motormerchant.utils.LiveEvents
import com.bellenia.motormerchant.utils.withRefresh
import com.bellenia.motormerchant.view.IUserInfoView
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.io.File
import javax.inject.Inject

class UserInfoPresenter : BasePresenter<IUserInfoView>() {

    /**
     * Filled by the Dagger inject call at the start of onBindView, which must run before any
     * listener or getUserInfo touches it.
     */
    @Inject
    lateinit var userApi: UserApi

    /**
     * Injection comes first because the observer, the click handlers and the final getUserInfo
     * call all rely on userApi.
     */
    override fun onBindView() {
        //注入Api
        DaggerAppComponent.create().inject(this)

        //支持刷新
        LiveEvents.refreshUserInfo().observe(view!!.lifecycleOwner, Observer {
            // Any post to this event reloads the profile, including the posts made below after
            // successful edits; the observer is tied to the view's lifecycle owner.
            getUserInfo()
        })

        //点击头像
        view?.userInfoBinding?.rlAvatar?.setOnClickListener {
            // Runs two calls in sequence inside one Flowable: the picked file at compressPath is
            // uploaded, and the upload's data becomes the new image in the update request.
            // Nickname and gender come from the cache so the update keeps them unchanged.
            view?.selectAvatar { localMedia ->
                Flowable.create<BaseResponse<Any>>({ emitter ->
                    userApi.uploadImage(File(localMedia.compressPath))
                            .blockingFirst()
                            .run {
                                // A failed upload ends the stream with a ResponseException, so no
                                // update request is sent.
                                if (!success) {
                                    emitter.onError(ResponseException(this))
                                } else {
                                    // Every update carries id, image, nickname and gender
                                    // together. Only the edited field is new; for example,
                                    // changing the avatar resends the cached nickname and gender
                                    // as they are.
                                    userApi.updateUserInfo(UserInfoUpdateRequest(
                                            id = CacheManager.userId.get(),
                                            image = this.data,
                                            nickname = AppCache.appUserInfo.get()?.nickname,
                                            gender = AppCache.appUserInfo.get()?.gender
                                    )).blockingFirst()
                                            .run {
                                                if (success) {
                                                    emitter.onNext(this)
                                                } else {
                                                    emitter.onError(ResponseException(this))
                                                }
                                            }
                                }
                                emitter.onComplete()
                            }
                }, BackpressureStrategy.ERROR)
                        .withProgress {
                            binding.tvMessage.text = "正在上传头像"
                        }
                        .netToMain()
                        .subscribe({
                            view?.toast("修改成功")
                            // Triggers the refreshUserInfo observer above, which calls getUserInfo
                            // and refreshes AppCache with the server's copy.
                            LiveEvents.refreshUserInfo().post(true)
                        }, OnNetErrorToast(view!!.context)
                        )
                        .let { add(it) }
            }
        }

        //点击昵称
        view?.userInfoBinding?.rlNickname?.setOnClickListener {
            view?.inputNickname { str ->
                userApi.updateUserInfo(UserInfoUpdateRequest(
                        id = CacheManager.userId.get(),
                        image = AppCache.appUserInfo.get()?.image,
                        nickname = str,
                        gender = AppCache.appUserInfo.get()?.gender
                ))
                        .withProgress()
                        .subscribe({
                            // A response with success false shows the server message and calls
                            // callOnClick, which reruns this listener and reopens the nickname
                            // input for another try.
                            if (it.success) {
                                view?.toast("修改成功")
                                LiveEvents.refreshUserInfo().post(true)
                            } else {
                                view?.toast(it.message)
                                view?.userInfoBinding?.rlNickname?.callOnClick()
                            }
                        }, OnNetErrorToast(view!!.context) {
                            view?.userInfoBinding?.rlNickname?.callOnClick()
                        })
                        .let { add(it) }
            }
        }

        //点击身份认证
        view?.userInfoBinding?.rlAuth?.setOnClickListener {
            view?.toAuth()
        }

        //选择性别
        view?.userInfoBinding?.rlGender?.setOnClickListener {
            // Follows the nickname flow, but the picked value goes into gender while image and
            // nickname come from the cache.
            view?.selectGender { str ->
                userApi.updateUserInfo(UserInfoUpdateRequest(
                        id = CacheManager.userId.get(),
                        image = AppCache.appUserInfo.get()?.image,
                        nickname = AppCache.appUserInfo.get()?.nickname,
                        gender = str
                ))
                        .withProgress()
                        .subscribe({
                            // Failure again reopens the gender picker through callOnClick so the
                            // user can choose again.
                            if (it.success) {
                                view?.toast("修改成功")
                                LiveEvents.refreshUserInfo().post(true)
                            } else {
                                view?.toast(it.message)
                                view?.userInfoBinding?.rlGender?.callOnClick()
                            }
                        }, OnNetErrorToast(view!!.context) {
                            view?.userInfoBinding?.rlGender?.callOnClick()
                        })
                        .let { add(it) }
            }
        }

        //获取个人信息
        getUserInfo()
    }

    /**
     * Fetches the profile with the view's refreshLayout passed to withRefresh. It stores the
     * result only when success is true; otherwise it shows the message and leaves the cache
     * unchanged.
     */
    fun getUserInfo() {
        userApi.getInfo()
                .withRefresh(view!!.userInfoBinding.refreshLayout, true)
                .subscribe({ response ->
                    if (response.success) {
                        // This cached value is what every update request reads for the fields it
                        // does not change.
                        AppCache.appUserInfo.put(response.data)
                    } else {
                        view?.toast(response.message)
                    }
                }, OnNetErrorToast(view!!.context)
                )
                .let { add(it) }
    }
}
