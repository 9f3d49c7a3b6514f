/*
 * Checks the subtitle decoder's buffer contract using PlainTextSubtitleDecoder, whose output is
 * the queued text, so assertions can name what came out. Tests queue input, move the position with
 * setPositionUs, then drain dequeueOutputBuffer until it returns null. JUnit builds a new instance
 * per test, so each test gets a fresh decoder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class SubtitleDecoderTest {

    private final SubtitleDecoder decoder = new PlainTextSubtitleDecoder();

    /**
     * Dequeues, fills and queues back the same buffer, the order the decoder requires; pass 0 for
     * no flag.
     */
    private void queue(long timeUs, String text, int flags) throws Exception {
        SubtitleInputBuffer inputBuffer = decoder.dequeueInputBuffer();
        inputBuffer.data = text.getBytes(StandardCharsets.UTF_8);
        inputBuffer.timeUs = timeUs;
        inputBuffer.addFlag(flags);
        decoder.queueInputBuffer(inputBuffer);
    }

    private static String text(SubtitleOutputBuffer outputBuffer) {
        return ((PlainTextSubtitleDecoder.TextSubtitle) outputBuffer.subtitle).text;
    }

    @Test
    public void outputsComeInTimeOrderUpToThePositionFromTwoReusedBuffers() throws Exception {
        queue(300, "c", 0);
        queue(100, "a", 0);
        queue(200, "x", 0);
        queue(200, "y", 0);

        // Only the input at 100 is due, though it was queued second.
        decoder.setPositionUs(150);
        SubtitleOutputBuffer first = decoder.dequeueOutputBuffer();
        assertEquals("a", text(first));
        assertEquals(100, first.timeUs);
        assertNull(decoder.dequeueOutputBuffer());
        first.release();

        decoder.setPositionUs(1000);
        SubtitleOutputBuffer second = decoder.dequeueOutputBuffer();
        assertEquals("x", text(second));
        assertEquals("y", text(decoder.dequeueOutputBuffer()));
        // Null even though c is pending: both output buffers are held until one is released.
        assertNull(decoder.dequeueOutputBuffer());
        second.release();
        SubtitleOutputBuffer reused = decoder.dequeueOutputBuffer();
        assertSame(second, reused);
        assertEquals("c", text(reused));
    }

    @Test
    public void decodeOnlyAndRepeatedTextNeverComeOutAndEndOfStreamComesLast() throws Exception {
        // Queued first and at the earliest time, yet end of stream comes out after all subtitles.
        queue(50, "", DecoderBuffer.FLAG_END_OF_STREAM);
        queue(100, "skipped", DecoderBuffer.FLAG_DECODE_ONLY);
        queue(120, "b", 0);
        // Same text as the buffer at 120, so it gives no output.
        queue(150, "b", 0);
        decoder.setPositionUs(1000);

        SubtitleOutputBuffer subtitle = decoder.dequeueOutputBuffer();
        assertEquals("b", text(subtitle));
        assertEquals(120, subtitle.timeUs);
        subtitle.release();
        SubtitleOutputBuffer endOfStream = decoder.dequeueOutputBuffer();
        assertTrue(endOfStream.isEndOfStream());
        assertNull(endOfStream.subtitle);
        assertNull(decoder.dequeueOutputBuffer());
    }

    @Test
    public void inputBuffersAreHandedOutOneAtATimeFromAPoolOfTen() throws Exception {
        SubtitleInputBuffer handedOut = decoder.dequeueInputBuffer();
        // Only one input buffer may be out at a time.
        assertThrows(IllegalStateException.class, decoder::dequeueInputBuffer);
        // A buffer the decoder did not hand out is refused.
        assertThrows(IllegalArgumentException.class, () -> decoder.queueInputBuffer(new SubtitleInputBuffer()));
        decoder.queueInputBuffer(handedOut);
        for (int i = 1; i < 9; i++) {
            queue(i, "t" + i, 0);
        }
        assertNotNull(decoder.dequeueInputBuffer());

        // flush returns all queued buffers to the pool.
        decoder.flush();
        for (int i = 0; i < 10; i++) {
            queue(i, "t" + i, 0);
        }
        // All ten are queued, so the pool is empty and gives null rather than throwing.
        assertNull(decoder.dequeueInputBuffer());
    }
}
