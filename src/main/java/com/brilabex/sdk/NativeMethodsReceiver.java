package com.brilabex.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of every class that native code calls back. Keeps the registered listeners per listener type,
 * each with the Handler of the thread that registered it, and fans native callbacks out to them.
 */
public class NativeMethodsReceiver {
	/**
	 * Marker of every listener that native callbacks reach.
	 */
	public interface NativeListener {
	}

	/**
	 * Called once per registered listener. {@code iterator.remove()} unregisters that listener.
	 */
	public interface NativeCallback<T> {
		void call(T listener, Iterator<Map.Entry<T, Handler>> iterator);
	}

	private final Map<Class<?>, Map<Object, Handler>> mListeners = new HashMap<>();

	/**
	 * @return the number of listeners of that type afterwards.
	 */
	protected synchronized <T extends NativeListener> int register(Class<T> type, T listener) {
		Map<Object, Handler> listeners = mListeners.get(type);
		if (listeners == null) {
			listeners = new LinkedHashMap<>();
			mListeners.put(type, listeners);
		}
		Looper looper = Looper.myLooper();
		listeners.put(listener, looper != null ? new Handler(looper) : null);
		return listeners.size();
	}

	/**
	 * @return the number of listeners of that type left.
	 */
	protected synchronized <T extends NativeListener> int unregister(Class<T> type, T listener) {
		Map<Object, Handler> listeners = mListeners.get(type);
		if (listeners == null) {
			return 0;
		}
		listeners.remove(listener);
		return listeners.size();
	}

	@SuppressWarnings("unchecked")
	protected synchronized <T> Collection<T> getListeners(Class<T> type) {
		Map<Object, Handler> listeners = mListeners.get(type);
		return listeners == null ? Collections.<T>emptyList() : new ArrayList<>((Collection<T>) listeners.keySet());
	}

	/**
	 * Runs the callback synchronously for each listener registered when the call starts. Listeners
	 * may register or unregister during the pass; the iterator's remove() unregisters the current one.
	 */
	@SuppressWarnings("unchecked")
	protected <T extends NativeListener> void callMethod(final Class<T> type, NativeCallback<T> callback) {
		final List<Map.Entry<T, Handler>> entries = new ArrayList<>();
		synchronized (this) {
			Map<Object, Handler> listeners = mListeners.get(type);
			if (listeners == null) {
				return;
			}
			for (Map.Entry<Object, Handler> entry : listeners.entrySet()) {
				entries.add(new AbstractMap.SimpleImmutableEntry<>((T) entry.getKey(), entry.getValue()));
			}
		}
		Iterator<Map.Entry<T, Handler>> iterator = new Iterator<Map.Entry<T, Handler>>() {
			private int mNext;

			@Override
			public boolean hasNext() {
				return mNext < entries.size();
			}

			@Override
			public Map.Entry<T, Handler> next() {
				return entries.get(mNext++);
			}

			@Override
			public void remove() {
				unregister(type, entries.get(mNext - 1).getKey());
			}
		};
		while (iterator.hasNext()) {
			callback.call(iterator.next().getKey(), iterator);
		}
	}
}
