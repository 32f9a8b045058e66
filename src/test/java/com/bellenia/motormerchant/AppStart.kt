package com.bellenia.motormerchant

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): the stand-in servers come up, the app runs under Robolectric from its
 * LAUNCHER activity and follows the screens it opens by itself, answering a prompt as a first-time
 * user does, writing a PNG of each screen and of each dialog on it to target/screens/. It is the
 * host's part only and not run with the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    private val screens = File("target/screens").apply { mkdirs() }

    @Test
    fun start() {
        TestServers.backend
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var count = 0
        while (intent != null && count < 10) {
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            waitUntil(5_000) { true }
            Thread.sleep(1_000)
            waitUntil(5_000) { true }
            val name = "${++count}-${activity.javaClass.simpleName}"
            draw(activity.window.decorView, name)
            (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()
                ?.forEach { dialog -> dialog.dialog?.window?.decorView?.let { draw(it, "$name-${dialog.tag}"); agree(it) } }
            runCatching { waitUntil(5_000) { shadowOf(app).peekNextStartedActivity() != null } }
            intent = shadowOf(app).nextStartedActivity
        }
    }

    /** Answers a prompt as a first-time user does, with its 同意 (agree) button where it has one. */
    private fun agree(dialog: View) = ArrayList<View>().also { dialog.findViewsWithText(it, "同意", View.FIND_VIEWS_WITH_TEXT) }
        .firstOrNull { (it as TextView).text == "同意" }?.performClick()

    private fun draw(view: View, name: String) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 720, 1280)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(screens, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: target/screens/$name.png")
    }
}
