/*
 * Tests MetadataUtils. readExif walks a minimal font buffer built by font to its emoji metadata
 * and returns the fields and byte order it found there. toErrorMessage turns each error kind into
 * a literal or resource text.
 */
package app.ui

import org.junit.Assert.*
import org.junit.Test
import text.LiteralText
import text.ResourceText
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel.MapMode

class MetadataUtilsTest {
    /** A font of [tables] tables: "meta" at 28, whose one entry [entry] points at an emoji block at 60. */
    private fun font(tables: Int = 1, entry: String = "Emji") = ByteBuffer.allocate(80).run {
        putInt(0x10000).putShort(tables.toShort()).position(12)
        put("meta".toByteArray()).putInt(0).putInt(28).putInt(52).position(40)
        putInt(1).put(entry.toByteArray()).putInt(32).putInt(20)
        order(ByteOrder.LITTLE_ENDIAN).putInt(60, 16).putInt(76, 10).putShort(66, 6)
        // The bytes go through a temporary file so that readExif receives a read-only
        // memory-mapped buffer.
        val file = File.createTempFile("font", ".ttf").apply { writeBytes(array()); deleteOnExit() }
        file.inputStream().channel.use { it.map(MapMode.READ_ONLY, 0, 80) }
    }

    @Test fun readExifFindsTheEmojiMetadataRoot() {
        val list = MetadataUtils.readExif(font())
        assertEquals(listOf(76, 66, 6, ByteOrder.LITTLE_ENDIAN), listOf(list.a, list.b, list.c, (list.d as ByteBuffer).order()))
        // The entry tag also matches in lower case, while an unknown tag or a table count of 101
        // is rejected with IOException.
        assertEquals(76, MetadataUtils.readExif(font(entry = "emji")).a)
        assertThrows(IOException::class.java) { MetadataUtils.readExif(font(entry = "abcd")) }
        assertThrows(IOException::class.java) { MetadataUtils.readExif(font(tables = 101)) }
    }

    @Test fun errorMessagePerError() {
        assertEquals(ResourceText(0x7f1403fa, emptyList()), MetadataUtils.toErrorMessage(sc.a_2()))
        assertEquals(LiteralText("x", emptyList()), MetadataUtils.toErrorMessage(sc.e_2("x")))
        // A nested error yields its own message, and a null message falls back to a resource text.
        assertEquals(LiteralText("y", emptyList()), MetadataUtils.toErrorMessage(sc.f_2(qc.f_2("y"))))
        assertEquals(ResourceText(0x7f14047e, emptyList()), MetadataUtils.toErrorMessage(sc.f_2(qc.f_2(null))))
    }
}
