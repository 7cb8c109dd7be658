/*
 * Wraps the NGA SDK rewarded video behind the IECAd interface and registers itself with
 * VideoAutoLoadManager for periodic reloading. load accepts at most one call per 8 seconds, runs
 * Entry.adInit, then builds the video properties with a listener and requests the first ad through
 * ucLoad. The SDK listener keeps the isLoading, isReady, isShow and isCompleted flags and forwards
 * events to whichever IECAdListener was passed most recently to show or load. show plays the ad
 * only while onReadyAd has stored a controller and the ready flag is still set. After each close
 * or error all three polled flags are false, so the auto-loader requests another ad.
 */
package com.ec.union.ucad;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import com.ec.union.ad.sdk.Ut;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAd;
import com.ec.union.ad.sdk.platform.IECAdListener;

import org.json.JSONObject;

public class RewardVideo implements IECAd, VideoAutoLoadManager.IAutoLoadListener {

    /**
     * Shared by show and load and replaced on every call, so SDK events go to the caller of the
     * latest show or load.
     */
    private IECAdListener hbAdListener;
    /**
     * Set by onReadyAd and left in place after close, which is why readiness also needs the
     * isReady flag.
     */
    private NGAVideoController mController;
    private NGAVideoProperties mProperties;
    /**
     * VideoAutoLoadManager polls these flags through isAdShow, isAdLoading and isAdReady to decide
     * whether to call adLoad.
     */
    private boolean isShow = false;
    private boolean isLoading = false;
    private boolean isReady = false;
    /**
     * Set by onCompletedAd and consumed in onCloseAd, where it decides whether a reward is
     * reported.
     */
    private boolean isCompleted = false;
    /**
     * Wall-clock time of the last load that passed the throttle; starting at 0 lets the first load
     * through.
     */
    private long lastTimeMs = 0;

    /**
     * Last SDK error text from onErrorAd, repeated by a throttled load; before any error it is
     * null, and string concatenation turns it into the text null.
     */
    private String failedMsg;


    @Override
    public void show(Activity activity, ViewGroup container, String posId, JSONObject showParam, IECAdListener adListener) {
        hbAdListener = adListener;
        if (mController != null) {
            // After a close the controller is still non-null but the flag is false, so this branch
            // reports not ready.
            if (isReady()) {
                mController.showAd();
            } else {
                if(adListener!=null){
                    adListener.onAdFailed(new ECAdError("The video is not ready"));
                }
            }
        } else {
            if(adListener!=null){
                // Code 110 means onReadyAd has never delivered a controller.
                adListener.onAdFailed(new ECAdError(110,"The video has not been loaded."));
            }
        }
    }

    @Override
    public void load(Activity activity, ViewGroup container, String posId, JSONObject showParam, IECAdListener adListener) {
        hbAdListener = adListener;

        long curTimeMs = System.currentTimeMillis();
        // Example: a load 5000 ms after the last accepted one fails at once with the stored
        // failedMsg; at 8000 ms or more it proceeds and stamps a new time.
        if(curTimeMs-lastTimeMs<8000){
            Ut.logI("reward video 不能频繁load");
            adListener.onAdFailed(new ECAdError ("" + failedMsg));
            return;
        }
        // Stamped before init completes, so a load whose init fails still blocks loads for the
        // next 8 seconds.
        lastTimeMs = curTimeMs;

        Entry.adInit(activity, new Entry.IHbInitListener() {
            @Override
            public void success() {
                // Registering again on a later load is ignored because the manager keeps a set of
                // listeners.
                VideoAutoLoadManager.start(RewardVideo.this);
                // 视频
                mProperties = new NGAVideoProperties(activity, Entry.appId, posId);
                // The listener is attached before ucLoad runs, so the first request already
                // reports back here.
                mProperties.setListener(new NGAVideoListener() {
                    @Override
                    public void onRequestAd() {
                    }

                    @Override
                    public <T extends NGAdController> void onReadyAd(T ad) {
                        mController = (NGAVideoController) ad;
                        // Loading ends even if the cast yields null; the ready flag is raised only
                        // for a real controller.
                        isLoading = false;
                        if (mController != null) {
                            isReady = true;
                            if (hbAdListener != null) {
                                hbAdListener.onAdReady();
                            }
                        }
                    }

                    @Override
                    public void onShowAd() {
                        isShow = true;
                        if (hbAdListener != null) {
                            hbAdListener.onAdShow();
                        }
                    }

                    @Override
                    public void onClickAd() {
                        if (hbAdListener != null) {
                            hbAdListener.onAdClick();
                        }
                    }

                    @Override
                    public void onCompletedAd() {
                        isCompleted = true;
                    }

                    @Override
                    public void onCloseAd() {
                        isShow = false;
                        // Clearing readiness here lets the auto-loader fetch the next video on its
                        // next pass.
                        isReady = false;
                        // A reward is reported only when the video played to its end (onCompletedAd),
                        // always before dismiss.
                        if (isCompleted && hbAdListener != null) {
                            hbAdListener.onAdReward();
                        }
                        // Reset so the next video must also reach its end before it earns a
                        // reward.
                        isCompleted = false;
                        if (hbAdListener != null) {
                            hbAdListener.onAdDismissed();
                        }
                    }

                    @Override
                    public void onErrorAd(int adErrorCode, String adErrorMsg) {
                        isShow = false;
                        isLoading = false;
                        isReady = false;
                        // Kept in a field so a throttled load can report it again.
                        failedMsg = "reward video fail.error code: " + adErrorCode + "error msg: " + adErrorMsg;
                        if (hbAdListener != null) {
                            hbAdListener.onAdFailed(new ECAdError (failedMsg));
                        }
                    }
                });
                ucLoad();
            }

            @Override
            public void failed(String msg) {
                // Init failure goes straight to the listener passed to load, and no flag changes.
                adListener.onAdFailed (new ECAdError (msg));
            }
        });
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
        // Removes this instance from the auto-reload set; a later successful load registers it
        // again.
        VideoAutoLoadManager.stop(this);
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

    @Override
    public void entryAdScenario(String s) {

    }

    /**
     * Shared by the first request and by auto-reloads; it does nothing until load has built
     * mProperties.
     */
    public void ucLoad() {
        if (mProperties != null) {
            Ut.logI("mProperties ucLoad");
            // Blocks a second request while one is pending; onReadyAd or onErrorAd clears the
            // flag.
            if (isLoading) {
                Ut.logI("mProperties isLoading");
                return;
            }
            isLoading = true;
            // 加载广告
            NGASDKFactory.getNGASDK().loadAd(mProperties);
        } else {
            Ut.logI("mProperties为空");
        }
    }

    @Override
    public boolean isReady() {
        return mController != null && isReady;
    }

    @Override
    public boolean isAdReady() {
        return isReady();
    }

    @Override
    public boolean isAdShow() {
        return isShow;
    }

    @Override
    public boolean isAdLoading() {
        return isLoading;
    }

    /**
     * Called from VideoAutoLoadManager's timer on the main looper.
     */
    @Override
    public void adLoad() {
        ucLoad();
    }
}
