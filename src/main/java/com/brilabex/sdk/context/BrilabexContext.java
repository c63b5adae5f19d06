package com.brilabex.sdk.context;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brilabex.sdk.NativeMethodsReceiver;
import com.brilabex.sdk.diagnostics.LogConnector;
import com.brilabex.sdk.low.LowHttp;
import com.brilabex.sdk.low.remote.RemoteControl;
import com.brilabex.sdk.tracking.Tracking;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Root class for Brilabex SDK.
 * This class is used to initialize and destroy Brilabex engine.
 * Contains utility methods for getting application context, tracking and others.
 * Introduced as singleton and must be used by singleton index like that:
 * <pre>
 * {@code
 * BrilabexContext context = BrilabexContext.getInstance();
 * }
 * </pre>
 */
public final class BrilabexContext extends NativeMethodsReceiver {
	/**
	 * This flag stays true after an init that ended in an error, so isInitialized() also checks
	 * mResult. It is volatile because isInitialized() reads it without any lock.
	 */
	private volatile boolean mSdkInitialized;
	private volatile boolean mIsInitializing;
	private OnInitListener mInitListener;
	private Context mContext;
	private Tracking mTracking;
	private int mResult;
	private LogConnector mLogConnector;

	/**
	 * Method to initialize brilabexContext with application context.
	 * This method should called before any other sdk call. It matters especially when sdk need to access context during init().
	 * @param context
	 */
	public synchronized void initContext(Context context) {
		this.mContext = context.getApplicationContext();
	}

	/**
	 * The handler is created together with sInstance in getInstance(). Until then,
	 * dispatchOnUiThread drops its closures.
	 */
	private static Handler sHandler;
	private static BrilabexContext sInstance;

	/**
	 * Method to get status of {@link BrilabexContext} initialization.
	 * Returns true if initialized or false if not (or in case that it's in process of initialization).
	 * @return True in case of successful init. False otherwise.
	 */
	public boolean isInitialized() {
		// mSdkInitialized is also set when init finished with an error code, so the stored result
		// must equal Success as well.
		return mSdkInitialized && mResult == OnInitListener.Result.Success;
	}

	/**
	 * This method assign listener to brilabexContext during initialization.
	 * <p> If the Brilabex engine has already been initialized during application lifecycle
	 * then the listener would be notified immediately with resultCode that was broadcast within initialization</p>
	 * @param listener is OnInitListener which will be notified after the initialization
	 */
	public static void getInstance(OnInitListener listener) {
		// The check and the registration happen under the class lock, which onInitCompleted also
		// holds while setting the flag. A listener is therefore either registered before results
		// are broadcast, or it sees the flag and gets the stored result directly.
		BrilabexContext context = getInstance();
		synchronized (BrilabexContext.class) {
			if (!context.mSdkInitialized) {
				context.register(OnInitListener.class, listener);
				return;
			}
		}
		// This runs outside the lock, on the caller's thread.
		context.notifyListener(context.mResult, listener);
	}

	/**
	 * Creates the singleton and the main-looper Handler together on first use.
	 */
	public static synchronized BrilabexContext getInstance() {
		if (sInstance == null) {
			sInstance = new BrilabexContext();
			sHandler = new Handler(Looper.getMainLooper());
		}
		return sInstance;
	}

	/**
	 * Unregister init callback if listener is no longer needed.
	 *
	 * @param listener {@link BrilabexContext.OnInitListener} callback to be invalidated
	 */
	public static synchronized void unregisterInitCallback(OnInitListener listener) {
		if (sInstance != null) {
			sInstance.unregister(OnInitListener.class, listener);
		}
	}

	/**
	 * Initialize Brilabex engine with key, secret and context.
	 * This method must be called to start Brilabex engine.
	 * Listener of Brilabex engine events will be notified of initialization result.
	 * @param key application key
	 * @param secret application secret
	 * @param path is root path.
	 * @param listener InitListener to be notified after completion of initialization process
	 */
	synchronized public void init(String key, String secret, String path, Context context, Tracking tracking, LogConnector logConnector, RemoteControl remote, OnInitListener listener) {
		// A second init is rejected while one is still pending. After completion, init may be
		// called again and only replays the stored result.
		if (mIsInitializing)
			throw new IllegalStateException("Brilabex engine is already initializing");

		// The listener is kept so destroy() can unregister it.
		mInitListener = listener;

		// setTracking hands the current mContext to tracking. On a first init, that is the
		// application context of the given context, which getConfigurationJsonString below also
		// reads assets through.
		if (!mSdkInitialized)
			mContext = context.getApplicationContext();
		setTracking(tracking);
		setRemoteControl(remote);
		setLogConnector(logConnector);

		// When already initialized, the collaborators are swapped but the engine is not restarted,
		// and the listener gets the stored result right away.
		if (mSdkInitialized) {
			if (mInitListener != null)
				notifyListener(mResult, mInitListener);
		} else {
			// Set before the native call so that a reentrant init is rejected. It is cleared in
			// onInitCompleted.
			mIsInitializing = true;
			register(OnInitListener.class, listener);
			// A null or empty path falls back to the device data directory. It is used only if the
			// asset configuration has no root_path.
			try {
				Initialize(getConfigurationJsonString(key, secret, TextUtils.isEmpty(path) ? Environment.getDataDirectory().getPath() : path));
			} catch (RuntimeException e) {
				mIsInitializing = false;
				unregister(OnInitListener.class, listener);
				throw e;
			}
		}

	}

	/**
	 * Builds the engine configuration on top of settings_app.json from assets. Values already in
	 * the asset win over the arguments, and a missing or unparsable asset gives an empty object.
	 * Example: an asset with Authentication {"app_key":"k"} plus secret "s" yields app_key "k"
	 * from the asset and app_secret "s" from the argument.
	 */
	private String getConfigurationJsonString(String key, String secret, String path) {
		AssetManager assets = mContext.getResources().getAssets();
		JSONObject configJson;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open("settings_app.json")))) {
			StringBuilder builder = new StringBuilder();
			char[] buffer = new char[4 * 1024];
			int read;
			while ((read = reader.read(buffer, 0, buffer.length)) != -1) {
				builder.append(buffer, 0, read);
			}
			configJson = new JSONObject(builder.toString());
		} catch (IOException | JSONException e) {
			configJson = new JSONObject();
		}
		// Throws IllegalArgumentException when neither the asset nor the argument supplies a key.
		if (!configJson.has("Authentication")) {
			if (TextUtils.isEmpty(key)) {
				throw new IllegalArgumentException("No key / secret pair found in configuration json nor provided during engine initialization");
			}
			try {
				final JSONObject authObject = new JSONObject();
				authObject.put("app_key", key);
				authObject.put("app_secret", secret);
				configJson.put("Authentication", authObject);
			} catch (JSONException ignored) {}
		} else {
			try {
				// If Authentication is not an object, the JSONException is swallowed and no
				// credentials are inserted.
				JSONObject authObject = configJson.getJSONObject("Authentication");
				if (!authObject.has("app_key")) {
					if (TextUtils.isEmpty(key)) {
						throw new IllegalArgumentException("No key / secret pair found in configuration json nor provided during engine initialization");
					}
					authObject.put("app_key", key);
				}
				if (!authObject.has("app_secret")) {
					if (TextUtils.isEmpty(secret)) {
						throw new IllegalArgumentException("No key / secret pair found in configuration json nor provided during engine initialization");
					}
					authObject.put("app_secret", secret);
				}
			} catch (JSONException ignored) {}
		}

		// root_path follows the same merge rule: an asset value is kept, and path only fills the
		// gap.
		try {
			if (!configJson.has("StorageFolders")) {
				final JSONObject authObject = new JSONObject();
				authObject.put("root_path", path);
				configJson.put("StorageFolders", authObject);
			} else {
				JSONObject authObject = configJson.getJSONObject("StorageFolders");
				if (!authObject.has("root_path")) {
					authObject.put("root_path", path);
				}
			}
		} catch (JSONException ignored) {}

		return configJson.toString();
	}

	/**
	 * Stops Brilabex Engine and releases the init listener, tracking, remote control and log connector.
	 *
	 * New Brilabex engine can be started by calling {@link #init(String, String, String, Context, Tracking, LogConnector, RemoteControl, OnInitListener)} later
	 */
	synchronized public void destroy() {
		// Also takes the class lock, so it cannot interleave with onInitCompleted or
		// getInstance(listener).
		synchronized (BrilabexContext.class) {
			// The native engine is destroyed only after a completion callback has set the flag.
			if (mSdkInitialized) {
				Destroy();
			}
			if (mInitListener != null) {
				unregister(OnInitListener.class, mInitListener);
			}

			// mResult and mContext are kept. isInitialized() returns false until the next
			// completion.
			mSdkInitialized = false;
			mTracking = null;
			setRemoteControl(null);
			setLogConnector(null);
		}
	}

	/**
	 * Sets whether the engine is active.
	 * @param active true when the engine should be active, false otherwise
	 */
	synchronized public void setActive(boolean active) {
		SetActive(active);
	}

	/**
	 * Gets the application context.
	 * @return it is application context.
	 */
	public Context getContext() {
		// Throws until initContext or init has set the application context.
		if (mContext == null) {
			throw new IllegalStateException("Context was not initialized. You must call "
					+ BrilabexContext.class.getSimpleName() + ".init() first");
		}
		return mContext;
	}

	/**
	 * Sets Tracking and initializes it with the application context.
	 * @param tracking is type of <code>Tracking</code> that is assigned as @see #mTracking .
	 */
	public void setTracking(Tracking tracking) {
		// initGlobal receives mContext as it is at this moment, which may be null.
		mTracking = tracking;
		if (mTracking != null) {
			mTracking.initGlobal(mContext);
		}
	}

	/**
	 * Sets RemoteControl. Remote control is able to handle certain
	 * requests from Brilabex Engine, like Http request.
	 * The remoteControl is assigned into {@link LowHttp#setRemoteControl(RemoteControl)}.
	 *
	 * @param remoteControl is object that implements RemoteControlInterface which will be allowed to handle http requests.
	 */
	public void setRemoteControl(RemoteControl remoteControl) {
		LowHttp.setRemoteControl(remoteControl);
	}

	/**
	 * Disconnects the previous connector before connecting the new one, so only the latest stays
	 * connected. Passing null just disconnects, and passing the same instance again disconnects
	 * and reconnects it.
	 */
	private void setLogConnector(LogConnector logConnector) {
		if (logConnector != null) {
			if (mLogConnector != null) {
				mLogConnector.disconnect();
			}
			logConnector.connect();
		} else {
			if (mLogConnector != null) {
				mLogConnector.disconnect();
			}
		}
		mLogConnector = logConnector;
	}

	/**
	 * Gets the tracking object.
	 * @return is type of {@link Tracking}.
	 */
	public Tracking getTracking() {
		return mTracking;
	}

	/**
	 * Any code other than Success (0) goes to onInitError unchanged.
	 */
	private void notifyListener(int result, OnInitListener listener) {
		if (result == 0)
			listener.onInitCompleted(this);
		else
			listener.onInitError(result);
	}

	/**
	 * Called from native code when init finishes, with either success or an error code. State is
	 * published under the class lock before any listener runs.
	 */
	private void onInitCompleted(int result) {
		synchronized (BrilabexContext.class) {
			mSdkInitialized = true;
			mIsInitializing = false;
			mResult = result;
		}

		// Each registered listener is removed as it is notified. Later callers are answered
		// directly by getInstance(listener).
		callMethod(OnInitListener.class, (m, it) -> {
			it.remove();
			notifyListener(result, m);
		});
	}

	/**
	 * Called from native code to run a closure on the main thread. Before getInstance() has
	 * created the handler, the closure never runs.
	 */
	private static void dispatchOnUiThread(long nativeClosurePtr) {
		if (sHandler != null) {
			sHandler.post(() -> DispatchOnUiThread(nativeClosurePtr));
		}
	}

	private native void Initialize(String configFilePath);

	private native void Destroy();

	private native void SetActive(boolean state);

	private native static void DispatchOnUiThread(long nativeClosurePtr);

	public interface OnInitListener extends BrilabexContext.NativeListener {
		/**
		 * Called when the Brilabex engine has been initialized successfully.
		 * <p> If the Brilabex engine has already been initialized during application lifecycle
		 * then the listener would be notified immediately with resultCode that was broadcast within initialization</p>
		 * @param context is the initialized {@link BrilabexContext}.
		 */
		void onInitCompleted(BrilabexContext context);
		/**
		 * resultCode is one of Result other than Success.
		 */
		void onInitError(@Result int resultCode);

		@Retention(RetentionPolicy.CLASS)
		@interface Result {
			/**
			 * Initialization of Brilabex engine was finished successfully.
			 */
			int Success = 0;
			/**
			 * Given Token string is not a valid token.
			 */
			int InvalidApiKey = 1;
			/**
			 * Token can't be validated.
			 */
			int ApiKeyVerificationFailed = 2;
			/**
			 * Engine could not initialize due to runtime errors.
			 */
			int RuntimeError = 3;
		}
	}
}
