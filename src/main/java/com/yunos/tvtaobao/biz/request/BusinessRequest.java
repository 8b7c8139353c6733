/*
 * Sends the gateway requests for the account pages through one shared instance. Each public method
 * builds a CustomRequest, chooses GET or POST, and names the type the answer's JSON is read into.
 * send passes the request to AlibcMtop with a callback: on success the JSON is parsed, and on
 * error the listener gets null data with a result code. resultCode maps a response to 200, 401 or
 * 500. normalLoad is the blocking variant, which returns a ServiceResponse instead of calling a
 * listener.
 */
package com.yunos.tvtaobao.biz.request;

import com.alibaba.baichuan.trade.common.adapter.mtop.AlibcMtop;
import com.alibaba.baichuan.trade.common.adapter.mtop.NetworkClient;
import com.alibaba.baichuan.trade.common.adapter.mtop.NetworkRequest;
import com.alibaba.baichuan.trade.common.adapter.mtop.NetworkResponse;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.yunos.tv.core.common.RequestListener;
import com.yunos.tvtaobao.biz.request.bo.GetFootMarkResponse;
import com.yunos.tvtaobao.biz.request.bo.GetFootMarkSummationResponse;
import com.yunos.tvtaobao.biz.request.bo.MyTaoBaoModule;
import com.yunos.tvtaobao.biz.request.bo.OrderListData;
import com.yunos.tvtaobao.biz.request.bo.OrderListLogistics;
import com.yunos.tvtaobao.biz.request.bo.QueryBagRequestBo;
import com.yunos.tvtaobao.biz.request.bo.TaobaoPointCheckinStatusBo;
import com.yunos.tvtaobao.biz.request.core.ServiceResponse;
import com.yunos.tvtaobao.biz.request.info.GlobalConfigInfo;
import com.yunos.tvtaobao.biz.request.item.CustomRequest;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's gateway requests. Answers reach their listener on the main thread, with result code
 * 200 on success.
 */
public class BusinessRequest {
    /**
     * Created eagerly, so getBusinessRequest always returns the same object.
     */
    private static final BusinessRequest instance = new BusinessRequest();

    public static BusinessRequest getBusinessRequest() {
        return instance;
    }

    public void requestCustom(String api, String version, Map<String, String> params, boolean needLogin,
                              RequestListener<String> listener) {
        // Sent as GET; the listener receives the answer's JSON unparsed because the type is
        // String.
        send(new CustomRequest(api, version, params, needLogin), false, String.class, listener);
    }

    public void requestCustomPost(String api, String version, Map<String, String> params, boolean needLogin,
                                  RequestListener<String> listener) {
        // Identical to requestCustom except that it is sent as POST.
        send(new CustomRequest(api, version, params, needLogin), true, String.class, listener);
    }

    /**
     * Loads on the calling thread, which must not be the main one. The gateway stand-in answers at
     * once, well inside any timeout.
     */
    public ServiceResponse<String> normalLoad(CustomRequest request, boolean post, int timeoutMs) {
        // isPost is set on the request object itself, so a reused request keeps the last flag.
        request.isPost = post;
        NetworkResponse response = AlibcMtop.getInstance().sendRequest(request);
        // The data is always the raw JSON string, whatever the result; errorCode and errorMsg are
        // copied as given.
        return new ServiceResponse<>(response.jsonData, resultCode(response), response.errorCode, response.errorMsg);
    }

    /** Sends a request whose answer is read as its responseType. */
    public <T> void baseRequest(CustomRequest request, RequestListener<T> listener, boolean needLogin, boolean post) {
        // This needLogin overrides whatever the request was built with.
        request.needLogin = needLogin;
        // The request's responseType decides the parsing; String.class keeps the JSON raw.
        send(request, post, request.responseType(), listener);
    }

    /** The same with POST. */
    public <T> void baseRequest(CustomRequest request, RequestListener<T> listener, boolean needLogin) {
        baseRequest(request, listener, needLogin, true);
    }

    /** The user's points. */
    public void requestTaobaoPoint(RequestListener<String> listener) {
        // The points requests are POST, need a login, and carry no parameters.
        send(userRequest("mtop.tvtaobao.point.get", null, null), true, String.class, listener);
    }

    /** The user's points check-in: days in a row and points. */
    public void requestTaobaoPointCheckinStatus(RequestListener<TaobaoPointCheckinStatusBo> listener) {
        send(userRequest("mtop.tvtaobao.point.checkin.status", null, null), true, TaobaoPointCheckinStatusBo.class, listener);
    }

    /** Checks the user in for today's points. */
    public void requestTaobaoPointSign(RequestListener<String> listener) {
        send(userRequest("mtop.tvtaobao.point.checkin", null, null), true, String.class, listener);
    }

    /** The user's cart, as the raw JSON of the answer. */
    public void queryBag(QueryBagRequestBo query, RequestListener<String> listener) {
        // isPage is sent as the text "true" or "false".
        send(userRequest("mtop.trade.query.bag", "isPage", String.valueOf(query.isPage())), true, String.class, listener);
    }

    /** Collection and follow counts and the logistics of the orders on their way. */
    public void getCollectsAndFollowNum(int waitReceiveOrderCnt, RequestListener<MyTaoBaoModule> listener) {
        // The count is sent as decimal text, so 2 becomes "2".
        send(userRequest("mtop.tvtaobao.mytaobao.favcount", "waitReceiveOrderCnt", String.valueOf(waitReceiveOrderCnt)),
                true, MyTaoBaoModule.class, listener);
    }

    /** The orders of a tab ("all", "waitPay", "waitConfirm"). */
    public void requestGetOrderCount(String tabCode, RequestListener<OrderListData> listener) {
        send(userRequest("mtop.tvtaobao.order.count", "tabCode", tabCode), true, OrderListData.class, listener);
    }

    /** The packages of an order with their transit steps. */
    public void requestSingleLogisticsInfo(String orderId, RequestListener<List<OrderListLogistics>> listener) {
        // The TypeReference keeps the element type, so fastjson builds OrderListLogistics objects
        // rather than generic maps.
        send(userRequest("mtop.tvtaobao.logistics.detail", "orderId", orderId), true,
                new TypeReference<List<OrderListLogistics>>() {
                }.getType(), listener);
    }

    /** A request for the signed-in user, with one parameter when key is not null. */
    private static CustomRequest userRequest(String api, String key, String value) {
        // A new mutable map, so pageRequest can add a cursor to it afterwards.
        Map<String, String> params = new HashMap<>();
        // A null key gives an empty map; with a non-null key the value is put even when it is
        // null.
        if (key != null) {
            params.put(key, value);
        }
        // The version is always 1.0 and a login is always required.
        return new CustomRequest(api, "1.0", params, true);
    }

    public void requestGlobalConfig(RequestListener<GlobalConfigInfo.GlobalConfig> listener) {
        // Sent as GET, without a login, and with an empty parameter map.
        send(new CustomRequest("mtop.tvtaobao.globalconfig.get", "1.0", Collections.<String, String>emptyMap(), false),
                false, GlobalConfigInfo.GlobalConfig.class, listener);
    }

    /** A page of the people the user follows; a null cursor asks for the first. */
    public void getMyFollowDaRenRequest(String cursor, String pageSize, RequestListener<MyFollowBean> listener) {
        // The follow lists are fetched with GET.
        send(pageRequest("mtop.tvtaobao.myfollow.daren", cursor, pageSize), false, MyFollowBean.class, listener);
    }

    /** A page of the shops the user follows; a null cursor asks for the first. */
    public void getMyFollowShopRequest(String cursor, String pageSize, RequestListener<MyFollowBean> listener) {
        send(pageRequest("mtop.tvtaobao.myfollow.shop", cursor, pageSize), false, MyFollowBean.class, listener);
    }

    /** How many goods the browsing history holds. */
    public void requestFootMarkSummation(RequestListener<GetFootMarkSummationResponse> listener) {
        send(userRequest("mtop.tvtaobao.footmark.count", null, null), false, GetFootMarkSummationResponse.class, listener);
    }

    /** A page of the browsing history up to endTime; 0 asks for the first. */
    public void requestFootMarkData(long endTime, RequestListener<GetFootMarkResponse> listener) {
        // endTime is sent as decimal text, so 0 becomes "0".
        send(userRequest("mtop.tvtaobao.footmark.list", "endTime", String.valueOf(endTime)), false,
                GetFootMarkResponse.class, listener);
    }

    private static CustomRequest pageRequest(String api, String cursor, String pageSize) {
        // pageSize is always sent, and cursor only when it is not null. For example, a null cursor
        // with pageSize "20" sends only pageSize=20.
        CustomRequest request = userRequest(api, "pageSize", pageSize);
        if (cursor != null) {
            request.paramMap.put("cursor", cursor);
        }
        return request;
    }

    private <T> void send(NetworkRequest request, boolean post, final Type type, final RequestListener<T> listener) {
        request.isPost = post;
        AlibcMtop.getInstance().sendRequest(new NetworkClient.NetworkRequestListener() {
            @Override
            public void onSuccess(int httpCode, NetworkResponse response) {
                // Success always reports 200 with a null message, whatever httpCode was.
                listener.onRequestDone(BusinessRequest.<T>parse(response.jsonData, type), ServiceResponse.SUCCESS, null);
            }

            @Override
            public void onError(int httpCode, NetworkResponse response) {
                // On error the listener gets null data, with the result code chosen by resultCode.
                listener.onRequestDone(null, resultCode(response), response.errorMsg);
            }
        }, request);
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(String json, Type type) {
        // The type is compared by identity: String.class returns the JSON unchanged, and any other
        // type goes through fastjson with its full generic type.
        return type == String.class ? (T) json : JSON.<T>parseObject(json, type);
    }

    private static int resultCode(NetworkResponse response) {
        if (response.isSuccess) {
            return ServiceResponse.SUCCESS;
        }
        // A failure carrying the session error code maps to 401; every other failure maps to 500.
        return AlibcMtop.ERROR_SESSION.equals(response.errorCode) ? ServiceResponse.SESSION_ERROR : ServiceResponse.ERROR;
    }
}
