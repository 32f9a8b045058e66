/*
 * Checks DkeyManager through its public calls: fingerprint enrolment, registering, authenticating
 * and deregistering with signatures checked, a queued authentication request, the local key store,
 * and session-key negotiation with encrypted car commands. Each test resets the manager's
 * authenticator and initialises it, and sets IFAAManagerV3.nextFinger to MATCHED so that
 * fingerprint checks pass unless a test changes it. Requests come from the Ifaa helpers and
 * answers go to an Answer, whose await blocks until a result arrives or status -1 is reported. The
 * tests expect code 100 on success, 102 after enrolment is cancelled, 103 for a finger that
 * doesn't match, and 101 when no registration or operation fits.
 */
package com.bridalin.sdk.dkey.manager

import android.app.Application
import android.os.Bundle
import app.auth.fingerprint.AuthManager
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import app.crypto.util.AesUtil
import app.crypto.util.Base64Util
import app.crypto.util.ByteUtil
import app.crypto.util.Sha256Util
import app.protocol.tlv.command.AuthTag
import com.bellenia.motormerchant.Answer
import com.bridalin.sdk.amc.auth.AMCAuthenticatorCallback
import com.bridalin.sdk.dkey.constants.DigKeyOwnership
import org.ifaa.android.manager.IFAAManagerV3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.dkserver.Ifaa
import standin.dkserver.KeyBlob
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
class DkeyManagerTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use goes through getInstance rather than holding one instance.
     */
    private val manager get() = DkeyManager.getInstance()
    private val user = "dk-user-1"

    @Before
    fun start() {
        // Cleared before initialize, so each test begins without the authenticator manager of an
        // earlier test.
        DkeyManager.amcAuthenticatorsManager = null
        DkeyManager.initialize(app, 1, "")
        IFAAManagerV3.nextFinger = IFAAManagerV3.MATCHED
    }

    /**
     * Registers user with challenge c1 and returns the registration answer, failing unless the
     * code is 100.
     */
    private fun register(): String {
        val answer = Answer().also { manager.doRegister(Ifaa.request(Ifaa.regRequest("c1", user)).toString(), it) }.await()
        assertEquals(100, answer.code)
        return answer.data!!
    }

    private fun authenticate(type: Int) = Answer().also {
        manager.doAuthenticate(type, Ifaa.request(Ifaa.authRequest("c2", user, manager.deviceId)).toString(), it)
    }.await()

    /**
     * A fresh secp256r1 key pair. Its public half goes into the saved key blob, and its private
     * half decrypts the session number in sessionKeyAndCarCommands.
     */
    private fun vehicleKey(): KeyPair = KeyPairGenerator.getInstance("EC")
        .apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()

    /**
     * Holds the last blob built, so the stored dkey can be compared with it.
     */
    private var saveKeyHex = ""

    private fun saveKey(id: String, vehicle: KeyPair, source: Int = DigKeyOwnership.APPLIED, owner: String? = null): Boolean {
        saveKeyHex = KeyBlob.build(id, 5, 0, 9_000_000_000_000, 1, "all", user, "", "car-1", Base64Util.encode(vehicle.public.encoded))
        return manager.saveDigKey(user, id, saveKeyHex, 0, 0, source, owner)
    }

    @Test
    fun fingerprintEnrolment() {
        manager.startFingerprintEnrollment()
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // The status is 0 for a user with no registration and 1 once registered.
        assertEquals(0, manager.checkEnrolledFingerprintStatus("no-key-user"))
        register()
        assertEquals(1, manager.checkEnrolledFingerprintStatus(user))

        // With no finger queued, the authentication stays at status 1 until it is cancelled.
        IFAAManagerV3.nextFinger = null
        val answer = Answer()
        manager.doAuthenticate(3, Ifaa.request(Ifaa.authRequest("c3", user, manager.deviceId)).toString(), answer)
        // The status is polled because only a result or status -1 releases Answer's latch.
        while (!answer.statuses.contains(1)) Thread.sleep(10)
        manager.cancelFingerprintEnrollment()
        assertEquals(102, answer.await().code)
        assertEquals(listOf(1, 102), answer.statuses)
    }

    @Test
    fun registerAuthenticateDeregister() {
        // The registration answer must echo challenge c1 and this device's id, and be signed by
        // the public key it carries.
        val registered = Ifaa.answer(register())!!
        val data = registered.findChild(AuthTag.REG_DATA)
        assertEquals("c1", Ifaa.text(data, AuthTag.CHALLENGE))
        assertEquals(manager.deviceId, Ifaa.text(data, AuthTag.DEVICE_ID))
        val publicKey = data.findChild(AuthTag.PUB_KEY).value as ByteArray
        assertTrue(Ifaa.verify(registered, AuthTag.REG_DATA, publicKey))

        val auth = authenticate(3)
        assertEquals(listOf(1, 100), auth.statuses)
        assertTrue(Ifaa.verify(Ifaa.answer(auth.data!!)!!, AuthTag.AUTH_DATA, publicKey))

        // A non-matching finger gives 103, and MATCHED is restored for the deregister step.
        IFAAManagerV3.nextFinger = IFAAManagerV3.NOT_MATCHED
        assertEquals(103, authenticate(6).code)
        IFAAManagerV3.nextFinger = IFAAManagerV3.MATCHED

        val dereg = Answer().also { manager.doDeRegister(Ifaa.request(Ifaa.deregRequest(user, manager.deviceId)).toString(), it) }.await()
        assertEquals(100, dereg.code)
        // After deregistering, authenticating gives 101.
        assertEquals(101, authenticate(3).code)
    }

    @Test
    fun queuedRequestIsActivatedOnce() {
        register()
        // Operation type 1 with no request uses the queued message: it answers challenge c4 with
        // count 1, and a second call finds nothing and reports only -1.
        assertTrue(manager.saveAuthMessage(Ifaa.request(Ifaa.authRequest("c4", user, manager.deviceId)).toString()))
        val first = Answer().also { manager.doAuthenticate(1, null, it) }.await()
        assertEquals(100, first.code)
        assertEquals(1, first.count)
        assertEquals("c4", Ifaa.text(Ifaa.answer(first.data!!)!!.findChild(AuthTag.AUTH_DATA), AuthTag.CHALLENGE))
        val second = Answer().also { manager.doAuthenticate(1, null, it) }.await()
        assertEquals(listOf(-1), second.statuses)
        assertEquals(101, Answer().also { manager.doAuthenticate(2, "{}", it) }.await().code)
        val unknown = Answer()
        AuthManager.getInstance().authenticate(app, Bundle().apply { putInt("KEY_OPERATIONT_TYPE", 9) }, object : AMCAuthenticatorCallback {
            override fun onResult(resultCode: Int, uid: String?) = unknown.onResult(resultCode, uid, 0)
            override fun onStatus(status: Int) {}
        })
        // An operation type 9 sent straight to AuthManager ends in 101.
        assertEquals(101, unknown.await().code)
    }

    @Test
    fun localKeyStore() {
        val vehicle = vehicleKey()
        // A shared key needs an owner key id, so the same save without one is refused. The shared
        // key can be saved before its owner exists.
        assertTrue(saveKey("key-2", vehicle, DigKeyOwnership.SHARED, "key-1"))
        assertFalse(saveKey("key-3", vehicle, DigKeyOwnership.SHARED))
        assertTrue(saveKey("key-1", vehicle))
        assertEquals(listOf("key-1"), manager.getDigKeys(user, DigKeyOwnership.APPLIED, -1, -1, null).map { it.keyid })
        assertEquals(listOf("key-2"), manager.getSharedDigKeys(user, "key-1", -1, -1).map { it.keyid })
        assertEquals(saveKeyHex, manager.getDigKeyById(user, "key-1").dkey)
        assertNull(manager.getDigKeyById(user, "nokey"))

        // Reads the status of the first applied key, key-1.
        val status = { manager.getDigKeys(user, DigKeyOwnership.APPLIED, -1, -1, null)[0].status }
        assertTrue(manager.updateDigKeyStatus(user, "key-1", 1))
        assertEquals(1, status())
        assertEquals(1, manager.getDigKeyById(user, "key-1").status)
        assertTrue(manager.updateDigKeyStatus(user, "key-1", 0))
        assertEquals(0, status())
        manager.updateDigKeyStatus(user, "key-1", 1)
        // Saving key-1 again resets its status from 1 to 0.
        assertTrue(saveKey("key-1", vehicle))
        assertEquals(0, status())

        // A short hex string that is no valid blob throws rather than returning false.
        assertThrows(IllegalArgumentException::class.java) { manager.saveDigKey(user, "bad", "0200FF00", 0, 0, 0, null) }
        assertTrue(manager.removeDigKey(user, "key-1"))
        // Removing key-1 also removes key-2, which is shared from it.
        assertNull(manager.getDigKeyById(user, "key-2"))
    }

    @Test
    fun sessionKeyAndCarCommands() {
        register()
        val vehicle = vehicleKey()
        saveKey("key-1", vehicle)
        // Without a session key, no command can be encrypted.
        assertNull(manager.encryptCarCommand("key-1", "unlock"))

        val poss = authenticate(2).data!!
        assertNull(manager.negotiateSessionKey(poss, "nokey"))
        // The session number is Base64 ECIES ciphertext of a random string. The expected session
        // key is the SHA-256 of the proof's signature in Base64 followed by that string.
        val snum = manager.negotiateSessionKey(poss, "key-1")
        val cipher = Cipher.getInstance("ECIES", "SC").apply { init(Cipher.DECRYPT_MODE, vehicle.private) }
        val random = String(cipher.doFinal(Base64Util.decode(snum)))
        val sessionKey = Sha256Util.sha256((Ifaa.answer(poss)!!.findChild(AuthTag.SIGNATURE).value as ByteArray)
            .let { Base64Util.encode(it) + random }.toByteArray())
        // The key is held only after verifySessionKey.
        assertFalse(manager.hasSessionKey("key-1"))
        assertTrue(manager.verifySessionKey("key-1"))
        assertTrue(manager.hasSessionKey("key-1"))

        // Commands are AES-encrypted under the session key with an IV read from it by readBlock16,
        // and get a numeric prefix: 5 for unlock, 6 for lock.
        val iv = ByteUtil.readBlock16(sessionKey)
        assertEquals("5&unlock", AesUtil.decrypt(manager.encryptCarCommand("key-1", "unlock"), sessionKey, iv))
        assertEquals("6&lock", AesUtil.decrypt(manager.encryptCarCommand("key-1", "lock"), sessionKey, iv))
        assertTrue(manager.verifyControlCarResult(Base64Util.encode(AesUtil.encrypt("ok".toByteArray(), sessionKey, iv)), "key-1"))
        val otherKey = ByteArray(32) { 7 }
        // one byte short of a whole AES block: no key decrypts it
        assertFalse(manager.verifyControlCarResult(Base64Util.encode(AesUtil.encrypt("ok".toByteArray(), otherKey, otherKey.copyOf(16)).copyOf(15)), "key-1"))

        // Activating the pairing sets the key's bindcarstatus to 1.
        assertTrue(manager.activatePairedDigKey("key-1", 9))
        assertEquals(1, manager.getDigKeyById(user, "key-1").bindcarstatus)
        assertTrue(manager.removeSessionKey("key-1"))
        assertFalse(manager.hasSessionKey("key-1"))
    }
}
