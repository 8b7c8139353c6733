/*
 * Writes the recommendation setting through its version 1.0 API with login required; the
 * constructor adds no parameters, so setOpen must be called before sending to include the value.
 */
package com.yunos.tvtaobao.biz.request.item;

import java.lang.reflect.Type;
import java.util.Collections;

/**
 * Turns the user's personal recommendations on or off.
 */
public class SetRecommendSettingRequest extends CustomRequest {
    public SetRecommendSettingRequest() {
        super("mtop.tvtaobao.recommend.setting.set", "1.0", Collections.<String, String>emptyMap(), true);
    }

    public void setOpen(boolean open) {
        // Stored as the text "true" or "false"; calling it again overwrites the earlier value
        // under the same key.
        paramMap.put("open", String.valueOf(open));
    }

    @Override
    public Type responseType() {
        return Boolean.class;
    }
}
