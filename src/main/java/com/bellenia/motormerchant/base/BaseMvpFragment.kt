/*
 * Fragment base that adds the fastmvp presenter contract to BaseFragment and binds the presenter
 * as soon as the fragment's view has been created.
 */
package com.bellenia.motormerchant.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import dog.abcd.fastmvp.FastPresenter
import dog.abcd.fastmvp.IFastMVP

abstract class BaseMvpFragment <K: IBaseView, T : FastPresenter<K>, V : ViewBinding> : BaseFragment<V>(),
    IFastMVP<K, T> {

    override lateinit var presenter: T

    override fun lifecycle(): Lifecycle = lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so the presenter is bound only once the view
        // exists.
        bindPresenter()
    }

}
