/*
 * Runs the digital-key client end to end under Robolectric against the fake servers in
 * TestServers. It covers opening, applying for, sharing and updating keys, binding a device,
 * negotiating a session key, sending a command and handling device pushes. Answers that arrive
 * asynchronously come as LiveEventBus events, which are collected into lists that the tests poll
 * with waitUntil. Requests the TEE must sign go through doAuthenticate, and each test works under
 * its own random user.
 */
package com.bellenia.digkey

import app.crypto.util.ByteUtil
import app.protocol.tlv.DataTag
import app.protocol.tlv.TlvNode
import app.vehicle.key.core.tlv.model.LockRecord
import com.bellenia.digkey.event.ControlCarResultEvent
import com.bellenia.digkey.event.DigKeyActivateEvent
import com.bellenia.digkey.event.DigKeyApplyEvent
import com.bellenia.digkey.event.DigKeyVehicleStatusEvent
import com.bellenia.digkey.event.NegotiateSessionKeyEvent
import com.bellenia.digkey.exception.BaseException
import com.bellenia.digkey.model.cache.CacheManager
import com.bellenia.digkey.service.MyMQTTService
import com.bellenia.motormerchant.Answer
import com.bellenia.motormerchant.TestServers
import com.bellenia.motormerchant.await
import com.bellenia.motormerchant.closeActivities
import com.bellenia.motormerchant.keyService
import com.bellenia.motormerchant.login
import com.bellenia.motormerchant.model.cache.AppCache
import com.bellenia.motormerchant.openDigitalKey
import com.bellenia.motormerchant.view.activity.LoginActivity
import com.bellenia.motormerchant.waitUntil
import com.bridalin.sdk.dkey.constants.DigKeyOwnership
import com.bridalin.sdk.dkey.manager.DkeyManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.LiveEvent
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.ifaa.android.manager.IFAAManagerV3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DigKeyClientTest {

    private val manager get() = DkeyManager.getInstance()
    private val dk get() = TestServers.dk

    /** A digital-key user no earlier test has seen. */
    private fun freshUser() = "dk-${UUID.randomUUID()}".also { CacheManager.dkUserId.put(it) }

    /**
     * Observers are added before the action that triggers the event, so nothing posted early is
     * lost; the list only grows.
     */
    private fun <T : LiveEvent> events(type: Class<T>): MutableList<T> =
        mutableListOf<T>().also { list -> LiveEventBus.get(type).observeForever { list += it } }

    /**
     * Signs a server request through the authenticator. Below, type 3 is used for a share, 4 for a
     * status change, 5 for a time change and 2 for device messages. A null answer fails the test
     * through !!.
     */
    private fun authenticate(type: Int, request: String) =
        Answer().also { manager.doAuthenticate(type, request, it) }.await().data!!

    /**
     * A block that returns normally throws AssertionError, which is not a BaseException, so it
     * escapes and fails the test.
     */
    private fun error(block: () -> Any): BaseException =
        try { block(); throw AssertionError("no error") } catch (e: BaseException) { e }

    @After
    fun close() = closeActivities()

    @Before
    fun start() {
        TestServers.backend
        // Fingerprint checks match by default, so authenticate goes through.
        IFAAManagerV3.nextFinger = IFAAManagerV3.MATCHED
        login()
    }

    @Test
    fun refusedOpeningReachesTheCaller() {
        freshUser()
        // The fresh user has not opened the digital key, and the refusal keeps the server's code 2
        // and message.
        val refused = error { DigKeyHelper.registerDigKey("{}").await() }
        assertEquals(2, refused.code)
        assertEquals("开通校验失败", refused.message)
    }

    @Test
    fun applyShareAndUpdateKeys() {
        val received = events(DigKeyApplyEvent::class.java)
        val owner = freshUser()
        keyService()
        openDigitalKey()
        // The call returns only the key id. The key data arrives later in a DigKeyApplyEvent and
        // is then saved locally as APPLIED.
        val ownerKey = DigKeyHelper.digKeyApply("dev-001", "粤B10001", "3").await().dkeyId
        waitUntil { received.isNotEmpty() }
        assertEquals(ownerKey, received[0].dkeyId)
        assertTrue(manager.saveDigKey(owner, ownerKey, received[0].dkey, 0, 0, DigKeyOwnership.APPLIED, null))
        // Applying for a second device is refused with the server's not-online message.
        assertEquals("当前设备不在线", error { DigKeyHelper.digKeyApply("dev-003", "粤B10003", "3").await() }.message)

        val renter = freshUser()
        // The renter has not opened the digital key yet, so the share check reports 900021. After
        // opening, dkUserId is switched back to the owner before checking again.
        assertEquals(900021, DigKeyHelper.checkDigKeyShare(renter, "dev-001").await().code)
        openDigitalKey()
        CacheManager.dkUserId.put(owner)
        assertTrue(DigKeyHelper.checkDigKeyShare(renter, "dev-001").await().success)
        // Sharing takes two steps: init returns a request id and a request to sign, and the signed
        // answer plus that id completes the share.
        val (reqId, shareRequest) = DigKeyHelper.digKeyShareInit(ownerKey, renter, validTo = 4_000_000_000_000, permission = "all").await()
        val shared = DigKeyHelper.digKeyShare("$reqId", renter, authenticate(3, shareRequest), ownerKey).await()
        assertEquals(listOf(shared.dkeyId), manager.getSharedDigKeys(owner, ownerKey, -1, -1).map { it.keyid })

        val lock = DigKeyHelper.updateDigKeyStatusInit(shared.dkeyId, "1").await()
        assertEquals(1, DigKeyHelper.updateDigKeyStatusVerify(shared.dkeyId, "1", authenticate(4, lock)).await())
        // Moves validTo from 4_000_000_000_000 to 5_000_000_000_000 with the same pattern of init,
        // sign and verify.
        val time = DigKeyHelper.updateSharedDigKeyTimeInit(shared.dkeyId, renter, 1_000, 5_000_000_000_000, permission = "all").await()
        DigKeyHelper.updateSharedDigKeyTimeVerify(shared.dkeyId, renter, 1_000, 5_000_000_000_000, permission = "all",
            message = authenticate(5, time)).await()

        val listed = DigKeyHelper.getDigKeyListByDeviceId("dev-001").await()
        assertEquals(setOf(ownerKey, shared.dkeyId), listed.map { it.keyid }.toSet())
        val saved = manager.getDigKeyById(owner, shared.dkeyId)
        // The locally saved key's dkey is hex-encoded TLV. Its Auth_DATA child, parsed as a
        // LockRecord, must carry the new validTo, which shows the update reached local storage.
        assertEquals(5_000_000_000_000, LockRecord.parse(TlvNode.parse(ByteUtil.hexToBytes(saved.dkey), 0)
            .findChild(DataTag.Auth_DATA)).validTo)
    }

    @Test
    fun sessionCommandsAndVehiclePushes() {
        val owner = freshUser()
        CacheManager.dkDeviceId.put("dev-002")
        val applied = events(DigKeyApplyEvent::class.java)
        val activated = events(DigKeyActivateEvent::class.java)
        val challenges = events(NegotiateSessionKeyEvent::class.java)
        val results = events(ControlCarResultEvent::class.java)
        val statuses = events(DigKeyVehicleStatusEvent::class.java)
        var refused = false
        // A service built straight from Robolectric refuses the subscription, and the failure is
        // reported before subscribe returns, since the flag is checked right after.
        Robolectric.buildService(MyMQTTService::class.java).get().subscribe("dev-002", object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {}
            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) { refused = true }
        })
        assertTrue(refused)
        val service = keyService()
        var subscribed = false
        service.subscribe("dev-002", object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) { subscribed = true }
            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {}
        })
        // The service from keyService() reports success asynchronously, hence the wait.
        waitUntil { subscribed }
        openDigitalKey()
        val key = DigKeyHelper.digKeyApply("dev-002", "粤B10002", "3").await().dkeyId
        waitUntil { applied.isNotEmpty() }
        manager.saveDigKey(owner, key, applied[0].dkey, 0, 0, DigKeyOwnership.APPLIED, null)
        CacheManager.dkId.put(key)
        assertEquals(1, DigKeyHelper.checkDeviceStatus("dev-002").await())

        // Binding: the device's "bind" message is signed and pushed back, and the device's answer
        // yields both an activation and a session-key challenge.
        DigKeyHelper.pushMsg(key, authenticate(2, DigKeyHelper.getMsg(key, "dev-002", "bind").await()), "dev-002").await()
        waitUntil { activated.isNotEmpty() && challenges.isNotEmpty() }
        assertEquals(key, challenges[0].dkeyId)
        assertTrue(manager.activatePairedDigKey(activated[0].dkeyId, activated[0].seq + 1))

        val poss = authenticate(2, DigKeyHelper.getMsg(key, "dev-002", "session").await())
        // The signed "session" message is both pushed to the device and used to derive the session
        // key locally.
        DigKeyHelper.pushAppMsg(key, poss, "dev-002", manager.negotiateSessionKey(poss, key)).await()
        assertTrue(manager.verifySessionKey(key))
        DigKeyHelper.sendCommand("dev-002", key, "unlock").await()
        waitUntil { results.isNotEmpty() }
        // The unlock comes back with result 0, and its secret message must verify under the
        // session key.
        assertEquals(0, results[0].result)
        assertTrue(manager.verifyControlCarResult(results[0].secretMsg, key))

        dk.setOnline("dev-002", false)
        waitUntil { statuses.isNotEmpty() }
        // Going offline pushes a false status, drops the session key and makes the status check
        // throw with code -1.
        assertFalse(statuses[0].isStatus)
        assertFalse(manager.hasSessionKey(key))
        assertEquals(-1, error { DigKeyHelper.checkDeviceStatus("dev-002").await() }.code)
        dk.setOnline("dev-002", true)

        // A malformed push on the owner's topic still yields an apply event, with a null dkeyId.
        dk.publish("DKey/bellenia_test/$owner", "not json")
        waitUntil { applied.size == 2 }
        assertNull(applied[1].dkeyId)
    }
}
