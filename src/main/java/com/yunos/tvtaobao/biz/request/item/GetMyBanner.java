/*
 * Asks the account page banner API, version 1.0, with no parameters and with login required, and
 * has the answer's data read as a BannerBo instead of plain JSON text.
 */
package com.yunos.tvtaobao.biz.request.item;

import com.yunos.tvtaobao.biz.request.bo.BannerBo;

import java.lang.reflect.Type;
import java.util.Collections;

/**
 * The banner of the account page.
 */
public class GetMyBanner extends CustomRequest {
    public GetMyBanner() {
        super("mtop.tvtaobao.mytaobao.banner", "1.0", Collections.<String, String>emptyMap(), true);
    }

    @Override
    public Type responseType() {
        return BannerBo.class;
    }
}
