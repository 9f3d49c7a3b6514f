package unnamed;

import java.io.IOException;

/**
 * Turns the outcome of one RPC into the value its caller wants.
 */
public interface RpcResponseParser {
    /**
     * May throw IOException for a failed result; BundleResponseParser keeps the failure as its
     * cause.
     */
    Object parse(RpcResult rpcResult) throws IOException;
}
