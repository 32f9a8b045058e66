/*
 * Keeps app-level cached values (user info, push switch, privacy consent) as Cache entries, each
 * built from a string key and an initial value. It also clears the login-related entries on
 * logout. Login state is read from the CacheManager entries instead of from appUserInfo.
 */
package com.bellenia.motormerchant.model.cache

import com.bellenia.digkey.model.cache.Cache
import com.bellenia.digkey.model.cache.CacheManager
import com.bellenia.motormerchant.model.bean.response.UserInfoResponse

object AppCache {
    private const val KEY_USER_INFO = "app_user_info"
    private const val KEY_PUSH_ENABLE = "push_enable"
    private const val KEY_AGREE_PRIVACY = "agree_privacy"

    val appUserInfo: Cache<UserInfoResponse?> = Cache(KEY_USER_INFO, null)
    val pushEnable: Cache<Boolean> = Cache(KEY_PUSH_ENABLE, true)
    val agreePrivacy: Cache<Boolean> = Cache(KEY_AGREE_PRIVACY, false)

    /**
     * Deletes userId and userToken among the others, so isLogin returns false afterwards.
     * pushEnable and agreePrivacy are not deleted, so those settings survive a logout.
     */
    fun logout() {
        appUserInfo.delete()
        CacheManager.userId.delete()
        CacheManager.userToken.delete()
        CacheManager.dkUserId.delete()
        CacheManager.userPhoneNum.delete()
        CacheManager.dkUserToken.delete()
        CacheManager.dkUserTokenExpireTime.delete()
        CacheManager.dkToken.delete()
        CacheManager.dkDeviceId.delete()
        CacheManager.dkId.delete()
        CacheManager.dkCdDeviceId.delete()
        CacheManager.dkCdDevicePlate.delete()
        CacheManager.dkCdDeviceName.delete()
        CacheManager.hasDevice.delete()
    }

    /**
     * Both entries must be present; if either one is missing, the user counts as logged out.
     */
    fun isLogin() = CacheManager.userId.contains() && CacheManager.userToken.contains()

}
