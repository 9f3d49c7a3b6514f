/*
 * Prints the default backoff policy, a parsed RPC reply and a failed one, the click URL that
 * replaces a failure, and a mute reason read in the same process, where asInterface returns the
 * local object instead of a proxy.
 */
package unnamed;

import android.os.Bundle;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A few of the library's jobs on input of its own, printing what comes back. Run it with
 * {@code mvn -B test -Dtest=Example}.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        System.out.println("Backoff policy: " + BackoffPolicy.DEFAULT);

        Bundle reply = new Bundle();
        reply.putString("token", "abc123");
        Bundle parsed = (Bundle) BundleResponseParser.INSTANCE.parse(new RpcResult(reply, null));
        System.out.println("RPC reply token: " + parsed.getString("token"));
        try {
            // A failed result is rethrown as an IOException, so the catch prints its message with
            // the original timeout as cause.
            BundleResponseParser.INSTANCE.parse(new RpcResult(null, new IOException("timed out")));
        } catch (IOException e) {
            System.out.println("RPC failure: " + e.getMessage() + ", caused by " + e.getCause());
        }

        ClickUrlErrorFallback fallback = new ClickUrlErrorFallback("https://example.com/click");
        System.out.println("Click URL after a failure: " + fallback.apply(new IllegalStateException("no attestation")));

        MuteThisAdReason reason = MuteThisAdReasonStub.asInterface(new ServiceMuteThisAdReason("Not interested", "reason-1"));
        System.out.println("Mute reason: " + reason.getId() + " = " + reason.getDescription());
    }
}
