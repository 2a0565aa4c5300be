/*
 * Sends analytics events through UmengNative.event, either directly or as launch-stage timing
 * events. reportLaunchStage keeps a static stage counter and start time so that each stage reports
 * once, with the time elapsed since the first stage call. The other public methods wrap a single
 * key/value or a map, and they all pass through reportEventInternal.
 */
package core.manager;

import android.os.Build;
import android.util.ArrayMap;

import com.vimedia.core.kinetic.jni.UmengNative;

import java.util.HashMap;
import java.util.Map;

import sdk.base.common.support.utils.Logger;

/**
 * 事件统计上报类
 */

public final class EventReporter {

    /**
     * Set on the first accepted stage call while it is still zero; later stages measure elapsed
     * time from it.
     */
    public static long launchStartTime;
    public static int launchStage = -1;

    public static void reportLaunchStage(int stage) {
        // Stages only move forward, so a repeated or lower stage is dropped and each stage reports
        // at most once. Stage 0 only starts the clock, because no event name matches it.
        if (stage <= launchStage) {
            return;
        }

        launchStage = stage;

        if (launchStartTime == 0) {
            launchStartTime = System.currentTimeMillis();
        }

        String eventId = "";
        switch (launchStage) {
            case 1:
                eventId = "sdk_application_create";
                break;
            case 2:
                eventId = "sdk_start_activity_create";
                break;
            case 3:
                eventId = "sdk_launch_activity";
                break;
        }

        if (eventId.length() > 0) {
            ArrayMap<String, String> arrayMap = new ArrayMap<String, String>(1);

            arrayMap.put("cpu", Build.CPU_ABI);

            long times = System.currentTimeMillis() - launchStartTime;

            // Elapsed time is capped at ten minutes (600000 ms). A negative value from a clock
            // jump becomes -1, and other values are floored to 100 ms, so 1234 ms reports as 1200.
            if (times > 10 * 60 * 1000) {
                times = 10 * 60 * 1000;
            } else if (times < 0) {
                times = -1;
            } else {
                times = times / 100 * 100;
            }

            arrayMap.put("times", times + "");
            // Stage 2 also emits app_start_show with the same cpu and times values.
            if (eventId.equals("sdk_start_activity_create")) {
                reportEvent("app_start_show", arrayMap);
            }
            reportEvent(eventId, arrayMap);
        }
    }

    public static void reportEvent(String eventId, Map<String, String> keyMaps) {
        reportEventInternal(eventId, keyMaps, false);
    }

    public static void reportSimpleEvent(String eventId) {
        reportKeyValue(eventId, eventId);
    }

    public static void reportKeyValue(String key, String value) {
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>(1);
        arrayMap.put(key, value);
        reportEvent(key, arrayMap);
    }

    public static void reportEventInternal(String eventId, Map<String, String> keyMaps, boolean isPhone) {
        // Entries are copied into a fresh HashMap, so a null map reports an empty parameter set.
        Map<String, String> hashMaps = new HashMap<String, String>();
        // 空指针保护
        if (keyMaps != null) {
            for (String key : keyMaps.keySet()) {
                hashMaps.put(key, keyMaps.get(key));
            }
        }
        Logger.v("DNReport", "reportEvent , eventId : " + eventId);
        UmengNative.event(eventId, hashMaps);
    }

    public static long getLaunchStartTime(){
        return launchStartTime;
    }
}
