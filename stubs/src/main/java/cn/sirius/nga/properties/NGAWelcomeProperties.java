// Stand-in for the NGA ad SDK (an ad service, not rebuilt): no network, answers computed from its input.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGAWelcomeProperties extends NGAdProperties<NGAWelcomeListener> {
    static final long SPLASH_MS = 3000;
    private final ViewGroup container;

    public NGAWelcomeProperties(Activity activity, String appId, String posId, ViewGroup container) {
        super(activity, appId, posId);
        this.container = container;
    }

    /** Shows the splash in the container at once and closes it after SPLASH_MS. */
    @Override
    public void ready() {
        container.addView(placeholder(0xFF2E7D32));
        listener.onReadyAd(new NGAdController());
        listener.onShowAd();
        MAIN.postDelayed(listener::onCloseAd, SPLASH_MS);
    }
}
