/*
 * Groups the two count objects of the favcount answer; either may be null when the answer lacks
 * it.
 */
package com.yunos.tvtaobao.biz.request.bo;

/**
 * How many goods the user collected and how many accounts they follow.
 */
public class FavModule {
    private FavoriteCnt favoriteCnt;
    private FollowCnt followCnt;

    public FavoriteCnt getFavoriteCnt() {
        return favoriteCnt;
    }

    public void setFavoriteCnt(FavoriteCnt favoriteCnt) {
        this.favoriteCnt = favoriteCnt;
    }

    public FollowCnt getFollowCnt() {
        return followCnt;
    }

    public void setFollowCnt(FollowCnt followCnt) {
        this.followCnt = followCnt;
    }
}
