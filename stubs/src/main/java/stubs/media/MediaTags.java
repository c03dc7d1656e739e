// Part of the MediaStore stand-in (see MediaStoreStandIn): reads what the simple media formats tell
// about themselves, as the device's media scanner would. WAV gives its duration, MP4/M4A/3GP/MOV their
// duration and picture size, MP3 its ID3v2 title/artist/album/track/genre and a constant-bitrate duration.
// Anything else reads as unknown (0 or null).
package stubs.media;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

final class MediaTags {
  long duration;
  int width, height, track;
  String title, artist, album, genre;

  static MediaTags read(File file, String ext) {
    MediaTags t = new MediaTags();
    try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
      // Android's media scanner also reads the tags of formats such as FLAC and Ogg, but here
      // every extension not listed leaves all fields 0 or null.
      switch (ext) {
        case "wav": t.wav(in); break;
        case "mp4": case "m4a": case "m4v": case "3gp": case "mov": t.boxes(in, 0, in.length()); break;
        case "mp3": t.mp3(in); break;
        default: break;
      }
    } catch (IOException | RuntimeException e) {
      // A truncated or foreign file reads as unknown, as the scanner leaves such fields empty.
    }
    return t;
  }

  private void wav(RandomAccessFile in) throws IOException {
    byte[] h = new byte[12];
    in.readFully(h);
    if (!new String(h, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")) return;
    long byteRate = 0;
    while (in.getFilePointer() + 8 <= in.length()) {
      String id = ascii(in, 4);
      long size = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
      long next = in.getFilePointer() + size + (size & 1);
      if (id.equals("fmt ")) {
        in.skipBytes(8);
        byteRate = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
      } else if (id.equals("data") && byteRate > 0) {
        duration = Math.min(size, in.length() - in.getFilePointer()) * 1000 / byteRate;
        return;
      }
      in.seek(next);
    }
  }

  /** Walks ISO media boxes: moov/mvhd holds the duration, trak/tkhd the picture size. */
  private void boxes(RandomAccessFile in, long from, long to) throws IOException {
    for (long at = from; at + 8 <= to; ) {
      in.seek(at);
      long size = in.readInt() & 0xffffffffL;
      String type = ascii(in, 4);
      if (size == 1) size = in.readLong();
      else if (size == 0) size = to - at;
      if (size < 8) return;
      long body = in.getFilePointer();
      if (type.equals("moov") || type.equals("trak")) {
        boxes(in, body, at + size);
      } else if (type.equals("mvhd")) {
        int version = in.readUnsignedByte();
        in.skipBytes(3 + (version == 1 ? 16 : 8));
        long scale = in.readInt() & 0xffffffffL;
        long units = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
        if (scale > 0) duration = units * 1000 / scale;
      } else if (type.equals("tkhd") && width == 0) {
        in.seek(at + size - 8);
        width = in.readInt() >>> 16;
        height = in.readInt() >>> 16;
      }
      at += size;
    }
  }

  private static final int[] MP3_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};

  private void mp3(RandomAccessFile in) throws IOException {
    long audioStart = 0;
    // Only ID3v2.3/2.4 four-letter frame ids are decoded here; ID3v2.2 three-letter frames and an
    // ID3v1 tag at the file end, which Android also reads, give no fields.
    if (in.length() > 10 && ascii(in, 3).equals("ID3")) {
      int version = in.readUnsignedByte();
      in.skipBytes(2);
      int tagSize = syncsafe(in.readInt());
      audioStart = 10 + tagSize;
      long end = Math.min(audioStart, in.length());
      while (in.getFilePointer() + 10 <= end) {
        String id = ascii(in, 4);
        int raw = in.readInt();
        int size = version >= 4 ? syncsafe(raw) : raw;
        in.skipBytes(2);
        if (size <= 0 || id.charAt(0) == 0) break;
        byte[] body = new byte[(int) Math.min(size, end - in.getFilePointer())];
        in.readFully(body);
        if (id.startsWith("T") && body.length > 1) {
          String text = text(body);
          if (id.equals("TIT2")) title = text;
          else if (id.equals("TPE1")) artist = text;
          else if (id.equals("TALB")) album = text;
          else if (id.equals("TCON")) genre = text;
          else if (id.equals("TRCK")) track = Integer.parseInt(text.split("/")[0].trim());
        }
      }
    }
    // The first MPEG-1 Layer III frame header gives the bitrate; constant bitrate is assumed.
    in.seek(audioStart);
    int header = in.readInt();
    // MPEG-2 and MPEG-2.5 frames fail this test and leave the duration 0. A variable-bitrate
    // file's Xing header is not read, so its duration comes from the first frame's bitrate alone.
    if ((header & 0xFFFE0000) == 0xFFFA0000) {
      int kbps = MP3_KBPS[Math.min((header >>> 12) & 0xF, 14)];
      if (kbps > 0) duration = (in.length() - audioStart) * 8 / kbps;
    }
  }

  private static String text(byte[] body) {
    Charset cs;
    switch (body[0]) {
      case 1: cs = StandardCharsets.UTF_16; break;
      case 2: cs = StandardCharsets.UTF_16BE; break;
      case 3: cs = StandardCharsets.UTF_8; break;
      default: cs = StandardCharsets.ISO_8859_1; break;
    }
    String s = new String(body, 1, body.length - 1, cs);
    int nul = s.indexOf('\0');
    s = (nul >= 0 ? s.substring(0, nul) : s).trim();
    return s.isEmpty() ? null : s;
  }

  private static int syncsafe(int v) {
    return (v & 0x7F) | ((v >> 8) & 0x7F) << 7 | ((v >> 16) & 0x7F) << 14 | ((v >> 24) & 0x7F) << 21;
  }

  private static String ascii(RandomAccessFile in, int n) throws IOException {
    byte[] b = new byte[n];
    in.readFully(b);
    return new String(b, StandardCharsets.US_ASCII);
  }
}
