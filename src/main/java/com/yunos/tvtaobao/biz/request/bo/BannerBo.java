/*
 * Read from the banner answer; setBanner loads pic into the account page's banner image.
 */
package com.yunos.tvtaobao.biz.request.bo;

/**
 * The banner of the account page: its picture.
 */
public class BannerBo {
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
