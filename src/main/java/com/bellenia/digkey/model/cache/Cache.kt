/*
 * Mirrors one Hawk-stored value as LiveData: construction loads the stored value or the default,
 * put updates memory, observers and storage, and delete restores the default and removes the key.
 */
package com.bellenia.digkey.model.cache

import androidx.lifecycle.LiveData

import com.orhanobut.hawk.Hawk

/**
 * 加密存储代理
 */
class Cache<T>(private val key: String, private val default: T) : LiveData<T>() {

    private var data: T = default

    init {
        setData(Hawk.get(key, default))
    }

    private fun setData(data: T) {
        this.data = data
        // postValue delivers later on the main thread, so observers may see only the last of rapid
        // updates.
        postValue(this.data)
    }

    fun get() = data

    fun put(data: T) {
        setData(data)
        Hawk.put(key, data)
    }

    fun delete() {
        setData(default)
        Hawk.delete(key)
    }

    fun contains() = Hawk.contains(key)
}
