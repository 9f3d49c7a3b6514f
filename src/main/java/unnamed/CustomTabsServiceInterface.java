/*
 * Defines the Binder contract for a custom tabs service and both ends of its transport. A caller
 * gets an implementation from asInterface: the service object itself when it lives in the same
 * process, otherwise a Proxy that writes each call's arguments into a Parcel and sends them under
 * a numeric code. On the receiving side, onTransact checks the interface token, reads the
 * arguments back in the same order and calls the abstract method. Proxy and onTransact must agree
 * on every code and argument order, since nothing else ties them together.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

public interface CustomTabsServiceInterface extends IInterface {

    /**
     * Service-side base class; a subclass implements the interface's thirteen call methods and
     * receives them over Binder through onTransact.
     */
    public static abstract class CustomTabsServiceStub extends Binder implements CustomTabsServiceInterface {

        private static class Proxy implements CustomTabsServiceInterface {

            /**
             * Binder every transaction is sent to; asBinder returns this same object.
             */
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean newSession(CustomTabsCallback customTabsCallback) throws RemoteException {
                // Two pooled parcels, one for the request and one for the reply; the finally block
                // returns both to the pool even when transact or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The interface token goes first so the receiving onTransact can check it with
                    // enforceInterface.
                    obtain.writeInterfaceToken(CustomTabsServiceInterface.DESCRIPTOR);
                    obtain.writeStrongInterface(customTabsCallback);
                    // Code 3 matches the newSession case in onTransact; flag 0 makes the call
                    // block until the reply arrives.
                    this.remote.transact(3, obtain, obtain2, 0);
                    // Rethrows any exception the service wrote into the reply before the result is
                    // read.
                    obtain2.readException();
                    // Booleans travel as ints: the service writes 1 or 0, and any nonzero value
                    // reads as true.
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public int postMessage(CustomTabsCallback customTabsCallback, String message, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsServiceInterface.DESCRIPTOR);
                    obtain.writeStrongInterface(customTabsCallback);
                    obtain.writeString(message);
                    // A null bundle is sent as a single 0 flag rather than failing.
                    ParcelUtils.writeNullableParcelable(obtain, bundle, 0);
                    // Code 8 carries callback, message and nullable bundle in that order; the int
                    // result is returned exactly as the service wrote it.
                    this.remote.transact(8, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean requestPostMessageChannel(CustomTabsCallback customTabsCallback, Uri uri) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsServiceInterface.DESCRIPTOR);
                    obtain.writeStrongInterface(customTabsCallback);
                    ParcelUtils.writeNullableParcelable(obtain, uri, 0);
                    // Code 7; the Uri may be null and is encoded with the same presence flag.
                    this.remote.transact(7, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean setSessionBundle(CustomTabsCallback customTabsCallback, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsServiceInterface.DESCRIPTOR);
                    obtain.writeStrongInterface(customTabsCallback);
                    ParcelUtils.writeNullableParcelable(obtain, bundle, 0);
                    // Code 10, read back by the setSessionBundle case.
                    this.remote.transact(10, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean verifyOrigin(CustomTabsCallback customTabsCallback, Uri uri, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsServiceInterface.DESCRIPTOR);
                    obtain.writeStrongInterface(customTabsCallback);
                    // Uri then bundle, each with its own presence flag, which is the order case 11
                    // reads them in.
                    ParcelUtils.writeNullableParcelable(obtain, uri, 0);
                    ParcelUtils.writeNullableParcelable(obtain, bundle, 0);
                    this.remote.transact(11, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean warmup(long j) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsServiceInterface.DESCRIPTOR);
                    // warmup is the only forwarded call without a callback binder; its long
                    // follows the token directly and is sent as code 2.
                    obtain.writeLong(j);
                    this.remote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            // The remaining calls are not provided by this proxy.
            @Override
            public boolean bindSessionCallback(CustomTabsCallback customTabsCallback, IBinder iBinder, Bundle bundle) throws RemoteException {
                throw new UnsupportedOperationException();
            }

            @Override
            public Bundle extraCommand(String commandName, Bundle bundle) throws RemoteException {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean mayLaunchUrl(CustomTabsCallback customTabsCallback, Uri uri, Bundle bundle, List<Bundle> list) throws RemoteException {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean notifyTaskBundle(CustomTabsCallback customTabsCallback, Bundle bundle) throws RemoteException {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean requestVerifiedRelation(CustomTabsCallback customTabsCallback, Uri uri, int i, Bundle bundle) throws RemoteException {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean updateVisuals(CustomTabsCallback customTabsCallback, Bundle bundle) throws RemoteException {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean validateRelationship(CustomTabsCallback customTabsCallback, int i, Uri uri, Bundle bundle) throws RemoteException {
                throw new UnsupportedOperationException();
            }
        }

        private static class ParcelUtils {

            /**
             * Reads an int presence flag: any nonzero value means an object follows and is built
             * by the creator, while zero yields null.
             */
            private static <T> T readNullableParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
                if (parcel.readInt() != 0) {
                    return creator.createFromParcel(parcel);
                }
                return null;
            }

            /**
             * Writes flag 1 followed by the object's own data, or flag 0 alone for null, matching
             * what readNullableParcelable expects.
             */
            private static <T extends Parcelable> void writeNullableParcelable(Parcel parcel, T value, int flags) {
                if (value != null) {
                    parcel.writeInt(1);
                    value.writeToParcel(parcel, flags);
                    return;
                }
                parcel.writeInt(0);
            }
        }

        /**
         * Registering this object under the descriptor lets queryLocalInterface return it
         * directly, so in-process callers skip parceling.
         */
        public CustomTabsServiceStub() {
            attachInterface(this, CustomTabsServiceInterface.DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when the binder was registered in this
         * process under the same descriptor, and a new Proxy otherwise.
         */
        public static CustomTabsServiceInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(CustomTabsServiceInterface.DESCRIPTOR);
            if (queryLocalInterface != null && queryLocalInterface instanceof CustomTabsServiceInterface) {
                return (CustomTabsServiceInterface) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
            // Only codes in the user call range must carry the interface token. System codes
            // skip the check.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                parcel.enforceInterface(CustomTabsServiceInterface.DESCRIPTOR);
            }
            // The system's interface query is answered with the descriptor string before the
            // switch is reached.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                parcel2.writeString(CustomTabsServiceInterface.DESCRIPTOR);
                return true;
            }
            switch (code) {
                case 2:
                    boolean warmup = warmup(parcel.readLong());
                    parcel2.writeNoException();
                    parcel2.writeInt(warmup ? 1 : 0);
                    return true;
                case 3:
                    // The callback arrives as a raw binder and is wrapped through the callback
                    // stub's asInterface.
                    boolean newSession = newSession(CustomTabsCallback.CustomTabsCallbackStub.asInterface(parcel.readStrongBinder()));
                    parcel2.writeNoException();
                    parcel2.writeInt(newSession ? 1 : 0);
                    return true;
                case 4:
                    // mayLaunchUrl reads callback, nullable Uri, nullable bundle, then a typed
                    // list of bundles.
                    boolean mayLaunchUrl = mayLaunchUrl(CustomTabsCallback.CustomTabsCallbackStub.asInterface(parcel.readStrongBinder()), (Uri) ParcelUtils.readNullableParcelable(parcel, Uri.CREATOR), (Bundle) ParcelUtils.readNullableParcelable(parcel, Bundle.CREATOR), parcel.createTypedArrayList(Bundle.CREATOR));
                    parcel2.writeNoException();
                    parcel2.writeInt(mayLaunchUrl ? 1 : 0);
                    return true;
                case 5:
                    // extraCommand reads no callback, only a string and a nullable bundle, and
                    // replies with a nullable bundle instead of an int.
                    Bundle extraCommand = extraCommand(parcel.readString(), (Bundle) ParcelUtils.readNullableParcelable(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    // The bundle is marked as a return value in the reply.
                    ParcelUtils.writeNullableParcelable(parcel2, extraCommand, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case 6:
                    boolean updateVisuals = updateVisuals(CustomTabsCallback.CustomTabsCallbackStub.asInterface(parcel.readStrongBinder()), (Bundle) ParcelUtils.readNullableParcelable(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    parcel2.writeInt(updateVisuals ? 1 : 0);
                    return true;
                case 7:
                    boolean requestPostMessageChannel = requestPostMessageChannel(CustomTabsCallback.CustomTabsCallbackStub.asInterface(parcel.readStrongBinder()), (Uri) ParcelUtils.readNullableParcelable(parcel, Uri.CREATOR));
                    parcel2.writeNoException();
                    parcel2.writeInt(requestPostMessageChannel ? 1 : 0);
                    return true;
                case 8:
                    int postMessage = postMessage(CustomTabsCallback.CustomTabsCallbackStub.asInterface(parcel.readStrongBinder()), parcel.readString(), (Bundle) ParcelUtils.readNullableParcelable(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    parcel2.writeInt(postMessage);
                    return true;
                case 9:
                    // validateRelationship takes its int before the Uri, while
                    // requestVerifiedRelation in case 12 takes the Uri first; swapping either
                    // breaks the pairing with the caller's writes.
                    boolean validateRelationship = validateRelationship(CustomTabsCallback.CustomTabsCallbackStub.asInterface(parcel.readStrongBinder()), parcel.readInt(), (Uri) ParcelUtils.readNullableParcelable(parcel, Uri.CREATOR), (Bundle) ParcelUtils.readNullableParcelable(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    parcel2.writeInt(validateRelationship ? 1 : 0);
                    return true;
                case 10:
                    boolean sessionBundle = setSessionBundle(CustomTabsCallback.CustomTabsCallbackStub.asInterface(parcel.readStrongBinder()), (Bundle) ParcelUtils.readNullableParcelable(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    parcel2.writeInt(sessionBundle ? 1 : 0);
                    return true;
                case 11:
                    boolean verifyOrigin = verifyOrigin(CustomTabsCallback.CustomTabsCallbackStub.asInterface(parcel.readStrongBinder()), (Uri) ParcelUtils.readNullableParcelable(parcel, Uri.CREATOR), (Bundle) ParcelUtils.readNullableParcelable(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    parcel2.writeInt(verifyOrigin ? 1 : 0);
                    return true;
                case 12:
                    boolean requestVerifiedRelation = requestVerifiedRelation(CustomTabsCallback.CustomTabsCallbackStub.asInterface(parcel.readStrongBinder()), (Uri) ParcelUtils.readNullableParcelable(parcel, Uri.CREATOR), parcel.readInt(), (Bundle) ParcelUtils.readNullableParcelable(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    parcel2.writeInt(requestVerifiedRelation ? 1 : 0);
                    return true;
                case 13:
                    boolean notifyTaskBundle = notifyTaskBundle(CustomTabsCallback.CustomTabsCallbackStub.asInterface(parcel.readStrongBinder()), (Bundle) ParcelUtils.readNullableParcelable(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    parcel2.writeInt(notifyTaskBundle ? 1 : 0);
                    return true;
                case 14:
                    // Two binders are read: the first becomes the callback and the second is
                    // passed through unwrapped.
                    boolean bindSessionCallback = bindSessionCallback(CustomTabsCallback.CustomTabsCallbackStub.asInterface(parcel.readStrongBinder()), parcel.readStrongBinder(), (Bundle) ParcelUtils.readNullableParcelable(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    parcel2.writeInt(bindSessionCallback ? 1 : 0);
                    return true;
                default:
                    // Codes not listed fall back to Binder's own handling.
                    return super.onTransact(code, parcel, parcel2, flags);
            }
        }
    }

    boolean bindSessionCallback(CustomTabsCallback customTabsCallback, IBinder iBinder, Bundle bundle) throws RemoteException;

    Bundle extraCommand(String commandName, Bundle bundle) throws RemoteException;

    boolean mayLaunchUrl(CustomTabsCallback customTabsCallback, Uri uri, Bundle bundle, List<Bundle> list) throws RemoteException;

    boolean newSession(CustomTabsCallback customTabsCallback) throws RemoteException;

    boolean notifyTaskBundle(CustomTabsCallback customTabsCallback, Bundle bundle) throws RemoteException;

    int postMessage(CustomTabsCallback customTabsCallback, String message, Bundle bundle) throws RemoteException;

    boolean requestPostMessageChannel(CustomTabsCallback customTabsCallback, Uri uri) throws RemoteException;

    boolean requestVerifiedRelation(CustomTabsCallback customTabsCallback, Uri uri, int i, Bundle bundle) throws RemoteException;

    boolean setSessionBundle(CustomTabsCallback customTabsCallback, Bundle bundle) throws RemoteException;

    boolean updateVisuals(CustomTabsCallback customTabsCallback, Bundle bundle) throws RemoteException;

    boolean validateRelationship(CustomTabsCallback customTabsCallback, int i, Uri uri, Bundle bundle) throws RemoteException;

    boolean verifyOrigin(CustomTabsCallback customTabsCallback, Uri uri, Bundle bundle) throws RemoteException;

    boolean warmup(long j) throws RemoteException;

    /**
     * Built at class initialization by turning each $ into a dot; it is the token Proxy writes,
     * onTransact checks and asInterface uses for the local lookup.
     */
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');
}
