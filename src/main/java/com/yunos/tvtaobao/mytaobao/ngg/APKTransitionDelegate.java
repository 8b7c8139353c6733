/*
 * Carries out navigation requests from the game module, with the "TO_KEY" entry of the map
 * choosing the case. Three cases read a URI string from their own key, un-escape it and start an
 * activity from an intent that holds only that URI as data. The rules case takes an image list
 * from NggDelegates, packs it into a JSON array string and opens a named activity with it, doing
 * nothing when the list is absent or empty. Unknown values and maps without "TO_KEY" do nothing,
 * and transitionCallback ignores its input.
 */
package com.yunos.tvtaobao.mytaobao.ngg;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garvotra.tvngame.delegate.NggDelegates;
import com.garvotra.tvngame.delegate.TransitionDelegate;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONArray;

public class APKTransitionDelegate implements TransitionDelegate {

    @Override
    public void performTransition(Context cxt, Map<String, Serializable> map) {
        String key = "TO_KEY";
        if (map.containsKey(key)) {
            String to = (String) map.get(key);
            // A switch on a null string throws, so "TO_KEY", when present, must map to a non-null
            // string.
            switch (to) {
                case "TO_NGAME_HUICHANG":
                    String hc = (String) map.get("TO_NGAME_HUICHANG_KEY");
                    // Un-escapes ampersands so the query parses, e.g. "a=1&amp;b=2" becomes
                    // "a=1&b=2". The intent carries only data, so the target is chosen from the
                    // URI.
                    hc = hc.replace("&amp;", "&");
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(hc));
                    cxt.startActivity(intent);

                    break;
                case "TO_NGAME_kaquan":
                    String kq = (String) map.get("TO_NGAME_kaquan_Key");
                    // Same un-escaping and data-only intent as the first case.
                    kq = kq.replace("&amp;", "&");
                    Intent intent2 = new Intent();
                    intent2.setData(Uri.parse(kq));
                    cxt.startActivity(intent2);
                    break;
                case "TO_NGAME_jifeng":
                    String jf = (String) map.get("TO_NGAME_jifeng_Key");
                    jf = jf.replace("&amp;", "&");
                    Intent intent3 = new Intent();
                    intent3.setData(Uri.parse(jf));
                    cxt.startActivity(intent3);
                    break;
                case "TO_NGAME_guize":
                    // 规则页
                    Object attr = NggDelegates.get("user_info_imgs");
                    // The list comes from global NggDelegates state; instanceof also rejects null,
                    // so a missing or non-array value skips the page.
                    if (attr != null && attr instanceof String[]) {
                        String[] imgs = (String[]) attr;
                        if (imgs.length > 0) {
                            JSONArray array = new JSONArray();
                            for (int i = 0; i < imgs.length; i++) {
                                array.put(imgs[i]);
                            }
                            Intent intent5 = new Intent();
                            intent5.setClassName(cxt, "com.zalriria.common.useragree.UserInfoActivity");
                            intent5.putExtra("user_info_imgs", array.toString());
                            cxt.startActivity(intent5);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Left empty: callbacks are accepted and dropped.
     */
    @Override
    public void transitionCallback(String action, Map<String, Serializable> map) {

    }


}
