/*
 * Turns every host callback into a short string, adding the code and message for failures, so
 * tests can compare the sequence with a list; the name only prefixes the printed line.
 */
package com.ec.union.ucad;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

import java.util.ArrayList;
import java.util.List;

/** The host's listener in the example and the tests: prints and keeps each callback as it comes. */
class Recorder implements IECAdListener {
    /**
     * Kept in arrival order and never cleared, so indexes count from the first callback.
     */
    final List<String> events = new ArrayList<>();
    private final String name;

    Recorder(String name) {
        this.name = name;
    }

    private void add(String event) {
        System.out.println(name + ": " + event);
        events.add(event);
    }

    @Override
    public void onAdReady() {
        add("ready");
    }

    @Override
    public void onAdShow() {
        add("show");
    }

    @Override
    public void onAdClick() {
        add("click");
    }

    @Override
    public void onAdReward() {
        add("reward");
    }

    @Override
    public void onAdDismissed() {
        add("dismissed");
    }

    @Override
    public void onAdFailed(ECAdError error) {
        // For example, a show before any load gives "failed 110 The video has not been loaded."
        add("failed " + error.getCode() + " " + error.getMsg());
    }
}
