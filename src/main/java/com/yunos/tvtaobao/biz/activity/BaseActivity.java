/*
 * Lifecycle base for pages. onCreate fetches the global config if none is stored yet, and calls
 * onGlobalUpdate when it arrives. onResume and onPause send page appear and disappear events under
 * the name "Page_" plus the class name. startLogin, registerLoginListener and loginIsCanceled
 * connect the page to the shared LoginHelperImpl. Subclasses override getPageName, getBizCode,
 * onLoginCancel and onGlobalUpdate to fit in.
 */
package com.yunos.tvtaobao.biz.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ProgressBar;

import com.yunos.tv.core.account.LoginHelper;
import com.yunos.tv.core.account.LoginHelperImpl;
import com.yunos.tv.core.common.RequestListener;
import com.yunos.tv.core.util.Utils;
import com.yunos.tvtaobao.biz.request.BusinessRequest;
import com.yunos.tvtaobao.biz.request.core.ServiceResponse;
import com.yunos.tvtaobao.biz.request.info.GlobalConfigInfo;
import com.yunos.tvtaobao.biz.util.PrivacyUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's pages: page tracking while shown, the wait indicator, login outcomes, and the
 * global config, loaded once for the app and announced through onGlobalUpdate.
 */
public class BaseActivity extends FragmentActivity {
    private Dialog waitDialog;
    private LoginHelper.SyncLoginListener loginListener;
    private boolean loginStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrivacyUtil.init(this);
        // The check runs for each page created, so pages created before the first answer each send
        // their own request. The first success stores the config for all pages.
        if (GlobalConfigInfo.getInstance().getGlobalConfig() == null) {
            BusinessRequest.getBusinessRequest().requestGlobalConfig(new RequestListener<GlobalConfigInfo.GlobalConfig>() {
                @Override
                public void onRequestDone(GlobalConfigInfo.GlobalConfig config, int resultCode, String msg) {
                    // isDestroyed stops a late answer from calling onGlobalUpdate on a page that
                    // is already gone. A failed answer leaves the config null, so the next page
                    // created asks again.
                    if (resultCode == ServiceResponse.SUCCESS && !isDestroyed()) {
                        GlobalConfigInfo.getInstance().setGlobalConfig(config);
                        onGlobalUpdate();
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the login screen resumes the page, so clearing the flag here lets a
        // later session error open login again.
        loginStarted = false;
        Utils.utPageAppear(getFullPageName(), getFullPageName());
        Map<String, String> properties = getPageProperties();
        // A subclass may return null to send no properties.
        if (properties != null) {
            Utils.utUpdatePageProperties(getFullPageName(), properties);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Utils.utPageDisAppear(getFullPageName());
    }

    @Override
    protected void onDestroy() {
        // Dismisses the wait dialog so it does not outlive the page's window.
        OnWaitProgressDialog(false);
        if (loginListener != null) {
            // The helper is a singleton that holds listeners strongly. Without this removal it
            // would keep the page alive and could call onLoginCancel after destroy.
            LoginHelperImpl.getJuLoginHelper().removeSyncLoginListener(loginListener);
        }
        super.onDestroy();
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    protected String getAppTag() {
        return "Page_";
    }

    public String getFullPageName() {
        // For example, a class named OrderActivity gives "Page_OrderActivity".
        return getAppTag() + getPageName();
    }

    public String getBizCode() {
        return null;
    }

    public Map<String, String> getPageProperties() {
        Map<String, String> properties = Utils.getProperties(new HashMap<String, String>());
        // bizcode is added only when a subclass returns a non-empty code.
        if (!TextUtils.isEmpty(getBizCode())) {
            properties.put("bizcode", getBizCode());
        }
        return properties;
    }

    /** Shows or hides the wait indicator over the page. */
    public void OnWaitProgressDialog(boolean show) {
        if (show) {
            // Built once and reused. It cannot be cancelled, so only a call with false removes it.
            if (waitDialog == null) {
                waitDialog = new Dialog(this);
                waitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                waitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                waitDialog.setContentView(new ProgressBar(this));
                waitDialog.setCancelable(false);
            }
            waitDialog.show();
        } else if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    /** Opens the login screen, once while the page waits for it however many requests ask. */
    public void startLogin() {
        if (!loginStarted) {
            loginStarted = true;
            LoginHelperImpl.getJuLoginHelper().startYunosAccountActivity(this, false);
        }
    }

    /** From now on, a cancelled login calls onLoginCancel. */
    protected void registerLoginListener() {
        // Calling this twice is harmless, since only the first call adds a listener.
        if (loginListener == null) {
            loginListener = new LoginHelper.SyncLoginListener() {
                @Override
                public void onLogin(boolean isSuccess) {
                    // Only failures reach the page; a successful login calls nothing here.
                    if (!isSuccess) {
                        onLoginCancel();
                    }
                }
            };
            LoginHelperImpl.getJuLoginHelper().addSyncLoginListener(loginListener);
        }
    }

    /** Whether the last login was cancelled; the page that asks takes the answer. */
    protected boolean loginIsCanceled() {
        return LoginHelperImpl.getJuLoginHelper().takeLoginCanceled();
    }

    protected void onLoginCancel() {
    }

    /** Called when the global config has arrived. */
    protected void onGlobalUpdate() {
    }
}
