/*
 * Holds one frame's bytes. wrap and toByteArray hand over the same array without copying it, so
 * later changes to that array show through.
 */
package bytes;

/** A binary frame of the game socket. */
public final class ByteData {
    private final byte[] bytes;

    private ByteData(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteData wrap(byte[] bytes) {
        return new ByteData(bytes);
    }

    public byte[] toByteArray() {
        return bytes;
    }
}
