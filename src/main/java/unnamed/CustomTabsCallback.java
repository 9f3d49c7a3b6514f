package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface through which a custom tabs service calls back into the client that opened a
 * session. Its binder also names the session.
 */
public interface CustomTabsCallback extends IInterface {

    /**
     * Receiving side, held by the client. Attaching lets a same-process caller get this object
     * back from asInterface.
     */
    public static abstract class CustomTabsCallbackStub extends Binder implements CustomTabsCallback {

        /**
         * Stands in for a callback in another process; it only wraps the binder and sends nothing
         * itself.
         */
        private static class Proxy implements CustomTabsCallback {

            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }

        public CustomTabsCallbackStub() {
            attachInterface(this, CustomTabsCallback.DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. A same-process binder yields its local object, and any
         * other binder gets a Proxy.
         */
        public static CustomTabsCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(CustomTabsCallback.DESCRIPTOR);
            // The instanceof check keeps an object attached under this descriptor but of another
            // type from being cast.
            if (queryLocalInterface != null && queryLocalInterface instanceof CustomTabsCallback) {
                return (CustomTabsCallback) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /**
     * The replace turns each '$' into '.', giving android.support.customtabs.ICustomTabsCallback;
     * both sides must use this same string.
     */
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');
}
