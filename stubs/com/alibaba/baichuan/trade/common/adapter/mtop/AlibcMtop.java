package com.alibaba.baichuan.trade.common.adapter.mtop;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ali.auth.third.core.service.impl.CredentialManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the mtop gateway, which can't be reached here. It answers each request from the
 * JSON data file named by the system property {@code mtop.data}: API name -> list of answers,
 * each with optional {@code params} (all must equal the request's) and either {@code data} (handed
 * to the caller as the response's JSON text) or {@code error} and {@code msg}. A request with no
 * matching answer gets an error answer; a {@code needLogin} request without a session is refused
 * as a session error. Each request is printed to standard output.
 */
public class AlibcMtop {
    public static final String DATA_FILE = "mtop.data";
    public static final String ERROR_SESSION = "FAIL_SYS_SESSION_EXPIRED";
    public static final String ERROR_NO_ANSWER = "FAIL_SYS_NO_ANSWER";

    private static final AlibcMtop INSTANCE = new AlibcMtop();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AlibcMtop getInstance() {
        return INSTANCE;
    }

    /** Answers on a worker thread and reports on the main thread. */
    public void sendRequest(final NetworkClient.NetworkRequestListener listener, final NetworkRequest request) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                final NetworkResponse response = sendRequest(request);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccess) {
                            listener.onSuccess(200, response);
                        } else {
                            listener.onError(200, response);
                        }
                    }
                });
            }
        });
    }

    /** Answers on the calling thread. */
    public NetworkResponse sendRequest(NetworkRequest request) {
        System.out.println("mtop request " + request.apiName + " " + request.apiVersion + " " + request.paramMap);
        NetworkResponse response = new NetworkResponse();
        response.httpCode = "200";
        if (request.needLogin && CredentialManager.INSTANCE.getSession().openSid == null) {
            response.errorCode = ERROR_SESSION;
            response.errorMsg = "no session";
            return response;
        }
        JSONObject answer = findAnswer(request);
        if (answer == null) {
            response.errorCode = ERROR_NO_ANSWER;
            response.errorMsg = "no answer for " + request.apiName;
        } else if (answer.containsKey("data")) {
            response.isSuccess = true;
            response.jsonData = JSON.toJSONString(answer.get("data"));
        } else {
            response.errorCode = answer.getString("error");
            response.errorMsg = answer.getString("msg");
        }
        return response;
    }

    private JSONObject findAnswer(NetworkRequest request) {
        String path = System.getProperty(DATA_FILE);
        JSONArray answers;
        try {
            String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
            answers = JSON.parseObject(text).getJSONArray(request.apiName);
        } catch (Exception e) {
            System.out.println("mtop data file " + path + " unreadable: " + e);
            return null;
        }
        if (answers == null) {
            return null;
        }
        for (int i = 0; i < answers.size(); i++) {
            JSONObject answer = answers.getJSONObject(i);
            JSONObject params = answer.getJSONObject("params");
            if (params == null || matches(params, request.paramMap)) {
                return answer;
            }
        }
        return null;
    }

    private static boolean matches(JSONObject wanted, Map<String, Object> given) {
        for (Map.Entry<String, Object> entry : wanted.entrySet()) {
            Object value = given.get(entry.getKey());
            if (value == null || !String.valueOf(entry.getValue()).equals(String.valueOf(value))) {
                return false;
            }
        }
        return true;
    }
}
