/*
 * Turns an RPC result into its Bundle payload, or into an IOException with the message
 * SERVICE_NOT_AVAILABLE whose cause is the result's exception.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

public final class BundleResponseParser implements RpcResponseParser {

    public static final BundleResponseParser INSTANCE = new BundleResponseParser();

    private BundleResponseParser() {
    }

    @Override
    public final Object parse(RpcResult rpcResult) throws IOException {
        if (rpcResult.isSuccessful()) {
            return (Bundle) rpcResult.getResult();
        }
        // The failure is logged under the "Rpc" tag only when debug logging is enabled for that
        // tag.
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            Log.d("Rpc", "Error making request: " + rpcResult.getException());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", rpcResult.getException());
    }
}
