/*
 * Frames Pomelo packages as a 4-byte header (type byte plus 24-bit big-endian body length)
 * followed by the body. strEncode and strDecode convert UTF-8 text bodies such as handshake JSON.
 */
package protocol;

import java.nio.charset.StandardCharsets;

/**
 * Pomelo's package framing: one byte of type, three bytes of body length (big-endian), then the body.
 * Types: 1 handshake, 2 handshake ack, 3 heartbeat, 4 data, 5 kick.
 */
public class PackageCodec {
    /**
     * One type byte plus three length bytes.
     */
    private static final int HEADER_LENGTH = 4;

    public static class Packet {
        private final int type;
        private final byte[] body;

        Packet(int type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        public int getType() {
            return type;
        }

        public byte[] getBody() {
            return body;
        }
    }

    public static byte[] encode(int type, byte[] body) {
        int length = body == null ? 0 : body.length;
        byte[] out = new byte[HEADER_LENGTH + length];
        out[0] = (byte) type;
        // The length is big-endian over three bytes, so bodies are limited to 16,777,215 bytes.
        // For example, 300 writes 0x00, 0x01, 0x2C.
        out[1] = (byte) (length >> 16);
        out[2] = (byte) (length >> 8);
        out[3] = (byte) length;
        // A null or empty body yields a bare 4-byte header.
        if (length > 0) {
            System.arraycopy(body, 0, out, HEADER_LENGTH, length);
        }
        return out;
    }

    /**
     * Needs the whole package in one array. Bytes past the declared length are ignored, and a
     * shorter array throws.
     */
    public static Packet decode(byte[] bytes) {
        int length = ((bytes[1] & 0xff) << 16) | ((bytes[2] & 0xff) << 8) | (bytes[3] & 0xff);
        byte[] body = new byte[length];
        System.arraycopy(bytes, HEADER_LENGTH, body, 0, length);
        // The type is read unsigned, so values above 127 come back positive.
        return new Packet(bytes[0] & 0xff, body);
    }

    public static byte[] strEncode(String str) {
        return str.getBytes(StandardCharsets.UTF_8);
    }

    public static String strDecode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
