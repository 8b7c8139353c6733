/*
 * Builds its whole layout in code and gives the sign-in button focus first. Each outcome reads the
 * RtEnv listener and clears it before calling it, so only the first report from this screen
 * reaches a listener, and any later report just finishes.
 */
package com.zalriria.common.login.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.auth.third.core.service.impl.CredentialManager;
import com.zalriria.common.delegate.SdkUserInfoDelegate;
import com.zalriria.common.util.RtEnv;

/**
 * Stand-in for the sign-in SDK's login screen: one button opens a session, the other (or back)
 * cancels. The outcome goes to the listener stored in RtEnv under key_dologin_resultlistener,
 * then the screen finishes.
 */
public class FullLoginActivity extends Activity {
    public static final String KEY_LISTENER = "key_dologin_resultlistener";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(0xFF1E2A3A);
        TextView title = new TextView(this);
        title.setText("登录 (sign-in stand-in)");
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
        root.addView(title);
        Button login = addButton(root, android.R.id.button1, "登录");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CredentialManager.INSTANCE.login("tester");
                report(true);
            }
        });
        Button cancel = addButton(root, android.R.id.button2, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report(false);
            }
        });
        setContentView(root);
        login.requestFocus();
    }

    private Button addButton(LinearLayout root, int id, String text) {
        Button button = new Button(this);
        button.setId(id);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(0xFFFF5500));
        background.addState(new int[0], new ColorDrawable(0xFF55556A));
        button.setBackground(background);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(400, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = 24;
        root.addView(button, params);
        return button;
    }

    @Override
    public void onBackPressed() {
        report(false);
    }

    private void report(boolean success) {
        Object listener = RtEnv.get(KEY_LISTENER);
        RtEnv.set(KEY_LISTENER, null);
        if (listener instanceof SdkUserInfoDelegate.OnLoginListenerImpl) {
            ((SdkUserInfoDelegate.OnLoginListenerImpl) listener).onLoginResult(success);
        }
        finish();
    }
}
