// Stand-in for the ad service's failure response, outside code that can't be had here. It holds
// the exception that the response reports, and D() answers it.
package com.google.android.gms.ads.internal.util;

public class zzbb {

    private final Exception exception;

    public zzbb(Exception exception) {
        this.exception = exception;
    }

    public Exception D() {
        return this.exception;
    }
}
