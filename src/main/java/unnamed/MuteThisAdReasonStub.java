/*
 * Binder receiver for MuteThisAdReason. asInterface returns the local object when it shares this
 * process, otherwise a MuteThisAdReasonProxy over the binder. dispatchTransaction answers code 1
 * with getDescription and code 2 with getId.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MuteThisAdReasonStub extends RemoteStub implements MuteThisAdReason {
    public MuteThisAdReasonStub() {
        super("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }

    public static MuteThisAdReason asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        return queryLocalInterface instanceof MuteThisAdReason ? (MuteThisAdReason) queryLocalInterface : new MuteThisAdReasonProxy(iBinder);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        // Each reply is the no-exception header followed by the string; any other code returns
        // false, so this method does not handle it.
        if (code == 1) {
            String description = getDescription();
            parcel2.writeNoException();
            parcel2.writeString(description);
        } else if (code != 2) {
            return false;
        } else {
            String id = getId();
            parcel2.writeNoException();
            parcel2.writeString(id);
        }
        return true;
    }
}
