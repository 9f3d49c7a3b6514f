/*
 * Robolectric tests for the Android-backed jobs: parsing an RpcResult, the click-URL fallback and
 * its flag, delivering a descriptor or a failure into a FileResultSink, and the log listener. Log
 * output is checked through ShadowLog, which keeps each Log call by tag, so assertions can read
 * the level, message and throwable of each entry in order.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.gms.ads.internal.util.zzbb;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The Robolectric runner supplies Bundle, Log and ParcelFileDescriptor, which plain JUnit cannot
 * run.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidJobsTest {

    private static List<ShadowLog.LogItem> logs(String tag) {
        return ShadowLog.getLogsForTag(tag);
    }

    @Test
    public void successfulRpcResultGivesItsBundle() throws IOException {
        Bundle bundle = new Bundle();

        assertSame(bundle, BundleResponseParser.INSTANCE.parse(new RpcResult(bundle, null)));
    }

    @Test
    public void failedRpcResultThrowsAndIsLoggedOnlyWhenDebugIsOn() {
        IllegalStateException failure = new IllegalStateException("down");
        RpcResult rpcResult = new RpcResult(null, failure);

        // A failed result becomes an IOException with message SERVICE_NOT_AVAILABLE that wraps the
        // original failure. While the Rpc tag is not loggable, nothing is written.
        IOException thrown = assertThrows(IOException.class, () -> BundleResponseParser.INSTANCE.parse(rpcResult));
        assertEquals("SERVICE_NOT_AVAILABLE", thrown.getMessage());
        assertSame(failure, thrown.getCause());
        assertTrue(logs("Rpc").isEmpty());

        // Once DEBUG is loggable for Rpc, the same parse writes one debug line naming the
        // failure's class and message.
        ShadowLog.setLoggable("Rpc", Log.DEBUG);
        assertThrows(IOException.class, () -> BundleResponseParser.INSTANCE.parse(rpcResult));
        assertEquals(Log.DEBUG, logs("Rpc").get(0).type);
        assertEquals("Error making request: java.lang.IllegalStateException: down", logs("Rpc").get(0).msg);
    }

    @Test
    public void clickUrlComesBackAndTheFailureIsReportedWhileTheFlagIsOn() {
        IllegalStateException failure = new IllegalStateException("attestation");
        ClickUrlErrorFallback fallback = new ClickUrlErrorFallback("https://example.test/click");

        // The fallback answers its stored URL in place of the failure. It reports the failure once
        // at ERROR level, with the throwable attached.
        assertEquals("https://example.test/click", fallback.apply(failure));
        ShadowLog.LogItem reported = logs(LogUtil.TAG).get(0);
        assertEquals(Log.ERROR, reported.type);
        assertEquals("prepareClickUrl.attestation2", reported.msg);
        assertSame(failure, reported.throwable);

        // With the flag off, the URL still comes back but no second entry appears. Finally
        // restores the flag because it is static and shared by every test.
        FeatureFlags.logClickUrlErrors.set(false);
        try {
            assertEquals("https://example.test/click", fallback.apply(failure));
            assertEquals(1, logs(LogUtil.TAG).size());
        } finally {
            FeatureFlags.logClickUrlErrors.set(true);
        }
    }

    @Test
    public void fileDescriptorCompletesTheResultWithAStreamOfThePipe() throws Exception {
        ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
        FileResultSink sink = new FileResultSink();
        new FileDescriptorCallback(sink).onFileDescriptor(pipe[0]);

        // Writing three bytes and closing the write end gives readAllBytes an end of stream, so
        // the read below returns.
        try (OutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1])) {
            out.write(new byte[] {1, 2, 3});
        }
        // The callback has completed the result with an InputStream over the pipe's read end.
        try (InputStream in = (InputStream) sink.result.get()) {
            assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
        }
    }

    @Test
    public void failureResponseFailsTheResult() {
        IOException failure = new IOException("no file");
        FileResultSink sink = new FileResultSink();
        new FileDescriptorCallback(sink).onFailure(new zzbb(failure));

        // The exception held by the zzbb response fails the result, so get wraps it in
        // ExecutionException with that exception as cause.
        ExecutionException thrown = assertThrows(ExecutionException.class, sink.result::get);
        assertSame(failure, thrown.getCause());
    }

    @Test
    public void logMessagesReachTheDebugLog() {
        LoggerRegistry.logListener.onEvent(this, Collections.singletonMap("string", "hello"));
        // A map with no string entry still logs, with null in place of the text.
        LoggerRegistry.logListener.onEvent(this, Collections.emptyMap());

        assertEquals(Log.DEBUG, logs(LogUtil.TAG).get(0).type);
        assertEquals("Received log message: hello", logs(LogUtil.TAG).get(0).msg);
        assertEquals("Received log message: null", logs(LogUtil.TAG).get(1).msg);
    }
}
