// Stand-in for the NGA ad SDK (an ad service, not rebuilt): no network, answers computed from its input.
package cn.sirius.nga;

import android.app.Activity;

import cn.sirius.nga.properties.NGAdProperties;

import java.util.Map;

public class NGASDK {
    public static final int ERROR_NO_POS_ID = 1001;

    public interface InitCallback {
        void success();

        void fail(Throwable throwable);
    }

    /** Fails when config holds no "appId", else succeeds. */
    public void init(Activity activity, Map<String, Object> config, InitCallback callback) {
        Object appId = config.get("appId");
        if (appId == null || appId.toString().isEmpty()) {
            callback.fail(new IllegalArgumentException("appId is empty"));
        } else {
            callback.success();
        }
    }

    /** Requests an ad; one with no position id fails, any other is ready at once. */
    public void loadAd(NGAdProperties<?> properties) {
        properties.listener.onRequestAd();
        if (properties.posId == null || properties.posId.isEmpty()) {
            properties.listener.onErrorAd(ERROR_NO_POS_ID, "posId is empty");
        } else {
            properties.ready();
        }
    }
}
