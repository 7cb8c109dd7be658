/*
 * Keeps a static set of video ads and polls them on the main looper every mDelayTime seconds,
 * calling adLoad on each one that is not showing, loading or ready. start adds a listener and
 * schedules a pass; stop only removes the listener from the set.
 */
package com.ec.union.ucad;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class VideoAutoLoadManager {
    /**
     * Poll interval in seconds, shared by all listeners; start overwrites it only with a positive
     * value, so start(0, ...) keeps 8.
     */
    private static int mDelayTime = 8;
    private static  Set<IAutoLoadListener> mAutoLoadListeners=new HashSet<>();

    /**
     * Read by the poller, which calls adLoad only when all three checks return false.
     */
    public interface IAutoLoadListener{
        boolean isAdShow();
        boolean isAdLoading();
        boolean isAdReady();
        void adLoad();
    }

    private static Handler mHandler=new Handler(Looper.getMainLooper());
    private static Runnable mRunnable=new Runnable() {
        @Override
        public void run() {
            if(mAutoLoadListeners.size()>0){
                for (IAutoLoadListener autoLoadListener : mAutoLoadListeners) {
                    if(!autoLoadListener.isAdShow() && !autoLoadListener.isAdLoading() && !autoLoadListener.isAdReady()){
                        autoLoadListener.adLoad();
                    }
                }
            }
            // The runnable reposts itself after every pass, even when the set is empty.
            mHandler.postDelayed(mRunnable,mDelayTime*1000);
        }
    };

    public static void start(IAutoLoadListener autoLoadListener){
        start(0,autoLoadListener);
    }

    public static void start(int delayTime,IAutoLoadListener autoLoadListener){
        if(autoLoadListener==null) return;
        if(delayTime>0){
            mDelayTime=delayTime;
        }
        // A listener already in the set is neither added again nor given another scheduled pass.
        if(mAutoLoadListeners.contains(autoLoadListener)){
            Log.i("ecadsdk","VideoAutoLoadManager autoLoadListener已存在");
            return;
        }
        mAutoLoadListeners.add(autoLoadListener);
        Log.i("ecadsdk","VideoAutoLoadManager start mDelayTime="+mDelayTime);
        // Each newly added listener schedules a further run of the same shared runnable.
        mHandler.postDelayed(mRunnable,mDelayTime*1000);
    }

    public static void stop(IAutoLoadListener autoLoadListener){
        mAutoLoadListeners.remove(autoLoadListener);
    }

}
