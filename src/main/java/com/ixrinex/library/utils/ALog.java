/*
 * Routes log calls at five levels to one of two back ends chosen by one static flag: when
 * localityLog is true each call goes through LogUtils.tag(t) at the matching level, otherwise to
 * android.util.Log with the same tag and message.
 */
package com.ixrinex.library.utils;

import android.util.Log;

import logging.LogUtils;

/**
 * Sends each log line either to the app's logger (LogUtils) or to the Android log, depending on
 * localityLog.
 */
public class ALog {

    /**
     * Shared by every method; it is false by default, so until it is set to true all output goes
     * to android.util.Log.
     */
    private static boolean localityLog;

    public static void d(String t, String m){
        if (localityLog){
            LogUtils.tag(t).debug(m);
        }else {
            Log.d(t, m);
        }
    }

    public static void e(String t, String m){
        if (localityLog){
            LogUtils.tag(t).error(m);
        }else {
            Log.e(t, m);
        }
    }

    public static void i(String t, String m){
        if (localityLog){
            LogUtils.tag(t).info(m);
        }else {
            Log.i(t, m);
        }
    }

    public static void v(String t, String m){
        if (localityLog){
            LogUtils.tag(t).verbose(m);
        }else {
            Log.v(t, m);
        }
    }

    public static void w(String t, String m){
        if (localityLog){
            LogUtils.tag(t).warn(m);
        }else {
            Log.w(t, m);
        }
    }
}
