package unnamed;

/**
 * One decoded subtitle and its time. Its owner takes it back on release.
 */
public abstract class SubtitleOutputBuffer extends DecoderBuffer {
    public long timeUs;
    public Subtitle subtitle;
    public long subsampleOffsetUs;

    public void setContent(long timeUs, Subtitle subtitle, long subsampleOffsetUs) {
        this.timeUs = timeUs;
        this.subtitle = subtitle;
        this.subsampleOffsetUs = subsampleOffsetUs;
    }

    @Override
    public void clear() {
        super.clear();
        // Resets everything setContent sets, so a reused buffer carries nothing from its last
        // subtitle.
        this.timeUs = 0L;
        this.subtitle = null;
        this.subsampleOffsetUs = 0L;
    }

    /**
     * Subclasses hand the buffer back to its owner here.
     */
    public abstract void release();
}
