/*
 * Reads the recommendation setting from its version 1.0 API with no parameters and with login
 * required; overriding responseType has the answer's data read as a Boolean rather than JSON text.
 */
package com.yunos.tvtaobao.biz.request.item;

import java.lang.reflect.Type;
import java.util.Collections;

/**
 * Whether the user has personal recommendations on.
 */
public class GetRecommendSettingRequest extends CustomRequest {
    public GetRecommendSettingRequest() {
        super("mtop.tvtaobao.recommend.setting.get", "1.0", Collections.<String, String>emptyMap(), true);
    }

    @Override
    public Type responseType() {
        return Boolean.class;
    }
}
