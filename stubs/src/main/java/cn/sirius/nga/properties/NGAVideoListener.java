// Stand-in for the NGA ad SDK (an ad service, not rebuilt): no network, answers computed from its input.
package cn.sirius.nga.properties;

public interface NGAVideoListener extends NGAdListener {
    void onCompletedAd();
}
