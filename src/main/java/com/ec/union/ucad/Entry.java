/*
 * Gates every NGA SDK call behind one successful initialisation. adInit reports success at once
 * after a successful start; otherwise it passes the static appId, which the host sets beforehand,
 * to the SDK's init and relays the outcome to the listener.
 */
package com.ec.union.ucad;

import android.app.Activity;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the NGA SDK once, with the app id that the host sets before its first load or show.
 */
public class Entry {
    public static String appId;
    /**
     * Set only on success, so a failed start (such as an empty appId) is retried on the next call;
     * once true, later appId changes are ignored.
     */
    static boolean isInit = false;

    public interface IHbInitListener {
        void success();

        void failed(String msg);
    }

    static void adInit(Activity activity, IHbInitListener listener) {
        if (isInit) {
            listener.success();
            return;
        }
        Map<String, Object> config = new HashMap<>();
        config.put("appId", appId);
        NGASDKFactory.getNGASDK().init(activity, config, new NGASDK.InitCallback() {
            @Override
            public void success() {
                isInit = true;
                listener.success();
            }

            @Override
            public void fail(Throwable throwable) {
                // An empty appId fails init with the message "appId is empty", which reaches the
                // host through failed.
                listener.failed(throwable.getMessage());
            }
        });
    }
}
