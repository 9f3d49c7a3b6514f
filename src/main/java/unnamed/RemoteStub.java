package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of a binder interface named by its descriptor. Subclasses unpack their own
 * transaction codes in dispatchTransaction.
 */
public abstract class RemoteStub extends Binder implements IInterface {

    private final String descriptor;

    protected RemoteStub(String descriptor) {
        this.descriptor = descriptor;
        // Attaching lets asInterface find this object for callers in the same process.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        // Codes in the user call range must carry the interface token.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            // A wrong token throws SecurityException before any argument is read.
            parcel.enforceInterface(this.descriptor);
        }
        // Codes outside the call range skip the token check but still reach dispatchTransaction
        // first.
        if (dispatchTransaction(code, parcel, parcel2, flags)) {
            return true;
        }
        // Binder answers false for codes it does not know, so the caller sees the transaction as
        // unhandled.
        return super.onTransact(code, parcel, parcel2, flags);
    }

    /**
     * Returns false for a code it does not handle, which then gets Binder's own handling.
     */
    protected abstract boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException;
}
