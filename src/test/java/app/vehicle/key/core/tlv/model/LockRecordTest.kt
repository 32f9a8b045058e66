package app.vehicle.key.core.tlv.model

import app.crypto.util.ByteUtil
import app.protocol.tlv.DataTag
import app.protocol.tlv.TlvNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class LockRecordTest {

    private fun node(tag: Int, value: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(tag and 0xff); out.write(tag shr 8)
        out.write(value.size and 0xff); out.write(value.size shr 8)
        out.write(value)
        return out.toByteArray()
    }

    private fun le(i: Int) = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array()
    private fun be(l: Long) = ByteBuffer.allocate(8).putLong(l).array()

    private fun keyHex(): String {
        val fields = ByteArrayOutputStream()
        DataTag.values().filter { it.tagValue in 0x8001..0x8013 }.forEach {
            val value = when (it) {
                DataTag.VERSION -> le(1)
                DataTag.KEYTYPE -> le(2)
                DataTag.EXCLUSIVE, DataTag.LOCKINDEX -> le(0)
                DataTag.TIMES -> le(7)
                DataTag.CREATE_TIME -> be(1000L)
                DataTag.VALID_FORM -> be(2000L)
                DataTag.VAILD_TO -> be(3000L)
                else -> it.name.lowercase().toByteArray()
            }
            fields.write(node(it.tagValue, value))
        }
        return node(DataTag.DKEY_DATA.tagValue, node(DataTag.Auth_DATA.tagValue, fields.toByteArray()))
            .joinToString("") { "%02X".format(it) }
    }

    @Test
    fun keyBlobParsesAsTheSdkReadsIt() {
        val root = TlvNode.parse(ByteUtil.hexToBytes(keyHex()), 0)
        val record = LockRecord.parse(root.findChild(DataTag.Auth_DATA))
        assertEquals("id", record.recordId)
        assertEquals(1, record.version)
        assertEquals(2, record.keyType)
        assertEquals(7, record.times)
        assertEquals(3000L, record.validTo)
        assertEquals("owner_id", record.ownerId)
        assertEquals("vehicle_pub_key", record.vehiclePubKey)
    }

    @Test
    fun truncatedBlobIsRefused() {
        val bytes = ByteUtil.hexToBytes(keyHex())
        assertThrows(IllegalArgumentException::class.java) { TlvNode.parse(bytes.copyOf(bytes.size - 3), 0) }
    }
}
