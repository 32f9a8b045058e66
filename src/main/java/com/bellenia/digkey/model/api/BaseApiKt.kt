@file:JvmName("BaseApiKt")

package com.bellenia.digkey.model.api

import com.bellenia.digkey.model.dagger.NetModule

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 在网络线程执行，并切回主线程观察.
 */
fun <K> Flowable<K>.netToMain() = subscribeOn(NetModule.net).observeOn(AndroidSchedulers.mainThread())

/**
 * 切换到网络线程.
 */
fun <K> Flowable<K>.intoNet() = observeOn(NetModule.net)
