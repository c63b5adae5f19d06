/*
 * Hosts a MapView inside an AndroidX Fragment, gathering its start settings (surface type, initial
 * camera state, skins) from the argument bundle built by newInstance or from XML attributes in
 * onInflate. The MapView is created only when the asynchronous BrilabexContext initialization
 * completes. That completion can come before or after onCreateView, so both paths attach the map's
 * root view to a FrameLayout, each first checking that the root has no parent yet. Lifecycle
 * callbacks are forwarded to the MapView while it exists. getMapAsync listeners wait in a
 * synchronized wrapper, passed to the MapView as its init listener, until the map is ready, the
 * fragment detaches or initialization fails.
 */
package com.brilabex.sdk.map;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.brilabex.sdk.R;
import com.brilabex.sdk.context.BrilabexContext;
import com.brilabex.sdk.low.gl.GlSurfaceListenerFactory;
import com.brilabex.sdk.map.data.MapDataProvider;
import com.brilabex.sdk.map.data.SimpleCameraDataModel;
import com.brilabex.sdk.map.data.SimpleMapDataModel;
import com.brilabex.sdk.map.listeners.OnMapInitListener;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.tracking.Tracking;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Creates a {@link MapView} within a {@link Fragment} in the simplest way possible.
 * <p>The MapFragment handles application lifecycle and manages the map based on it.</p>
 */
public class MapFragment extends Fragment implements MapDataProvider {

    private static final String TAG = MapFragment.class.getCanonicalName();
    /**
     * Argument keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_GL_SURFACE_TYPE = "gl_surface_type";
    private static final String ARG_INITIAL_CAMERA_STATE = "initial_camera_state";
    private static final String ARG_INITIAL_SKINS = "initial_map_skins";

    private FrameLayout mFrameLayout;
    private MapView mMapView;

    private int mGlSurfaceType;
    /**
     * Null when newInstance got no camera state: the key is still stored with a null value, so
     * onCreate assigns null.
     */
    private CameraState mInitialCameraState;
    /**
     * Stays null unless skins were given, because the skins key is only written for a non-null
     * list.
     */
    private List<String> mInitialSkins;
    private SimpleMapDataModel mapDataModel;
    private SimpleCameraDataModel cameraDataModel;


    /**
     * Only empty public constructor for Fragment stack. Don't use this.<br/>
     * Use the {@link #newInstance} methods.
     */
    public MapFragment() {
        super();
    }

    /**
     * One wrapper per fragment instance, shared by getMapAsync, the MapView, onDetach and the init
     * error path.
     */
    private MapListenerResultWrapper mOnMapInitListener = new MapListenerResultWrapper();


    /**
     * Creates a new instance with the given surface type.
     * @param glSurfaceType MapView GLSurfaceView type.
     * @return a MapFragment in which to host the map.
     */
    public static MapFragment newInstance(int glSurfaceType) {
        return newInstance(glSurfaceType, null, null);
    }

    /**
     * Creates a new instance with the given initial camera state.
     * @param initialCameraState initial state of {@link Camera}
     * @return a MapFragment in which to host the map.
     */
    public static MapFragment newInstance(CameraState initialCameraState) {
        // Uses TYPE_SURFACE_VIEW as the surface type when only a camera state is given.
        return newInstance(GlSurfaceListenerFactory.TYPE_SURFACE_VIEW, initialCameraState, null);
    }

    /**
     * Creates a new instance with the given initial map skins.
     * @param skins enabled map skins
     * @return a MapFragment in which to host the map.
     */
    public static MapFragment newInstance(List<String> skins) {
        return newInstance(GlSurfaceListenerFactory.TYPE_SURFACE_VIEW, null, skins);
    }

    /**
     * @param glSurfaceType MapView GLSurfaceView type.
     * @param initialCameraState initial state of {@link Camera}
     * @param skins enabled map skins
     */
    public static MapFragment newInstance(int glSurfaceType, CameraState initialCameraState, List<String> skins) {
        return newInstance(MapFragment.class, glSurfaceType, initialCameraState, skins);
    }

    /**
     * Generic so that subclasses get an instance of their own type through the public no-argument
     * constructor. Both reflective failures are rethrown as the unchecked Fragment
     * InstantiationException, since this method declares no checked exceptions.
     */
    protected static <T extends MapFragment> T newInstance(Class<T> mapFragmentClass, int glSurfaceType, CameraState initialCameraState, List<String> skins) {
        try {
            T fragment = mapFragmentClass.newInstance();
            Bundle args = new Bundle();
            args.putInt(ARG_GL_SURFACE_TYPE, glSurfaceType);
            args.putParcelable(ARG_INITIAL_CAMERA_STATE, initialCameraState);
            if (skins != null) {
                // The list is copied into an ArrayList because putStringArrayList only accepts
                // that type.
                args.putStringArrayList(ARG_INITIAL_SKINS, new ArrayList<>(skins));
            }
            // Setting the arguments lets onCreate read them, and the fragment framework keeps
            // arguments across recreation.
            fragment.setArguments(args);
            return fragment;
        } catch (java.lang.InstantiationException e) {
            throw new InstantiationException("Unable to instantiate fragment " + mapFragmentClass.getName() +
                    ": make sure class name exists, is public, and has an" +
                    " empty constructor that is public", e);
        } catch (IllegalAccessException e) {
            throw new InstantiationException("Unable to instantiate fragment " + mapFragmentClass.getName() +
                    ": make sure class name exists, is public, and has an" +
                    " empty constructor that is public", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This context is captured now and used later in the init callback to build the MapView.
        Context context = getContext();

        Bundle extras = getArguments();
        // Only keys that are present overwrite fields, so values set by onInflate survive when no
        // arguments exist.
        if (extras != null) {
            if (extras.containsKey(ARG_GL_SURFACE_TYPE)) {
                mGlSurfaceType = extras.getInt(ARG_GL_SURFACE_TYPE, 0);
            }
            if (extras.containsKey(ARG_INITIAL_CAMERA_STATE)) {
                mInitialCameraState = extras.getParcelable(ARG_INITIAL_CAMERA_STATE);
            }
            if (extras.containsKey(ARG_INITIAL_SKINS)) {
                mInitialSkins = extras.getStringArrayList(ARG_INITIAL_SKINS);
            }
        }

        // BrilabexContext initialization is asynchronous, so the MapView may be created before or
        // after onCreateView; both paths attach its view.
        init(context, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new container is made each time the view is created. The map root is added here only
        // if the MapView already exists and its root is unparented; otherwise the init callback
        // adds it.
        mFrameLayout = new FrameLayout(inflater.getContext());
        if (mMapView != null && (mMapView.getView() == null || mMapView.getView().getParent() == null)) {
            View mapRoot = mMapView.onCreateView();
            if (mapRoot != null) {
                mFrameLayout.addView(mapRoot, 0);
            }
        }
        return mFrameLayout;
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);

        // The TypedArray must be recycled at the end of this method.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BrilabexSdkMapFragment);
        // The surface type falls back to 0 when the attribute is absent.
        this.mGlSurfaceType = a.getInt(R.styleable.BrilabexSdkMapFragment_brilabex_gl_surfaceType, 0);

        this.mInitialCameraState = getCameraState(a);

        CharSequence[] skins = a.getTextArray(R.styleable.BrilabexSdkMapFragment_brilabex_map_skins);
        if (skins != null) {
            mInitialSkins = new ArrayList<>(skins.length);
            for (CharSequence skin : skins) {
                mInitialSkins.add(skin.toString());
            }
        }

        a.recycle();
    }

    private CameraState getCameraState(TypedArray a) {
        // The builder is seeded from the fragment's lazily created camera model, so only the
        // attributes present override it. Each getter's fallback is unused because it is guarded
        // by hasValue.
        CameraState.Builder builder = new CameraState.Builder(new CameraState(getCameraDataModel()));
        if (a.hasValue(R.styleable.BrilabexSdkMapFragment_brilabex_map_zoom)) {
            builder.setZoomLevel(a.getFloat(R.styleable.BrilabexSdkMapFragment_brilabex_map_zoom, -1.f));
        }
        if (a.hasValue(R.styleable.BrilabexSdkMapFragment_brilabex_map_tilt)) {
            builder.setTilt(a.getFloat(R.styleable.BrilabexSdkMapFragment_brilabex_map_tilt, -1.f));
        }
        if (a.hasValue(R.styleable.BrilabexSdkMapFragment_brilabex_map_rotation)) {
            builder.setRotation(a.getFloat(R.styleable.BrilabexSdkMapFragment_brilabex_map_rotation, 0.f));
        }
        // A position is set only when both latitude and longitude are present.
        setInitialPosition(a, builder);
        if (a.hasValue(R.styleable.BrilabexSdkMapFragment_brilabex_map_rotationMode)) {
            builder.setRotationMode(a.getInt(R.styleable.BrilabexSdkMapFragment_brilabex_map_rotationMode, 0));
        }
        if (a.hasValue(R.styleable.BrilabexSdkMapFragment_brilabex_map_movementMode)) {
            builder.setMovementMode(a.getInt(R.styleable.BrilabexSdkMapFragment_brilabex_map_movementMode, 0));
        }

        setInitialMapCenter(a, builder);

        return builder.build();

    }

    /**
     * With both coordinates present, setPosition is called. With only one present, an error is
     * logged and the builder keeps its default position.
     */
    private void setInitialPosition(TypedArray a, CameraState.Builder builder) {
        boolean hasLatitude = a.hasValue(R.styleable.BrilabexSdkMapFragment_brilabex_map_latitude);
        boolean hasLongitude = a.hasValue(R.styleable.BrilabexSdkMapFragment_brilabex_map_longitude);
        if (hasLatitude) {
            if (hasLongitude) {
                float lat = a.getFloat(R.styleable.BrilabexSdkMapFragment_brilabex_map_latitude, Float.NaN);
                float lon = a.getFloat(R.styleable.BrilabexSdkMapFragment_brilabex_map_longitude, Float.NaN);
                builder.setPosition(new GeoCoordinates(lat, lon));
            } else {
                Log.e("BRILABEX_SDK", "When inflating MapFragment from xml: got latitude, but no longitude. Will use default position");
            }
        } else if (hasLongitude) {
            Log.e("BRILABEX_SDK", "When inflating MapFragment from xml: got longitude, but no latitude. Will use default position");
        }
    }

    private void setInitialMapCenter(TypedArray a, CameraState.Builder builder) {
        boolean hasCenterX = a.hasValue(R.styleable.BrilabexSdkMapFragment_brilabex_map_centerX);
        boolean hasCenterY = a.hasValue(R.styleable.BrilabexSdkMapFragment_brilabex_map_centerY);

        if (hasCenterX) {
            if (hasCenterY) {
                float xcenter = a.getFloat(R.styleable.BrilabexSdkMapFragment_brilabex_map_centerX, 0.5f);
                float ycenter = a.getFloat(R.styleable.BrilabexSdkMapFragment_brilabex_map_centerY, 0.5f);
                // The same centre goes into both MapCenter slots with MapAnimation.NONE; for
                // example, centerX 0.5 and centerY 0.7 give MapCenter(0.5, 0.7) twice.
                MapCenterSettings mapCenterSettings = new MapCenterSettings(new MapCenter(xcenter, ycenter), new MapCenter(xcenter, ycenter),
                        MapAnimation.NONE, MapAnimation.NONE);
                builder.setMapCenterSettings(mapCenterSettings);
            } else {
                Log.e("BRILABEX_SDK", "When inflating MapFragment from xml: got map center X, but no center Y. Will use default center");
            }
        } else if (hasCenterY) {
            Log.e("BRILABEX_SDK", "When inflating MapFragment from xml: got map center Y, but no center X. Will use default center");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            // If context initialization has not finished, no map state is saved.
            mMapView.onSaveInstance(outState);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (mMapView != null) {
            mMapView.onRestoreInstance(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mMapView != null) {
            mMapView.onFragmentStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onFragmentResumed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onFragmentPaused();
        }
    }

    @Override
    public void onStop() {
        // The map is notified before super, the reverse of the start, resume and pause order.
        if (mMapView != null) {
            mMapView.onFragmentStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The root is unparented before the view is destroyed, so that a later onCreateView can
        // re-add it; that path requires getParent() to be null.
        if (mMapView != null) {
            View mapRoot = mMapView.getView();
            if (mapRoot != null) {
                ViewGroup parent = (ViewGroup) mapRoot.getParent();
                if (parent != null) {
                    parent.removeView(mapRoot);
                }
            }
            mMapView.onDestroyView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (this.mMapView != null) {
            this.mMapView.onFragmentDestroy();
        }
        // Clearing the field makes later lifecycle forwards no-ops and hides the map from
        // getMapView.
        this.mMapView = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pending listeners are notified of interruption, and later getMapAsync calls are answered
        // the same way.
        mOnMapInitListener.onDetach();
    }

    private void init(final Context context, final Bundle savedInstanceState) {
        BrilabexContext.getInstance(new BrilabexContext.OnInitListener() {
            @Override
            public void onInitCompleted(BrilabexContext brilabexContext) {
                // The callback can arrive after the fragment has left its activity; nothing is
                // built then.
                if (getActivity() == null) {
                    return;
                }
                Tracking tracking = brilabexContext.getTracking();
                if (tracking != null) {
                    tracking.initFromFragment(getActivity());
                }

                // The fragment itself is passed as the data provider, along with the bundle saved
                // at onCreate.
                mMapView = new MapView(context, mInitialCameraState, mInitialSkins, mGlSurfaceType, MapFragment.this, savedInstanceState, mOnMapInitListener);
                // getView is null when the callback runs before onCreateView has returned;
                // onCreateView then attaches the root instead.
                ViewGroup parent = (ViewGroup) getView();
                View mapRoot;
                if (parent != null && (mMapView.getView() == null || mMapView.getView().getParent() == null) && (mapRoot = mMapView.onCreateView()) != null) {
                    if (mFrameLayout == null) {
                        mFrameLayout = new FrameLayout(context);
                        parent.addView(mFrameLayout, 0);
                    }
                    mFrameLayout.addView(mapRoot, 0);
                }
            }

            @Override
            public void onInitError(int errorCode) {
                Log.e(TAG, "BrilabexContext initialization failed: " + errorCode);
                // An init failure is reported to waiting listeners as an interruption.
                mOnMapInitListener.onDetach();
            }
        });
    }

    /**
     * Registers a callback to be invoked when the map is ready to use.<br/>
     * If the map is already initialized the callback is invoked immediately.
     *
     * @param onMapInitListener a callback to be invoked when the map is ready to use.
     */
    public void getMapAsync(OnMapInitListener onMapInitListener) {
        // Runs the listener immediately if the map is ready or initialization was interrupted,
        // otherwise queues it.
        mOnMapInitListener.addListener(onMapInitListener);
    }

    public MapView getMapView() {
        return mMapView;
    }

    @Override
    public MapView.MapDataModel getMapDataModel() {
        // Created lazily and kept for the fragment's lifetime; creation is not synchronized.
        if(mapDataModel == null) {
            mapDataModel = new SimpleMapDataModel();
        }
        return mapDataModel;
    }

    @Override
    public Camera.CameraModel getCameraDataModel() {
        if(cameraDataModel == null) {
            cameraDataModel = new SimpleCameraDataModel();
        }
        return cameraDataModel;
    }

    /**
     * Holds one of three states: pending (no map and not interrupted), ready (map set) or
     * interrupted.
     */
    private static class MapListenerResultWrapper implements MapView.OnInitListener {
        private MapView mMapView;
        private boolean mInterrupted;
        /**
         * LinkedHashSet keeps the registration order and drops duplicate listeners.
         */
        private LinkedHashSet<OnMapInitListener> mListeners = new LinkedHashSet<>(5);

        synchronized void addListener(OnMapInitListener listener) {
            if (mMapView != null) {
                listener.onMapReady(mMapView);
            } else if (mInterrupted) {
                listener.onMapInitializationInterrupted();
            } else {
                mListeners.add(listener);
            }
        }

        @Override
        synchronized public void onMapReady(MapView mapView) {
            mMapView = mapView;
            mInterrupted = false;
            // Null entries are skipped. The set is cleared afterwards, so each queued listener is
            // notified once.
            for (OnMapInitListener listener : mListeners) {
                if (listener != null) {
                    listener.onMapReady(mapView);
                }
            }
            mListeners.clear();
        }

        synchronized void onDetach() {
            // A map that was ready earlier is forgotten, so later listeners receive an
            // interruption instead.
            mInterrupted = true;
            mMapView = null;
            for (OnMapInitListener listener : mListeners) {
                if (listener != null) {
                    listener.onMapInitializationInterrupted();
                }
            }
            mListeners.clear();
        }
    }
}
