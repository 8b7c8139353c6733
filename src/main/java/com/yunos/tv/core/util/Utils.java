/*
 * Prints page and event tracking to standard output and keeps the page state that tracking needs.
 * It holds the current page, which utControlHit without a page and utCustomHit both use, and the
 * spm each page was reached from. The caller sets the next spm with updateNextPageProperties
 * before the page appears. utPageAppear then binds that spm to the page and clears it.
 */
package com.yunos.tv.core.util;

import android.os.Build;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's page and event tracking. Each event is printed to standard output.
 */
public class Utils {
    private static String currentPage;
    private static String nextPageSpm;
    /**
     * One entry per page name, overwritten each time that page appears.
     */
    private static final Map<String, String> spmUrls = new HashMap<>();

    /** Adds the app's properties to the map and returns it. */
    public static Map<String, String> getProperties(Map<String, String> properties) {
        // Writes into the caller's map and returns that same map.
        properties.put("device_model", Build.MODEL);
        return properties;
    }

    /** The app's properties with these key, value pairs. */
    public static Map<String, String> getProperties(String[] keyValues) {
        Map<String, String> properties = new HashMap<>();
        // Reads the array in pairs, so an odd-length array drops its last key; for example,
        // {"a","1","b"} yields only a=1.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            properties.put(keyValues[i], keyValues[i + 1]);
        }
        return getProperties(properties);
    }

    /** The spm the next page to appear is reached from. */
    public static void updateNextPageProperties(String spm) {
        nextPageSpm = spm;
    }

    public static String utGetCurrentPage() {
        return currentPage;
    }

    /** The spm the page was reached from, or null. */
    public static String getSpmUrl(String page) {
        return spmUrls.get(page);
    }

    public static void utPageAppear(String page, String pageName) {
        currentPage = page;
        // Stored even when null, so a page reached without a pending spm loses the one kept from
        // an earlier visit.
        spmUrls.put(page, nextPageSpm);
        print("page appear", pageName + (nextPageSpm == null ? "" : " spm-url=" + nextPageSpm), null);
        // Cleared so the spm applies only to the page that appears next.
        nextPageSpm = null;
    }

    public static void utUpdatePageProperties(String page, Map<String, String> properties) {
        print("page properties", page, properties);
    }

    public static void utPageDisAppear(String page) {
        print("page disappear", page, null);
    }

    public static void utControlHit(String eventId, Map<String, String> properties) {
        utControlHit(currentPage, eventId, properties);
    }

    public static void utControlHit(String page, String eventId, Map<String, String> properties) {
        print("click", page + "/" + eventId, properties);
    }

    public static void utExposeHit(String page, String eventId, Map<String, String> properties) {
        print("expose", page + "/" + eventId, properties);
    }

    public static void utCustomHit(String eventId, Map<String, String> properties) {
        print("custom", currentPage + "/" + eventId, properties);
    }

    /** Reports a server-side exposure with the report data the server sent. */
    public static void exposeReportForServer(JSONObject reportData, String eventId) {
        print("server expose", eventId + " " + reportData, null);
    }

    /** Reports a server-side click with the report data the server sent. */
    public static void clickReportForServer(JSONObject reportData, String eventId) {
        print("server click", eventId + " " + reportData, null);
    }

    private static void print(String kind, String name, Map<String, String> properties) {
        // Properties print through Map.toString, for example {device_model=X}.
        System.out.println("Utils " + kind + " " + name + (properties == null ? "" : " " + properties));
    }
}
