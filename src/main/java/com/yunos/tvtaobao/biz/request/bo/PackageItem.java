/*
 * One good in a package; the account page card shows only the first good's itemPic. quantity is
 * kept as text.
 */
package com.yunos.tvtaobao.biz.request.bo;

/**
 * A good in a package: title, picture and quantity.
 */
public class PackageItem {
    private String title;
    private String itemPic;
    private String quantity;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
