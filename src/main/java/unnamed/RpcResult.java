package unnamed;

/**
 * The outcome of one call: its result, or the exception that ended it.
 */
public final class RpcResult {

    private final Object result;
    private final Exception exception;

    /**
     * Either value may be null; a null exception alone marks success, even with a null result.
     */
    public RpcResult(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /**
     * A call succeeded when no exception ended it.
     */
    public boolean isSuccessful() {
        return this.exception == null;
    }

    public Object getResult() {
        return this.result;
    }

    public Exception getException() {
        return this.exception;
    }
}
