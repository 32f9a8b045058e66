package com.bellenia.motormerchant.view

import android.widget.Button
import com.bellenia.motormerchant.base.IBaseView

interface IResetPwdView: IBaseView {
    /**
     * These getters may return null; callers must handle it.
     */
    fun getPhone(): String?
    fun getCode(): String?
    fun getPwd(): String?
    fun getResetType(): Int
    fun getBtnGetCode(): Button
    fun getBtnSubmit(): Button
    fun countDown()
    fun resetSuccess()
}
