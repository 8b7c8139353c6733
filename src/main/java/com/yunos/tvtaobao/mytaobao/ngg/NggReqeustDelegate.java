/*
 * Sends the game module's mtop requests through BusinessRequest. The listener type picks the path.
 * A MtopRequestListener2 has its request run on a worker pool with the blocking overload, its data
 * parsed on the worker and the outcome posted to the main looper. Any other listener goes through
 * requestCustom and hears of success only on result code 200. The blocking overload builds a
 * CustomRequest that needs a session, loads it with a limit of 3000 and copies the result into a
 * MtopResponse.
 */
package com.yunos.tvtaobao.mytaobao.ngg;

import android.os.Handler;
import android.os.Looper;

import com.garvotra.tvngame.delegate.RequestDelegate;
import com.yunos.tv.core.common.RequestListener;
import com.yunos.tvtaobao.biz.request.BusinessRequest;
import com.yunos.tvtaobao.biz.request.core.ServiceResponse;
import com.yunos.tvtaobao.biz.request.item.CustomRequest;

import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NggReqeustDelegate implements RequestDelegate {
    /**
     * When true, each request sent through requestCustom adds fromlivesdk=true to the caller's
     * params.
     */
    private boolean videoSdk = false;

    public NggReqeustDelegate() {

    }

    public NggReqeustDelegate(boolean videoSdk) {
        this.videoSdk = videoSdk;
    }

    private void apkMtopRequest(String api, String version, Map<String, String> params, boolean login, final MtopRequestListener listener) {
        if (videoSdk) {
            // Writes into the caller's map, so that map must be mutable.
            params.put("fromlivesdk", "true");
        }
        BusinessRequest.getBusinessRequest().requestCustom(api, version, params, login, new RequestListener<String>() {
            @Override
            public void onRequestDone(String data, int resultCode, String msg) {
                // Any other code is an error, with the message passed as both text arguments.
                if (resultCode == 200) {
                    listener.onSuccess(resultCode, data);
                } else {
                    listener.onError(resultCode, msg, msg);
                }
            }
        });
    }

    /**
     * Two worker threads run the blocking requests. Their results are delivered on the main
     * looper. Idle workers end, so a delegate that a closed page leaves behind holds no thread.
     */
    ThreadPoolExecutor service = new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    {
        service.allowCoreThreadTimeOut(true);
    }
    Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void mtopRequest(final String api, final String version, final Map<String, String> params, final boolean login, final MtopRequestListener mtopRequestListener) {
        if (mtopRequestListener instanceof MtopRequestListener2) {
            final MtopRequestListener2 cast = (MtopRequestListener2) mtopRequestListener;
            Runnable request = new Runnable() {
                @Override
                public void run() {
                    final MtopResponse res = mtopRequest(api, version, params, login);
                    Object paresedResp = null;
                    // Parsing runs on the worker, so the main thread gets a ready result; a failed
                    // response is never parsed.
                    if (res.isSuccess()) {
                        paresedResp = cast.parse(res.getData());
                    }
                    final Object finalParesedResp = paresedResp;
                    Runnable cb = new Runnable() {
                        @Override
                        public void run() {
                            if (res.isSuccess()) {
                                cast.onSuccess2(200, finalParesedResp);
                            } else {
                                // Failures report -1 as the code, with the server's code and
                                // message as text.
                                cast.onError(-1, res.getCode(), res.getMessage());
                            }
                        }
                    };
                    mainHandler.post(cb);
                }
            };
            service.execute(request);
        } else {
            apkMtopRequest(api, version, params, login, mtopRequestListener);
        }

    }

    @Override
    public MtopResponse mtopRequest(String api, String version, Map<String, String> params, boolean login) {
        CustomRequest req = new CustomRequest(api, version, params, login);
        req.setNeedSession(true);
        // normalLoad blocks for up to 3000, so this overload belongs off the main thread, as the
        // listener path does through the pool.
        ServiceResponse<String> res = BusinessRequest.getBusinessRequest().normalLoad(req, true, 3000);
        MtopResponse response = new MtopResponse();
        response.setSuccess(res.isSucess());
        response.setData(res.getData());
        response.setCode(res.getErrorCode());
        response.setMessage(res.getErrorMsg());
        return response;
    }
}
