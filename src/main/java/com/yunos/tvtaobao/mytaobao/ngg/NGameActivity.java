/*
 * Hosts the game screen. onCreate installs the app's request, user info, transition, tracking and
 * image delegates into the static NggDelegates, then builds the root layout, game view and
 * controller and lets the controller set up the view. It also relays login results: the game hands
 * in a callback through setCb, and the next onLogin runs it once and clears it. onDestroy removes
 * the login listener and stops the controller.
 */
package com.yunos.tvtaobao.mytaobao.ngg;

import android.os.Bundle;

import com.garvotra.tvngame.NGameController;
import com.garvotra.tvngame.data.game.Game;
import com.garvotra.tvngame.delegate.NggDelegates;
import com.garvotra.tvngame.delegate.UserInfoDelegate;
import com.garvotra.tvngame.util.NggUt;
import com.garvotra.tvngame.view.NGameView;
import com.garvotra.tvngame.view.NGameViewImpl;
import com.garvotra.tvngame.view.RootLayout;
import com.yunos.tv.core.account.LoginHelper;
import com.yunos.tv.core.account.LoginHelperImpl;
import com.yunos.tvtaobao.biz.activity.BaseActivity;

import java.util.Map;

public class NGameActivity extends BaseActivity implements LoginHelper.SyncLoginListener, UserInfoDelegate.LoginCallBackSetter {

    NGameController controller;
    NGameView gameView;
    RootLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The delegates are set before super.onCreate and before the view and controller exist, so
        // both find them in place.
        NggDelegates.TYPE = NggDelegates.TYPE_APK;
        NggDelegates.setRequestDelegate(new NggReqeustDelegate());
        NggDelegates.setUserInfoDelegate(new NggUserInfo());
        NggDelegates.setTransitionDelegate(new APKTransitionDelegate());
        NggDelegates.setUtDelegate(new UtDelegate());
        NggDelegates.setImgDelegate(new ApkImgDelegate());
        super.onCreate(savedInstanceState);
        LoginHelperImpl.getJuLoginHelper().addSyncLoginListener(this);
        root = new RootLayout(this);
        setContentView(root);
        gameView = new NGameViewImpl(root);
        controller = new NGameController(gameView, new Game());
        controller.initView();
    }

    @Override
    public String getFullPageName() {
        return NggUt.NGG_PAGE_NAME;
    }

    @Override
    public Map<String, String> getPageProperties() {
        Map<String, String> properties = super.getPageProperties();
        if (properties != null) {
            // The page's spm tag is added only when the base map exists.
            properties.put("spm-cnt", "a2o0j.20087057");
        }
        return properties;
    }

    @Override
    protected void onDestroy() {
        LoginHelperImpl.getJuLoginHelper().removeSyncLoginListener(this);
        controller.stop();
        super.onDestroy();
    }

    /**
     * Held until the next login result and then dropped; a newer setCb replaces one still waiting.
     */
    UserInfoDelegate.LoginCallback loginCallback;

    @Override
    public void onLogin(boolean b) {
        if (loginCallback != null) {
            loginCallback.onlogin(b);
            loginCallback = null;
        }

    }

    @Override
    public void setCb(UserInfoDelegate.LoginCallback cb) {
        this.loginCallback = cb;
    }
}
