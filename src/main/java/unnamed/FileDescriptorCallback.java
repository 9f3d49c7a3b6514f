/*
 * Routes two callback outcomes into the sink's result. A failure passes response.D() to fail. A
 * descriptor completes the result as an input stream that closes the descriptor when the stream is
 * closed.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.internal.util.zzbb;

public final class FileDescriptorCallback extends AbstractCallback {

    final FileResultSink sink;

    protected FileDescriptorCallback(FileResultSink fileResultSink) {
        this.sink = fileResultSink;
    }

    @Override
    public final void onFailure(zzbb response) {
        this.sink.result.fail(response.D());
    }

    @Override
    public final void onFileDescriptor(ParcelFileDescriptor parcelFileDescriptor) {
        this.sink.result.complete(new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor));
    }
}
