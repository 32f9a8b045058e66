/*
 * Inflates every generated view binding in target/classes through its static
 * inflate(LayoutInflater) method with the app theme, so a layout that cannot inflate fails the
 * test. The count of 71 also fails the test when bindings are added or removed.
 */
package com.bellenia.motormerchant

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val bindings = File("target/classes/com/bellenia/motormerchant/databinding").list()!!
            .filter { it.endsWith("Binding.class") }
        assertEquals(71, bindings.size)
        bindings.forEach {
            val type = Class.forName("com.bellenia.motormerchant.databinding." + it.removeSuffix(".class"))
            type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
        }
    }
}
