/*
 * Runs a buffer cycle for subtitle decoding over fixed pools of ten input and two output buffers.
 * A caller takes one input buffer with dequeueInputBuffer, fills it and hands it back through
 * queueInputBuffer, which files it in a priority queue ordered by time. dequeueOutputBuffer then
 * decodes queued inputs whose time has been reached by setPositionUs, and hands out an output
 * buffer when the subclass reports new subtitle data. Releasing that buffer puts it back in the
 * pool, and flush takes back all held input buffers and resets the position and sequence counter.
 */
package unnamed;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

@Deprecated
abstract class SubtitleDecoderBase implements SubtitleDecoder {

    /**
     * The single input buffer handed out and not yet queued; it is null when the caller holds
     * none, which dequeueInputBuffer requires.
     */
    private QueuedInputBuffer dequeuedInputBuffer;
    /**
     * Next sequence number to assign, which keeps buffers with equal timestamps in queue order.
     */
    private long queuedInputBufferCount;
    private long playbackPositionUs;

    private final ArrayDeque<QueuedInputBuffer> availableInputBuffers = new ArrayDeque<>();
    private final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers;
    private final PriorityQueue<QueuedInputBuffer> queuedInputBuffers;

    public SubtitleDecoderBase() {
        for (int i = 0; i < 10; i++) {
            this.availableInputBuffers.add(new QueuedInputBuffer());
        }
        this.availableOutputBuffers = new ArrayDeque<>();
        for (int i = 0; i < 2; i++) {
            // Each output buffer's release() calls back into releaseOutputBuffer, which clears it
            // and adds it back to this pool.
            this.availableOutputBuffers.add(new ReusableOutputBuffer(this::releaseOutputBuffer));
        }
        this.queuedInputBuffers = new PriorityQueue<>();
    }

    private void releaseInputBuffer(QueuedInputBuffer inputBuffer) {
        inputBuffer.clear();
        this.availableInputBuffers.add(inputBuffer);
    }

    protected abstract Subtitle createSubtitle();

    protected abstract void decode(SubtitleInputBuffer subtitleInputBuffer);

    protected abstract boolean hasNewSubtitleData();

    @Override
    public void release() {
    }

    @Override
    public void setPositionUs(long positionUs) {
        this.playbackPositionUs = positionUs;
    }

    @Override
    public void flush() {
        this.queuedInputBufferCount = 0L;
        this.playbackPositionUs = 0L;
        while (!this.queuedInputBuffers.isEmpty()) {
            releaseInputBuffer(Util.castNonNull(this.queuedInputBuffers.poll()));
        }
        // A buffer the caller dequeued but never queued is also taken back, so the next
        // dequeueInputBuffer passes its state check.
        QueuedInputBuffer inputBuffer = this.dequeuedInputBuffer;
        if (inputBuffer != null) {
            releaseInputBuffer(inputBuffer);
            this.dequeuedInputBuffer = null;
        }
    }

    @Override
    public SubtitleInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
        // Throws if the previous input buffer has not been queued yet; returns null when all ten
        // are in use.
        Checks.checkState(this.dequeuedInputBuffer == null);
        if (this.availableInputBuffers.isEmpty()) {
            return null;
        }
        QueuedInputBuffer inputBuffer = this.availableInputBuffers.pollFirst();
        this.dequeuedInputBuffer = inputBuffer;
        return inputBuffer;
    }

    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        // Checked first so that no input is decoded while there is no buffer to hold its result.
        if (this.availableOutputBuffers.isEmpty()) {
            return null;
        }
        // Example: at position 5000 with queued times 1000, 3000 and 7000, the buffers at 1000 and
        // 3000 are decoded in turn until one yields new data, and 7000 waits for a later position.
        while (!this.queuedInputBuffers.isEmpty() && Util.castNonNull(this.queuedInputBuffers.peek()).timeUs <= this.playbackPositionUs) {
            QueuedInputBuffer inputBuffer = Util.castNonNull(this.queuedInputBuffers.poll());
            // End-of-stream sorts last, so it is reached only after every earlier input has been
            // taken.
            if (inputBuffer.isEndOfStream()) {
                SubtitleOutputBuffer subtitleOutputBuffer = Util.castNonNull(this.availableOutputBuffers.pollFirst());
                // The flag carries the end-of-stream marker into the output.
                subtitleOutputBuffer.addFlag(DecoderBuffer.FLAG_END_OF_STREAM);
                releaseInputBuffer(inputBuffer);
                return subtitleOutputBuffer;
            }
            decode(inputBuffer);
            if (hasNewSubtitleData()) {
                Subtitle subtitle = createSubtitle();
                SubtitleOutputBuffer subtitleOutputBuffer = Util.castNonNull(this.availableOutputBuffers.pollFirst());
                subtitleOutputBuffer.setContent(inputBuffer.timeUs, subtitle, Long.MAX_VALUE);
                releaseInputBuffer(inputBuffer);
                return subtitleOutputBuffer;
            }
            // Input that produced no new subtitle is recycled, and the loop moves on to the next
            // due buffer.
            releaseInputBuffer(inputBuffer);
        }
        return null;
    }

    /**
     * Lets a subclass take a free output buffer directly; returns null when both are out.
     */
    protected final SubtitleOutputBuffer dequeueAvailableOutputBuffer() {
        return this.availableOutputBuffers.pollFirst();
    }

    protected final long getPositionUs() {
        return this.playbackPositionUs;
    }

    @Override
    public void queueInputBuffer(SubtitleInputBuffer subtitleInputBuffer) throws SubtitleDecoderException {
        // Only the buffer from the last dequeueInputBuffer call may be queued; a decode-only
        // buffer goes straight back to the pool.
        Checks.checkArgument(subtitleInputBuffer == this.dequeuedInputBuffer);
        QueuedInputBuffer inputBuffer = (QueuedInputBuffer) subtitleInputBuffer;
        if (inputBuffer.isDecodeOnly()) {
            releaseInputBuffer(inputBuffer);
        } else {
            inputBuffer.sequenceNumber = this.queuedInputBufferCount;
            this.queuedInputBufferCount++;
            this.queuedInputBuffers.add(inputBuffer);
        }
        this.dequeuedInputBuffer = null;
    }

    protected void releaseOutputBuffer(SubtitleOutputBuffer subtitleOutputBuffer) {
        subtitleOutputBuffer.clear();
        this.availableOutputBuffers.add(subtitleOutputBuffer);
    }

    private static final class ReusableOutputBuffer extends SubtitleOutputBuffer {

        private ReleaseListeners.Releaser<ReusableOutputBuffer> releaser;

        public ReusableOutputBuffer(ReleaseListeners.Releaser<ReusableOutputBuffer> releaser) {
            this.releaser = releaser;
        }

        @Override
        public final void release() {
            this.releaser.release(this);
        }
    }

    private static final class QueuedInputBuffer extends SubtitleInputBuffer implements Comparable<QueuedInputBuffer> {
        private long sequenceNumber;

        // End-of-stream buffers sort last; others by time, then by queue order.
        @Override
        public int compareTo(QueuedInputBuffer other) {
            // Example: two buffers at 1000 us with sequence numbers 3 and 5 give j = -2, so the
            // one queued earlier comes first; equal time and sequence return 0.
            int i = -1;
            if (isEndOfStream() != other.isEndOfStream()) {
                i = isEndOfStream() ? 1 : -1;
            } else {
                long j = this.timeUs - other.timeUs;
                if (j == 0) {
                    j = this.sequenceNumber - other.sequenceNumber;
                    if (j == 0) {
                        return 0;
                    }
                }
                return j > 0 ? 1 : -1;
            }
            return i;
        }
    }
}
