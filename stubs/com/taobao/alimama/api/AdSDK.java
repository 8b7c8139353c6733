package com.taobao.alimama.api;

import com.taobao.alimama.sdk.common.CommonService;

/**
 * Stand-in for the ad SDK's service registry: it serves the common service.
 */
public class AdSDK {
    private static final CommonService commonService = new CommonService();

    public static <T> T getService(Class<T> type) {
        return type.cast(commonService);
    }
}
