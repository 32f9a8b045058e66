/*
 * Screen contract for adding a car. Callers read the current step and ask the screen to wait for
 * MQTT, show the fingerprint dialog or car info, or close itself.
 */
package com.bellenia.motormerchant.view

import androidx.fragment.app.FragmentManager
import com.bellenia.motormerchant.base.IBaseView
import com.bellenia.motormerchant.model.bean.response.CarDkInitResponse
import com.bellenia.motormerchant.view.dialog.DialogFingerprintFactory

interface IAddCarView: IBaseView {
    fun step(): Int
    fun waitMQTT()
    fun finishActivity()
    fun getSupportFm(): FragmentManager
    fun showFingerprint(): DialogFingerprintFactory
    fun showCarInfo(carInfo: CarDkInitResponse, skipAuth: Boolean = false)
}
