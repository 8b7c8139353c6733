/*
 * Shares one config across threads through a single instance: the global config answer is stored
 * with setGlobalConfig and read with getGlobalConfig.
 */
package com.yunos.tvtaobao.biz.request.info;

/**
 * The app's global config, once it has arrived from the gateway; null until then.
 */
public class GlobalConfigInfo {
    private static final GlobalConfigInfo instance = new GlobalConfigInfo();
    /**
     * volatile, so a config set on one thread is seen by readers on other threads. Readers must
     * handle null until the config is set.
     */
    private volatile GlobalConfig globalConfig;

    public static GlobalConfigInfo getInstance() {
        return instance;
    }

    public GlobalConfig getGlobalConfig() {
        return globalConfig;
    }

    public void setGlobalConfig(GlobalConfig globalConfig) {
        this.globalConfig = globalConfig;
    }

    /**
     * Filled by fastjson from the global config answer; privacyOn stays false when the answer
     * lacks it.
     */
    public static class GlobalConfig {
        /** Whether pages with the user's data wait for the privacy consent. */
        public boolean privacyOn;
    }
}
