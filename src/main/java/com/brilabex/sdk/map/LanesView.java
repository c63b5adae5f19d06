/*
 * Hosts a translucent OpenGL surface for lane rendering inside a FrameLayout, backed by a native
 * object referenced by mNativeRef. The first time the view becomes visible, it creates the surface
 * listener and adds its view. When the surface is created, the native object is initialized with
 * rendering off and a lane listener is registered with the NavigationManager. Lane updates enable
 * rendering and call onDataAvailabilityChanged only when availability flips. Surface destruction
 * unregisters the listener, reports unavailability and frees the native object, and finalize frees
 * it too if it is still held.
 */
package com.brilabex.sdk.map;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.brilabex.sdk.InitializationCallback;
import com.brilabex.sdk.low.gl.GlSurfaceListener;
import com.brilabex.sdk.low.gl.GlSurfaceListenerFactory;
import com.brilabex.sdk.navigation.NavigationManager;
import com.brilabex.sdk.navigation.NavigationManagerProvider;

/**
 * Widget for displaying custom lane widget.
 */
public class LanesView extends FrameLayout implements GlSurfaceListener.GlSurfaceChangeListener {

    private GlSurfaceListener mSurfaceListener;
    /**
     * 0 means no native object; every native call is guarded by this check.
     */
    private long mNativeRef;
    private NavigationManager.OnLaneListener mOnLaneListener;
    /**
     * Starts false, matching the disabled rendering set right after surface creation.
     */
    private boolean mLastAvailability;

    /**
     * {@inheritDoc}
     */
    public LanesView(Context context) {
        super(context);
    }

    /**
     * {@inheritDoc}
     */
    public LanesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * {@inheritDoc}
     */
    public LanesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // init returns early once a listener exists, so repeated visibility changes add the
        // surface view only once.
        if (visibility == VISIBLE)
            init(getContext());
    }

    /**
     * Called from onSurfaceCreated. The lane listener is created once and reused, so stopListening
     * removes the same instance that was added.
     */
    protected void startListening() {
        super.onAttachedToWindow();

        if (mOnLaneListener == null) {
            // Lanes count as available only when complex lane info is non-empty and the info is
            // active.
            mOnLaneListener = info -> setAvailability(!info.getComplexLanesInfo().isEmpty() && info.isActive());
        }

        // Skipped in the layout editor, where no NavigationManager is requested.
        if (!isInEditMode()) {
            InitializationCallback<NavigationManager> onNavigationManager = new InitializationCallback<NavigationManager>() {
                @Override
                public void onInstance(NavigationManager instance) {
                    instance.addOnLaneListener(mOnLaneListener);
                }

                @Override
                public void onError(int errorCode) {
                }
            };
            NavigationManagerProvider.getInstance(onNavigationManager);
        }
    }

    protected void stopListening() {
        InitializationCallback<NavigationManager> removeOnNavigationManager = new InitializationCallback<NavigationManager>() {
            @Override
            public void onInstance(NavigationManager instance) {
                instance.removeOnLaneListener(mOnLaneListener);
            }

            @Override
            public void onError(int errorCode) {
            }
        };
        NavigationManagerProvider.getInstance(removeOnNavigationManager);
        super.onDetachedFromWindow();
    }

    /**
     * Acts only on a change. For example, false then true calls the callback and enables
     * rendering, while a second true does nothing. The callback runs before rendering is toggled.
     */
    private void setAvailability(boolean isAvailable) {
        if (mLastAvailability != isAvailable) {
            onDataAvailabilityChanged(isAvailable);
            mLastAvailability = isAvailable;
            enableRendering(isAvailable);
        }
    }

    private void init(Context context) {
        if (mSurfaceListener != null)
            return;
        mSurfaceListener = GlSurfaceListenerFactory.createGlListener(context, getGlType(), this);
        mSurfaceListener.setZOrderMediaOverlay(true);
        mSurfaceListener.setPixelFormat(PixelFormat.TRANSLUCENT);
        addView(mSurfaceListener.getView());
    }

    /**
     * Zeroing mNativeRef makes a second call, for example from finalize after onSurfaceDestroyed,
     * do nothing.
     */
    void destroy() {
        if (mNativeRef != 0) {
            Destroy(mNativeRef);
            mNativeRef = 0;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            destroy();
        } finally {
            super.finalize();
        }
    }

    void resize(int width, int height) {
        if (mNativeRef != 0) {
            ResizeScreen(mNativeRef, width, height);
        }
    }

    public void enableRendering(boolean isEnabled) {
        if (mNativeRef != 0) {
            EnableRendering(mNativeRef, isEnabled);
        }
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        resize(width, height);
    }

    @Override
    public void onSurfaceCreated() {
        // After onSurfaceDestroyed has zeroed the reference, a recreated surface gets a fresh
        // native object.
        if (mNativeRef == 0) {
            mNativeRef = Initialize(mSurfaceListener);
        }
        // Rendering stays off until a lane update reports available data.
        enableRendering(false);
        startListening();
    }

    @Override
    public void onSurfaceDestroyed() {
        // Unregisters first so no lane update arrives during teardown, then turns rendering off
        // while the native object still exists, then frees it.
        stopListening();
        setAvailability(false);
        destroy();
    }

    /**
     * Override this method to choose the type of OpenGl rendering surface
     * passed to {@link GlSurfaceListenerFactory#createGlListener}. The default is 0.
     *
     * @return the surface type
     */
    protected int getGlType() {
        return GlSurfaceListenerFactory.TYPE_SURFACE_VIEW;
    }

    /**
     * Callback that can be overridden to be notified if lanes are showed (if lane data are available)
     *
     * @param isAvailable true if lanes are showed otherwise false
     */
    protected void onDataAvailabilityChanged(boolean isAvailable) {

    }

    private native long Initialize(GlSurfaceListener surface);

    private native void EnableRendering(long nativeRef, boolean isEnabled);

    private native void ResizeScreen(long nativeRef, int width, int height);

    private native void Destroy(long nativeRef);
}
