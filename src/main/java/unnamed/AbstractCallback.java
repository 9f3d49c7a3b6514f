package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.internal.util.zzbb;

/**
 * Answer to a request for a file: a descriptor to read it from, or the failure response.
 */
public abstract class AbstractCallback {
    /**
     * Called when the request fails; the response is handed over as given.
     */
    public abstract void onFailure(zzbb response);

    /**
     * Hands over the descriptor to read the requested file from.
     */
    public abstract void onFileDescriptor(ParcelFileDescriptor parcelFileDescriptor);
}
