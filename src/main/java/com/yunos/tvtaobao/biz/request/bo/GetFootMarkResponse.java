/*
 * Carries one page of browsing history read from the footmark list answer. merge folds later pages
 * into the first, so one object can hold the whole history. Paging goes by time: lastEndTime is
 * the value for the next request's endTime, and hasMore says whether to ask again.
 */
package com.yunos.tvtaobao.biz.request.bo;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the browsing history: days of goods, whether more pages follow ("true"), and the end
 * time (epoch ms) that asks for the next page.
 */
public class GetFootMarkResponse {
    /**
     * Text rather than a boolean, so a check compares it with the string "true".
     */
    private String hasMore;
    /**
     * Epoch ms as text; it must be parsed to a long before requestFootMarkData accepts it.
     */
    private String lastEndTime;
    private List<Result> result;

    public String getHasMore() {
        return hasMore;
    }

    public void setHasMore(String hasMore) {
        this.hasMore = hasMore;
    }

    public String getLastEndTime() {
        return lastEndTime;
    }

    public void setLastEndTime(String lastEndTime) {
        this.lastEndTime = lastEndTime;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    /** Appends a later page's days and takes its paging state. */
    public void merge(GetFootMarkResponse later) {
        // A later page with no days updates only the paging state.
        if (later.getResult() != null) {
            // The list is created when first needed, so merging into a first page with no days
            // still works.
            if (result == null) {
                result = new ArrayList<>();
            }
            // Days are appended in page order, and equal dates are not joined: a day split across
            // two pages appears twice.
            result.addAll(later.getResult());
        }
        // The paging state always comes from the later page, even when its list was null. For
        // example, merging a page whose hasMore is "false" ends paging.
        lastEndTime = later.getLastEndTime();
        hasMore = later.getHasMore();
    }

    /** One day (yyyy-MM-dd) and the goods seen on it. */
    public static class Result {
        private String date;
        private List<DataItem> dataList;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<DataItem> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataItem> dataList) {
            this.dataList = dataList;
        }
    }

    /** A good: id, picture, the reason tag, its price, and its position on the page. */
    public static class DataItem {
        private String id;
        private String pic;
        private String reason;
        private String umpPrice;
        /**
         * An int, so it stays 0 unless set.
         */
        private int position;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getUmpPrice() {
            return umpPrice;
        }

        public void setUmpPrice(String umpPrice) {
            this.umpPrice = umpPrice;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
