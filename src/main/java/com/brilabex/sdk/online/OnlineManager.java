package com.brilabex.sdk.online;

import android.os.Handler;

import com.brilabex.sdk.NativeMethodsReceiver;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Iterator;
import java.util.Map;

/**
 * <p>OnlineManager can be acquired via {@link OnlineManagerProvider} and is used for user authentication when
 * using Brilabex SDK online services.</p>
 *
 * <p>Network access can be enabled or disabled by {@link #enableNetworkAccess(boolean)}.</p>
 *
 * <p>See {@link #authenticateWithoutAccount()} to authenticate without any account or see
 * {@link #authenticateWithFacebookToken(String)} , {@link #authenticateWithGoogleToken(String)} or
 * {@link #authenticateWithBrilabexAccount(String, String)} for authenticating with existing user account.</p>
 */
public class OnlineManager extends NativeMethodsReceiver {
    /**
     * Constructs a default instance.
     */
    OnlineManager() {
        // The native side is set up as soon as the object exists. The constructor is
        // package-private, so instances come from OnlineManagerProvider.
        Initialize();
    }

    /**
     * Destroy object manually.
     */
    public synchronized void destroy() {
        // Synchronized so that concurrent calls, including the one from finalize, enter the native
        // Destroy one at a time.
        Destroy();
    }

    /**
     * Runs destroy when the object is collected, so native state is released even if the caller
     * never called destroy.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            destroy();
        } finally {
            // Kept in finally so the superclass finalizer still runs when destroy throws.
            super.finalize();
        }
    }

    /**
     * Object for monitoring changes of user authentication state.
     */
    public interface OnlineStatusListener extends NativeListener {
        /**
         * Called when the online status changes.
         *
         * @param status new online status, one of {@link Status}.
         */
        void onStatusChanged(int status);
    }

    /**
     * Listeners are keyed by OnlineStatusListener.class. onStatusChanged below dispatches to every
     * listener registered under that key.
     */
    public void addOnlineStatusListener(OnlineStatusListener listener) {
        register(OnlineStatusListener.class, listener);
    }

    public void removeOnlineStatusListener(OnlineStatusListener listener) {
        unregister(OnlineStatusListener.class, listener);
    }

    /***
     * Account status.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface Status {

        /**
         * Status is unknown.
         */
        int Unknown = 0;

        /**
         * Disconnected.
         */
        int Disconnected = 1;

        /**
         * Authentication is invalid.
         */
        int AuthenticationInvalid = 2;

        /**
         * Creating user session.
         */
        int CreatingSession = 3;

        /**
         * Connected but without session created.
         */
        int ConnectedWithoutSession = 4;

        /**
         * Connected.
         */
        int Connected = 5;
    }

    /**
     * Enables and disables access to network.
     *
     * @param enable If network access should be enabled
     */
    public void enableNetworkAccess(boolean enable) {
        EnableNetworkAccess(enable);
    }

    /**
     * Get online status of end user.
     *
     * @return Returns the account status, one of {@link Status}.
     */
    public int getOnlineStatus() {
        // Returns one of the Status constants. Status has CLASS retention and is not visible at
        // runtime, so the value is a plain int.
        return GetOnlineStatus();
    }

    /**
     * <p>Authenticate to online services with Google token for user with Google account.</p>
     *
     * @param authToken Valid Google auth token
     */
    public void authenticateWithGoogleToken(String authToken) {
        AuthenticateWithGoogleToken(authToken);
    }

    /**
     * <p>Authenticate to online services with Facebook token for user with Facebook account.</p>
     *
     * @param authToken Valid Facebook auth token
     */
    public void authenticateWithFacebookToken(String authToken) {
        AuthenticateWithFacebookToken(authToken);
    }

    /**
     * <p>Authenticate to online services with Brilabex account credentials for user with Brilabex account.</p>
     *
     * @param email User's email address.
     * @param password User's password.
     */
    public void authenticateWithBrilabexAccount(String email, String password) {
        AuthenticateWithBrilabexAccount(email, password);
    }

    /**
     * <p>Authenticate to online services without Brilabex account, so end user doesn't have to be Brilabex customer.</p>
     */
    public void authenticateWithoutAccount() {
        AuthenticateWithoutAccount();
    }

    /**
     * <p>Reset online authentication to online services.</p>
     */
    public void resetAuthentication() {
        ResetAuthentication();
    }

    /**
     * <p>Check whether end user is authenticated with Brilabex account or not.</p>
     *
     * @return Returns a flag whether end user is authenticated or not.
     */
    public boolean isAuthenticatedWithAccount() {
        return IsAuthenticatedWithAccount();
    }

    /**
     * <p>Enable/Disable map streaming of online maps.</p>
     *
     * @param enable If online map streaming should be enabled
     */
    public void enableOnlineMapStreaming(boolean enable) {
        EnableOnlineMapStreaming(enable);
    }

    /**
     * <p>Check whether online map streaming is enabled or not.</p>
     *
     * @return Returns a flag whether online map streaming is enabled or not.
     */
    public boolean isOnlineMapStreamingEnabled() {
        return IsOnlineMapStreamingEnabled();
    }

    /**
     * <p>Returns the access token.</p>
     *
     * @return Returns the access token.
     */
    public String getAccessToken() {
        return GetAccessToken();
    }

    private void overrideServerUrls(String address, String port) {
        OverrideServerUrls(address, port);
    }

    public void setOnlineServicesTimeout(int milliseconds, int minLowSpeed) {
        SetOnlineServicesTimeout(milliseconds, minLowSpeed);
    }

    /**
     * No method of this class calls it. status is final so the anonymous callback can capture it,
     * and every registered listener receives the same value.
     */
    private void onStatusChanged(final int status) {
        callMethod(OnlineStatusListener.class, new NativeCallback<OnlineStatusListener>() {
            @Override
            public void call(OnlineStatusListener listener, Iterator<Map.Entry<OnlineStatusListener, Handler>> iterator) {
                // Only the listener is used; the Handler iterator passed alongside it is ignored.
                listener.onStatusChanged(status);
            }
        });
    }

    private native void Initialize();

    private native void Destroy();

    private native void EnableNetworkAccess(boolean enabled);

    private native int GetOnlineStatus();

    private native void AuthenticateWithGoogleToken(String authToken);

    private native void AuthenticateWithFacebookToken(String authToken);

    private native void AuthenticateWithBrilabexAccount(String email, String password);

    private native void AuthenticateWithoutAccount();

    private native void ResetAuthentication();

    private native boolean IsAuthenticatedWithAccount();

    private native void EnableOnlineMapStreaming(boolean enable);

    private native boolean IsOnlineMapStreamingEnabled();

    private native String GetAccessToken();

    private native void OverrideServerUrls(String address, String port);

    private native void SetOnlineServicesTimeout(int milliseconds, int minLowSpeed);
}
