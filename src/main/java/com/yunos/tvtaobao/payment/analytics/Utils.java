/*
 * Puts "is_login" as "1" or "0", taken from the shared login helper, into the caller's map in
 * place and returns that same map; the map must accept put.
 */
package com.yunos.tvtaobao.payment.analytics;

import com.yunos.tv.core.account.LoginHelperImpl;

import java.util.Map;

/**
 * The common parameters every tracking event of the app carries.
 */
public class Utils {
    public static Map<String, String> addCommonParams(Map<String, String> params) {
        params.put("is_login", LoginHelperImpl.getJuLoginHelper().isLogin() ? "1" : "0");
        return params;
    }
}
