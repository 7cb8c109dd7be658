// Stand-in for the EC union ad SDK (the host that loads this adapter): the host hands this listener in.
package com.ec.union.ad.sdk.platform;

public interface IECAdListener {
    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdReward();

    void onAdDismissed();

    void onAdFailed(ECAdError error);
}
