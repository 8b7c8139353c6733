package com.alibaba.baichuan.trade.common.adapter.mtop;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the trade SDK's gateway request: what a request to the mtop gateway carries.
 */
public class NetworkRequest {
    public String apiName;
    public String apiVersion;
    public Map<String, Object> paramMap = new HashMap<>();
    public boolean needLogin;
    public boolean isPost = true;
    public Map<String, String> extHeaders;
    public String authParams;
    public boolean needAuth;
    public boolean needWua;
}
