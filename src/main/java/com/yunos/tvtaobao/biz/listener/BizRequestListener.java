/*
 * Splits the result code into onSuccess or onError, then applies default error handling on the
 * page held by weak reference.
 */
package com.yunos.tvtaobao.biz.listener;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.yunos.tv.core.common.RequestListener;
import com.yunos.tvtaobao.biz.activity.BaseActivity;
import com.yunos.tvtaobao.biz.request.core.ServiceResponse;

import java.lang.ref.WeakReference;

/**
 * A page's listener: success goes to onSuccess and every error to onError. A request that needs a
 * session made without one then opens the login screen; for any other error where onError returns
 * false the error is shown, closing the page with its dialog when ifFinishWhenCloseErrorDialog()
 * says so.
 */
public abstract class BizRequestListener<T> implements RequestListener<T> {
    /**
     * Weak, so a request still in flight does not keep a closed page in memory. Once the page is
     * collected, no login screen or dialog opens.
     */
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
            return;
        }
        // onError runs for every failure, session errors included, before the default handling.
        boolean handled = onError(resultCode, msg);
        // For a session error the return value of onError is ignored, and login opens whenever the
        // page still exists. BaseActivity.startLogin stops repeated session errors from opening it
        // twice.
        if (resultCode == ServiceResponse.SESSION_ERROR) {
            if (activity != null) {
                activity.startLogin();
            }
        } else if (!handled && activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setMessage(msg)
                    .setPositiveButton("确定", null)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Closing by the button or any other way leads here, so either path
                            // finishes the page when asked.
                            if (ifFinishWhenCloseErrorDialog()) {
                                activity.finish();
                            }
                        }
                    })
                    .show();
        }
    }
}
