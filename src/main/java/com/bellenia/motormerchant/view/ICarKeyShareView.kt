/*
 * Screen contract for sharing a key. It supplies the car, an integer type, the end time and a
 * phone number as input, and is told when a share or an update succeeds.
 */
package com.bellenia.motormerchant.view

import com.bellenia.motormerchant.base.IBaseView
import com.bellenia.motormerchant.model.bean.response.CarDkListResponse
import com.bellenia.motormerchant.model.bean.response.CarShareUserInfoResponse
import com.bellenia.motormerchant.model.bean.response.CarSharedKeyListResponse
import com.bellenia.motormerchant.view.dialog.DialogFingerprintFactory

interface ICarKeyShareView: IBaseView {
    /**
     * May return null, so callers must handle that case before reading key fields.
     */
    fun sharedKeyInfo(): CarSharedKeyListResponse?
    fun carInfo(): CarDkListResponse
    fun endTime(): Long
    fun phoneNumber(): String
    fun shareSuccess()
    fun updateSuccess()
    fun type(): Int
    fun showFingerprint(): DialogFingerprintFactory
    fun showShareUserInfoPop(response: CarShareUserInfoResponse)
}
