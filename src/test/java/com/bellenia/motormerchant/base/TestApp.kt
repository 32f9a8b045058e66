package com.bellenia.motormerchant.base

/**
 * The host's part under Robolectric, which builds a new App for every test: ARouter, a static
 * singleton, keeps the context of the first one, so it is pointed at the current one.
 */
class TestApp : App() {
    override fun onCreate() {
        super.onCreate()
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, this)
    }
}
