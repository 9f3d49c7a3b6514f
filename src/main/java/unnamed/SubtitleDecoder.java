package unnamed;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

/**
 * Decodes subtitle samples. A player dequeues an input buffer, fills and queues it, moves the
 * position, and takes the decoded output buffers, releasing each when done with it.
 */
public interface SubtitleDecoder {
    void release();

    void setPositionUs(long positionUs);

    void flush();

    SubtitleInputBuffer dequeueInputBuffer() throws SubtitleDecoderException;

    /**
     * Output buffers go back through their own release method, not through this decoder.
     */
    SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException;

    /**
     * Takes a buffer from dequeueInputBuffer once its data and time are filled in.
     */
    void queueInputBuffer(SubtitleInputBuffer subtitleInputBuffer) throws SubtitleDecoderException;
}
