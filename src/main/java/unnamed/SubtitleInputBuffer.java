package unnamed;

/**
 * One subtitle sample to decode: its bytes and its time.
 */
public class SubtitleInputBuffer extends DecoderBuffer {
    public long timeUs;
    public byte[] data;

    public SubtitleInputBuffer() {
    }

    @Override
    public void clear() {
        // Drops the data reference too, so a reused buffer keeps no bytes; timeUs is kept.
        super.clear();
        this.data = null;
    }
}
