// Stand-in for the NGA ad SDK (an ad service, not rebuilt): no network, answers computed from its input.
package cn.sirius.nga;

public class NGASDKFactory {
    private static final NGASDK SDK = new NGASDK();

    public static NGASDK getNGASDK() {
        return SDK;
    }
}
