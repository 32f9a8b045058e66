/*
 * Holds process-wide cached user and device state, each entry a Cache bound to a fixed storage key
 * with a default. Any entry can be observed as LiveData, and unregisterDigKey resets the
 * device-related entries together.
 */
package com.bellenia.digkey.model.cache

/**
 *
 * Defines and book-keeps the state of various user resources stored in cache.
 */
object CacheManager {
    /**
     * Storage keys; renaming one leaves values saved under the old key unread.
     */
    private const val USER_PHONE_NUM = "user_phone_num"
    private const val USER_ID = "user_id"
    private const val USER_TOKEN = "user_token"

    private const val DK_USER_ID = "dk_user_id"
    private const val DK_USER_TOKEN = "dk_user_token"
    private const val DK_USER_TOKEN_EXPIRE_TIME = "dk_user_token_expire_time"
    private const val DK_TOKEN = "dk_token"
    private const val DK_DEVICE_ID = "dk_device_id"
    private const val DK_ID = "dk_Id"
    private const val DK_CD_DEVICE_ID = "dk_cd_device_id"
    private const val DK_CD_DEVICE_PLATE = "dk_cd_device_plate"

    private const val DK_CD_DEVICE_NAME = "dk_cd_device_name"
    private const val HAS_DEVICE = "has_device"

    /**
     * Each Cache reads Hawk when CacheManager is first accessed, so Hawk must be set up before
     * that.
     */
    val userPhoneNum: Cache<String> = Cache<String>(USER_PHONE_NUM, "")
    val userId: Cache<String> = Cache<String>(USER_ID, "")
    val userToken: Cache<String> = Cache<String>(USER_TOKEN, "")
    val dkUserId: Cache<String> = Cache(DK_USER_ID, "")

    val dkUserToken: Cache<String> = Cache(DK_USER_TOKEN, "")
    /**
     * This default is returned until a value is stored or after delete.
     */
    val dkUserTokenExpireTime: Cache<String> = Cache(DK_USER_TOKEN_EXPIRE_TIME, "2021-05-19 15:38:50")

    val dkToken: Cache<String> = Cache(DK_TOKEN, "")
    val dkDeviceId = Cache(DK_DEVICE_ID, "")
    val dkId = Cache(DK_ID, "")
    val dkCdDeviceId = Cache(DK_CD_DEVICE_ID, "")
    val dkCdDevicePlate = Cache(DK_CD_DEVICE_PLATE, "")
    val dkCdDeviceName = Cache(DK_CD_DEVICE_NAME, "")
    val hasDevice = Cache(HAS_DEVICE, false)

    //clear dk info when unregister
    fun unregisterDigKey() {
        // User-level entries and dkUserId, dkUserToken and its expire time are left untouched;
        // each delete here restores its default and notifies observers.
        dkDeviceId.delete()
        dkId.delete()
        dkCdDeviceId.delete()
        dkCdDeviceName.delete()
        dkCdDevicePlate.delete()
        hasDevice.delete()
        dkToken.delete()
    }

}
