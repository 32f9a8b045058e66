/*
 * Login screen contract: it supplies the typed account and password, exposes its login button and
 * is told when login succeeds.
 */
package com.bellenia.motormerchant.view

import android.widget.Button
import com.bellenia.motormerchant.base.IBaseView
import com.bellenia.motormerchant.view.dialog.DialogFingerprintFactory

interface ILoginView: IBaseView {
    fun getAccount(): String
    fun getPwd(): String
    fun getBtnLogin(): Button
    fun loginSuccess()
    fun showFingerprint(): DialogFingerprintFactory
}
