/*
 * Keeps the map's data (map objects, cluster layers, skins, position indicator and map view state)
 * apart from any MapView and feeds it to views through observable channels. A view registers
 * observers through the observe* methods and removes them through the dispose* methods; several
 * channels replay the current data to a new observer at once. Setters publish reusable data
 * holders whose applyData pushes the value into the view, while getters publish containers that
 * observers fill from the view, with stored state as fallback. onSaveInstance and
 * onRestoreInstance carry the data through a Bundle, and clear() drops every observer and cached
 * holder.
 */
package com.brilabex.sdk.map.data;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;
import androidx.core.util.Pair;

import com.brilabex.sdk.map.IncidentWarningSettings;
import com.brilabex.sdk.map.MapAnimation;
import com.brilabex.sdk.map.MapView;
import com.brilabex.sdk.map.MapWarningSettings;
import com.brilabex.sdk.map.PositionIndicator;
import com.brilabex.sdk.map.data.observable.MapObservable;
import com.brilabex.sdk.map.object.ClusterLayer;
import com.brilabex.sdk.map.object.MapObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Observer;
import java.util.Set;

/**
 * Simple implementation of MapView.MapDataModel.
 */
public class SimpleMapDataModel extends MapView.MapDataModel {

    /**
     * Write-side holders cached by data type (0 to 10, see getDataHolder), so each setter reuses
     * one object and only overwrites its value.
     */
    private final SparseArray<DynamicData<MapView>> mDynamicData = new SparseArray<>();
    /**
     * Read-side containers cached by data type, shared by plain and parametrized getters; for type
     * 8 the cached entry is replaced whenever the parameter changes.
     */
    private final SparseArray<DynamicDataContainer<MapView, ?>> mDynamicDataContainer = new SparseArray<>();

    /**
     * Fallback for the position indicator getters when no view answers; filled by
     * savePositionIndicatorState or a restored Bundle, never by the position indicator setters.
     */
    private PositionIndicator.State mPositionIndicatorState = new PositionIndicator.State();
    /**
     * Map view settings written by the language, speed unit, geometry group, warning and settings
     * setters before they publish, so a view that observes later still gets them.
     */
    private MapView.State mMapViewState = new MapView.State();

    /**
     * Registered cluster layers; set semantics make a repeated add a no-op that returns false and
     * sends no notification.
     */
    private final Set<ClusterLayer> mClusters = new ArraySet<>();

    /**
     * One channel per kind of change; each has its own observers, so a view can subscribe to only
     * the parts it needs.
     */
    private final MapObservable<MapObject> mAddObjectObservable = new MapObservable<>();
    private final MapObservable<MapObject> mRemoveObjectObservable = new MapObservable<>();
    private final MapObservable<ClusterLayer> mAddClusterObservable = new MapObservable<>();
    private final MapObservable<ClusterLayer> mRemoveClusterObservable = new MapObservable<>();
    private final MapObservable<List<String>> mSkinObservable = new MapObservable<>();
    private final MapObservable<MapView.State> mMapViewStateObservable = new MapObservable<>();
    private final MapObservable<PositionIndicator.State> mPositionIndicatorObservable = new MapObservable<>();
    private final MapObservable<DynamicData<MapView>> mMapDynamicDataObservable = new MapObservable<>();
    private final MapObservable<DynamicDataContainer<MapView, ?>> mCallbackObservable = new MapObservable<>();

    /**
     * Bundle keys used by onSaveInstance and onRestoreInstance; both sides must use the same key
     * for each entry.
     */
    private static final String KEY_MAP_OBJECTS = "mapObjects";
    private static final String KEY_SKINS = "mapSkins";
    private static final String KEY_CLUSTERS = "clusters";
    private static final String KEY_POSITION_INDICATOR_STATE = "position_indicator_state";
    private static final String KEY_MAP_STATE = "map_state";

    /**
     * Registers the observer first, then replays every stored map object to it alone, so a view
     * attached late still receives objects added before it.
     */
    @Override
    protected final void observeObjectAddition(@NonNull Observer observer) {
        mAddObjectObservable.addObserver(observer);
        for (MapObject mapObject : mMapObjects) {
            observer.update(mAddObjectObservable, mapObject);
        }
    }

    @Override
    protected final void observeObjectRemoval(@NonNull Observer observer) {
        mRemoveObjectObservable.addObserver(observer);
    }

    /**
     * Once the last addition observer is gone, each stored object's id is reset to 0; the objects
     * stay in the list and are replayed to the next observer.
     */
    @Override
    protected final void disposeObjectAddition(@NonNull Observer observer) {
        mAddObjectObservable.deleteObserver(observer);

        if (mAddObjectObservable.countObservers() == 0) {
            for (MapObject mapObject : mMapObjects) {
                mapObject.setId(0);
            }
        }
    }

    @Override
    protected final void disposeObjectRemoval(@NonNull Observer observer) {
        mRemoveObjectObservable.deleteObserver(observer);
    }

    /**
     * Replays stored cluster layers to the new observer. If one throws MarkerNotAddedException it
     * is dropped from the set and the exception propagates, so later layers are not replayed; the
     * observer stays registered.
     */
    @Override
    protected final void observeClusterLayerAddition(@NonNull Observer observer) {
        mAddClusterObservable.addObserver(observer);

        for (ClusterLayer clusterLayer : mClusters) {
            try {
                observer.update(mAddClusterObservable, clusterLayer);
            } catch (ClusterLayer.MarkerNotAddedException e) {
                mClusters.remove(clusterLayer);
                throw e;
            }
        }
    }

    @Override
    protected final void observeClusterLayerRemoval(@NonNull Observer observer) {
        mRemoveClusterObservable.addObserver(observer);
    }

    @Override
    protected final void disposeClusterAddition(@NonNull Observer observer) {
        mAddClusterObservable.deleteObserver(observer);
    }

    @Override
    protected final void disposeClusterRemoval(@NonNull Observer observer) {
        mRemoveClusterObservable.deleteObserver(observer);
    }

    /**
     * Sends the current skin list to the new observer straight away, so a view starts with the
     * model's skins.
     */
    @Override
    protected final void observeMapSkinChange(@NonNull Observer observer) {
        mSkinObservable.addObserver(observer);
        observer.update(mSkinObservable, mSkins);
    }

    @Override
    protected final void disposeMapSkinChange(@NonNull Observer observer) {
        mSkinObservable.deleteObserver(observer);
    }

    /**
     * Replays mMapViewState at once, so settings made while no view was listening reach the new
     * view.
     */
    @Override
    protected void observeMapViewStateChange(@NonNull Observer observer) {
        mMapViewStateObservable.addObserver(observer);
        observer.update(mMapViewStateObservable, mMapViewState);
    }

    /**
     * Replays the stored indicator state; after a view is rebuilt, this is how the values captured
     * in onPositionIndicatorDestroy or a restored Bundle come back.
     */
    @Override
    protected final void observePositionIndicatorChange(@NonNull Observer observer) {
        mPositionIndicatorObservable.addObserver(observer);
        observer.update(mPositionIndicatorObservable, mPositionIndicatorState);
    }

    /**
     * Nothing is replayed here; a value set while no dynamic observer exists is not delivered
     * later through this channel.
     */
    @Override
    protected final void observeMapDynamicValues(@NonNull Observer observer) {
        mMapDynamicDataObservable.addObserver(observer);
    }

    @Override
    protected final void observeMapCallbackValues(@NonNull Observer observer) {
        mCallbackObservable.addObserver(observer);
    }

    @Override
    protected void disposeMapViewStateChange(@NonNull Observer observer) {
        mMapViewStateObservable.deleteObserver(observer);
    }

    @Override
    protected final void disposePositionIndicatorChange(@NonNull Observer observer) {
        mPositionIndicatorObservable.deleteObserver(observer);
    }

    @Override
    protected final void disposeMapDynamicValues(@NonNull Observer observer) {
        mMapDynamicDataObservable.deleteObserver(observer);
    }

    @Override
    protected final void disposeMapCallbackValues(@NonNull Observer observer) {
        mCallbackObservable.deleteObserver(observer);
    }

    /**
     * Captures the indicator's values before it goes away, so the next
     * observePositionIndicatorChange can hand them to a new indicator.
     */
    @Override
    protected void onPositionIndicatorDestroy(@Nullable PositionIndicator positionIndicator) {
        savePositionIndicatorState(positionIndicator);
    }

    /**
     * Leaves the previous state untouched when the indicator is null or not valid, so a dead
     * indicator never overwrites good values.
     */
    private void savePositionIndicatorState(@Nullable PositionIndicator positionIndicator) {
        if (positionIndicator != null && positionIndicator.isValid()) {
            mPositionIndicatorState.type = positionIndicator.getIndicatorType();
            mPositionIndicatorState.rotation = positionIndicator.getIndicatorRotation();
            mPositionIndicatorState.color = positionIndicator.getAccuracyIndicatorColor();
            mPositionIndicatorState.accuracyIndicatorVisible = positionIndicator.isAccuracyIndicatorVisible();
            mPositionIndicatorState.visible = positionIndicator.isVisible();
        }
    }

    /**
     * Reads the live indicator first so the saved state matches what the view shows, not what was
     * last captured.
     */
    @Override
    protected void onSaveInstance(@NonNull MapView mapView, @NonNull Bundle bundle) {
        savePositionIndicatorState(mapView.getPositionIndicator());

        bundle.putParcelableArray(KEY_MAP_OBJECTS, mMapObjects.toArray(new MapObject[0]));
        bundle.putStringArrayList(KEY_SKINS, new ArrayList<>(mSkins));
        bundle.putParcelableArray(KEY_CLUSTERS, mClusters.toArray(new ClusterLayer[0]));
        bundle.putParcelable(KEY_POSITION_INDICATOR_STATE, mPositionIndicatorState);
        bundle.putParcelable(KEY_MAP_STATE, mMapViewState);
    }

    /**
     * A null Bundle means a fresh start and changes nothing. Objects and clusters are appended to
     * what the model already holds, skins are replaced only when present, and each state object is
     * swapped in only when its key is present.
     */
    @Override
    protected void onRestoreInstance(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        Parcelable[] mapObjects = savedInstanceState.getParcelableArray(KEY_MAP_OBJECTS);
        if (mapObjects != null) {
            for (Parcelable mapObject : mapObjects) {
                mMapObjects.add((MapObject) mapObject);
            }
        }

        ArrayList<String> skins = savedInstanceState.getStringArrayList(KEY_SKINS);
        if (skins != null) {
            mSkins.clear();
            mSkins.addAll(skins);
        }

        Parcelable[] clusters = savedInstanceState.getParcelableArray(KEY_CLUSTERS);
        if (clusters != null) {
            for (Parcelable cluster : clusters) {
                mClusters.add((ClusterLayer) cluster);
            }
        }

        PositionIndicator.State positionIndicatorState = savedInstanceState.getParcelable(KEY_POSITION_INDICATOR_STATE);

        if (positionIndicatorState != null) {
            mPositionIndicatorState = positionIndicatorState;
        }

        MapView.State mapViewState = savedInstanceState.getParcelable(KEY_MAP_STATE);
        if (mapViewState != null) {
            mMapViewState = mapViewState;
        }
    }

    /**
     * The superclass decides whether the object is accepted; observers hear of it only when that
     * returns true, so a rejected or repeated object sends no event.
     */
    @Override
    public final boolean addMapObject(@NonNull MapObject mapObject) {
        if (super.addMapObject(mapObject)) {
            mAddObjectObservable.setNext(mapObject);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeMapObject(@NonNull MapObject mapObject) {
        if (super.removeMapObject(mapObject)) {
            mRemoveObjectObservable.setNext(mapObject);
            return true;
        }
        return false;
    }

    /**
     * The layer is added before observers are told; if an observer throws MarkerNotAddedException
     * during setNext, the layer is removed again and the exception passes on, so the set never
     * keeps a layer that failed.
     */
    @Override
    public final boolean addClusterLayer(@NonNull ClusterLayer clusterLayer) {
        try {
            if (mClusters.add(clusterLayer)) {
                mAddClusterObservable.setNext(clusterLayer);
                return true;
            }

            return false;
        } catch (ClusterLayer.MarkerNotAddedException e) {
            mClusters.remove(clusterLayer);
            throw e;
        }
    }

    /**
     * Observers are told only when the layer was actually in the set.
     */
    @Override
    public final boolean removeClusterLayer(@NonNull ClusterLayer clusterLayer) {
        if (mClusters.remove(clusterLayer)) {
            mRemoveClusterObservable.setNext(clusterLayer);
            return true;
        }
        return false;
    }

    /**
     * Observers get a read-only view of the live list rather than a copy, so it shows any later
     * change to the skins.
     */
    @Override
    public final void setSkin(@NonNull List<String> skins) {
        mSkins.clear();
        mSkins.addAll(skins);
        mSkinObservable.setNext(Collections.unmodifiableList(mSkins));
    }

    @NonNull
    public final List<String> getSkin() {
        return Collections.unmodifiableList(mSkins);
    }
    /**
     * Example: setting a color reuses the holder for type 1, stores the color in it and publishes
     * it; applyData then sets that color on the view's indicator if one exists. Returns false when
     * no dynamic observer is registered.
     */
    @Override
    public final boolean setPositionIndicatorAccuracyColor(@ColorInt int color) {
        SingleDynamicData<MapView, Integer> dataHolder = getDataHolder(1);
        dataHolder.value = color;
        return setDynamicValue(dataHolder);
    }

    /**
     * With no callback observer this returns the stored state color; otherwise observers fill
     * container 1 from the view, which yields 0 when the view has no indicator.
     */
    @Override
    public final int getPositionIndicatorAccuracyColor() {
        return getCallbackValue(getCallbackContainer(1), mPositionIndicatorState.color);
    }

    @Override
    public final boolean setPositionIndicatorAccuracyVisible(boolean accuracyVisible) {
        SingleDynamicData<MapView, Boolean> dataHolder = getDataHolder(2);
        dataHolder.value = accuracyVisible;
        return setDynamicValue(dataHolder);
    }

    @Override
    public final boolean isPositionIndicatorAccuracyVisible() {
        return getCallbackValue(getCallbackContainer(2), mPositionIndicatorState.accuracyIndicatorVisible);
    }

    /**
     * Example: rotation 90 goes into the cached holder for type 4; applyData calls
     * setIndicatorRotation(90) on the view's indicator, if any. mPositionIndicatorState is not
     * changed.
     */
    @Override
    public final boolean setPositionIndicatorRotation(int rotation) {
        SingleDynamicData<MapView, Integer> dataHolder = getDataHolder(4);
        dataHolder.value = rotation;
        return setDynamicValue(dataHolder);
    }

    @Override
    public final int getPositionIndicatorRotation() {
        return getCallbackValue(getCallbackContainer(4), mPositionIndicatorState.rotation);
    }

    @Override
    public final boolean setPositionIndicatorType(int type) {
        SingleDynamicData<MapView, Integer> dataHolder = getDataHolder(3);
        dataHolder.value = type;
        return setDynamicValue(dataHolder);
    }

    @Override
    public final int getPositionIndicatorType() {
        return getCallbackValue(getCallbackContainer(3), mPositionIndicatorState.type);
    }

    @Override
    public final boolean setPositionIndicatorVisible(boolean visible) {
        SingleDynamicData<MapView, Boolean> dataHolder = getDataHolder(0);
        dataHolder.value = visible;
        return setDynamicValue(dataHolder);
    }

    @Override
    public final boolean isPositionIndicatorVisible() {
        return getCallbackValue(getCallbackContainer(0), mPositionIndicatorState.visible);
    }

    /**
     * Stores the locale in mMapViewState before publishing, so it survives even when this returns
     * false for lack of an observer.
     */
    @Override
    public boolean setMapLanguage(Locale locale) {
        mMapViewState.locale = locale;
        SingleDynamicData<MapView, Locale> dataHolder = getDataHolder(5);
        dataHolder.value = locale;
        return setDynamicValue(dataHolder);
    }

    @Override
    public boolean setMapSpeedUnits(int units) {
        mMapViewState.speedUnits = units;
        SingleDynamicData<MapView, Integer> dataHolder = getDataHolder(6);
        dataHolder.value = units;
        return setDynamicValue(dataHolder);
    }

    /**
     * Records visibility per geometry group in mMapViewState, then sends the group and flag
     * together as a Pair through the single type 7 holder.
     */
    @Override
    public boolean setGeometryGroupVisibility(int geometryGroup, boolean visible) {
        mMapViewState.geometryGroupsVisibility.put(geometryGroup, visible);
        SingleDynamicData<MapView, Pair<Integer, Boolean>> dataHolder = getDataHolder(7);
        dataHolder.value = new Pair<>(geometryGroup, visible);
        return setDynamicValue(dataHolder);
    }

    @Override
    public boolean setWarningsTypeVisibility(int warningType, boolean visible) {
        mMapViewState.warningTypeVisibility.put(warningType, visible);
        SingleDynamicData<MapView, Pair<Integer, Boolean>> dataHolder = getDataHolder(8);
        dataHolder.value = new Pair<>(warningType, visible);
        return setDynamicValue(dataHolder);
    }

    /**
     * Uses the parametrized container for type 8, built for this warning type; with no callback
     * observer the value stored in mMapViewState is returned.
     */
    @Override
    public final boolean isWarningsTypeVisible(int warningType) {
        return getCallbackValue(getParametrizedCallbackContainer(8, warningType), mMapViewState.warningTypeVisibility.get(warningType));
    }

    @Override
    public boolean setIncidentWarningSettings(@NonNull IncidentWarningSettings incidentWarningSettings) {
        mMapViewState.incidentWarningSettings = incidentWarningSettings;
        SingleDynamicData<MapView, IncidentWarningSettings> dataHolder = getDataHolder(9);
        dataHolder.value = incidentWarningSettings;
        return setDynamicValue(dataHolder);
    }

    @Override
    public boolean setMapWarningSettings(@NonNull MapWarningSettings mapWarningSettings) {
        mMapViewState.mapWarningSettings = mapWarningSettings;
        SingleDynamicData<MapView, MapWarningSettings> dataHolder = getDataHolder(10);
        dataHolder.value = mapWarningSettings;
        return setDynamicValue(dataHolder);
    }

    /**
     * Checks only map objects; clusters and skins are not considered.
     */
    protected final boolean isEmpty() {
        return mMapObjects.isEmpty();
    }

    /**
     * Detaches every observer first, then empties collections and both holder caches; skins go
     * back to getInitialSkins(). The two state objects are kept as they are.
     */
    protected void clear() {
        mAddObjectObservable.deleteObservers();
        mRemoveObjectObservable.deleteObservers();
        mSkinObservable.deleteObservers();
        mMapViewStateObservable.deleteObservers();
        mPositionIndicatorObservable.deleteObservers();
        mMapDynamicDataObservable.deleteObservers();
        mCallbackObservable.deleteObservers();
        mAddClusterObservable.deleteObservers();
        mRemoveClusterObservable.deleteObservers();
        mClusters.clear();
        mMapObjects.clear();
        mDynamicData.clear();
        mDynamicDataContainer.clear();
        mSkins.clear();
        mSkins.addAll(getInitialSkins());
    }

    /**
     * Returns false and sends nothing when no view listens; the holder keeps the value anyway and
     * is reused by the next set of the same type.
     */
    private boolean setDynamicValue(@NonNull DynamicData<MapView> dynamicValue) {
        if (mMapDynamicDataObservable.countObservers() == 0) {
            return false;
        }
        mMapDynamicDataObservable.setNext(dynamicValue);
        return true;
    }

    // Data types: 0 indicator visible, 1 accuracy color, 2 accuracy visible, 3 indicator type,
    // 4 indicator rotation, 5 map language, 6 speed units, 7 geometry group visibility,
    // 8 warning type visibility, 9 incident warning settings, 10 map warning settings.
    @SuppressWarnings("unchecked")
    @NonNull
    private <T extends DynamicData<MapView>> T getDataHolder(int dynamicDataType) {
        // Each type's holder is built on first use and cached; later calls return the same
        // instance, so a holder already published shows the newest value.
        DynamicData<MapView> dynamicValue = mDynamicData.get(dynamicDataType);

        if (dynamicValue == null) {
            switch (dynamicDataType) {
                // Types 0 to 4 act on the position indicator and silently skip a view that has
                // none.
                case 0:
                    dynamicValue = new SingleDynamicData<MapView, Boolean>() {
                        @Override
                        public void applyData(@NonNull MapView mapView, MapAnimation animation) {
                            if (mapView.getPositionIndicator() != null) {
                                mapView.getPositionIndicator().setVisible(value);
                            }
                        }
                    };
                    break;
                case 1:
                    dynamicValue = new SingleDynamicData<MapView, Integer>() {
                        @Override
                        public void applyData(@NonNull MapView mapView, MapAnimation animation) {
                            if (mapView.getPositionIndicator() != null) {
                                mapView.getPositionIndicator().setAccuracyIndicatorColor(value);
                            }
                        }
                    };
                    break;
                case 2:
                    dynamicValue = new SingleDynamicData<MapView, Boolean>() {
                        @Override
                        public void applyData(@NonNull MapView mapView, MapAnimation animation) {
                            if (mapView.getPositionIndicator() != null) {
                                mapView.getPositionIndicator().setAccuracyIndicatorVisible(value);
                            }
                        }
                    };
                    break;
                case 3:
                    dynamicValue = new SingleDynamicData<MapView, Integer>() {
                        @Override
                        public void applyData(@NonNull MapView mapView, MapAnimation animation) {
                            if (mapView.getPositionIndicator() != null) {
                                mapView.getPositionIndicator().setIndicatorType(value);
                            }
                        }
                    };
                    break;
                case 4:
                    dynamicValue = new SingleDynamicData<MapView, Integer>() {
                        @Override
                        public void applyData(@NonNull MapView mapView, MapAnimation animation) {
                            if (mapView.getPositionIndicator() != null) {
                                mapView.getPositionIndicator().setIndicatorRotation(value);
                            }
                        }
                    };
                    break;
                // Types 5 to 10 call the view's internal setters directly, with no null check on
                // the view's state.
                case 5:
                    dynamicValue = new SingleDynamicData<MapView, Locale>() {
                        @Override
                        public void applyData(@NonNull MapView mapView, MapAnimation animation) {
                            mapView.setMapLanguageInternal(value);
                        }
                    };
                    break;
                case 6:
                    dynamicValue = new SingleDynamicData<MapView, Integer>() {
                        @Override
                        public void applyData(@NonNull MapView mapView, MapAnimation animation) {
                            mapView.setMapSpeedUnitsInternal(value);
                        }
                    };
                    break;
                case 7:
                    dynamicValue = new SingleDynamicData<MapView, Pair<Integer, Boolean>>() {
                        @Override
                        public void applyData(@NonNull MapView mapView, MapAnimation animation) {
                            mapView.setGeometryGroupVisibilityInternal(value.first, value.second);
                        }
                    };
                    break;
                case 8:
                    dynamicValue = new SingleDynamicData<MapView, Pair<Integer, Boolean>>() {
                        @Override
                        public void applyData(@NonNull MapView mapView, MapAnimation animation) {
                            mapView.setWarningsTypeVisibilityInternal(value.first, value.second);
                        }
                    };
                    break;
                case 9:
                    dynamicValue = new SingleDynamicData<MapView, IncidentWarningSettings>() {
                        @Override
                        public void applyData(@NonNull MapView mapView, MapAnimation animation) {
                            mapView.setIncidentWarningSettingsInternal(value);
                        }
                    };
                    break;
                case 10:
                    dynamicValue = new SingleDynamicData<MapView, MapWarningSettings>() {
                        @Override
                        public void applyData(@NonNull MapView mapView, MapAnimation animation) {
                            mapView.setMapWarningSettingsInternal(value);
                        }
                    };
                    break;
            }

            mDynamicData.put(dynamicDataType, dynamicValue);
        }

        return (T) dynamicValue;
    }

    /**
     * Getter counterpart of getDataHolder, cached by the same type numbers. Types 0 to 4 read from
     * the indicator and fall back to false or 0 when the view has none.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    private <T extends DynamicDataContainer<MapView, ?>> T getCallbackContainer(int callbackDataType) {
        DynamicDataContainer<MapView, ?> container = mDynamicDataContainer.get(callbackDataType);

        if (container == null) {
            switch (callbackDataType) {
                case 0:
                    container = new DynamicDataContainer<MapView, Boolean>() {
                        @Override
                        protected @NonNull Boolean obtainData(@NonNull MapView input) {
                            return input.getPositionIndicator() != null && input.getPositionIndicator().isVisible();
                        }
                    };
                    break;
                case 1:
                    container = new DynamicDataContainer<MapView, Integer>() {
                        @Override
                        protected @NonNull Integer obtainData(@NonNull MapView input) {
                            return (input.getPositionIndicator() != null) ? input.getPositionIndicator().getAccuracyIndicatorColor() : 0;
                        }
                    };
                    break;
                case 2:
                    container = new DynamicDataContainer<MapView, Boolean>() {
                        @Override
                        protected @NonNull Boolean obtainData(@NonNull MapView input) {
                            return input.getPositionIndicator() != null && input.getPositionIndicator().isAccuracyIndicatorVisible();
                        }
                    };
                    break;
                case 3:
                    container = new DynamicDataContainer<MapView, Integer>() {
                        @Override
                        protected @NonNull Integer obtainData(@NonNull MapView input) {
                            return (input.getPositionIndicator() != null) ? input.getPositionIndicator().getIndicatorType() : 0;
                        }
                    };
                    break;
                case 4:
                    container = new DynamicDataContainer<MapView, Integer>() {
                        @Override
                        protected @NonNull Integer obtainData(@NonNull MapView input) {
                            return (input.getPositionIndicator() != null) ? input.getPositionIndicator().getIndicatorRotation() : 0;
                        }
                    };
                    break;
                // These types have no getter here, so asking for one fails at once with
                // IllegalArgumentException instead of building a container.
                case 5:
                case 6:
                case 7:
                case 9:
                case 10:
                    throw new IllegalArgumentException("No getter defined for DynamicDataType " + callbackDataType);
            }

            mDynamicDataContainer.put(callbackDataType, container);
        }

        return (T) container;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    private <R, S> ParametrizedDynamicDataContainer<R, MapView, S> getParametrizedCallbackContainer(int callbackDataType, @NonNull R parameter) {
        // A cached container is reused only when it is parametrized with the same parameter, which
        // is fixed when it is built.
        DynamicDataContainer<MapView, ?> container = mDynamicDataContainer.get(callbackDataType);

        // Builds a new container when the cache holds a plain one, none, or one with another
        // parameter. Example: a check for warning type 3 caches a container for 3; a later check
        // for 5 replaces it, and a further check for 5 reuses that one.
        if (!(container instanceof ParametrizedDynamicDataContainer) || !((ParametrizedDynamicDataContainer<?, ?, ?>) container).getParameter().equals(parameter)) {
            switch (callbackDataType) {
                case 8:
                    container = new ParametrizedDynamicDataContainer<Integer, MapView, Boolean>((Integer)parameter) {
                        @Override
                        protected @NonNull Boolean obtainData(@NonNull MapView input, @NonNull Integer parameter) {
                            return input.getWarningsTypeVisibilityInternal(parameter);
                        }
                    };
                    break;
            }

            // Overwrites the cache entry for this type, so only the last parameter's container is
            // kept.
            mDynamicDataContainer.put(callbackDataType, container);
        }
        return (ParametrizedDynamicDataContainer<R, MapView, S>) container;
    }

    /**
     * With no callback observer the default is returned without asking anyone. Otherwise the
     * container is published and dataValue is read once setNext returns, so a value is returned
     * only if an observer filled it during that call; if it is still null, the default is used.
     */
    private <T> T getCallbackValue(@NonNull DynamicDataContainer<MapView, T> container, @NonNull T defaultValue) {
        if (mCallbackObservable.countObservers() == 0) {
            return defaultValue;
        } else {
            mCallbackObservable.setNext(container);
            return (container.dataValue != null) ? container.dataValue : defaultValue;
        }
    }
}
