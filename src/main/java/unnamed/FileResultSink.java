package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * Holds the pending result of a file request. FileDescriptorCallback completes it with a stream
 * or fails it.
 */
public final class FileResultSink {

    public final PendingResult result = new PendingResult();

    public static final class PendingResult extends CompletableFuture<Object> {
        /**
         * True only when this call completes the result; an already finished result is left
         * unchanged.
         */
        public boolean fail(Throwable throwable) {
            return completeExceptionally(throwable);
        }
    }
}
