/*
 * Activity base that connects a presenter by calling bindPresenter after the base onCreate, which
 * has already run initView by then. It hands the activity's lifecycle to the MVP library through
 * lifecycle().
 */
package com.bellenia.motormerchant.base

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import dog.abcd.fastmvp.FastPresenter
import dog.abcd.fastmvp.IFastMVP

abstract class BaseMvpActivity<K : IBaseView, T : FastPresenter<K>, V : ViewBinding> :
    BaseActivity<V>(),
    IFastMVP<K, T> {

    override lateinit var presenter: T

    override fun lifecycle(): Lifecycle = lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindPresenter()
    }
}
