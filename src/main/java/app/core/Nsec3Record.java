/*
 * Holds an NSEC3 DNS record and converts it between wire format and presentation text. readFrom
 * and writeTo walk the same field order: hash algorithm, flags, iterations, the length-prefixed
 * salt, the length-prefixed next hashed name, then the type bitmap. toText prints the same fields,
 * with the salt in hex and the next hashed name in base32 using the extended-hex alphabet kept in
 * BASE32.
 */
package app.core;

import java.io.ByteArrayOutputStream;

public final class Nsec3Record extends DnsRecord {
    public static final int SHA1_DIGEST_ID = 1;
    public static final BaseEncoding BASE32;
    private static final long serialVersionUID = -7123504635968932855L;
    public byte[] nextHashed;
    public int hashAlgorithm;
    public int flags;
    public int iterations;
    public byte[] salt;
    public IntSetBitmap typeBitmap;

    static {
        BaseEncoding encoding = new BaseEncoding(1);
        // Digit values 0 to 31 index this alphabet. Padding and lowercase are off, so toText
        // prints uppercase digits with no trailing padding.
        encoding.alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUV=";
        encoding.padded = false;
        encoding.lowercase = false;
        BASE32 = encoding;
    }

    public final DnsRecord createEmpty() {
        return new Nsec3Record();
    }

    public final void readFrom(DnsInput dnsInput) throws DnsWireException {
        this.hashAlgorithm = dnsInput.readU8();
        this.flags = dnsInput.readU8();
        this.iterations = dnsInput.readU16();
        int saltLength = dnsInput.readU8();
        // A zero salt length is kept as null rather than as an empty array; toText prints it as
        // '-' and writeTo writes length 0 for it.
        if (saltLength > 0) {
            this.salt = dnsInput.readByteArray(saltLength);
        } else {
            this.salt = null;
        }
        // The next hashed name has its own one-byte length prefix, so it holds 0 to 255 bytes.
        this.nextHashed = dnsInput.readByteArray(dnsInput.readU8());
        this.typeBitmap = new IntSetBitmap(dnsInput);
    }

    public final String toText() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(this.hashAlgorithm);
        stringBuffer.append(' ');
        stringBuffer.append(this.flags);
        stringBuffer.append(' ');
        stringBuffer.append(this.iterations);
        stringBuffer.append(' ');
        if (this.salt == null) {
            stringBuffer.append('-');
        } else {
            stringBuffer.append(HexEncoder.encode(this.salt));
        }
        stringBuffer.append(' ');
        BaseEncoding baseEncoding = BASE32;
        byte[] hash = this.nextHashed;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int group = 0;
        // Each group turns up to 5 bytes (40 bits) into 8 base32 digits of 5 bits each. (length +
        // 4) / 5 rounds up, so a 20-byte SHA-1 hash gives 4 groups and 32 characters, and an empty
        // hash gives no groups and no text.
        while (group < (hash.length + 4) / 5) {
            int index;
            short[] input = new short[5];
            short[] digits = new short[8];
            // padCount starts at 5 and drops by one for each position past the end of the hash, so
            // at first it counts the real bytes in the group, which is at least 1.
            int padCount = 5;
            for (index = 0; index < 5; index++) {
                int offset = (group * 5) + index;
                if (offset < hash.length) {
                    input[index] = (short) (hash[offset] & 255);
                } else {
                    input[index] = (short) 0;
                    padCount--;
                }
            }
            // The number of real bytes becomes the number of digits left off: n bytes need
            // ceil(8n/5) digits, so 1 byte drops 6, 2 drop 4, 3 drop 3, 4 drop 1 and 5 drop none.
            // For example, 2 bytes are 16 bits and need 4 digits.
            if (padCount == 1) {
                padCount = 6;
            } else if (padCount == 2) {
                padCount = 4;
            } else if (padCount == 3) {
                padCount = 3;
            } else if (padCount == 4) {
                padCount = 1;
            } else if (padCount == 5) {
                padCount = 0;
            } else {
                padCount = -1;
            }
            // Splits the 40 bits, most significant first, into eight 5-bit values. For a single
            // byte 0xFF, the first two digits are 31 and 28, printed as V and S.
            digits[0] = (byte) ((input[0] >> 3) & 31);
            digits[1] = (byte) (((input[0] & 7) << 2) | ((input[1] >> 6) & 3));
            digits[2] = (byte) ((input[1] >> 1) & 31);
            digits[3] = (byte) (((input[1] & 1) << 4) | ((input[2] >> 4) & 15));
            digits[4] = (byte) (((input[2] & 15) << 1) | ((input[3] >> 7) & 1));
            digits[5] = (byte) ((input[3] >> 2) & 31);
            digits[6] = (byte) (((input[3] & 3) << 3) | ((input[4] >> 5) & 7));
            digits[7] = (byte) (input[4] & 31);
            for (index = 0; index < 8 - padCount; index++) {
                char charAt = ((String) baseEncoding.alphabet).charAt(digits[index]);
                if (baseEncoding.lowercase) {
                    charAt = Character.toLowerCase(charAt);
                }
                byteArrayOutputStream.write(charAt);
            }
            if (baseEncoding.padded) {
                for (index = 8 - padCount; index < 8; index++) {
                    byteArrayOutputStream.write((int) '=');
                }
            }
            group++;
        }
        stringBuffer.append(new String(byteArrayOutputStream.toByteArray()));
        // The type bitmap is appended only when it has values, so a record with no types ends
        // after the hash.
        if (!this.typeBitmap.values.isEmpty()) {
            stringBuffer.append(' ');
            stringBuffer.append(this.typeBitmap.toString());
        }
        return stringBuffer.toString();
    }

    public final void writeTo(DnsOutput dnsOutput, NameCompression compression, boolean canonical) {
        dnsOutput.writeU8(this.hashAlgorithm);
        dnsOutput.writeU8(this.flags);
        dnsOutput.writeU16(this.iterations);
        if (this.salt != null) {
            dnsOutput.writeU8(this.salt.length);
            dnsOutput.writeByteArray(this.salt);
        } else {
            dnsOutput.writeU8(0);
        }
        // nextHashed must be non-null here, while a null salt is allowed above.
        dnsOutput.writeU8(this.nextHashed.length);
        dnsOutput.writeByteArray(this.nextHashed);
        this.typeBitmap.toWire(dnsOutput);
    }
}
