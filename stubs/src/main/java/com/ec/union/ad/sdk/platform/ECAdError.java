// Stand-in for the EC union ad SDK (the host that loads this adapter): an ad error, code and text.
package com.ec.union.ad.sdk.platform;

public class ECAdError {
    private final int code;
    private final String msg;

    public ECAdError(String msg) {
        this(-1, msg);
    }

    public ECAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
