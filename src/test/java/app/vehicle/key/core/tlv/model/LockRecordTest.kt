package app.vehicle.key.core.tlv.model

import app.crypto.util.ByteUtil
import app.protocol.tlv.DataTag
import app.protocol.tlv.TlvNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import standin.dkserver.KeyBlob

class LockRecordTest {

    private val blob = KeyBlob.build("key-9", 7, 2000L, 3000L, 4, "all", "owner", "", "car-9", "pub")

    @Test
    fun keyBlobParsesAsTheSdkReadsIt() {
        val record = LockRecord.parse(TlvNode.parse(ByteUtil.hexToBytes(blob), 0).findChild(DataTag.Auth_DATA))
        assertEquals("key-9", record.recordId)
        assertEquals(1, record.version)
        assertEquals(7, record.keyType)
        assertEquals(4, record.times)
        assertEquals(2000L, record.validFrom)
        assertEquals(3000L, record.validTo)
        assertEquals("owner", record.ownerId)
        assertEquals("pub", record.vehiclePubKey)
    }

    @Test
    fun truncatedBlobIsRefused() {
        val bytes = ByteUtil.hexToBytes(blob)
        assertThrows(IllegalArgumentException::class.java) { TlvNode.parse(bytes.copyOf(bytes.size - 3), 0) }
    }
}
