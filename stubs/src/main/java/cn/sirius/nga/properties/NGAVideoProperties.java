// Stand-in for the NGA ad SDK (an ad service, not rebuilt): no network, answers computed from its input.
package cn.sirius.nga.properties;

import android.app.Activity;

public class NGAVideoProperties extends NGAdProperties<NGAVideoListener> {
    public NGAVideoProperties(Activity activity, String appId, String posId) {
        super(activity, appId, posId);
    }

    @Override
    public void ready() {
        listener.onReadyAd(new NGAVideoController(this));
    }
}
