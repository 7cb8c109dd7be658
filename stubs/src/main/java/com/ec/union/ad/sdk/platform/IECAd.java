// Stand-in for the EC union ad SDK (the host that loads this adapter): the ad type the host loads and shows.
package com.ec.union.ad.sdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import org.json.JSONObject;

public interface IECAd {
    void load(Activity activity, ViewGroup container, String posId, JSONObject showParam, IECAdListener adListener);

    void show(Activity activity, ViewGroup container, String posId, JSONObject showParam, IECAdListener adListener);

    boolean isReady();

    void entryAdScenario(String s);

    void setVisibility(boolean visibility);

    void onNewIntent(Activity activity, Intent intent);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onSaveInstanceState(Activity activity, Bundle outState);

    void onRestart(Activity activity);

    void onStart(Activity activity);
}
