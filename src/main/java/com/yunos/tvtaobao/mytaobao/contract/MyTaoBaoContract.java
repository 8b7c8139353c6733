/*
 * Pairs a Model that requests the My Taobao page data with a View that shows it. Model methods
 * return nothing and deliver results asynchronously through the listener passed in, and the
 * matching View setters take the values to display: banner, cart count, order counts, logistics,
 * collect and follow counts and Taobao points.
 */
package com.yunos.tvtaobao.mytaobao.contract;

import com.yunos.tv.core.common.RequestListener;
import com.yunos.tvtaobao.biz.base.IModel;
import com.yunos.tvtaobao.biz.base.IView;
import com.yunos.tvtaobao.biz.listener.BizRequestListener;
import com.yunos.tvtaobao.biz.request.bo.BannerBo;
import com.yunos.tvtaobao.biz.request.bo.MyTaoBaoModule;
import com.yunos.tvtaobao.biz.request.bo.OrderListData;
import com.yunos.tvtaobao.biz.request.bo.OrderListLogistics;
import com.yunos.tvtaobao.biz.request.bo.OrderModule;
import com.yunos.tvtaobao.biz.request.bo.TaobaoPointCheckinStatusBo;

import java.util.List;

public interface MyTaoBaoContract {
    /**
     * 一个"model类型"的接口，用于声明提供数据相关接口
     */
    interface Model extends IModel {
        /**
         * The banner arrives through a BizRequestListener, which View.setBanner can then display.
         */
        void getBanner(final BizRequestListener<BannerBo> listener);
        //获取购物车数量
        void getCartCount(final RequestListener<String> requestListener);

        /**
         * 获取我的收藏与关注数量
         * @param listener
         */
        void getCollectAndFollowCount(int waitReceiveOrderCnt,final RequestListener<MyTaoBaoModule> listener);

        /**
         * Counts orders for one tab code; View.setOrderCount takes the order type and count as
         * strings.
         */
        void getOrderCount(final String tabCode, final RequestListener<OrderListData> listener);
        
        /**
         * isShowPonitsDialog is not sent with the status request. The result comes back through
         * bizRequestListener, which carries the flag back to the view.
         */
        void getSignPointsStatus(boolean isShowPonitsDialog,BizRequestListener<TaobaoPointCheckinStatusBo> bizRequestListener);
        
        /**
         * Requests logistics for one order id, returned as a list; View.setSingleLogistics takes a
         * single OrderListLogistics entry.
         */
        void getSingleLogisticsInfo(final String orderId, final RequestListener<List<OrderListLogistics>> requestListener);

        /**
         * 获取淘金币数量
         */
        void getTaobaoPointsCount(BizRequestListener<String> listener);

        /**
         * 签到领取淘金币
         */
        @Deprecated
        void pointsSign(BizRequestListener<String> listener);
    }


    /**
     * 一个"view类型"的接口，用于声明界面上的数据显示与控件状态改变
     */
    interface View extends IView {

        void initLogistics(OrderModule module);

        void setSingleLogistics(OrderListLogistics orderListLogistics);
        
        void initAccount();

        /**
         * The cart count arrives from getCartCount as a String, while this setter takes an int
         * along with a picture string.
         */
        void setCartCount(int count, String pic);

        /**
         * needSignPoints accompanies the check-in status object delivered by getSignPointsStatus.
         */
        void setSignPointsStatus(boolean needSignPoints,final TaobaoPointCheckinStatusBo taobaoPointCheckinStatusBo);

        void setOrderCount(final String orderType, final String count);
        
        void setBanner(final BannerBo bannerBo);
        
        /** 展示淘金币数量 */
        void setPointsCount(String taobaoPointsCount);

        void setCollectCount(String count);

        void setFollowCount(String count);

        /**
         * Success and failure of a points sign-in are reported through two separate methods, the
         * failure one carrying a message.
         */
        void showPointsSigned();

        void showErrorPointsSigned(String msg);
    }
}
