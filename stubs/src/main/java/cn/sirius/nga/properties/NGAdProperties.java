// Stand-in for the NGA ad SDK (an ad service, not rebuilt): no network, answers computed from its input.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class NGAdProperties<L extends NGAdListener> {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    final Activity activity;
    public final String posId;
    public L listener;

    NGAdProperties(Activity activity, String appId, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    /** Called by NGASDK.loadAd once the request is accepted. */
    public abstract void ready();

    /** A plain solid view standing for the ad; a click on it is a click on the ad. */
    View placeholder(int color) {
        View view = new View(activity);
        view.setBackgroundColor(color);
        view.setOnClickListener(v -> listener.onClickAd());
        return view;
    }
}
