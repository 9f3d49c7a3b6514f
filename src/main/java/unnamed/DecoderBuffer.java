/*
 * Keeps every flag in one int bit mask: addFlag ORs bits in, each predicate tests one bit for
 * nonzero, and clear resets all bits to zero.
 */
package unnamed;

/**
 * Flags shared by input and output buffers.
 */
public abstract class DecoderBuffer {
    public static final int FLAG_END_OF_STREAM = 4;
    /**
     * The int's sign bit, so the constant is negative. The nonzero test in isDecodeOnly still
     * works.
     */
    public static final int FLAG_DECODE_ONLY = 0x80000000;

    private int flags;

    public void addFlag(int flag) {
        this.flags |= flag;
    }

    public final boolean isEndOfStream() {
        return (this.flags & FLAG_END_OF_STREAM) != 0;
    }

    public final boolean isDecodeOnly() {
        return (this.flags & FLAG_DECODE_ONLY) != 0;
    }

    public void clear() {
        this.flags = 0;
    }
}
