/*
 * Writes a small MP3 for the music tests: an ID3v2.3 tag holding artist, album and genre text
 * frames, then a mostly zero audio block. Each frame is a 10-byte header followed by its body, and
 * the tag's size field counts the frames only, not the 10-byte tag header.
 */
package app.video.repository

import java.io.File
import java.nio.ByteBuffer

/** MP3 files for the music tests: an ID3v2.3 tag with the given texts, then one second of 128 kbit/s frames. */
object MusicTestFiles {
    fun mp3(dir: File, name: String, artist: String, album: String, genre: String): File {
        fun frame(id: String, text: String): ByteArray {
            val body = byteArrayOf(3) + text.toByteArray()
            return ByteBuffer.allocate(10 + body.size).put(id.toByteArray()).putInt(body.size).putShort(0).put(body).array()
        }
        val frames = frame("TPE1", artist) + frame("TALB", album) + frame("TCON", genre)
        // ID3 sizes keep 7 bits per byte, so 200 is stored as bytes 00 00 01 48 (1×128 + 72); only
        // the low 21 bits are encoded.
        val size = frames.size.let { (it and 0x7F) or ((it shr 7 and 0x7F) shl 8) or ((it shr 14 and 0x7F) shl 16) }
        val header = ByteBuffer.allocate(10).put("ID3".toByteArray()).put(3).put(0).put(0).putInt(size).array()
        // 16,000 bytes is one second at 128 kbit/s (128,000 bits / 8); only the first four bytes
        // are set, the rest stay zero.
        val audio = ByteBuffer.allocate(16_000).putInt(0xFFFB9000.toInt()).array()
        return File(dir.apply { mkdirs() }, name).apply { writeBytes(header + frames + audio) }
    }
}
