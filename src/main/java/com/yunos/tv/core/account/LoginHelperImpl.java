/*
 * Keeps one shared sign-in helper. startYunosAccountActivity places an outcome callback in the
 * SDK's RtEnv, then starts the SDK's login screen. When that callback fires, it records whether
 * the login failed and tells every registered listener. takeLoginCanceled later reads and clears
 * that record.
 */
package com.yunos.tv.core.account;

import android.content.Context;
import android.content.Intent;

import com.ali.auth.third.core.service.impl.CredentialManager;
import com.zalriria.common.delegate.SdkUserInfoDelegate;
import com.zalriria.common.delegate.UserInfoDelegate;
import com.zalriria.common.login.activity.FullLoginActivity;
import com.zalriria.common.util.RtEnv;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's sign-in on the sign-in SDK: the session says who is signed in, and the SDK's login
 * screen reports its outcome to every SyncLoginListener. A cancelled login is remembered until
 * the next page asks for it.
 */
public class LoginHelperImpl implements LoginHelper {
    private static final LoginHelperImpl instance = new LoginHelperImpl();
    /**
     * Listeners stay here until they are removed, so each page must remove its own; BaseActivity
     * does so in onDestroy.
     */
    private final List<SyncLoginListener> listeners = new ArrayList<>();
    private boolean canceled;

    public static LoginHelperImpl getJuLoginHelper() {
        return instance;
    }

    @Override
    public boolean isLogin() {
        // Signed in means the SDK session has an openSid.
        return CredentialManager.INSTANCE.getSession().openSid != null;
    }

    @Override
    public void addSyncLoginListener(SyncLoginListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeSyncLoginListener(SyncLoginListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void startYunosAccountActivity(Context context, boolean newTask) {
        // Reset so that a cancel from an earlier attempt does not carry into this one.
        canceled = false;
        RtEnv.set("key_dologin_resultlistener", new SdkUserInfoDelegate.OnLoginListenerImpl(new UserInfoDelegate.LoginCallback() {
            @Override
            public void onlogin(boolean isSuccess) {
                // Any unsuccessful outcome counts as cancelled.
                canceled = !isSuccess;
                // Iterates over a copy, so a listener that removes itself during onLogin cannot
                // break the loop with a ConcurrentModificationException.
                for (SyncLoginListener listener : new ArrayList<>(listeners)) {
                    listener.onLogin(isSuccess);
                }
            }
        }));
        Intent intent = new Intent(context, FullLoginActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Whether the last login was cancelled; asking clears it. */
    public boolean takeLoginCanceled() {
        // Read and clear, so only the first caller after a cancel sees true.
        boolean was = canceled;
        canceled = false;
        return was;
    }
}
