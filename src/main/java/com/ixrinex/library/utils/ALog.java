package com.ixrinex.library.utils;

import android.util.Log;

import logging.AlarmClockDao;

/**
 * Sends each log line either to AlarmClockDao as one "tag, message" string or to the Android log,
 * depending on localityLog.
 */
public class ALog {

    /**
     * Never assigned here, so it stays false and every call goes to android.util.Log.
     */
    private static boolean localityLog;

    public static void d(String t, String m){
        if (localityLog){
            // Tag and message are joined because this sink takes a single string.
            AlarmClockDao.logDebug(t + ", " + m);
        }else {
            Log.d(t, m);
        }
    }

    public static void e(String t, String m){
        if (localityLog){
            AlarmClockDao.logError(t + ", " + m);
        }else {
            Log.e(t, m);
        }
    }

    public static void i(String t, String m){
        if (localityLog){
            AlarmClockDao.logInfo(t + ", " + m);
        }else {
            Log.i(t, m);
        }
    }

    public static void v(String t, String m){
        if (localityLog){
            AlarmClockDao.logVerbose(t + ", " + m);
        }else {
            Log.v(t, m);
        }
    }

    public static void w(String t, String m){
        if (localityLog){
            AlarmClockDao.logWarn(t + ", " + m);
        }else {
            Log.w(t, m);
        }
    }
}
