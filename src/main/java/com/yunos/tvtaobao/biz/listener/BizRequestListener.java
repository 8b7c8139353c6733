package com.yunos.tvtaobao.biz.listener;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.yunos.tv.core.common.RequestListener;
import com.yunos.tvtaobao.biz.activity.BaseActivity;
import com.yunos.tvtaobao.biz.request.core.ServiceResponse;

import java.lang.ref.WeakReference;

/**
 * A page's listener: success goes to onSuccess; a request that needs a session made without one
 * opens the login screen; any other error goes to onError, and where that returns false the error
 * is shown, closing the page with its dialog when ifFinishWhenCloseErrorDialog() says so.
 */
public abstract class BizRequestListener<T> implements RequestListener<T> {
    protected final WeakReference<BaseActivity> mBaseActivityRef;

    public BizRequestListener(WeakReference<BaseActivity> baseActivityRef) {
        this.mBaseActivityRef = baseActivityRef;
    }

    public abstract void onSuccess(T data);

    /** Returns true when it has handled the error itself. */
    public abstract boolean onError(int resultCode, String msg);

    public boolean ifFinishWhenCloseErrorDialog() {
        return false;
    }

    @Override
    public void onRequestDone(T data, int resultCode, String msg) {
        final BaseActivity activity = mBaseActivityRef.get();
        if (resultCode == ServiceResponse.SUCCESS) {
            onSuccess(data);
        } else if (resultCode == ServiceResponse.SESSION_ERROR && activity != null) {
            activity.startLogin();
        } else if (!onError(resultCode, msg) && activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setMessage(msg)
                    .setPositiveButton("确定", null)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (ifFinishWhenCloseErrorDialog()) {
                                activity.finish();
                            }
                        }
                    })
                    .show();
        }
    }
}
