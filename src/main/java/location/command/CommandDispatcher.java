/*
 * Records the parameters of named commands in static fields and turns each command into an event
 * bit: 1, 2, 4, 8, 16 or 32. Listeners whose mask holds that bit are then notified. Once
 * SdkContext.scheduler is available, delivery goes through a HandlerWrapper on it; before that,
 * listeners run directly on the calling thread. Because the fields are written before dispatch,
 * listeners read the new values.
 */
package location.command;

import threading.AppContext;

import location.SdkContext;


import app.thread.HandlerWrapper;

import android.text.TextUtils;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 命令调度器，将命令参数（如定位场景、导航状态等）分发给各监听器
 */
public final class CommandDispatcher {

    public static boolean initialized = false;
    public static HandlerWrapper dispatcher = null;
    public static final CopyOnWriteArraySet<CommandListener> listeners = new CopyOnWriteArraySet<>();

    public static AmapLocation previousLocation = null;
    public static AmapLocation currentLocation = null;
    public static volatile boolean enabled = true;
    public static volatile int scene = -1;
    public static volatile int appIod = -1;
    public static volatile int appIodExtra = -1;
    public static volatile boolean naviCmd = false;
    public static final CopyOnWriteArrayList pendingEvents = new CopyOnWriteArrayList();

    /**
     * "#" matches any scene; otherwise the scene must appear between hashes, so scene 3 matches
     * "#1#3#" but not "#13#". Null or empty filters never match.
     */
    public static boolean matchesFilter(String filter) {
        return !TextUtils.isEmpty(filter)
                && ("#".equals(filter)
                || filter.contains("#" + scene + "#"));
    }

    public static void handleCommand(String type, int cmd, int value) {
        int event = 0;
        switch (type) {
            case "cmdappstatus":
                // Any cmd other than 1 disables.
                enabled = cmd == 1;
                event = 1;
                break;
            case "cmdappexit":
                event = 8;
                break;
            case "cmdappiod":
                appIod = cmd;
                appIodExtra = value;
                event = 16;
                break;
            case "loc_scene":
                scene = cmd;
                event = 2;
                break;
            case "cmdnavi":
                // Only positive values turn navigation on; zero and negatives turn it off.
                naviCmd = cmd > 0;
                event = 4;
                break;
            case "adcode":
                event = 32;
                break;
        }

        // Unknown types change nothing and notify no one.
        if (event == 0) return;

        // The handler is created once, the first time a command arrives after the scheduler is
        // set.
        if (dispatcher == null && SdkContext.scheduler != null) {
            AppContext ctx = SdkContext.scheduler;
            // The handler's messages carry the event in what; it notifies the listeners on the
            // scheduler's looper.
            dispatcher = new HandlerWrapper(ctx, (obj, what, arg1, arg2) -> notifyListeners(what));
        }

        HandlerWrapper wrapper = dispatcher;
        if (wrapper != null) {
            wrapper.sendMessageWithObjAndArgs(null, event, cmd, value);
        } else {
            // Without a scheduler, notification is synchronous.
            notifyListeners(event);
        }
    }

    public static void notifyListeners(int event) {
        for (CommandListener listener : listeners) {
            if (listener != null) {
                long mask = listener.getMask();
                long eventLong = event;
                // The mask must contain every bit of the event: event 16 matches mask 48 but not
                // mask 32.
                if ((mask & eventLong) == eventLong) {
                    listener.onEvent(event);
                }
            }
        }
    }

    public static void addListener(CommandListener listener) {
        // Null is ignored, and the set ignores a listener added twice.
        if (listener == null) return;
        listeners.add(listener);
    }

    public static void removeListener(CommandListener listener) {
        if (listener == null) return;
        listeners.remove(listener);
    }
}
