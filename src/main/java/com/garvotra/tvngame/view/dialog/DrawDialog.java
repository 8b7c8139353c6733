/*
 * Base class for the draw-result dialogs. Its constructor builds the shared layout, and showData
 * fills the background, the two buttons and three text lines from a DialogDisp. showData then
 * calls the subclass's loadExtra to add its own section before showing the window. A static weak
 * reference tracks one current dialog, and the single-argument constructor dismisses any tracked
 * dialog before registering itself. setActions wires button clicks to Action callbacks, and
 * dismiss runs an optional callback afterwards. The usual order is: construct, optionally call
 * setActions and setDismissCallback, then call showData. Static helpers format numbers and measure
 * text width for subclasses.
 */
package com.garvotra.tvngame.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvotra.tvngame.R;
import com.garvotra.tvngame.data.api.bean.KmItem;
import com.garvotra.tvngame.data.viewdata.DialogDisp;
import com.garvotra.tvngame.delegate.NggDelegates;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

public abstract class DrawDialog extends Dialog {
    /**
     * Holds the last id stored by recordKmId; being static, it outlives any single dialog.
     */
    public static String cacheId;
    ImageView bg;
    /**
     * Weak so this static field does not keep the dialog, and through it the activity, alive; null
     * while no dialog is tracked.
     */
    static WeakReference<DrawDialog> currentDialog=null;
    ImageView btn1;
    ImageView btn2;

    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView btn1tv;
    TextView btn2tv;

    ConstraintLayout dialogRoot;

    public static void recordKmId(KmItem item){
        cacheId = new String(item.getResourceid());
    }
    public static String getKmId(){
        return cacheId;
    }

    /**
     * Dismisses the tracked dialog if it is still reachable, logging any error from dismiss, and
     * clears the reference in either case.
     */
    public static void clearCurrentDialog(){
        if(currentDialog!=null){
            DrawDialog ref = currentDialog.get();
            if(ref!=null){
                try{
                ref.dismiss();
                }catch(Throwable ex){
                    ex.printStackTrace();
                }
            }
            currentDialog = null;
        }
    }

    /**
     * Creation time in milliseconds, set only by the single-argument constructor; with the themed
     * constructor alone it stays 0, so validTime is true at once.
     */
    long created;

    // ignores clicks that arrive right after the dialog was created
    private boolean validTime(){
        // The threshold is 300-50 = 250 ms: a click 200 ms after creation gives false, one at 260
        // ms gives true.
        return System.currentTimeMillis() - created >300-50;
    }
    /**
     * The themed constructor runs init first; then the time is stamped, the previously tracked
     * dialog is dismissed, and only then is this one registered.
     */
    public DrawDialog(@NonNull Context context) {
        this(context, R.style.ngame_dialog);
        created = System.currentTimeMillis();
        clearCurrentDialog();
        currentDialog = new WeakReference<DrawDialog>(this);
    }

    /**
     * Receives the clicked button's label; for the second button, returning false keeps the dialog
     * open.
     */
    public interface Action{
        public boolean dismissDialog(String btnTxt);
    }
    Activity host;

    public DrawDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }
    public Activity getHost() {
        return host;
    }
    /**
     * isDestroyed exists only from API 17 on, so older devices check isFinishing alone.
     */
    boolean isHostValid(){
        Activity host = getHost();

        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            return !host.isDestroyed() && !host.isFinishing();
        }else{
            return !host.isFinishing();
        }
    }
    /**
     * The context must be an Activity, or the cast throws ClassCastException; subclasses inflate
     * their sections into dialogRoot.
     */
    private void init(Context context) {
        host = (Activity) context;
        setContentView(R.layout.ngame_dialog);
        dialogRoot = findViewById(R.id.dialog_root);

        bg = findViewById(R.id.img_bg);
        btn1 = findViewById(R.id.btn1);
        btn1.setFocusable(true);
        btn2 = findViewById(R.id.btn2);
        btn2.setFocusable(true);

        tv1= findViewById(R.id.t1);
        tv2= findViewById(R.id.t2);
        tv3= findViewById(R.id.t3);
        btn1tv = findViewById(R.id.btn1_tv);
        btn2tv = findViewById(R.id.btn2_tv);

        // The focused text colour, and the normal one: white at 0x66/0xFF, about 40% alpha.
        focusColor = Color.parseColor("white");
        normalColor = Color.parseColor("#66ffffff");
    }
    int focusColor,normalColor;

    private void handleBtnClickUt(TextView tv){
    }
    /**
     * Returns without showing when a view is missing or the host is finishing or destroyed. Button
     * 1 starts with the focused look and button 2 with the normal one, and the focus listeners
     * swap the image and text colour as focus moves.
     */
    public void showData(final DialogDisp data){
        if(host ==null|| bg ==null){
            return;
        }

        if(!isHostValid()){
            return;
        }

        NggDelegates.getImgDelegate().loadImage(data.getBgurl(), bg,null);
        NggDelegates.getImgDelegate().loadImage(data.getFocusBtnUrl(), btn1,null);
        btn1tv.setTextColor(focusColor);
        NggDelegates.getImgDelegate().loadImage(data.getNormalBtnUrl(), btn2,null);
        btn2tv.setTextColor(normalColor);

        btn1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    NggDelegates.getImgDelegate().loadImage(data.getFocusBtnUrl(), btn1,null);
                    btn1tv.setTextColor(focusColor);
                }else{
                    NggDelegates.getImgDelegate().loadImage(data.getNormalBtnUrl(), btn1,null);
                    btn1tv.setTextColor(normalColor);
                }
            }
        });
        btn2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    NggDelegates.getImgDelegate().loadImage(data.getFocusBtnUrl(), btn2,null);
                    btn2tv.setTextColor(focusColor);
                }else{
                    NggDelegates.getImgDelegate().loadImage(data.getNormalBtnUrl(), btn2,null);
                    btn2tv.setTextColor(normalColor);
                }

            }
        });
        tv1.setText(data.getTxt1());
        tv2.setText(data.getTxt2());
        tv3.setText(data.getTxt3());
        btn1tv.setText(data.getBtntxt1());
        btn2tv.setText(data.getBtntxt2());
        // Color1 applies to tv1 and tv2 only; an unparsable value makes parseColor throw, so the
        // fallback black is used.
        if(!TextUtils.isEmpty(data.getColor1())){
            int c= Color.parseColor("black");
            try {
                c=Color.parseColor(data.getColor1());
            }catch(Exception e){
                e.printStackTrace();
            }
            tv1.setTextColor(c);
            tv2.setTextColor(c);

        }
        // Runs after the base texts are set, so subclasses can read them; SimpleDialog reads tv2's
        // text, for example.
        loadExtra(data);

        show();
    }
    abstract void loadExtra(DialogDisp data);
    public void setActions(final Action clickListener1, final Action clickListener2) {
        // Both buttons' listeners are attached under this one check on btn1.
        if(btn1!=null) {
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks within 250 ms of creation are dropped; otherwise the listener gets
                    // the label and the dialog is dismissed.
                    if(!validTime())return;
                    boolean dismiss=true;
                    if(clickListener1!=null){
                        clickListener1.dismissDialog(DrawDialog.this.btn1tv.getText().toString());
                        handleBtnClickUt(btn1tv);
                    }
                    if(dismiss)
                        dismiss();
                }
            });
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the dialog always closes; with one, it closes only when
                    // the listener returns true.
                    boolean dismiss=true;
                    if(clickListener2!=null){
                        dismiss = clickListener2.dismissDialog(DrawDialog.this.btn2tv.getText().toString());
                        handleBtnClickUt(btn2tv);
                    }
                    if(dismiss)
                        dismiss();
                }
            });
        }
    }
    @Override
    public void dismiss() {
       // While the host is finishing or destroyed nothing happens, not even the callback;
       // otherwise tracking is cleared, the window closes, then the callback runs.
       if(!isHostValid()){
           return;
       }
       if(currentDialog!=null){
           currentDialog = null;
       }
        super.dismiss();
        if(dismissCallback!=null)
            dismissCallback.run();
    }

    /**
     * Keeps at most two decimals and drops trailing zeros.
     */
    private static DecimalFormat format = new DecimalFormat("#.##");
    public static String removeDots(String txt){
        // Examples: "12.50" parses to 12.5, rounds to 13, diff 0.5, so the result is "12.5";
        // "3.0001" has diff 0.0001, giving "3"; null or unparsable text leaves f at 0, giving "0".
        float f=0f;
        try {
             f = Float.parseFloat(txt);
        }catch(Throwable e){
            e.printStackTrace();
        }
        int intVal=Math.round(f);
        float diff = Math.abs(f - intVal);

        if(diff>0.001){
            return format.format(f);
        }else
            return intVal+"";

    }
    // digits and latin letters count as half a character
    public static float getTxtLength(String txt){
        // Lowercasing first makes uppercase letters count as half too: "Ab12" plus one other
        // character measures 4×0.5 + 1 = 3.0.
        txt = txt.toLowerCase();
        char[] data= txt.toCharArray();
        float len=0;
        for(int i=0;i<data.length;i++){
            if(isNumLet(data[i]))len+=0.5f;
            else
                len+=1f;
        }
        return len;
    }
    private static boolean isNumLet(char c){
        return (c>='0'&&c<='9')||(c>='a'&&c<='z');
    }
    /**
     * Run after each dismiss that gets past the host check.
     */
    public void setDismissCallback(Runnable dismissCallback) {
        this.dismissCallback = dismissCallback;
    }
    Runnable dismissCallback;

}
