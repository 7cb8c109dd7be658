/*
 * Shows an NGA SDK splash ad directly inside the caller's container. show stores the listener and
 * container, runs Entry.adInit, and on success builds welcome properties bound to that container
 * and loads them. The SDK renders and plays the ad itself, so load does nothing and isReady always
 * returns true. The mAdListener field forwards ready, show, click, close and error events to the
 * stored listener and empties the container on close or error.
 */
package com.ec.union.ucad;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdController;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAd;
import com.ec.union.ad.sdk.platform.IECAdListener;

import org.json.JSONObject;

public class Splash implements IECAd {

    /**
     * Rebuilt on every successful show and bound to the container the SDK draws into.
     */
    private NGAWelcomeProperties properties;
    /**
     * Read when each callback arrives rather than captured, so events go to the listener of the
     * latest show.
     */
    private IECAdListener mHbAdListener;
    /**
     * Kept so close and error can remove the splash views from it.
     */
    private ViewGroup mContainer;

    @Override
    public void show(Activity activity, ViewGroup container, String posId, JSONObject showParam, IECAdListener adListener) {
        mHbAdListener = adListener;
        mContainer = container;
        Entry.adInit(activity, new Entry.IHbInitListener() {
            @Override
            public void success() {
                properties = new NGAWelcomeProperties(activity, Entry.appId, posId, container);
                properties.setListener(mAdListener);
                // 加载广告
                NGASDKFactory.getNGASDK().loadAd(properties);
            }

            @Override
            public void failed(String msg) {
                // On init failure nothing is loaded and the container is left untouched.
                adListener.onAdFailed (new ECAdError (msg));
            }
        });
    }

    @Override
    public void load(Activity activity, ViewGroup container, String posId, JSONObject showParam, IECAdListener adListener) {

    }

    @Override
    public boolean isReady() {
        // There is no preload step, so a caller may call show at any time.
        return true;
    }

    @Override
    public void entryAdScenario(String s) {

    }

    @Override
    public void setVisibility(boolean visibility) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    /**
     * Created with the instance, before any show, and attached to every properties object this
     * instance builds.
     */
    private NGAWelcomeListener mAdListener = new NGAWelcomeListener() {
        @Override
        public void onRequestAd() {

        }

        @Override
        public <T extends NGAdController> void onReadyAd(T ad) {
            // 广告已就绪
            if (mHbAdListener != null) {
                mHbAdListener.onAdReady();
            }
        }

        @Override
        public void onShowAd() {
            if (mHbAdListener != null) {
                mHbAdListener.onAdShow();
            }
        }

        @Override
        public void onClickAd() {
            if (mHbAdListener != null) {
                mHbAdListener.onAdClick();
            }
        }

        // Countdown ticks are ignored; only close ends the splash.
        @Override
        public void onTimeTickAd(long millis) {

        }

        @Override
        public void onCloseAd() {
            // 广告关闭
            if (mHbAdListener != null) {
                mHbAdListener.onAdDismissed();
            }
            // Dismissal is reported first, then the splash views are removed so the app's
            // container is empty again.
            if (mContainer != null) {
                mContainer.removeAllViews();
            }
        }

        @Override
        public void onErrorAd(int adErrorCode, String adErrorMsg) {
            if (mHbAdListener != null) {
                // The SDK error code is passed through as the ECAdError code, next to its message.
                mHbAdListener.onAdFailed(new ECAdError (adErrorCode,adErrorMsg));
            }

            if (mContainer != null) {
                mContainer.removeAllViews();
            }
        }
    };

}
