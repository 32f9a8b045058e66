/*
 * Shows the signed-in merchant's profile header and sends taps to the account pages. Profile data
 * flows one way: getUserInfo fetches it and stores a successful result in AppCache.appUserInfo,
 * and the observer registered in onViewCreated repaints the name, masked phone, avatar and
 * verification badge from that cache. The fetch runs when the view is first created, on
 * pull-to-refresh and whenever LiveEvents.refreshUserInfo fires, so another screen can trigger a
 * repaint by emitting that event. userApi is injected in onCreate, which the fragment lifecycle
 * runs before onViewCreated makes the first request.
 */
package com.bellenia.motormerchant.view.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bellenia.digkey.utils.OnNetErrorToast
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.base.BaseFragment
import com.bellenia.motormerchant.config.Urls
import com.bellenia.motormerchant.databinding.FragmentMainMineBinding
import com.bellenia.motormerchant.model.api.UserApi
import com.bellenia.motormerchant.model.cache.AppCache
import com.bellenia.motormerchant.model.dagger.DaggerAppComponent
import com.bellenia.motormerchant.utils.FixClickListener
import com.bellenia.motormerchant.utils.LiveEvents
import com.bellenia.motormerchant.utils.hidePhoneNumber
import com.bellenia.motormerchant.utils.setOnTapListener
import com.bellenia.motormerchant.utils.withRefresh
import javax.inject.Inject

class MainMineFragment : BaseFragment<FragmentMainMineBinding>() {

    /**
     * Shared by every avatar load; if the image URL fails to load, the default mine icon is shown
     * instead.
     */
    private val glideOption = RequestOptions()
        .error(R.mipmap.ic_mine_default_icon)

    @Inject
    lateinit var userApi: UserApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills userApi; this must happen before getUserInfo, which reads the lateinit field.
        DaggerAppComponent.create().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //用户信息
        AppCache.appUserInfo.observe(lifecycleOwner, Observer { userInfoResponse ->
            if (userInfoResponse != null) {
                // Null cache values are skipped, so the header keeps whatever it last showed.
                bind.tvNickname.text = userInfoResponse.nickname
                bind.tvPhone.text = userInfoResponse.mobile.hidePhoneNumber()
                Glide.with(requireContext())
                    .applyDefaultRequestOptions(glideOption)
                    .load(userInfoResponse.imageUrl())
                    .into(bind.ivAvatar)
                with(bind.tvVerifyStatus) {
                    // The badge becomes visible on the first non-null user info. authStatus 2 gets
                    // the verified style. 1 gets the in-progress text, and any other value,
                    // including 0, reads as not verified; these last two share one style.
                    visibility = View.VISIBLE
                    //是否认证
                    if (userInfoResponse.authStatus == 2) {
                        backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFF2DC"))
                        setTextColor(Color.parseColor("#FFA517"))
                        text = "已认证"
                    } else {
                        backgroundTintList = ColorStateList.valueOf(Color.parseColor("#E1E2E5"))
                        setTextColor(Color.parseColor("#FEFEFE"))
                        text = if (userInfoResponse.authStatus == 1) "认证中" else "未认证"
                    }
                }
            }
        })
        // Pull-to-refresh reruns the same fetch used on first display.
        bind.refreshLayout.setOnRefreshListener { getUserInfo() }
        getUserInfo()

        bind.rlUser.setOnTapListener {
            //个人资料
            ARouter.getInstance().build("/app/activity/auth/user/info")
                .navigation()
        }

        bind.ibSetting.setOnClickListener(FixClickListener {
            //设置
            ARouter.getInstance().build("/app/activity/auth/setting")
                .navigation()
        })

        bind.ibMessage.setOnClickListener(FixClickListener {
            //消息列表
            ARouter.getInstance().build("/app/activity/auth/message")
                .navigation()
        })

        bind.rlContactUs.setOnClickListener(FixClickListener {
            //联系我们
            ARouter.getInstance().build("/app/activity/web-view")
                .withString("url",Urls.BASE_URL + "api/html/contactManage")
                .withString("title","联系我们")
                .navigation()
        })

        bind.llCommonProblem.setOnClickListener(FixClickListener {
            ARouter.getInstance().build("/app/activity/common-problem").navigation()
        })

        bind.llFeedback.setOnClickListener(FixClickListener {
            ARouter.getInstance().build("/app/activity/feedback").navigation()
        })

        bind.llMerchantSettleIn.setOnClickListener(FixClickListener {
            ARouter.getInstance().build("/app/activity/auth/settle-in").navigation()
        })

        // Lets other screens request a reload; the observer is bound to viewLifecycleOwner, so it
        // stops when the view is destroyed.
        LiveEvents.refreshUserInfo().observe(viewLifecycleOwner, Observer {
            getUserInfo()
        })
    }

    fun getUserInfo(){
        // The result is only ever written to the cache, never to views directly; the observer
        // above does the painting. A response with success false leaves the cache unchanged and
        // shows the server message, while transport errors go to OnNetErrorToast.
        userApi.getInfo()
            .withRefresh(bind.refreshLayout)
            .subscribe({
                if(it.success){
                    AppCache.appUserInfo.put(it.data)
                } else {
                    toast(it.message)
                }
            }, OnNetErrorToast(requireContext()))
            .add()
    }
}
