package com.yunos.tvtaobao.biz.base;

import com.yunos.tvtaobao.biz.request.BusinessRequest;

/**
 * A model that fetches through the app's requests.
 */
public class BaseModel implements IModel {
    /**
     * Every model shares the one BusinessRequest instance that getBusinessRequest returns.
     */
    protected final BusinessRequest mBusinessRequest = BusinessRequest.getBusinessRequest();
}
