package com.appsflyer;

import android.util.Log;

public class BeldeTia_2 {
    private static boolean BHpQsvd_garvofen;

    public static void rS03Ejg_garvofen(boolean enabled) {
        BeldeTia_2.BHpQsvd_garvofen = enabled;
    }

    public static boolean r4btpVU_garvofen() {
        return BHpQsvd_garvofen;
    }

    public static void d(String tag, String msg) {
        if (BHpQsvd_garvofen) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (BHpQsvd_garvofen) {
            Log.d(tag, msg, tr);
        }
    }

    public static void e(String tag, String msg) {
        if (BHpQsvd_garvofen) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (BHpQsvd_garvofen) {
            Log.e(tag, msg, tr);
        }
    }

    public static void i(String tag, String msg) {
        if (BHpQsvd_garvofen) {
            Log.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (BHpQsvd_garvofen) {
            Log.i(tag, msg, tr);
        }
    }

    public static void v(String tag, String msg) {
        if (BHpQsvd_garvofen) {
            Log.v(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (BHpQsvd_garvofen) {
            Log.v(tag, msg, tr);
        }
    }

    public static void w(String tag, String msg) {
        if (BHpQsvd_garvofen) {
            Log.w(tag, msg);
        }
    }

    public static void w(String tag, Throwable tr) {
        if (BHpQsvd_garvofen) {
            Log.w(tag, tr);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (BHpQsvd_garvofen) {
            Log.w(tag, msg, tr);
        }
    }
}
