/*
 * Runs a TV prize-draw page. Once settings load, it builds a DataHelper, fills the view, starts
 * the idle highlight cycle and wires the draw button and sign list to NGame calls. Each
 * asynchronous result reaches NGameView as a Message. Draw and sign results end in a DrawDialog
 * chosen by result type, whose right button leads to a page transition, an add-to-cart call or a
 * login. A login started from that dialog returns through LoginCallback, which reloads sign info
 * and claims the prize with game.take. The datahelper field is shared by these paths and stays
 * null until settings load.
 */
package com.garvotra.tvngame;

import android.app.Activity;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.garvotra.tvngame.data.api.NGameApi;
import com.garvotra.tvngame.data.api.bean.DialogConfigItem;
import com.garvotra.tvngame.data.api.bean.DrawResult;
import com.garvotra.tvngame.data.api.bean.KmResult;
import com.garvotra.tvngame.data.api.bean.NGameSettings;
import com.garvotra.tvngame.data.api.bean.SignData;
import com.garvotra.tvngame.data.api.bean.SignItem;
import com.garvotra.tvngame.data.game.Game;
import com.garvotra.tvngame.data.game.NGame;
import com.garvotra.tvngame.data.viewdata.DialogDisp;
import com.garvotra.tvngame.data.viewdata.DisplayItem;
import com.garvotra.tvngame.data.viewdata.ToastData;
import com.garvotra.tvngame.delegate.NggDelegates;
import com.garvotra.tvngame.delegate.UserInfoDelegate;
import com.garvotra.tvngame.util.DataHelper;
import com.garvotra.tvngame.util.NggUt;
import com.garvotra.tvngame.util.TvBuyLog;
import com.garvotra.tvngame.view.NGameView;
import com.garvotra.tvngame.view.adapter.SignAdapter;
import com.garvotra.tvngame.view.dialog.DrawDialog;
import com.garvotra.tvngame.view.dialog.KmCouponDialog;
import com.garvotra.tvngame.view.dialog.KmDialog;
import com.garvotra.tvngame.view.dialog.SimpleDialog;
import com.zalriria.android.ui3.widget.UI3Toast;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Drives NGameView from NGame, passing state changes to the view as Message objects with the
 * what codes NGameView names.
 */
public class NGameController {
    /**
     * One LoginCallback instance serves every dialog. Each right-button press while logged out
     * overwrites its stored result and item before the login starts, so only the latest pending
     * prize is claimed.
     */
    protected LoginCallback loginCallback;
    NGameView view;
    NGame game;
    /**
     * Assigned only in the settings success callback. updateSignInfo, the dialog dismiss callback,
     * the sign success path and LoginCallback's take success all read it, so they must not run
     * before settings load.
     */
    DataHelper datahelper;
    /**
     * Set true when a KM goods load starts. It goes back to false on failure, or on success only
     * while the host Activity is alive.
     */
    private boolean kmUpdating = false;

    public NGameController(NGameView view, NGame data) {
        this.view = view;
        this.game = data;
        // The callback keeps the view, the game and this controller so it can reload sign info,
        // claim prizes and show messages after a login.
        loginCallback = new LoginCallback(view, data, this);
    }

    /**
     * Nothing else runs until settings load, because datahelper is created only on success. A
     * failure sends only the HIDE_BG_FORCE message.
     */
    public void initView() {
        game.loadSettings(new NGameApi.NGameCallback<NGameSettings>() {
            @Override
            public void onSuccess(final NGameSettings nGameSettings) {
                // DataHelper wraps the settings. updateSignInfo later reads them back through
                // getnGameSettings instead of taking them as a parameter.
                datahelper = new DataHelper(nGameSettings);

                // This first HIDE_BG is sent as soon as settings arrive. updateSignInfo sends
                // another one when sign info returns or fails.
                Message hidebg = Message.obtain();
                hidebg.what = NGameView.HIDE_BG;
                view.updateView(hidebg);

                // 更新面板
                updateKmGoods();
                // updateKmGoods only starts a load when game.hasKm(). The list shown here is
                // refreshed later by the KM_UPDATE message from that load's callback.
                view.showView(game.getDisplayItem());
                Message msg = Message.obtain();
                // INIT carries the whole settings object in obj, so the view reads page config
                // from it.
                msg.what = NGameView.INIT;
                msg.obj = nGameSettings;
                view.updateView(msg);
                // Idle mode: no draw, start index 0, no stop listener. Each change reports the
                // current and previous index in arg1 and arg2.
                game.startHighLightToggle(new NGame.DispayHighLightChange() {
                    @Override
                    public void onChange(int on, int off) {
                        Message m = Message.obtain();
                        m.what = NGameView.HIGH_LIGHT;
                        m.arg1 = on;
                        m.arg2 = off;
                        view.updateView(m);
                    }
                }, false, 0, null);
                // 监听抽奖
                view.setDraftAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks are ignored unless the game is in STATE_TOGGLING. Both failure
                        // paths put that state back, so the next click is accepted again.
                        if (game.getGameState() == NGame.STATE_TOGGLING) {
                            // 可以抽奖 抽奖
                            NggUt.btnClick("Button_PrizeDraw", "");
                            // The draw callback either maps the result to a display slot and runs
                            // the stopping animation, or returns to the idle state with a toast.
                            game.draw(new NGameApi.NGameCallback<DrawResult>() {
                                @Override
                                public void onSuccess(final DrawResult drawResult) {
                                    // getDrawIndex maps the result to a position in
                                    // game.getDisplayItem(). A negative index is handled like a
                                    // failure, and the toast appears only while isHostValid()
                                    // holds.
                                    int drawIndex = game.getDrawIndex(drawResult);
                                    TvBuyLog.d("drawindex", "drawIndex:" + drawIndex);
                                    if(drawIndex<0){
                                        game.setGameState(NGame.STATE_TOGGLING);
                                        if(isHostValid()){
                                            UI3Toast.makeToast(view.getContext(), "请稍后再试",1000).show();
                                        }
                                    }else{
                                        // Sign info is reloaded while the animation runs.
                                        // datahelper gets the new data before the view receives it
                                        // under SIGN.
                                        game.loadSignInfo(nGameSettings.getPageConfig().getSignActivityId(), nGameSettings.getPageConfig().getSignType(), new NGameApi.NGameCallback<SignData>() {
                                            @Override
                                            public void onSuccess(SignData signData) {
                                                datahelper.setSignData(signData);
                                                Message msg = Message.obtain();
                                                msg.what = NGameView.SIGN;
                                                msg.obj = signData;
                                                view.updateView(msg);
                                            }

                                            @Override
                                            public void onFail(int code, String errorCode, String errorMsg) {

                                            }
                                        });
                                        // The item is read before the animation starts so the
                                        // dialog shows the slot passed as the stop index. Passing
                                        // true with drawIndex selects draw mode, and the
                                        // DrawedListener opens the dialog from onDraw.
                                        final DisplayItem item = game.getDisplayItem().get(drawIndex);
                                        game.startHighLightToggle(null, true, drawIndex, new NGame.DrawedListener() {
                                            @Override
                                            public void onDraw() {
                                                showDrawDialog(drawResult, item, nGameSettings);
                                            }
                                        });

                                    }
                                }

                                @Override
                                public void onFail(int code, String errorCode, String errorMsg) {
                                    // Here the state reset sits inside the isHostValid() check, so
                                    // with a finished or destroyed host the game state is left as
                                    // it is.
                                    if(isHostValid()){
                                        game.setGameState(NGame.STATE_TOGGLING);
                                        UI3Toast.makeToast(view.getContext(), "请稍后再试",1000).show();
                                    }
                                }
                            });
                        }
                    }
                });

                view.setSignAction(new SignAdapter.OnClickListener() {
                    @Override
                    public void showToast(String text) {
                        // Sign-list toasts last 3000 ms and are dropped when the host Activity is
                        // gone.
                        if(isHostValid()){
                            UI3Toast.makeToast(view.getContext(), text, 3000).show();
                        }
                    }

                    @Override
                    public void sign(final SignItem item, int index) {
                        // Signs the mission given by the item's mission id. Every outcome except
                        // an unlucky result reloads sign info afterwards, and a failed sign
                        // reloads it too.
                        game.sign(item.getMissionId(), new NGameApi.NGameCallback<DrawResult>() {
                            @Override
                            public void onSuccess(final DrawResult signResult) {

                                // An unlucky result shows its error message and does not reload
                                // sign info, unlike the other branches.
                                if("unlucky".equalsIgnoreCase(signResult.getType())) {
                                    // 抽中未中奖
                                    showMes("领取失败", signResult.getErrorMessage());
                                } else {
                                    // With sign type "draw", a sign acts like a draw and opens a
                                    // result dialog. A null item makes showDrawDialog fill the
                                    // dialog texts from the result itself.
                                    if ("draw".equalsIgnoreCase(nGameSettings.getPageConfig().getSignType())) {
                                        if ("inKindPrize".equalsIgnoreCase(signResult.getType()) || "inKindPrize".equalsIgnoreCase(signResult.getType())) {
                                            showDrawDialog(signResult, null, nGameSettings);
                                        } else {
                                            // Example: if getDrawIndex returns 3, display item 3
                                            // goes to the dialog and its KM fields can be logged.
                                            // A return of -1 falls back to a null item.
                                            int ind = game.getDrawIndex(signResult);
                                            if (ind < 0) {
                                                showDrawDialog(signResult, null, nGameSettings);
                                            } else {
                                                DisplayItem i = game.getDisplayItem().get(ind);
                                                showDrawDialog(signResult, i, nGameSettings);
                                            }
                                        }
                                    } else {
                                        // For other sign types, an empty amount2 gives a plain
                                        // toast. Otherwise a message shows amount2 without dots
                                        // (via DrawDialog.removeDots) followed by the type suffix
                                        // from datahelper.
                                        if (TextUtils.isEmpty(signResult.getAmount2())) {
                                            UI3Toast.makeToast(view.getContext(), "签到成功").show();
                                        } else {
                                            showMes("领取成功", "已经获得" + DrawDialog.removeDots(signResult.getAmount2()) + datahelper.getTypeExt(signResult, signResult.getType()));
                                        }
                                    }
                                    // datahelper is updated before the view so later reads such as
                                    // reachingLimit() use the same data the view shows.
                                    game.loadSignInfo(nGameSettings.getPageConfig().getSignActivityId(), nGameSettings.getPageConfig().getSignType(), new NGameApi.NGameCallback<SignData>() {
                                        @Override
                                        public void onSuccess(final SignData signData1) {
                                            datahelper.setSignData(signData1);
                                            Message msg = Message.obtain();
                                            msg.what = NGameView.SIGN;
                                            msg.obj = signData1;
                                            view.updateView(msg);
                                        }

                                        @Override
                                        public void onFail(int code, String errorCode, String errorMsg) {

                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFail(int code, String errorCode, String errorMsg) {
                                // A failed sign still reloads sign info so the list shows the
                                // current server state.
                                game.loadSignInfo(nGameSettings.getPageConfig().getSignActivityId(), nGameSettings.getPageConfig().getSignType(), new NGameApi.NGameCallback<SignData>() {
                                    @Override
                                    public void onSuccess(final SignData signData) {
                                        datahelper.setSignData(signData);
                                        Message msg = Message.obtain();
                                        msg.what = NGameView.SIGN;
                                        msg.obj = signData;
                                        view.updateView(msg);
                                    }

                                    @Override
                                    public void onFail(int code, String errorCode, String errorMsg) {

                                    }
                                });
                            }
                        });
                    }

                });
                // Runs once after all listeners are attached. It sends the second HIDE_BG when
                // sign info returns or fails.
                updateSignInfo();
            }

            @Override
            public void onFail(int code, String errorCode, String errorMsg) {
                Message hidebg = Message.obtain();
                hidebg.what = NGameView.HIDE_BG_FORCE;
                view.updateView(hidebg);
            }
        });
    }

    /**
     * This needs datahelper, so it is valid only after settings have loaded. It does nothing when
     * the page config or sign type is null, and then no HIDE_BG message is sent from here.
     */
    private void updateSignInfo() {
        final NGameSettings nGameSettings = datahelper.getnGameSettings();
        if (nGameSettings.getPageConfig() != null && nGameSettings.getPageConfig().getSignType() != null) {
            // The activity id and sign type both come from the page config checked just above.
            game.loadSignInfo(nGameSettings.getPageConfig().getSignActivityId(), nGameSettings.getPageConfig().getSignType(), new NGameApi.NGameCallback<SignData>() {
                @Override
                public void onSuccess(final SignData signData) {
                    TvBuyLog.d("draftkey", "first call today state:" + signData.getProgress());
                    // The progress is stored before the view is updated. Both success and failure
                    // end with the HIDE_BG message.
                    datahelper.setPreProcessState(signData.getProgress());
                    Message msg = Message.obtain();
                    msg.what = NGameView.SIGN;
                    msg.obj = signData;
                    view.updateView(msg);
                    Message hidebg = Message.obtain();
                    hidebg.what = NGameView.HIDE_BG;
                    view.updateView(hidebg);
                }

                @Override
                public void onFail(int code, String errorCode, String errorMsg) {
                    Message hidebg = Message.obtain();
                    hidebg.what = NGameView.HIDE_BG;
                    view.updateView(hidebg);
                }
            });
        }
    }

    /**
     * kmResult itself is not used. The success message carries game.getDisplayItem() under
     * KM_UPDATE. This runs at start and again each time a result dialog opens.
     */
    private void updateKmGoods() {
        if (game.hasKm()) {
            kmUpdating = true;
            game.loadKmGoods(new NGameApi.NGameCallback<KmResult>() {
                @Override
                public void onSuccess(KmResult kmResult) {
                    // When the host is gone no message is sent and kmUpdating keeps its true
                    // value.
                    if (isHostValid()) {
                        Message msg = Message.obtain();
                        msg.what = NGameView.KM_UPDATE;
                        msg.obj = game.getDisplayItem();
                        view.updateView(msg);
                        kmUpdating = false;
                    }
                }

                @Override
                public void onFail(int code, String errorCode, String errorMsg) {
                    kmUpdating = false;
                }
            });
        }
    }

    /**
     * Does not touch datahelper, so it can run even when settings never loaded. The game is
     * stopped before the view.
     */
    public void stop() {
        game.stopGame();
        view.stop();
    }

    /**
     * Builds and shows the result dialog. It picks a dialog class by result type, logs exposure
     * parameters, fills a DialogDisp and attaches button actions chosen by login state. It also
     * sets a dismiss callback that restarts the idle highlight. item is the matched display slot
     * for draws and may be null for sign results.
     */
    private void showDrawDialog(final DrawResult drawResult, final DisplayItem item, final NGameSettings settings) {
        DrawDialog d = null;
        // ztcItem and recommendItem share KmDialog and kmPromotion gets KmCouponDialog. Every
        // other type, unlucky included, gets SimpleDialog.
        if ("ztcItem".equalsIgnoreCase(drawResult.getType())) {
            d = new KmDialog(view.getContext());
        } else if ("kmPromotion".equalsIgnoreCase(drawResult.getType())) {
            d = new KmCouponDialog(view.getContext());
        } else if ("recommendItem".equalsIgnoreCase(drawResult.getType())) {
            d = new KmDialog(view.getContext());
        } else {
            d = new SimpleDialog(view.getContext());
        }
        if (d != null) {
            // utp collects the tracking parameters. The same map goes to btnClickUt so KM button
            // clicks report the values logged at exposure.
            final HashMap<String, String> utp = new HashMap<>();
            utp.put("coupon_tye", drawResult.getNewType());

            boolean isKm = false;
            // KM seller and item ids are added only when the item is both isKm() and isZtc(). That
            // same flag later selects the KM exposure and click events.
            if (item != null && item.isKm() && item.isZtc()) {
                isKm = true;
                utp.put("seller_id", item.getKmItem().getSellerid());
                utp.put("item_id", item.getKmItem().getResourceid());
            }
            if (drawResult.isCoupon()) {
                utp.put("coupons_value", drawResult.getAmount2());
                utp.put("coupons_name", drawResult.getMessage());
            }
            // Event order: a KM item wins, then unlucky, and anything else is logged through the
            // generic expose call.
            if (isKm) {
                NggUt.custom("Expose_win_KM", utp);
            } else if ("unlucky".equalsIgnoreCase(drawResult.getType())) {
                NggUt.custom("Expose_nowin", utp);
            } else {
                NggUt.expose("Expose_WinLotteryType", utp);
            }

            // nggDraft records whether a display item exists. The inKindPrize button uses it to
            // choose between the in-kind prize id and the lottery id.
            boolean nggDraft = false;
            DialogDisp disp;
            // Without an item the texts and unit are filled here from the result. With one, the
            // DialogDisp from game.getDialog is used as returned.
            if (item == null) {
                // 签到无dessite信息
                disp = game.getDialog(drawResult, item);
                disp.setDrawResult(drawResult);
                disp.setTxt1(drawResult.getMessage());
                disp.setTxt2("恭喜获得" + drawResult.getBenefitName());
                disp.setTxt3("");
                disp.setUnit(drawResult.getAwardUnit());
            } else {
                nggDraft = true;
                disp = game.getDialog(drawResult, item);
            }
            final boolean finalNggDraft = nggDraft;
            d.showData(disp);
            // For KM types, page tracking switches from this page to the KM page. The dismiss
            // callback switches it back.
            if (NggUt.isKm(drawResult.getType())) {
                NggUt.pageDisapper(view.getContext());
                NggUt.kmPageAppear(item == null ? null : item.getKmItem());
            }
            final boolean finalIsKm = isKm;

            // Login state is read once, when the dialog opens, and decides which right-button
            // action is attached.
            if (NggDelegates.getUserInfoDelegate().isUserLogin()) {
                // 登陆 弹窗 左右按钮
                d.setActions(new DrawDialog.Action() {
                    @Override
                    public boolean dismissDialog(String str) {
                        btnClickUt(str, drawResult, finalIsKm, utp);
                        return true;
                    }
                }, new DrawDialog.Action() {
                    @Override
                    public boolean dismissDialog(String str) {
                        btnClickUt(str, drawResult, finalIsKm, utp);
                        // The right button acts by exact result type. Every case except
                        // inKindPrize returns true.
                        switch (drawResult.getType()) {
                            case "coupon":
                            case "taobaoCoupon":
                                // The URL is the first entry of the dialog config for this exact
                                // type. A missing entry throws inside the try and leaves the URL
                                // empty. For taobaoCoupon, an empty URL then falls back to the
                                // first "coupon" entry.
                                if (NggDelegates.getTransitionDelegate() != null) {
                                    Map<String, Serializable> p = new HashMap<>();
                                    p.put("TO_KEY", "TO_NGAME_kaquan");
                                    String url = "";
                                    try{
                                        url = settings.getDialogConfig().get(drawResult.getType()).get(0).getUrl();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    if(TextUtils.isEmpty(url)) {
                                        if ("taobaoCoupon".equalsIgnoreCase(drawResult.getType())) {
                                            try{
                                                url = settings.getDialogConfig().get("coupon").get(0).getUrl();
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    p.put("TO_NGAME_kaquan_Key", url);
                                    NggDelegates.getTransitionDelegate().performTransition(view.getContext(), p);
                                }

                                break;
                            // Opens address picking and returns false so the dialog stays open.
                            // Example: a draw result (item present) passes getInKindPrizeId, while
                            // a sign result with a null item passes getLotteryId.
                            case "inKindPrize":// 实物
                                if (finalNggDraft) {
                                    view.gotoPickAddress(drawResult.getInKindPrizeId());
                                } else {
                                    view.gotoPickAddress(drawResult.getLotteryId());
                                }
                                return false;
                            // Points lead to the right-button URL from the page config.
                            case "point":
                                Map<String, Serializable> pp = new HashMap<>();
                                pp.put("TO_KEY", "TO_NGAME_jifeng");
                                pp.put("TO_NGAME_jifeng_Key", settings.getPageConfig().getRightBtnUrl());
                                NggDelegates.getTransitionDelegate().performTransition(view.getContext(), pp);
                                break;
                            // Unlucky results lead to the first URL under the "unlucky" dialog
                            // config key, or an empty URL if that lookup throws.
                            case "unlucky":
                                if (NggDelegates.getTransitionDelegate() != null) {
                                    HashMap<String, Serializable> p = new HashMap<>();
                                    p.put("TO_KEY", "TO_NGAME_HUICHANG");
                                    String url = "";
                                    try{
                                        url = settings.getDialogConfig().get("unlucky").get(0).getUrl();
                                    } catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    p.put("TO_NGAME_HUICHANG_KEY", url);
                                    NggDelegates.getTransitionDelegate().performTransition(view.getContext(), p);
                                }
                                break;
                            // Both promotion types read the first config URL for their own type,
                            // with no fallback.
                            case "promotion":
                            case "promotionShop":
                                if (NggDelegates.getTransitionDelegate() != null) {
                                    Map<String, Serializable> p = new HashMap<>();
                                    p.put("TO_KEY", "TO_NGAME_kaquan");
                                    String url = "";
                                    try{
                                        url = settings.getDialogConfig().get(drawResult.getType()).get(0).getUrl();
                                    } catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    p.put("TO_NGAME_kaquan_Key", url);

                                    NggDelegates.getTransitionDelegate().performTransition(view.getContext(), p);
                                }
                                break;
                            // ztcItem closes KM page tracking and adds the item whose id
                            // DrawDialog holds statically to the cart.
                            case "ztcItem":
                                if (NggUt.isKm(drawResult.getType())) {
                                    NggUt.kmPageDisapper();
                                }
                                addBag(DrawDialog.getKmId(), "");
                                break;
                            case "recommendItem":
                                // recommendItem adds the result's own item id to the cart.
                                addBag(drawResult.getItemId(), "");
                                break;
                            default:
                                // Game.BTN1 to BTN3 count as default buttons and never trigger a
                                // transition. BTN3 additionally adds the item to the cart when the
                                // result has an item id.
                                boolean defaultBtn = false;
                                if (Game.BTN1.equalsIgnoreCase(str) || Game.BTN2.equalsIgnoreCase(str) || Game.BTN3.equalsIgnoreCase(str)) {
                                    defaultBtn = true;
                                }
                                if (Game.BTN3.equalsIgnoreCase(str) && !TextUtils.isEmpty(drawResult.getItemId())) {
                                    addBag(drawResult.getItemId(), "");
                                }
                                if (!defaultBtn) {
                                    String targetType = drawResult.getNewType();
                                    // Other button strings look up the config under getNewType(),
                                    // not getType().
                                    List<DialogConfigItem> list = settings.getDialogConfig().get(targetType);

                                    if (list == null || list.size() == 0) {
                                        break;
                                    }
                                    String url = "";
                                    // With one entry, its URL is used whatever its subType. With
                                    // several, each entry whose subType matches the result's
                                    // subType overwrites url, so the last match wins. Example:
                                    // entries with subTypes a, b, b and a result subType of b give
                                    // the third URL. No match leaves url empty and no transition
                                    // happens.
                                    switch (list.size()) {
                                        case 1:
                                            url = list.get(0).getUrl();
                                            break;
                                        default:
                                            for (DialogConfigItem t : list) {
                                                if(t!=null && t.getSubType() != null && t.getSubType().equalsIgnoreCase(drawResult.getSubType())) {
                                                    url = t.getUrl();
                                                }
                                            }
                                            break;
                                    }
                                    if (!TextUtils.isEmpty(url)) {
                                        HashMap<String, Serializable> p = new HashMap<>();
                                        p.put("TO_KEY", "TO_NGAME_HUICHANG");
                                        p.put("TO_NGAME_HUICHANG_KEY", url);
                                        NggDelegates.getTransitionDelegate().performTransition(view.getContext(), p);
                                    }
                                }
                                break;
                        }
                        return true;
                    }
                });
            } else {
                // Logged-out branch: the left button behaves as in the logged-in branch, while the
                // right button leads to login instead of a transition.
                d.setActions(new DrawDialog.Action() {
                    @Override
                    public boolean dismissDialog(String str) {
                        btnClickUt(str, drawResult, finalIsKm, utp);
                        return true;
                    }
                }, new DrawDialog.Action() {
                    @Override
                    public boolean dismissDialog(String str) {
                        // dismiss starts false, so only unlucky closes the dialog. Other types
                        // leave it open while the login page runs.
                        boolean dismiss = false;
                        btnClickUt(str, drawResult, finalIsKm, utp);
                        if (NggUt.isKm(drawResult.getType())) {
                            NggUt.kmPageDisapper();
                        }
                        switch (drawResult.getType()) {
                            case "unlucky":
                                // 回场
                                if (NggDelegates.getTransitionDelegate() != null) {
                                    HashMap<String, Serializable> p = new HashMap<>();
                                    p.put("TO_KEY", "TO_NGAME_HUICHANG");
                                    String url = "";
                                    try{
                                        url = settings.getDialogConfig().get("unlucky").get(0).getUrl();
                                    }catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    p.put("TO_NGAME_HUICHANG_KEY", url);
                                    NggDelegates.getTransitionDelegate().performTransition(view.getContext(), p);
                                }

                                dismiss = true;
                                break;
                            default:
                                // Login is checked again at press time. The result and item are
                                // stored on the shared loginCallback so onlogin can claim them
                                // after a successful login.
                                if (!NggDelegates.getUserInfoDelegate().isUserLogin()) {
                                    loginCallback.setDrawResult(drawResult);
                                    loginCallback.setItem(item);
                                    NggDelegates.getUserInfoDelegate().toLogin(view.getContext(), loginCallback);
                                }
                                break;
                        }
                        return dismiss;
                    }
                });
            }

            // When the dialog closes, KM page tracking is switched back and the idle highlight
            // restarts at index 0. If datahelper.reachingLimit() holds, one of two messages chosen
            // by isSignType() is shown, followed by the vibrate animation.
            d.setDismissCallback(new Runnable() {
                @Override
                public void run() {
                    if (NggUt.isKm(drawResult.getType())) {
                        NggUt.kmPageDisapper();
                        NggUt.pageAppear(view.getContext());
                    }
                    game.startHighLightToggle(null, false, 0, null);
                    if (datahelper.reachingLimit()) {
                        if (datahelper.isSignType()) {
                            showMes("已获得领取积分资格", "继续领取积分吧");
                            viberate();
                        } else {
                            showMes("已获得开宝箱资格", "继续打开宝箱吧");
                            viberate();
                        }
                    }
                }
            });
            // Runs each time a dialog opens, so the KM goods in the display list are reloaded
            // after every draw or sign result.
            updateKmGoods();

        }
    }

    /**
     * The unlucky check comes before the KM flag, and only the KM click event carries the utp map.
     */
    private void btnClickUt(String str, DrawResult drawResult, boolean finalIsKm, HashMap<String, String> utp) {
        if ("unlucky".equalsIgnoreCase(drawResult.getType())) {
            NggUt.btnClick("Expose_nowin_click_button_name", str);
        } else if (finalIsKm) {
            NggUt.btnClick("Expose_win_KM_click_button_name", str, utp);
        } else {
            NggUt.btnClick("Button_Name", str);
        }
    }

    /**
     * Both outcomes show a 2000 ms toast and clear the current DrawDialog. Every caller in this
     * class passes an empty sku.
     */
    private void addBag(String str, String sku) {
        game.addBag(new NGameApi.NGameCallback() {
            @Override
            public void onSuccess(Object o) {
                UI3Toast.makeToast(view.getContext(), "加购成功", 2000).show();
                DrawDialog.clearCurrentDialog();
            }

            @Override
            public void onFail(int code, String errorCode, String errorMsg) {
                UI3Toast.makeToast(view.getContext(), "加购失败", 2000).show();
                DrawDialog.clearCurrentDialog();
            }
        }, str, sku);
    }

    /**
     * Finds the Activity either as the view context itself or as the base context of a single
     * ContextThemeWrapper layer. Any other context counts as invalid.
     */
    boolean isHostValid() {
        boolean valid = false;
        Activity host = null;
        if (view.getContext() instanceof Activity) {
            host = (Activity) view.getContext();
        }
        if (host == null && view.getContext() instanceof ContextThemeWrapper) {
            ContextThemeWrapper contextThemeWrapper = (ContextThemeWrapper) view.getContext();
            if (contextThemeWrapper.getBaseContext() instanceof Activity) {
                host = (Activity) contextThemeWrapper.getBaseContext();
            }
        }
        if (host != null) {
            // Activity valid
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!host.isDestroyed() && !host.isFinishing()) {
                    valid = true;
                }
            } else {
                if (!host.isFinishing()) {
                    valid = true;
                }
            }
        }
        return valid;
    }

    private void showMes(String txt1, String txt2) {
        // Messages are dropped when the host Activity is finishing or destroyed, so callers need
        // no check of their own.
        if (isHostValid()) {
            Message msg = Message.obtain();
            msg.what = NGameView.SHOW_TOAST;
            msg.obj = new ToastData(txt1, txt2);
            view.updateView(msg);
        }
    }

    private void viberate() {
        // Unlike showMes, this sends the message without checking the host.
        Message msg = Message.obtain();
        msg.what = NGameView.VIBERATE_ANIM;
        view.updateView(msg);
    }

    /**
     * Holds the result left pending by a login-gated dialog button and acts on it once the user
     * logs in.
     */
    static class LoginCallback implements UserInfoDelegate.LoginCallback {
        DrawResult drawResult;
        DisplayItem item;
        NGameView view;
        NGame game;
        NGameController gameController;

        public LoginCallback(NGameView view, NGame game, NGameController gameController) {
            this.view = view;
            this.game = game;
            this.gameController = gameController;
        }

        public DrawResult getDrawResult() {
            return drawResult;
        }

        public void setDrawResult(DrawResult drawResult) {
            this.drawResult = drawResult;
        }

        public void setItem(DisplayItem item) {
            this.item = item;
        }

        @Override
        public void onlogin(boolean success) {
            // Does nothing on a failed login or when no result was stored. On success, sign info
            // is reloaded before the prize is handled.
            if (getDrawResult() != null && success) {
                gameController.updateSignInfo();
                // ztcItem, recommendItem, kmPromotion and unlucky are never claimed with take. The
                // first two go to the cart below, and the other two do nothing here.
                if (!"recommendItem".equalsIgnoreCase(drawResult.getType()) && !"ztcItem".equalsIgnoreCase(drawResult.getType()) && !"kmPromotion".equalsIgnoreCase(drawResult.getType()) && !"unlucky".equalsIgnoreCase(drawResult.getType())) {
                    game.take(new NGameApi.NGameCallback<DrawResult>() {
                        @Override
                        public void onSuccess(final DrawResult drawResult) {
                            // Inside this callback drawResult is the take response, which shadows
                            // the stored field. An inKindPrize response opens address picking and
                            // leaves the dialog open.
                            if ("inKindPrize".equalsIgnoreCase(drawResult.getType())) {
                                view.gotoPickAddress(drawResult.getInKindPrizeId());
                            } else {
                                DrawDialog.clearCurrentDialog();
                                if ("unlucky".equalsIgnoreCase(drawResult.getType())) {
                                    // 抽中未中奖
                                    gameController.showMes("领取失败", drawResult.getErrorMessage());
                                } else {
                                    String str;
                                    // Only point amounts go through removeDots. Other amounts are
                                    // shown as returned.
                                    if ("point".equalsIgnoreCase(drawResult.getType())) {
                                        str = DrawDialog.removeDots(drawResult.getAmount2());
                                    } else {
                                        str = drawResult.getAmount2();
                                    }
                                    gameController.showMes("领取成功", "已经获得" + str + gameController.datahelper.getTypeExt(drawResult, drawResult.getType()));
                                }
                            }
                        }

                        @Override
                        public void onFail(int code, String errorCode, String errorMsg) {

                        }
                    }, getDrawResult().getLotteryId());
                }
                // These checks use the stored result, so they run whether or not take was called.
                if ("ztcItem".equalsIgnoreCase(drawResult.getType())) {
                    gameController.addBag(DrawDialog.getKmId(), "");
                }
                if ("recommendItem".equalsIgnoreCase(drawResult.getType())) {
                    gameController.addBag(drawResult.getItemId(), "");
                }
            }
        }
    }
}
