// Stands in for androidx.databinding.adapters.ListenerUtil (databinding-runtime, not served): keeps
// the listener an adapter last set on a view, so the next call can remove it.
package androidx.databinding.adapters;

import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ListenerUtil {
    private static final Map<Class<?>, WeakHashMap<View, Object>> sListeners = new HashMap<>();

    private ListenerUtil() {
    }

    /** Stores listener for view under its type and returns the one stored before. */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, Class<?> type) {
        synchronized (sListeners) {
            WeakHashMap<View, Object> byView = sListeners.get(type);
            if (byView == null) {
                byView = new WeakHashMap<>();
                sListeners.put(type, byView);
            }
            return (T) (listener == null ? byView.remove(view) : byView.put(view, listener));
        }
    }
}
