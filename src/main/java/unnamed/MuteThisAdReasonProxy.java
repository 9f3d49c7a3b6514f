/*
 * Each getter sends one transaction with the interface token and no arguments. The reply is then
 * read in order: readException first rethrows any exception the remote side wrote, and only after
 * that is the string read. Both parcels are recycled in finally, even when transact or
 * readException throws.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of MuteThisAdReason for a binder in another process. The codes match
 * MuteThisAdReasonStub: 1 for the description, 2 for the id.
 */
final class MuteThisAdReasonProxy implements MuteThisAdReason {

    /**
     * Must equal the token the stub enforces. In the tests, a wrong token makes the stub throw
     * SecurityException.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IMuteThisAdReason";

    private final IBinder remote;

    MuteThisAdReasonProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public String getDescription() throws RemoteException {
        return transactForString(1);
    }

    @Override
    public String getId() throws RemoteException {
        return transactForString(2);
    }

    private String transactForString(int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(code, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readString();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
