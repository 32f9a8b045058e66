/*
 * Builds a Retrofit service from the interface type that a subclass gives as BaseApi's type
 * argument.
 */
package com.bellenia.digkey.model.api

import java.lang.reflect.ParameterizedType

import retrofit2.Retrofit

abstract class BaseApi<T>(retrofit: Retrofit) {

    val retrofit: Retrofit = retrofit

    // 取子类声明的泛型参数作为 Retrofit 服务接口类型
    private val realType: Class<T>
        get() {
            // This only works for a direct subclass that names a concrete interface; otherwise a
            // cast here fails while the object is being constructed.
            val type = javaClass.genericSuperclass as ParameterizedType
            return type.actualTypeArguments[0] as Class<T>
        }

    val service: T = retrofit.create(realType)
}
