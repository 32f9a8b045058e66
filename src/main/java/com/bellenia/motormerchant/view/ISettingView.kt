/*
 * Settings contract: it exposes two switch buttons and can show a close dialog or a fingerprint
 * dialog.
 */
package com.bellenia.motormerchant.view

import com.bellenia.motormerchant.base.IBaseView
import com.bellenia.motormerchant.view.dialog.DialogFingerprintFactory
import com.kyleduo.switchbutton.SwitchButton

interface ISettingView: IBaseView {
    val digKeySwitchButton: SwitchButton
    val messageSwitchButton: SwitchButton
    fun showCloseDialog()
    fun showFingerprint(): DialogFingerprintFactory
}
