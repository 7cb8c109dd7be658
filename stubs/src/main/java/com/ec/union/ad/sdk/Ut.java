// Stand-in for the EC union ad SDK (the host that loads this adapter): only what the adapter calls.
package com.ec.union.ad.sdk;

import android.util.Log;

public class Ut {
    public static void logI(String msg) {
        Log.i("ecadsdk", msg);
    }
}
