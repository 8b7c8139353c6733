/*
 * Builds a titleless dialog entirely in code. Builder collects the type, message and both buttons'
 * texts and listeners. create() lays out a dark vertical panel with the centered message above a
 * row of buttons, adds the positive button always and the negative one only for double_btn, and
 * gives the positive button focus. The buttons don't close the dialog themselves: their listeners
 * get the dialog and which button was pressed, and they decide.
 */
package com.zalriria.android.ui3.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message dialog of the TV UI with a positive button and, for the double_btn type, a negative
 * one beside it.
 */
public class CustomDialog extends Dialog {
    public enum Type {
        double_btn
    }

    private CustomDialog(Context context) {
        super(context);
        // The no-title feature must be requested before content is set, which create() does later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        private Type type;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (32 * density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            root.setPadding(pad, pad, pad, pad);
            // The padding is 32dp on every side, e.g. 48px at density 1.5, and the same value
            // spaces the buttons below the message.
            root.setBackgroundColor(0xFF2B2B36);

            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextColor(Color.WHITE);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
            messageView.setGravity(Gravity.CENTER);
            root.addView(messageView);

            LinearLayout buttons = new LinearLayout(context);
            buttons.setPadding(0, pad, 0, 0);
            root.addView(buttons);
            Button positive = addButton(dialog, buttons, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE, density);
            // Any other type, including none set, shows only the positive button, and the negative
            // text and listener are then unused.
            if (type == Type.double_btn) {
                addButton(dialog, buttons, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE, density);
            }
            // The positive button is added first, so it sits on the left; it takes focus so the
            // remote's OK key acts on it.
            positive.requestFocus();
            dialog.setContentView(root);
            return dialog;
        }

        private Button addButton(final CustomDialog dialog, LinearLayout parent, String text,
                                 final DialogInterface.OnClickListener listener, final int which, float density) {
            Button button = new Button(context);
            // The platform's button1 and button2 ids mark the positive and negative buttons.
            button.setId(which == DialogInterface.BUTTON_POSITIVE ? android.R.id.button1 : android.R.id.button2);
            button.setText(text);
            button.setTextColor(Color.WHITE);
            StateListDrawable background = new StateListDrawable();
            // A StateListDrawable uses the first state that matches, so the focused color must
            // come before the empty state set, which matches every state.
            background.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(0xFFFF5500));
            background.addState(new int[0], new ColorDrawable(0xFF55556A));
            button.setBackground(background);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each shown button needs a listener from its setter, since the click calls it
                    // directly with the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE.
                    listener.onClick(dialog, which);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) (200 * density), LinearLayout.LayoutParams.WRAP_CONTENT);
            // Buttons are a fixed 200dp wide with 16dp margins at each side, e.g. 300px and 24px
            // at density 1.5.
            params.setMargins((int) (16 * density), 0, (int) (16 * density), 0);
            parent.addView(button, params);
            return button;
        }
    }
}
