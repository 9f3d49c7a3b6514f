// Stand-in for a browser's custom tabs service, the other side of CustomTabsServiceInterface,
// which these machines don't have. It keeps the sessions that newSession opened, by their
// callback's binder, and answers every call from them.
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BrowserCustomTabsService extends CustomTabsServiceInterface.CustomTabsServiceStub {

    private final Set<IBinder> sessions = new HashSet<>();

    private boolean hasSession(CustomTabsCallback customTabsCallback) {
        return customTabsCallback != null && this.sessions.contains(customTabsCallback.asBinder());
    }

    @Override
    public boolean newSession(CustomTabsCallback customTabsCallback) {
        return customTabsCallback != null && this.sessions.add(customTabsCallback.asBinder());
    }

    @Override
    public boolean warmup(long j) {
        return true;
    }

    @Override
    public Bundle extraCommand(String commandName, Bundle bundle) {
        return null;
    }

    @Override
    public int postMessage(CustomTabsCallback customTabsCallback, String message, Bundle bundle) {
        return hasSession(customTabsCallback) ? 0 : -1;
    }

    @Override
    public boolean bindSessionCallback(CustomTabsCallback customTabsCallback, IBinder iBinder, Bundle bundle) {
        return hasSession(customTabsCallback);
    }

    @Override
    public boolean mayLaunchUrl(CustomTabsCallback customTabsCallback, Uri uri, Bundle bundle, List<Bundle> list) {
        return hasSession(customTabsCallback);
    }

    @Override
    public boolean notifyTaskBundle(CustomTabsCallback customTabsCallback, Bundle bundle) {
        return hasSession(customTabsCallback);
    }

    @Override
    public boolean requestPostMessageChannel(CustomTabsCallback customTabsCallback, Uri uri) {
        return hasSession(customTabsCallback);
    }

    @Override
    public boolean requestVerifiedRelation(CustomTabsCallback customTabsCallback, Uri uri, int i, Bundle bundle) {
        return hasSession(customTabsCallback);
    }

    @Override
    public boolean setSessionBundle(CustomTabsCallback customTabsCallback, Bundle bundle) {
        return hasSession(customTabsCallback);
    }

    @Override
    public boolean updateVisuals(CustomTabsCallback customTabsCallback, Bundle bundle) {
        return hasSession(customTabsCallback);
    }

    @Override
    public boolean validateRelationship(CustomTabsCallback customTabsCallback, int i, Uri uri, Bundle bundle) {
        return hasSession(customTabsCallback);
    }

    @Override
    public boolean verifyOrigin(CustomTabsCallback customTabsCallback, Uri uri, Bundle bundle) {
        return hasSession(customTabsCallback);
    }
}
