// Stand-in for the NGA ad SDK (an ad service, not rebuilt): no network, answers computed from its input.
package cn.sirius.nga.properties;

public interface NGAdListener {
    void onRequestAd();

    <T extends NGAdController> void onReadyAd(T ad);

    void onShowAd();

    void onClickAd();

    void onCloseAd();

    void onErrorAd(int adErrorCode, String adErrorMsg);
}
