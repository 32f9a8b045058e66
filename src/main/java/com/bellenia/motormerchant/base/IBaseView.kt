/*
 * Declares what presenters may call on a screen: a progress dialog, toasts, an optional arguments
 * bundle, a context and a lifecycle owner, on top of IFastView. By default, showProgress opens a
 * non-cancelable dialog with no binder callback, and toast passes a time of 0.
 */
package com.bellenia.motormerchant.base

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.bellenia.motormerchant.databinding.LayoutDialogProgressBinding
import dog.abcd.fastmvp.IFastView
import dog.abcd.nicedialog.NiceDialogFragment

interface IBaseView : IFastView {
    /** dialog */

    fun showProgress(cancelable: Boolean = false, binder: ((dialog: NiceDialogFragment<LayoutDialogProgressBinding>) -> Unit)? = null)
    /** 隐藏进度条  */
    fun hideProgress()
    /** toast */
    fun toast(message: String, time: Int = 0)

    /**
     * The bundle may be null; callers must check before use.
     */
    val bundle: Bundle?

    fun getContext(): Context

    val lifecycleOwner: LifecycleOwner

}
