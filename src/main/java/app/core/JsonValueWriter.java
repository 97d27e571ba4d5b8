/*
 * Serializes one value into a JsonWriter's byte buffer, with the kind of value fixed at
 * construction by typeTag. Byte arrays become Base64 strings. Booleans, numbers and their
 * primitive arrays become JSON literals. URIs, strings, char sequences and IP addresses become
 * quoted strings, and any tag outside 0–19 is treated as a UUID. Every tag other than 3 writes
 * JSON null for a null value. Most branches go through the writer's helper calls, but the
 * byte-array, int-array, long, long-array, char-sequence and UUID branches reserve room and write
 * straight into writer.buffer, so they must move writer.position past their last byte themselves.
 */
package app.core;

import android.support.v4.media.MediaBrowserCompat$MediaBrowserImplApi21$$ExternalSyntheticThrowCCEIfNotNull0;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.URI;
import java.util.UUID;

public final class JsonValueWriter implements JsonValueSerializer {
   public final int typeTag;

   public JsonValueWriter(int typeTag) {
      this.typeTag = typeTag;
   }

   @Override
   public final void write(JsonWriter writer, Object value) {
      // index is used only by the char-sequence branch, which scans from the start of the
      // sequence.
      int index = 0;
      switch (this.typeTag) {
         case 0:
            {
               byte[] bytes = (byte[]) value;
               if (bytes == null) {
                  writer.writeNull();
               } else {
                  // An empty array skips the encoder and writes an empty quoted string.
                  if (bytes.length != 0) {
                     int position = writer.position;
                     // Grows the buffer when an estimate of two output bytes per input byte plus
                     // two quote bytes would reach or pass its end.
                     if ((bytes.length << 1) + position + 2 >= writer.buffer.length) {
                        writer.ensureCapacity(position, (bytes.length << 1) + 2);
                     }
                     byte[] buffer = writer.buffer;
                     int quotePosition = writer.position;
                     int start = quotePosition + 1;
                     // position is moved past the opening quote here but is not advanced during
                     // encoding; it is set once at the end from encodedLength.
                     writer.position = start;
                     buffer[quotePosition] = 34;
                     char[] base64Chars = Base64Tables.BASE64_CHARS;
                     int length = bytes.length;
                     // fullLength rounds down to a multiple of three, and encodedLength allows
                     // four characters for each started group. For 5 bytes, fullLength is 3, last
                     // is 4, and encodedLength is (4/3+1)<<2 = 8.
                     int fullLength = length / 3 * 3;
                     int last = length - 1;
                     int encodedLength = last / 3 + 1 << 2;
                     int out = start;
                     int in = 0;
                     byte[] table;
                     // Encode full three-byte groups
                     while (true) {
                        table = Base64Tables.BASE64_TABLE;
                        if (in >= fullLength) {
                           break;
                        }
                        // Packs three bytes into a 24-bit value, masking each with 0xff so that
                        // negative bytes don't sign-extend. The value is then emitted as four
                        // 6-bit table indexes, from the top down.
                        int first = (bytes[in] & 0xff) << 16;
                        int thirdIndex = in + 2;
                        int firstTwo = (bytes[in + 1] & 0xff) << 8 | first;
                        in += 3;
                        int triple = firstTwo | bytes[thirdIndex] & 0xff;
                        buffer[out] = table[triple >>> 18 & 0x3f];
                        buffer[out + 1] = table[triple >>> 12 & 0x3f];
                        int fourth = out + 3;
                        buffer[out + 2] = table[triple >>> 6 & 0x3f];
                        out += 4;
                        buffer[fourth] = table[triple & 0x3f];
                     }
                     // Encode the remaining one or two bytes with padding
                     int remaining = length - fullLength;
                     if (remaining > 0) {
                        // With one byte left, shifting by 10 puts its 8 bits at the top of an
                        // 18-bit field. A second byte fills the next 8 bits through a shift of 2,
                        // leaving the lowest two bits zero. The 6-bit slices give two or three
                        // characters and the rest of the group is '=' padding: 5 bytes leave 2,
                        // which produce three characters and one '='.
                        int bits = (bytes[fullLength] & 0xff) << 10 | (remaining == 2 ? (bytes[last] & 0xff) << 2 : 0);
                        // The last group is addressed from its end, start + encodedLength, rather
                        // than from out.
                        int end = start + encodedLength;
                        buffer[end - 4] = table[bits >> 12];
                        buffer[end - 3] = table[bits >>> 6 & 0x3f];
                        buffer[end - 2] = remaining == 2 ? table[bits & 0x3f] : (byte) 61;
                        buffer[end - 1] = 61;
                     }
                     // The closing quote goes right after the encoded characters. For 5 bytes
                     // starting at position p, the encoded text fills p+1..p+8, the quote sits at
                     // p+9, and position ends at p+10.
                     int closingQuote = start + encodedLength;
                     byte[] currentBuffer = writer.buffer;
                     writer.position = 1 + closingQuote;
                     currentBuffer[closingQuote] = 34;
                     return;
                  }
                  writer.writeRaw("\"\"");
               }
               return;
            }
         case 1:
            {
               Boolean flag = (Boolean) value;
               if (flag == null) {
                  writer.writeNull();
               } else if (flag) {
                  writer.writeRaw("true");
               } else {
                  writer.writeRaw("false");
               }
               return;
            }
         case 2:
            {
               boolean[] flags = (boolean[]) value;
               if (flags == null) {
                  writer.writeNull();
               } else if (flags.length == 0) {
                  writer.writeRaw("[]");
               } else {
                  // The first element is written without a comma and each later one with a leading
                  // comma, so no trailing comma appears: {true, false} becomes [true,false].
                  writer.writeByte((byte) 91);
                  writer.writeRaw(flags[0] ? "true" : "false");
                  for (int j = 1; j < flags.length; j++) {
                     writer.writeRaw(flags[j] ? ",true" : ",false");
                  }
                  writer.writeByte((byte) 93);
               }
               return;
            }
         case 3:
            MediaBrowserCompat$MediaBrowserImplApi21$$ExternalSyntheticThrowCCEIfNotNull0.m(value);
            writer.writeNull();
            return;
         case 4:
            // Tag 4 writes null whatever the value is.
            writer.writeNull();
            return;
         case 5:
            {
               URI uri = (URI) value;
               if (uri == null) {
                  writer.writeNull();
               } else {
                  writer.writeString(uri.toString());
               }
               return;
            }
         case 6:
            {
               InetAddress address = (InetAddress) value;
               if (address == null) {
                  writer.writeNull();
               } else {
                  writer.writeByte((byte) 34);
                  // The host address text is placed between quotes without going through the
                  // string escaper.
                  writer.writeRaw(address.getHostAddress());
                  writer.writeByte((byte) 34);
               }
               return;
            }
         case 7:
            {
               float[] floats = (float[]) value;
               if (floats == null) {
                  writer.writeNull();
               } else if (floats.length == 0) {
                  writer.writeRaw("[]");
               } else {
                  writer.writeByte((byte) 91);
                  NumberWriters.writeFloat(floats[0], writer);
                  for (int j = 1; j < floats.length; j++) {
                     writer.writeByte((byte) 44);
                     NumberWriters.writeFloat(floats[j], writer);
                  }
                  writer.writeByte((byte) 93);
               }
               return;
            }
         case 8:
            {
               Integer integer = (Integer) value;
               if (integer == null) {
                  writer.writeNull();
               } else {
                  NumberWriters.writeInt(integer, writer);
               }
               return;
            }
         case 9:
            {
               int[] ints = (int[]) value;
               if (ints == null) {
                  writer.writeNull();
               } else if (ints.length == 0) {
                  writer.writeRaw("[]");
               } else {
                  // Digits are written straight into the buffer returned by allocate.
                  // writeIntToBytes returns the index just after the digits it wrote, and that
                  // index becomes the next write offset.
                  byte[] bytes = writer.allocate(ints.length * 11 + 2);
                  int position = writer.position;
                  bytes[position] = 91;
                  int end = NumberWriters.writeIntToBytes(bytes, position + 1, ints[0]);
                  for (int j = 1; j < ints.length; j++) {
                     bytes[end] = 44;
                     end = NumberWriters.writeIntToBytes(bytes, end + 1, ints[j]);
                  }
                  bytes[end] = 93;
                  int current = writer.position;
                  // The net effect is position = end + 1, just past the closing bracket.
                  writer.position = 1 + end - current + current;
               }
               return;
            }
         case 10:
            {
               Short shortValue = (Short) value;
               if (shortValue == null) {
                  writer.writeNull();
               } else {
                  // The short is widened to int and written with the int writer.
                  NumberWriters.writeInt(shortValue.intValue(), writer);
               }
               return;
            }
         case 11:
            {
               short[] shorts = (short[]) value;
               if (shorts == null) {
                  writer.writeNull();
               } else if (shorts.length == 0) {
                  writer.writeRaw("[]");
               } else {
                  writer.writeByte((byte) 91);
                  NumberWriters.writeInt(shorts[0], writer);
                  for (int j = 1; j < shorts.length; j++) {
                     writer.writeByte((byte) 44);
                     NumberWriters.writeInt(shorts[j], writer);
                  }
                  writer.writeByte((byte) 93);
               }
               return;
            }
         case 12:
            {
               Long number = (Long) value;
               if (number == null) {
                  writer.writeNull();
               } else {
                  long longValue = number;
                  // Reserves 21 bytes, then writes the digits directly. The returned end index
                  // minus the start gives the number of bytes to add to position.
                  byte[] bytes = writer.allocate(21);
                  int position = writer.position;
                  int written = NumberWriters.writeLongToBytes(position, longValue, bytes) - position;
                  writer.position += written;
               }
               return;
            }
         case 13:
            {
               long[] longs = (long[]) value;
               if (longs == null) {
                  writer.writeNull();
               } else if (longs.length == 0) {
                  writer.writeRaw("[]");
               } else {
                  // Same layout as the int-array branch, with 21 bytes reserved per element.
                  byte[] bytes = writer.allocate(longs.length * 21 + 2);
                  int position = writer.position;
                  bytes[position] = 91;
                  int end = NumberWriters.writeLongToBytes(position + 1, longs[0], bytes);
                  for (int j = 1; j < longs.length; j++) {
                     bytes[end] = 44;
                     end = NumberWriters.writeLongToBytes(end + 1, longs[j], bytes);
                  }
                  bytes[end] = 93;
                  int current = writer.position;
                  // As with int arrays, position lands one past the closing bracket.
                  writer.position = 1 + end - current + current;
               }
               return;
            }
         case 14:
            {
               BigDecimal decimal = (BigDecimal) value;
               if (decimal == null) {
                  writer.writeNull();
               } else {
                  // BigDecimal.toString is written unquoted, so some scales produce exponent
                  // notation such as 1E+3.
                  writer.writeRaw(decimal.toString());
               }
               return;
            }
         case 15:
            {
               Double doubleValue = (Double) value;
               if (doubleValue == null) {
                  writer.writeNull();
               } else {
                  NumberWriters.writeDouble(doubleValue, writer);
               }
               return;
            }
         case 16:
            {
               double[] doubles = (double[]) value;
               if (doubles == null) {
                  writer.writeNull();
               } else if (doubles.length == 0) {
                  writer.writeRaw("[]");
               } else {
                  writer.writeByte((byte) 91);
                  NumberWriters.writeDouble(doubles[0], writer);
                  for (int j = 1; j < doubles.length; j++) {
                     writer.writeByte((byte) 44);
                     NumberWriters.writeDouble(doubles[j], writer);
                  }
                  writer.writeByte((byte) 93);
               }
               return;
            }
         case 17:
            {
               Float floatValue = (Float) value;
               if (floatValue == null) {
                  writer.writeNull();
               } else {
                  NumberWriters.writeFloat(floatValue, writer);
               }
               return;
            }
         case 18:
            {
               String string = (String) value;
               if (string == null) {
                  writer.writeNull();
               } else {
                  writer.writeString(string);
               }
               return;
            }
         case 19:
            {
               CharSequence sequence = (CharSequence) value;
               if (sequence != null) {
                  int length = sequence.length();
                  int position = writer.position;
                  int quadrupled = length << 2;
                  int doubled = length << 1;
                  // Reserves six bytes per char (length<<2 plus length<<1) plus two for the quotes
                  // before writing anything.
                  if (position + quadrupled + doubled + 2 >= writer.buffer.length) {
                     writer.ensureCapacity(position, quadrupled + doubled + 2);
                  }
                  byte[] buffer = writer.buffer;
                  int start = writer.position;
                  buffer[start] = 34;
                  int out = start + 1;
                  // Fast path for plain ASCII; anything needing escaping goes to the slow path
                  while (index < length) {
                     char ch = sequence.charAt(index);
                     // The fast path copies only chars from space up to '}', other than quote and
                     // backslash. At the first control char, quote, backslash or char at '~' or
                     // above, writeEscaped continues from this index and output offset, and
                     // position is left for it to set.
                     if (ch <= '\u001f' || ch == '"' || ch == '\\' || ch >= '~') {
                        writer.writeEscaped(index, out, length, sequence);
                        return;
                     }
                     buffer[out] = (byte) ch;
                     index++;
                     out++;
                  }
                  // Reached only when every char took the fast path. For "ab" starting at p, bytes
                  // p..p+3 hold quote, a, b, quote, and position becomes p+4.
                  buffer[out] = 34;
                  writer.position = out + 1;
                  return;
               }
               writer.writeNull();
               return;
            }
         default:
            {
               // Any tag outside 0–19, negative tags included, ends up here and casts the value to
               // UUID.
               UUID uuid = (UUID) value;
               if (uuid == null) {
                  writer.writeNull();
               } else {
                  long mostSignificantBits = uuid.getMostSignificantBits();
                  long leastSignificantBits = uuid.getLeastSignificantBits();
                  int mostHigh = (int) (mostSignificantBits >> 32);
                  int mostLow = (int) mostSignificantBits;
                  int leastHigh = (int) (leastSignificantBits >> 32);
                  int leastLow = (int) leastSignificantBits;
                  // 38 bytes: two quotes, 32 hex digits and four dashes in the 8-4-4-4-12 layout.
                  byte[] bytes = writer.allocate(38);
                  int position = writer.position;
                  bytes[position] = 34;
                  // Each entry packs the two hex characters of one byte
                  char[] hex = HexTables.BYTE_TO_HEX;
                  char mostHigh3 = hex[mostHigh >> 24 & 0xff];
                  // The high byte of each table char is the first hex digit and the low byte is
                  // the second, so each UUID byte yields two output bytes.
                  bytes[1 + position] = (byte) (mostHigh3 >> 8);
                  bytes[2 + position] = (byte) mostHigh3;
                  char mostHigh2 = hex[mostHigh >> 16 & 0xff];
                  bytes[position + 3] = (byte) (mostHigh2 >> 8);
                  bytes[position + 4] = (byte) mostHigh2;
                  char mostHigh1 = hex[mostHigh >> 8 & 0xff];
                  bytes[position + 5] = (byte) (mostHigh1 >> 8);
                  bytes[position + 6] = (byte) mostHigh1;
                  char mostHigh0 = hex[mostHigh & 0xff];
                  bytes[position + 7] = (byte) (mostHigh0 >> 8);
                  bytes[position + 8] = (byte) mostHigh0;
                  // Dashes at offsets 9, 14, 19 and 24 from the opening quote separate the groups.
                  bytes[position + 9] = 45;
                  char mostLow3 = hex[mostLow >> 24 & 0xff];
                  bytes[position + 10] = (byte) (mostLow3 >> 8);
                  bytes[position + 11] = (byte) mostLow3;
                  char mostLow2 = hex[mostLow >> 16 & 0xff];
                  bytes[position + 12] = (byte) (mostLow2 >> 8);
                  bytes[position + 13] = (byte) mostLow2;
                  bytes[position + 14] = 45;
                  char mostLow1 = hex[mostLow >> 8 & 0xff];
                  bytes[position + 15] = (byte) (mostLow1 >> 8);
                  bytes[position + 16] = (byte) mostLow1;
                  char mostLow0 = hex[mostLow & 0xff];
                  bytes[position + 17] = (byte) (mostLow0 >> 8);
                  bytes[position + 18] = (byte) mostLow0;
                  bytes[position + 19] = 45;
                  char leastHigh3 = hex[leastHigh >> 24 & 0xff];
                  bytes[position + 20] = (byte) (leastHigh3 >> 8);
                  bytes[21 + position] = (byte) leastHigh3;
                  char leastHigh2 = hex[leastHigh >> 16 & 0xff];
                  bytes[position + 22] = (byte) (leastHigh2 >> 8);
                  bytes[position + 23] = (byte) leastHigh2;
                  bytes[position + 24] = 45;
                  char leastHigh1 = hex[leastHigh >> 8 & 0xff];
                  bytes[position + 25] = (byte) (leastHigh1 >> 8);
                  bytes[position + 26] = (byte) leastHigh1;
                  char leastHigh0 = hex[leastHigh & 0xff];
                  bytes[position + 27] = (byte) (leastHigh0 >> 8);
                  bytes[position + 28] = (byte) leastHigh0;
                  char leastLow3 = hex[leastLow >> 24 & 0xff];
                  bytes[position + 29] = (byte) (leastLow3 >> 8);
                  bytes[position + 30] = (byte) leastLow3;
                  char leastLow2 = hex[leastLow >> 16 & 0xff];
                  bytes[31 + position] = (byte) (leastLow2 >> 8);
                  bytes[32 + position] = (byte) leastLow2;
                  char leastLow1 = hex[leastLow >> 8 & 0xff];
                  bytes[position + 33] = (byte) (leastLow1 >> 8);
                  bytes[position + 34] = (byte) leastLow1;
                  char leastLow0 = hex[leastLow & 0xff];
                  bytes[position + 35] = (byte) (leastLow0 >> 8);
                  bytes[position + 36] = (byte) leastLow0;
                  bytes[position + 37] = 34;
                  // position ends just past the closing quote.
                  writer.position = position + 38;
               }
               return;
            }
      }
   }
}
