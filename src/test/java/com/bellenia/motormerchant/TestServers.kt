package com.bellenia.motormerchant

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import standin.dkserver.DigKeyServer
import java.net.URI

/**
 * The stand-in servers at the addresses the test run's settings give (app.base.url, dk.base.url,
 * mqtt.host), started once for the whole run.
 */
object TestServers {
    val dk = DigKeyServer(URI(System.getProperty("dk.base.url")).port, URI(System.getProperty("mqtt.host")).port)
    val backend = BackendServer(URI(System.getProperty("app.base.url")).port, System.getProperty("dk.base.url"))
}

/** Runs the main looper until the condition holds, failing after the timeout. */
fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        shadowOf(Looper.getMainLooper()).idle()
        if (System.currentTimeMillis() > end) fail("timed out")
        Thread.sleep(20)
    }
}
