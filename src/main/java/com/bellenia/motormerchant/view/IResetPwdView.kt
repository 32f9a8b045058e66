/*
 * Password-reset contract: phone, code and password may each be null, and both buttons are exposed
 * directly.
 */
package com.bellenia.motormerchant.view

import android.widget.Button
import com.bellenia.motormerchant.base.IBaseView

interface IResetPwdView: IBaseView {
    val phone: String?
    val code: String?
    val pwd: String?
    fun getResetType(): Int
    val btnGetCode: Button
    val btnSubmit: Button
    fun countDown()
    fun resetSuccess()
}
