/*
 * Product variant of the draw dialog that inflates its own section. A draw result of type
 * "recommendItem" with at least one goods entry fills the section from its first entry. Otherwise
 * the section is filled from the display item's km item, whose id is also stored through
 * recordKmId for getKmId. Prices go through removeDots. A mall flag of "1" shows the tm icon and
 * shifts the title with a transparent prefix.
 */
package com.garvotra.tvngame.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvotra.tvngame.R;
import com.garvotra.tvngame.data.api.bean.DrawResult;
import com.garvotra.tvngame.data.api.bean.RecommendGood;
import com.garvotra.tvngame.data.viewdata.DialogDisp;
import com.garvotra.tvngame.delegate.NggDelegates;

public class KmDialog extends DrawDialog {

    public KmDialog(@NonNull Context context) {
        super(context);
    }

    public KmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    ImageView itemPic;
    ImageView tm;
    TextView itemTitle;
    TextView priceTxt;
    TextView buyCount;

    /**
     * For example, "19.90" shows as "19.9" and "20.00" as "20".
     */
    private void setupPriceTxt(String amount){
        priceTxt.setText(removeDots(amount));
    }
    // transparent prefix leaves room for the tm icon drawn over the title
    private void showTmTxt(String str){
        Spannable wordtoSpan = new SpannableString("_____"+str);
        // The span covers indexes 0 to 5, exactly the five underscores; colour 0 is fully
        // transparent.
        wordtoSpan.setSpan(new ForegroundColorSpan(0), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        itemTitle.setText(wordtoSpan);
    }

    @Override
    void loadExtra(DialogDisp data) {
        View v= LayoutInflater.from(dialogRoot.getContext()).inflate(R.layout.ngame_dialog_s2,dialogRoot, true);
        itemPic=v.findViewById(R.id.item_iv);
        tm=v.findViewById(R.id.tm_icon);
        itemTitle=v.findViewById(R.id.item_title);
        priceTxt=v.findViewById(R.id.price_txt);
        buyCount=v.findViewById(R.id.buy_count);

        // The type match ignores case, and this branch wins even when a km item is also present;
        // an empty goods list fills nothing.
        if(data.getDrawResult()!=null&&"recommendItem".equalsIgnoreCase(data.getDrawResult().getType())){
            DrawResult recDrawResult = data.getDrawResult();
            if(recDrawResult.getItems()!=null&&(recDrawResult.getItems().size()!=0)){
                RecommendGood item=recDrawResult.getItems().get(0);
                if(!TextUtils.isEmpty(item.getPicUrl())) {
                    NggDelegates.getImgDelegate().loadImage(item.getPicUrl(), itemPic, null);
                }
                // Discount is preferred over price; when both are empty, the layout's price text
                // stays.
                if(!TextUtils.isEmpty(item.getDiscount()))
                    setupPriceTxt(item.getDiscount());
                else if(!TextUtils.isEmpty(item.getPrice()))
                    setupPriceTxt(item.getPrice());

                if(!TextUtils.isEmpty(item.getSold()))
                    buyCount.setText(item.getSold()+"人付款");
                // Any other flag hides the icon and sets the title without the prefix.
                if("1".equalsIgnoreCase(item.getIsmall())){
                    tm.setVisibility(View.VISIBLE);
                    if(item.getTitle()!=null){
                        showTmTxt(item.getTitle());
                    }
                }else {
                    tm.setVisibility(View.GONE);
                    if(item.getTitle()!=null){
                        itemTitle.setText(item.getTitle());
                    }
                }

            }
        }else
        if(data.getItem()!=null&&data.getItem().getKmItem()!=null) {
            // The id is stored before any view is filled, so it is recorded even if a later step
            // throws.
            DrawDialog.recordKmId(data.getItem().getKmItem());
            if (data.getItem().getKmItem().getTbgoodslink() != null) {
                String goodsLink = data.getItem().getKmItem().getTbgoodslink();
                NggDelegates.getImgDelegate().remove(getContext(), goodsLink);

                NggDelegates.getImgDelegate().loadImage(goodsLink, itemPic,null);
            }
            // When there is no promote price, goodspriceYuan is used; removeDots turns a null or
            // unparsable value into "0".
            if(data.getItem().getKmItem().getPromoteprice()!=null) {
                setupPriceTxt(data.getItem().getKmItem().getPromoteprice());
            }
            else
                setupPriceTxt(data.getItem().getKmItem().getGoodspriceYuan());
            if(data.getItem().getKmItem().getSoldText()!=null)
                buyCount.setText(data.getItem().getKmItem().getSoldText());
            // A null mall flag leaves the icon visibility and the title as laid out.
            if(data.getItem().getKmItem().getIsmall()!=null){
                if("1".equalsIgnoreCase(data.getItem().getKmItem().getIsmall())){
                   tm.setVisibility(View.VISIBLE);
                    if(data.getItem().getKmItem().getTitle()!=null){
                        showTmTxt(data.getItem().getKmItem().getTitle());
                    }
                }else {
                    tm.setVisibility(View.GONE);
                    if(data.getItem().getKmItem().getTitle()!=null){
                        itemTitle.setText( data.getItem().getKmItem().getTitle());
                    }
                }
            }
        }
    }
}
