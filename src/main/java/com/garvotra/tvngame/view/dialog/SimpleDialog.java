/*
 * Award variant of the draw dialog. It inflates a value, unit and picture section, applies colour2
 * and the unit, and fills a "%s" placeholder in the second line with the shop name. It shows the
 * award value only for logged-in users or point draws. It picks the award picture through
 * fallbacks: the draw result's award image, then a dialog-config icon, then the lottery config
 * picture. Member-card results finally replace the value with the unit text.
 */
package com.garvotra.tvngame.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvotra.tvngame.R;
import com.garvotra.tvngame.data.api.bean.DialogConfigItem;
import com.garvotra.tvngame.data.viewdata.DialogDisp;
import com.garvotra.tvngame.delegate.NggDelegates;


public class SimpleDialog extends DrawDialog {
    TextView txtVal;
    TextView txtUnit;
    ImageView awardPic;
    public SimpleDialog(@NonNull Context context) {
        super(context);
    }

    public SimpleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    void loadExtra(DialogDisp data) {
        View v= LayoutInflater.from(dialogRoot.getContext()).inflate(R.layout.ngame_dialog_s1,dialogRoot, true);
        txtVal=v.findViewById(R.id.val);
        txtUnit=v.findViewById(R.id.unit);
        awardPic=v.findViewById(R.id.award_pic);

        // Color2 colours both value and unit; an unparsable value falls back to red.
        if(!TextUtils.isEmpty(data.getColor2())){
            int c= Color.parseColor("red");
            try{
                c= Color.parseColor(data.getColor2());
            }catch(Exception e){
                e.printStackTrace();
            }
            txtVal.setTextColor(c);
            txtUnit.setTextColor(c);
        }
        if(!TextUtils.isEmpty(data.getUnit())){
            txtUnit.setText(data.getUnit());
        }
        String imgPic="";
        if(data.getDrawResult()!=null) {

            if(!TextUtils.isEmpty(data.getDrawResult().getAwardImg())){
                imgPic=data.getDrawResult().getAwardImg();
            }

            // fills the "%s" placeholder of the second line with the shop name, shortened to fit
            String txt=tv2.getText().toString();
            if(txt.contains("%s")){
                // len is 13 minus the placeholder's index. With "%s" at index 4, len is 9: a name
                // measuring 8.0 is inserted whole, while one measuring 9 or more is cut to its
                // first 9 characters plus "...".
                int fix = txt.indexOf("%s");
                int len = 13  -fix;
                String shopTitle = data.getDrawResult().getShopName();
                if(TextUtils.isEmpty(shopTitle)){
                    tv2.setText(txt.replace("%s",""));
                }else if(getTxtLength(shopTitle)<len){
                    tv2.setText(txt.replace("%s",shopTitle));
                }else{
                    shopTitle=shopTitle.substring(0,len)+"...";
                    tv2.setText(txt.replace("%s",shopTitle));
                }

            }

            // Amount2 is shown only to logged-in users or for "point" draws, compared ignoring
            // case.
            if (!TextUtils.isEmpty(data.getDrawResult().getAmount2())) {
                String lotteryType="";
                if(data.getItem()!=null&&data.getItem().getLotteryConfig()!=null&&data.getItem().getLotteryConfig().getLotteryType()!=null){
                    lotteryType=data.getItem().getLotteryConfig().getLotteryType();
                }
                // A non-null draw-result type overrides the lottery config's type.
                if(data.getDrawResult().getType() != null ){
                    lotteryType=data.getDrawResult().getType();
                }
                boolean isLogin= NggDelegates.getUserInfoDelegate().isUserLogin();
                boolean isPoint ="point".equalsIgnoreCase(lotteryType);
                boolean display=isLogin||isPoint;

                if(display) {
                    // Point values are tidied by removeDots; other amounts are shown as given.
                    if("point".equalsIgnoreCase(lotteryType))
                        txtVal.setText(removeDots(data.getDrawResult().getAmount2()));
                    else
                        txtVal.setText(data.getDrawResult().getAmount2());

                    if(data.getSettings()!=null && lotteryType!=null){
                            DialogConfigItem item=null;
                            try{
                            // Lookup order: the exact type key, then "coupon" for taobaoCoupon in
                            // any case, then "default", each taking the first entry. A missing map
                            // or list throws, is caught and leaves item null; the icon is used
                            // only if no award image was found.
                            if(data.getSettings().getDialogConfig().containsKey(lotteryType))
                                item=data.getSettings().getDialogConfig().get(lotteryType).get(0);
                            else  if("taobaoCoupon".equalsIgnoreCase(lotteryType)){
                                item=data.getSettings().getDialogConfig().get("coupon").get(0);
                            } else
                                item=data.getSettings().getDialogConfig().get("default").get(0);
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                            if(item!=null&&TextUtils.isEmpty(imgPic)){
                                imgPic = item.getIconPic();
                            }
                        }
                    if(!TextUtils.isEmpty(data.getUnit())){
                        txtUnit.setText(data.getUnit());
                    }
                }
            }
            // A non-empty PrizeNum overrides any value set above, even when the amount was hidden.
            if (!TextUtils.isEmpty(data.getDrawResult().getPrizeNum())) {
                txtVal.setText(data.getDrawResult().getPrizeNum());
            }
        }

        // Lottery config picture is the next fallback; a null item or config throws and is caught.
        if(TextUtils.isEmpty(imgPic))
        try {
           imgPic= data.getItem().getLotteryConfig().getLotteryPic();
        }catch(Throwable e){
            e.printStackTrace();
        }
        // Last fallback; with a null draw result this throws and is caught, so no picture is
        // loaded.
        if(TextUtils.isEmpty(imgPic))
            try{
                imgPic= data.getDrawResult().getAwardImg();
            }catch (Throwable e){
                e.printStackTrace();
            }

        if(!TextUtils.isEmpty(imgPic)) {
            NggDelegates.getImgDelegate().loadImage(imgPic, awardPic,null);
        }

        // Types containing "memberCard" (case-sensitive) clear the unit and show the unit text as
        // the value, overriding every step above.
        if(data.getDrawResult()!=null&&data.getDrawResult().getType()!=null
                &&data.getDrawResult().getType().contains("memberCard")){
            txtUnit.setText("");
            txtVal.setText(data.getUnit());
        }
    }
}
