/*
 * fastjson fills this through the setters from the follow-list answers. Passing getCursor to the
 * next follow request continues the list, and a null cursor there asks for the first page again.
 */
package com.yunos.tvtaobao.biz.request;

import java.util.List;

/**
 * One page of the people or shops the user follows, and the cursor of the next page.
 */
public class MyFollowBean {
    /**
     * Null when the answer carries no cursor; sending that back restarts at the first page.
     */
    private String cursor;
    /**
     * Null when the answer has no list.
     */
    private List<ListBean> list;

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** A followed person (userId, nick, logo, cert title, tag image) or shop (shopId). */
    public static class ListBean {
        /**
         * People carry the user fields and shops carry shopId; the same class holds both kinds of
         * entry.
         */
        private String userId;
        private String userNick;
        private String userLogo;
        private String certTitle;
        private String tag;
        private String shopId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserNick() {
            return userNick;
        }

        public void setUserNick(String userNick) {
            this.userNick = userNick;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public void setUserLogo(String userLogo) {
            this.userLogo = userLogo;
        }

        public String getCertTitle() {
            return certTitle;
        }

        public void setCertTitle(String certTitle) {
            this.certTitle = certTitle;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }
    }
}
