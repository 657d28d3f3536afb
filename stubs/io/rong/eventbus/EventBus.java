/* Stand-in for the Rong Cloud event bus (io.rong.eventbus), part of an IM service that cannot be
 * had here: a small in-process bus. A registered subscriber's public one-argument methods named
 * onEvent (called on the posting thread), onEventMainThread (main thread), onEventBackgroundThread
 * (a background thread; the posting thread if that is not the main one) and onEventAsync (a pool
 * thread) receive every posted event their parameter type accepts. */
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class EventBus {
    private static final String TAG = "EventBus";
    private static volatile EventBus defaultInstance;

    private enum Mode { POSTING, MAIN, BACKGROUND, ASYNC }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final Mode mode;

        Subscription(Object subscriber, Method method, Mode mode) {
            this.subscriber = subscriber;
            this.method = method;
            this.mode = mode;
        }
    }

    private final Map<Object, List<Subscription>> subscriptions = new LinkedHashMap<>();
    private final ThreadFactory daemonFactory = r -> {
        Thread thread = new Thread(r, "EventBus");
        thread.setDaemon(true);
        return thread;
    };
    private final ExecutorService background = Executors.newSingleThreadExecutor(daemonFactory);
    private final ExecutorService async = Executors.newCachedThreadPool(daemonFactory);
    private Handler mainHandler;

    public EventBus() {
    }

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    /** Registering the same object twice has no further effect. */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<Subscription> found = new ArrayList<>();
        for (Method method : subscriber.getClass().getMethods()) {
            Mode mode = modeOf(method.getName());
            if (mode == null || method.getParameterTypes().length != 1 || Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            method.setAccessible(true);
            found.add(new Subscription(subscriber, method, mode));
        }
        synchronized (subscriptions) {
            if (!subscriptions.containsKey(subscriber)) {
                subscriptions.put(subscriber, found);
            }
        }
    }

    /** Unregistering an object that is not registered does nothing. */
    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            subscriptions.remove(subscriber);
        }
    }

    public void post(Object event) {
        // Greenrobot EventBus fails on a null event; this stub drops it silently.
        if (event == null) {
            return;
        }
        List<Subscription> targets = new ArrayList<>();
        synchronized (subscriptions) {
            for (List<Subscription> list : subscriptions.values()) {
                for (Subscription s : list) {
                    if (s.method.getParameterTypes()[0].isInstance(event)) {
                        targets.add(s);
                    }
                }
            }
        }
        Looper main = Looper.getMainLooper();
        // without a main looper (plain JVM) every thread counts as the main one
        boolean onMain = main == null || Looper.myLooper() == main;
        // When no subscriber matches, nothing more happens; greenrobot EventBus would post a
        // NoSubscriberEvent instead.
        for (Subscription s : targets) {
            switch (s.mode) {
                case MAIN:
                    if (onMain) {
                        invoke(s, event);
                    } else {
                        mainHandler().post(() -> invoke(s, event));
                    }
                    break;
                case BACKGROUND:
                    if (onMain) {
                        background.execute(() -> invoke(s, event));
                    } else {
                        invoke(s, event);
                    }
                    break;
                case ASYNC:
                    async.execute(() -> invoke(s, event));
                    break;
                default:
                    invoke(s, event);
                    break;
            }
        }
    }

    private void invoke(Subscription s, Object event) {
        synchronized (subscriptions) {
            // skip subscribers that unregistered after the event was posted
            if (!subscriptions.containsKey(s.subscriber)) {
                return;
            }
        }
        try {
            s.method.invoke(s.subscriber, event);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "subscriber " + s.subscriber.getClass().getName() + "." + s.method.getName()
                    + " threw", e.getCause());
        } catch (IllegalAccessException e) {
            Log.e(TAG, "cannot call " + s.method, e);
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static Mode modeOf(String name) {
        switch (name) {
            case "onEvent":
                return Mode.POSTING;
            case "onEventMainThread":
                return Mode.MAIN;
            case "onEventBackgroundThread":
                return Mode.BACKGROUND;
            case "onEventAsync":
                return Mode.ASYNC;
            default:
                return null;
        }
    }
}
