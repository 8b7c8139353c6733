package com.taobao.alimama.sdk.common;

import java.util.UUID;

/**
 * Stand-in for the ad SDK's common service: handling an ad link gives it a new click id; nothing
 * is sent.
 */
public class CommonService {
    public String handleAdUrlForClickId(String adUrl, boolean fromSdkUrl) {
        return UUID.randomUUID().toString();
    }

    public String handleAdUrlForClickId(String adUrl, String clickType) {
        return UUID.randomUUID().toString();
    }
}
