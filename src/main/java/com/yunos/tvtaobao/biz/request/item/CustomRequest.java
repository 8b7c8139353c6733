/*
 * Builds a gateway request from an API name, version, parameter map and login flag by filling the
 * fields it inherits from NetworkRequest. Subclasses fix those values in their constructors and
 * override responseType to say how the answer's data is read.
 */
package com.yunos.tvtaobao.biz.request.item;

import com.alibaba.baichuan.trade.common.adapter.mtop.NetworkRequest;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * A gateway request for any API, its version and parameters.
 */
public class CustomRequest extends NetworkRequest {
    private boolean needSession;

    public CustomRequest(String api, String version, Map<String, String> params, boolean needLogin) {
        this.apiName = api;
        this.apiVersion = version;
        // The given entries are added into the inherited map, so a null params map fails here.
        this.paramMap.putAll(params);
        this.needLogin = needLogin;
    }

    /** The type its answer's data is read as; a plain request hands on the JSON text. */
    public Type responseType() {
        return String.class;
    }

    /** Sends the user's session along when there is one; the gateway stand-in answers without it. */
    public void setNeedSession(boolean needSession) {
        this.needSession = needSession;
    }
}
