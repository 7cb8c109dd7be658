// Stand-in for the NGA ad SDK (an ad service, not rebuilt): no network, answers computed from its input.
package cn.sirius.nga.properties;

import android.view.View;
import android.view.ViewGroup;

public class NGAVideoController extends NGAdController {
    static final long PLAY_MS = 5000;
    private final NGAVideoProperties properties;

    NGAVideoController(NGAVideoProperties properties) {
        this.properties = properties;
    }

    /**
     * Plays the ad: a placeholder over the activity for PLAY_MS, then completed and closed. A long
     * click is the user's close button: it closes the ad before it completes.
     */
    public void showAd() {
        NGAVideoListener listener = properties.listener;
        View view = properties.placeholder(0xFF1565C0);
        properties.activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        listener.onShowAd();
        Runnable close = () -> {
            ((ViewGroup) view.getParent()).removeView(view);
            listener.onCloseAd();
        };
        view.setOnLongClickListener(v -> {
            NGAdProperties.MAIN.removeCallbacksAndMessages(view);
            close.run();
            return true;
        });
        NGAdProperties.MAIN.postDelayed(() -> {
            listener.onCompletedAd();
            close.run();
        }, view, PLAY_MS);
    }
}
