package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for one reason a user may give for muting an ad.
 */
public interface MuteThisAdReason extends IInterface {
    /**
     * Both getters may cross the binder, so each may throw RemoteException.
     */
    String getDescription() throws RemoteException;

    String getId() throws RemoteException;
}
