/*
 * Checks the binder interfaces end to end inside one process. The anonymous service records each
 * call it receives as a line of text through note and then defers to BrowserCustomTabsService, so
 * each test compares both the answers and what arrived. The remote helper wraps a stub in a bare
 * Binder, which forces asInterface to build a proxy that marshals through Parcels. The transact
 * helpers write raw parcels to reach codes the proxy never sends. The tests cover proxied calls,
 * stub unpacking, asInterface on null and on local objects, token enforcement, and the calls the
 * proxy refuses.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Robolectric runner supplies Binder, Parcel, Bundle and Uri.
 */
@RunWith(RobolectricTestRunner.class)
public class BinderJobsTest {

    private static final Uri ORIGIN = Uri.parse("https://example.test");

    /**
     * Lines from note in call order. Each test compares it after its calls.
     */
    private final List<String> received = new ArrayList<>();
    /**
     * session is the callback a test registers, while stranger never is. Tests use stranger where
     * the service must treat a session as unknown.
     */
    private final CustomTabsCallback session = new CustomTabsCallback.CustomTabsCallbackStub() {
    };
    private final CustomTabsCallback stranger = new CustomTabsCallback.CustomTabsCallbackStub() {
    };

    /**
     * The browser's service, noting each call it receives with its arguments.
     */
    private final BrowserCustomTabsService service = new BrowserCustomTabsService() {
        @Override
        public boolean warmup(long j) {
            // note always returns true, so the && only adds the record, and the super call decides
            // the answer.
            return note("warmup", j) && super.warmup(j);
        }

        @Override
        public boolean newSession(CustomTabsCallback callback) {
            return note("newSession", callback) && super.newSession(callback);
        }

        @Override
        public int postMessage(CustomTabsCallback callback, String str, Bundle bundle) {
            // postMessage answers an int, not a boolean, so the note is its own statement.
            note("postMessage", callback, str, bundle);
            return super.postMessage(callback, str, bundle);
        }

        @Override
        public boolean requestPostMessageChannel(CustomTabsCallback callback, Uri uri) {
            return note("requestPostMessageChannel", callback, uri) && super.requestPostMessageChannel(callback, uri);
        }

        @Override
        public boolean setSessionBundle(CustomTabsCallback callback, Bundle bundle) {
            return note("setSessionBundle", callback, bundle) && super.setSessionBundle(callback, bundle);
        }

        @Override
        public boolean verifyOrigin(CustomTabsCallback callback, Uri uri, Bundle bundle) {
            return note("verifyOrigin", callback, uri, bundle) && super.verifyOrigin(callback, uri, bundle);
        }

        @Override
        public boolean mayLaunchUrl(CustomTabsCallback callback, Uri uri, Bundle bundle, List<Bundle> list) {
            // Only the first list element is recorded. The raw code-4 call sends a one-bundle
            // list.
            return note("mayLaunchUrl", callback, uri, bundle, list.get(0)) && super.mayLaunchUrl(callback, uri, bundle, list);
        }

        @Override
        public Bundle extraCommand(String str, Bundle bundle) {
            note("extraCommand", str, bundle);
            return super.extraCommand(str, bundle);
        }

        @Override
        public boolean updateVisuals(CustomTabsCallback callback, Bundle bundle) {
            return note("updateVisuals", callback, bundle) && super.updateVisuals(callback, bundle);
        }

        @Override
        public boolean validateRelationship(CustomTabsCallback callback, int i, Uri uri, Bundle bundle) {
            return note("validateRelationship", callback, i, uri, bundle) && super.validateRelationship(callback, i, uri, bundle);
        }

        @Override
        public boolean requestVerifiedRelation(CustomTabsCallback callback, Uri uri, int i, Bundle bundle) {
            return note("requestVerifiedRelation", callback, uri, i, bundle) && super.requestVerifiedRelation(callback, uri, i, bundle);
        }

        @Override
        public boolean notifyTaskBundle(CustomTabsCallback callback, Bundle bundle) {
            return note("notifyTaskBundle", callback, bundle) && super.notifyTaskBundle(callback, bundle);
        }

        @Override
        public boolean bindSessionCallback(CustomTabsCallback callback, IBinder iBinder, Bundle bundle) {
            return note("bindSessionCallback", callback, iBinder, bundle) && super.bindSessionCallback(callback, iBinder, bundle);
        }
    };

    /**
     * Renders each argument by identity and type, then appends the line and returns true. For
     * example, note("postMessage", stranger, "hi", null) gives "postMessage other hi null":
     * stranger prints as other, and null is neither a callback nor a Bundle.
     */
    private boolean note(String call, Object... arguments) {
        StringBuilder line = new StringBuilder(call);
        for (Object argument : arguments) {
            // Identity comparison, so only the exact session and stranger objects print by name. A
            // Bundle prints its k entry, or null when that entry is absent.
            line.append(' ').append(argument == session ? "session" : argument == stranger ? "other"
                    : argument instanceof Bundle ? ((Bundle) argument).getString("k") : argument);
        }
        received.add(line.toString());
        return true;
    }

    /**
     * note prints a Bundle's k entry, so bundle("b") shows as b.
     */
    private static Bundle bundle(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("k", value);
        return bundle;
    }

    /**
     * A binder as a caller in another process holds it: no local interface, each transaction
     * handed on to the stub.
     */
    private static IBinder remote(IBinder stub) {
        // Nothing is attached to this Binder, so asInterface cannot find the stub and builds a
        // proxy. Every call then goes through parcels and the stub's token check.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return stub.transact(code, data, reply, flags);
            }
        };
    }

    @Test
    public void proxyCallsReachTheCustomTabsServiceAndBringItsAnswersBack() throws RemoteException {
        CustomTabsServiceInterface proxy = CustomTabsServiceInterface.CustomTabsServiceStub.asInterface(remote(service));
        // Not the same object, so the calls below really cross the proxy.
        assertNotSame(service, proxy);

        assertTrue(proxy.warmup(42));
        assertTrue(proxy.newSession(session));
        // A second newSession with the same callback answers false, yet it still reaches the
        // service, as the two newSession lines show.
        assertFalse(proxy.newSession(session));
        assertEquals(0, proxy.postMessage(session, "hi", bundle("b")));
        // The registered session gets 0 from postMessage, while the unknown one gets -1.
        assertEquals(-1, proxy.postMessage(stranger, "hi", null));
        assertTrue(proxy.requestPostMessageChannel(session, ORIGIN));
        // A null callback and a null origin give false.
        assertFalse(proxy.requestPostMessageChannel(null, null));
        assertTrue(proxy.setSessionBundle(session, bundle("s")));
        assertTrue(proxy.verifyOrigin(session, ORIGIN, bundle("v")));
        assertFalse(proxy.verifyOrigin(stranger, ORIGIN, null));

        // The recorded lines show each argument arrived intact, in order, including null bundles
        // printed as null.
        assertEquals(List.of("warmup 42", "newSession session", "newSession session",
                "postMessage session hi b", "postMessage other hi null",
                "requestPostMessageChannel session https://example.test", "requestPostMessageChannel null null",
                "setSessionBundle session s", "verifyOrigin session https://example.test v",
                "verifyOrigin other https://example.test null"), received);
    }

    /**
     * Sends one transaction as a caller does: the token, then the arguments. Answers the reply
     * after its exception header, or null where the code is left unhandled.
     */
    private static Parcel transact(IBinder binder, String token, int code, Consumer<Parcel> arguments) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(token);
        arguments.accept(data);
        boolean handled = binder.transact(code, data, reply, 0);
        // data can be recycled once sent. reply stays open for the caller to read.
        data.recycle();
        // false from transact means the code went unhandled, and null tells the caller so without
        // reading reply.
        if (!handled) {
            return null;
        }
        // Rethrows any exception written into the reply header, then leaves the reply positioned
        // at the result.
        reply.readException();
        return reply;
    }

    /**
     * Sends to the service with its own token and reads the first int of the reply. It suits only
     * codes the service handles, since readInt on a null reply would throw NullPointerException.
     */
    private int transact(int code, Consumer<Parcel> arguments) throws RemoteException {
        return transact(service, CustomTabsServiceInterface.DESCRIPTOR, code, arguments).readInt();
    }

    @Test
    public void stubUnpacksTheCallsThatTheProxyDoesNotSend() throws RemoteException {
        // Registers session directly so that the raw calls treat it as known. Clearing drops that
        // call's line so only the raw calls are compared.
        service.newSession(session);
        received.clear();

        // Each raw call writes its arguments in the order the stub reads them for that code. Here
        // a true answer reads back as 1.
        assertEquals(1, transact(4, data -> {
            data.writeStrongBinder(session.asBinder());
            data.writeTypedObject(ORIGIN, 0);
            data.writeTypedObject(bundle("m"), 0);
            data.writeTypedList(Collections.singletonList(bundle("l")));
        }));
        assertEquals(0, transact(5, data -> {
            data.writeString("cmd");
            data.writeTypedObject(bundle("e"), 0);
        }));
        assertEquals(1, transact(6, data -> {
            data.writeStrongBinder(session.asBinder());
            data.writeTypedObject(bundle("u"), 0);
        }));
        // The typed null written for the bundle arrives as null, and stranger prints as other. The
        // call answers 0.
        assertEquals(0, transact(9, data -> {
            data.writeStrongBinder(stranger.asBinder());
            data.writeInt(2);
            data.writeTypedObject(ORIGIN, 0);
            data.writeTypedObject(null, 0);
        }));
        assertEquals(1, transact(12, data -> {
            data.writeStrongBinder(session.asBinder());
            data.writeTypedObject(ORIGIN, 0);
            data.writeInt(3);
            data.writeTypedObject(bundle("r"), 0);
        }));
        assertEquals(1, transact(13, data -> {
            data.writeStrongBinder(session.asBinder());
            data.writeTypedObject(bundle("n"), 0);
        }));
        assertEquals(1, transact(14, data -> {
            data.writeStrongBinder(session.asBinder());
            // The second binder is the stranger stub itself, so note prints it as other.
            data.writeStrongBinder(stranger.asBinder());
            data.writeTypedObject(bundle("c"), 0);
        }));

        // One line per raw call, in order, with every argument unpacked as written.
        assertEquals(List.of("mayLaunchUrl session https://example.test m l", "extraCommand cmd e",
                "updateVisuals session u", "validateRelationship other 2 https://example.test null",
                "requestVerifiedRelation session https://example.test 3 r", "notifyTaskBundle session n",
                "bindSessionCallback session other c"), received);
    }

    @Test
    public void asInterfaceGivesNullForNullAndTheLocalObjectInTheSameProcess() {
        MuteThisAdReasonStub reason = new ServiceMuteThisAdReason("d", "i");

        assertNull(CustomTabsServiceInterface.CustomTabsServiceStub.asInterface(null));
        // service is itself the stub binder, so asInterface finds it locally and hands it back
        // unchanged.
        assertSame(service, CustomTabsServiceInterface.CustomTabsServiceStub.asInterface(service));
        assertNull(CustomTabsCallback.CustomTabsCallbackStub.asInterface(null));
        // session.asBinder() is the stub itself, so the local lookup returns session.
        assertSame(session, CustomTabsCallback.CustomTabsCallbackStub.asInterface(session.asBinder()));
        assertNull(MuteThisAdReasonStub.asInterface(null));
        assertSame(reason, MuteThisAdReasonStub.asInterface(reason));
    }

    @Test
    public void stubsRefuseAWrongInterfaceTokenAndLeaveUnknownCodesUnhandled() throws RemoteException {
        MuteThisAdReasonStub reason = new ServiceMuteThisAdReason("d", "i");

        // Only the token is wrong, so the stub throws SecurityException before any service method
        // runs, and received stays empty.
        assertThrows(SecurityException.class, () -> transact(service, "wrong", 2, data -> data.writeLong(1)));
        assertThrows(SecurityException.class, () -> transact(reason, "wrong", 1, data -> {
        }));
        assertTrue(received.isEmpty());
        // With the right token, unknown code 99 is left unhandled, so the helper answers null.
        assertNull(transact(reason, "com.google.android.gms.ads.internal.client.IMuteThisAdReason", 99, data -> {
        }));
    }

    @Test
    public void customTabsProxyDoesNotOfferTheOtherCalls() {
        CustomTabsServiceInterface proxy = CustomTabsServiceInterface.CustomTabsServiceStub.asInterface(remote(service));
        List<ThrowingRunnable> calls = List.of(
                () -> proxy.bindSessionCallback(session, null, null),
                () -> proxy.extraCommand("cmd", null),
                () -> proxy.mayLaunchUrl(session, ORIGIN, null, null),
                () -> proxy.notifyTaskBundle(session, null),
                () -> proxy.requestVerifiedRelation(session, ORIGIN, 0, null),
                () -> proxy.updateVisuals(session, null),
                () -> proxy.validateRelationship(session, 0, ORIGIN, null));
        // Each of the seven calls must throw UnsupportedOperationException on the proxy, although
        // the same calls reach the stub through raw transactions.
        for (ThrowingRunnable call : calls) {
            assertThrows(UnsupportedOperationException.class, call);
        }
    }

    @Test
    public void muteReasonAnswersThroughTheProxy() throws RemoteException {
        // Wrapping in remote forces the proxy path, so both strings cross through transactions
        // with codes 1 and 2.
        MuteThisAdReason proxy = MuteThisAdReasonStub.asInterface(remote(new ServiceMuteThisAdReason("Not interested", "reason-7")));

        assertTrue(proxy instanceof MuteThisAdReasonProxy);
        assertEquals("Not interested", proxy.getDescription());
        assertEquals("reason-7", proxy.getId());
    }
}
