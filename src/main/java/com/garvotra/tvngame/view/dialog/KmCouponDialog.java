/*
 * Coupon variant of the draw dialog. It inflates its own section into the base dialog root and
 * loads a background chosen by login state from the settings. It then loads the coupon's picture
 * and fills the title, sold count and amount when a coupon is present.
 */
package com.garvotra.tvngame.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvotra.tvngame.R;
import com.garvotra.tvngame.data.viewdata.DialogDisp;
import com.garvotra.tvngame.delegate.NggDelegates;


public class KmCouponDialog extends DrawDialog {

    public KmCouponDialog(@NonNull Context context) {
        super(context);
    }

    public KmCouponDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
    ImageView ivb1;
    ImageView itemPic;
    TextView itemTitle;
    TextView buyCount;
    TextView priceTxt;

    @Override
    void loadExtra(DialogDisp data) {
        // With attachToRoot true, inflate returns dialogRoot itself, so these lookups search the
        // whole dialog.
        View v= LayoutInflater.from(dialogRoot.getContext()).inflate(R.layout.ngame_dialog_s3,dialogRoot, true);
        ivb1=v.findViewById(R.id.img_bg2);
        itemPic=v.findViewById(R.id.item_iv);
        itemTitle=v.findViewById(R.id.item_title);
        buyCount=v.findViewById(R.id.buy_count);
        priceTxt = v.findViewById(R.id.price_txt);

        // Logged-in users take the first "kmPromotion" entry of dialogConfig, others that of the
        // no-login config. A missing setting, key or empty list throws and is caught, leaving ""
        // to be passed to loadImage.
        String bgImg="";
        try {
            if(NggDelegates.getUserInfoDelegate().isUserLogin())
                bgImg = data.getSettings().getDialogConfig().get("kmPromotion").get(0).getBg();
            else {
                bgImg = data.getSettings().getNologinDialogConfig().get("kmPromotion").get(0).getBg();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        NggDelegates.getImgDelegate().loadImage(bgImg, ivb1,null);

        // A null item or coupon throws inside the try, so an empty string reaches loadImage.
        String itemPicStr="";
        try{
            itemPicStr=data.getItem().getKmCoupon().getItemPic();
        }catch (Exception e){
            e.printStackTrace();
        }
        NggDelegates.getImgDelegate().loadImage(itemPicStr, itemPic,null);
        // Without a coupon (a sign result that matches no cell) the texts stay as laid out.
        if (data.getItem() != null && data.getItem().getKmCoupon() != null) {
            itemTitle.setText(data.getItem().getKmCoupon().getItemTitle());
            // The sold count is followed by a fixed suffix; concatenating the amount with "" turns
            // it into text whatever its type.
            buyCount.setText(data.getItem().getKmCoupon().getSold()+"人付款");
            priceTxt.setText(""+data.getItem().getKmCoupon().getAmount());
        }


    }
}
