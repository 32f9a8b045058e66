package com.bellenia.motormerchant.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A screen whose content is a view binding. By default the binding is made from the ViewBinding
 * type argument of the screen's generic superclass, through its static inflate(LayoutInflater).
 */
interface IViewBinder<T : ViewBinding> {

    var bind: T

    @Suppress("UNCHECKED_CAST")
    fun createViewBinding(inflater: LayoutInflater): T? {
        val type = javaClass.genericSuperclass as ParameterizedType
        val bindingClass = type.actualTypeArguments.first {
            it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)
        } as Class<T>
        return bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as T
    }
}
