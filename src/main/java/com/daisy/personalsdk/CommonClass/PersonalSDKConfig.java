/*
 * Keeps the app's ad settings and API server address in mutable static fields that every screen
 * reads and tests overwrite, plus two helpers that build request addresses from server.
 */
package com.daisy.personalsdk.CommonClass;

/**
 * The app's ad config and API addresses. SplashConfigHandler and SplashActivity.loadAdConfigFromDb
 * fill a..s from the server's fetch_ads answer; t counts navigations for the interstitial gate.
 */
public class PersonalSDKConfig {

    // admob_banner1, admob_banner2, admob_intr1, admob_intr2, admob_native1, admob_native2, admob_open
    public static String a = "", b = "", c = "", d = "", e = "", f = "", g = "";
    // fb_native_banner1, fb_native_banner2, fb_intr1, fb_intr2, fb_native1, fb_native2
    public static String h = "", i = "", j = "", k = "", l = "", m = "";
    // Qureka_Banner, Qureka_Native, Qureka_Inter, Qureka_URL
    public static String n = "", o = "", p = "", q = "";
    // ad_frequency, Privacy_Policy
    public static String r = "0", s = "";

    /**
     * Shared by every gate, so one gate's navigations move the count another gate sees; it starts
     * at zero.
     */
    public static int t = 0;

    // The API server's address; the default is the stand-in server on this machine.
    public static String server = "http://127.0.0.1:18080";

    /**
     * Gives the same address plus a trailing slash, so callers append a path that has no leading
     * one.
     */
    public static String BaseUrl() {
        return server + "/";
    }

    /**
     * Gives the bare address, with no trailing slash, unlike BaseUrl().
     */
    public static String StoreAppCount() {
        return server;
    }
}
