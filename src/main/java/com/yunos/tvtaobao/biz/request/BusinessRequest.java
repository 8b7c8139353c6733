package com.yunos.tvtaobao.biz.request;

import com.alibaba.baichuan.trade.common.adapter.mtop.AlibcMtop;
import com.alibaba.baichuan.trade.common.adapter.mtop.NetworkClient;
import com.alibaba.baichuan.trade.common.adapter.mtop.NetworkRequest;
import com.alibaba.baichuan.trade.common.adapter.mtop.NetworkResponse;
import com.alibaba.fastjson.JSON;
import com.yunos.tv.core.common.RequestListener;
import com.yunos.tvtaobao.biz.request.bo.GetFootMarkResponse;
import com.yunos.tvtaobao.biz.request.bo.GetFootMarkSummationResponse;
import com.yunos.tvtaobao.biz.request.core.ServiceResponse;
import com.yunos.tvtaobao.biz.request.info.GlobalConfigInfo;
import com.yunos.tvtaobao.biz.request.item.CustomRequest;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's gateway requests. Answers reach their listener on the main thread, with result code
 * 200 on success.
 */
public class BusinessRequest {
    private static final BusinessRequest instance = new BusinessRequest();

    public static BusinessRequest getBusinessRequest() {
        return instance;
    }

    public void requestCustom(String api, String version, Map<String, String> params, boolean needLogin,
                              RequestListener<String> listener) {
        send(new CustomRequest(api, version, params, needLogin), false, String.class, listener);
    }

    public void requestCustomPost(String api, String version, Map<String, String> params, boolean needLogin,
                                  RequestListener<String> listener) {
        send(new CustomRequest(api, version, params, needLogin), true, String.class, listener);
    }

    /**
     * Loads on the calling thread, which must not be the main one. The gateway stand-in answers at
     * once, well inside any timeout.
     */
    public ServiceResponse<String> normalLoad(CustomRequest request, boolean post, int timeoutMs) {
        request.isPost = post;
        NetworkResponse response = AlibcMtop.getInstance().sendRequest(request);
        return new ServiceResponse<>(response.jsonData, resultCode(response), response.errorCode, response.errorMsg);
    }

    /** Sends a request whose answer is read as its responseType. */
    public <T> void baseRequest(CustomRequest request, RequestListener<T> listener, boolean needLogin, boolean post) {
        request.needLogin = needLogin;
        send(request, post, request.responseType(), listener);
    }

    public void requestGlobalConfig(RequestListener<GlobalConfigInfo.GlobalConfig> listener) {
        send(new CustomRequest("mtop.tvtaobao.globalconfig.get", "1.0", Collections.<String, String>emptyMap(), false),
                false, GlobalConfigInfo.GlobalConfig.class, listener);
    }

    /** A page of the people the user follows; a null cursor asks for the first. */
    public void getMyFollowDaRenRequest(String cursor, String pageSize, RequestListener<MyFollowBean> listener) {
        send(pageRequest("mtop.tvtaobao.myfollow.daren", cursor, pageSize), false, MyFollowBean.class, listener);
    }

    /** A page of the shops the user follows; a null cursor asks for the first. */
    public void getMyFollowShopRequest(String cursor, String pageSize, RequestListener<MyFollowBean> listener) {
        send(pageRequest("mtop.tvtaobao.myfollow.shop", cursor, pageSize), false, MyFollowBean.class, listener);
    }

    /** How many goods the browsing history holds. */
    public void requestFootMarkSummation(RequestListener<GetFootMarkSummationResponse> listener) {
        send(new CustomRequest("mtop.tvtaobao.footmark.count", "1.0", Collections.<String, String>emptyMap(), true),
                false, GetFootMarkSummationResponse.class, listener);
    }

    /** A page of the browsing history up to endTime; 0 asks for the first. */
    public void requestFootMarkData(long endTime, RequestListener<GetFootMarkResponse> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("endTime", String.valueOf(endTime));
        send(new CustomRequest("mtop.tvtaobao.footmark.list", "1.0", params, true), false, GetFootMarkResponse.class, listener);
    }

    private static CustomRequest pageRequest(String api, String cursor, String pageSize) {
        Map<String, String> params = new HashMap<>();
        if (cursor != null) {
            params.put("cursor", cursor);
        }
        params.put("pageSize", pageSize);
        return new CustomRequest(api, "1.0", params, true);
    }

    private <T> void send(NetworkRequest request, boolean post, final Type type, final RequestListener<T> listener) {
        request.isPost = post;
        AlibcMtop.getInstance().sendRequest(new NetworkClient.NetworkRequestListener() {
            @Override
            public void onSuccess(int httpCode, NetworkResponse response) {
                listener.onRequestDone(BusinessRequest.<T>parse(response.jsonData, type), ServiceResponse.SUCCESS, null);
            }

            @Override
            public void onError(int httpCode, NetworkResponse response) {
                listener.onRequestDone(null, resultCode(response), response.errorMsg);
            }
        }, request);
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(String json, Type type) {
        return type == String.class ? (T) json : JSON.<T>parseObject(json, type);
    }

    private static int resultCode(NetworkResponse response) {
        if (response.isSuccess) {
            return ServiceResponse.SUCCESS;
        }
        return AlibcMtop.ERROR_SESSION.equals(response.errorCode) ? ServiceResponse.SESSION_ERROR : ServiceResponse.ERROR;
    }
}
