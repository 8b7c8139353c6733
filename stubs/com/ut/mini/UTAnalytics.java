/*
 * Each tracker call here only prints its arguments to standard output, whereas the analytics SDK
 * records page events.
 */
package com.ut.mini;

import java.util.Map;

/**
 * Stand-in for the analytics SDK: its default tracker prints the page events it is given.
 */
public class UTAnalytics {
    private static final UTAnalytics INSTANCE = new UTAnalytics();
    private final UTTracker tracker = new UTTracker();

    public static UTAnalytics getInstance() {
        return INSTANCE;
    }

    public UTTracker getDefaultTracker() {
        return tracker;
    }

    public static class UTTracker {
        public void pageAppear(Object page, String pageName) {
            System.out.println("UTAnalytics page appear " + pageName);
        }

        public void pageDisAppear(Object page) {
            System.out.println("UTAnalytics page disappear " + page);
        }

        public void updateNextPageProperties(Map<String, String> properties) {
            System.out.println("UTAnalytics next page properties " + properties);
        }

        public void updatePageProperties(Object page, Map<String, String> properties) {
            System.out.println("UTAnalytics page properties " + page + " " + properties);
        }
    }
}
