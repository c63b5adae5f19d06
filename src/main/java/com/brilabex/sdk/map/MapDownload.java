/*
 * Wraps a native map-download object whose handle comes from Initialize and is passed to every
 * other native call. Requests such as listing continents or maps, installing, checking for updates
 * and updating all go through that handle. Results reach the private on* methods, which have no
 * Java caller here and pass results to listeners registered by interface. When BrilabexContext
 * finishes initializing, the init listener forwards the handle to the native side. destroy
 * releases the handle and unregisters that listener, and finalize calls destroy as a fallback.
 */
package com.brilabex.sdk.map;

import com.brilabex.sdk.NativeMethodsReceiver;
import com.brilabex.sdk.OperationStatus;
import com.brilabex.sdk.context.BrilabexContext;
import com.brilabex.sdk.map.download.ContinentEntry;
import com.brilabex.sdk.map.download.MapEntry;
import com.brilabex.sdk.map.download.MapInstallListener;
import com.brilabex.sdk.map.download.MapListListener;

import java.util.List;

/**
 * Lists, installs, updates and uninstalls offline maps
 */

public class MapDownload extends NativeMethodsReceiver {

    /**
     * 0 means there is no native object. destroy sets it to 0 and checks it first, so Destroy is
     * not called twice for one handle.
     */
    private long mNativeRef;

    /**
     * Reads mNativeRef at callback time, so it passes whatever handle is current then.
     */
    private final BrilabexContext.OnInitListener mOnInitListener = new BrilabexContext.OnInitListener() {
        @Override
        public void onInitCompleted(BrilabexContext brilabexContext) {
            OnSdkInitialized(mNativeRef);
        }

        @Override
        public void onInitError(int i) {

        }
    };

    public MapDownload() {
        // The handle is assigned before the listener is handed to BrilabexContext, so the init
        // callback sees the live handle rather than 0.
        mNativeRef = Initialize();
        BrilabexContext.getInstance(mOnInitListener);
    }

    public void addMapDownloadListener(MapListListener listener) {
        register(MapListListener.class, listener);
    }

    public void removeMapDownloadListener(MapListListener listener) {
        unregister(MapListListener.class, listener);
    }

    public void addMapInstallationListener(MapInstallListener listener) {
        register(MapInstallListener.class, listener);
    }

    public void removeMapInstallationListener(MapInstallListener listener) {
        unregister(MapInstallListener.class, listener);
    }

    public void loadContinentList() {
        GetContinentList(mNativeRef);
    }

    /**
     * continent must be non-null, since its id is read before the native call.
     */
    public void loadMapList(ContinentEntry continent) {
        GetMapList(mNativeRef, continent.getId());
    }

    public void loadAllMapsList() {
        GetMapList(mNativeRef, "");
    }

    public boolean installMap(MapEntry map) {
        return InstallMap(mNativeRef, map.getId());
    }

    public boolean uninstallMap(MapEntry map) {
        return UninstallMap(mNativeRef, map.getId());
    }

    /**
     * A null or empty list makes no native call. Otherwise ids are copied in list order: for
     * example, three entries give a three-element array.
     */
    public void updateMaps(List<MapEntry> maps) {
        if (maps != null && !maps.isEmpty()) {
            String[] mapsIds = new String[maps.size()];
            int i = 0;
            for (MapEntry me : maps) {
                mapsIds[i++] = me.getId();
            }

            UpdateMaps(mNativeRef, mapsIds);
        }
    }

    public void checkForMapDataUpdate() {
        CheckForMapDataUpdate(mNativeRef);
    }

    public List<MapEntry> getInstalledMapsList() {
        return GetInstalledMapsList(mNativeRef);
    }

    public void cancelDownload(MapEntry map) {
        CancelDownload(mNativeRef, map.getId());
    }

    /**
     * Synchronized and safe to repeat: a second call skips Destroy because the handle is already
     * 0, but it still unregisters the init listener.
     */
    public synchronized void destroy() {
        if (mNativeRef != 0L){
            Destroy(mNativeRef);
        }
        mNativeRef = 0L;
        BrilabexContext.unregisterInitCallback(mOnInitListener);
    }

    @Override
    protected void finalize() throws Throwable {
        // The finally block runs super.finalize even if destroy throws.
        try {
            destroy();
        } finally {
            super.finalize();
        }
    }

    /**
     * Reaches only MapListListener registrations. The install callbacks below go to
     * MapInstallListener.
     */
    @SuppressWarnings("unused")
    private void onContinentList(List<ContinentEntry> continentEntries, OperationStatus operationStatus) {
        callMethod(MapListListener.class, (listener, method) -> listener.onContinentList(continentEntries, operationStatus));
    }

    @SuppressWarnings("unused")
    private void onMapList(List<MapEntry> mapEntries, OperationStatus operationStatus) {
        callMethod(MapListListener.class, (listener, method) -> listener.onMapList(mapEntries, operationStatus));
    }

    @SuppressWarnings("unused")
    private void onMapInstallProgress(MapEntry mapEntry, long total, long downloaded) {
        // Parameters arrive as (total, downloaded), but the listener takes (downloaded, total).
        // With total 100 and downloaded 40, the listener receives 40, 100.
        callMethod(MapInstallListener.class, (listener, method) -> listener.onMapInstallProgress(mapEntry, downloaded, total));
    }

    @SuppressWarnings("unused")
    private void onMapInstallFinished(MapEntry mapEntry, OperationStatus operationStatus) {
        callMethod(MapInstallListener.class, (listener, method) -> listener.onMapInstallFinished(mapEntry, operationStatus));
    }

    @SuppressWarnings("unused")
    private void onMapUninstallFinished(MapEntry mapEntry, OperationStatus operationStatus) {
        callMethod(MapInstallListener.class, (listener, method) -> listener.onMapUninstallFinished(mapEntry, operationStatus));
    }

    @SuppressWarnings("unused")
    private void onCheckMapDataUpdateCompleted(List<MapEntry> maps, OperationStatus operationStatus) {
        // Update-check results go to onMapUpdateCheckFinished on install listeners, not to list
        // listeners.
        callMethod(MapInstallListener.class, (listener, method) -> listener.onMapUpdateCheckFinished(maps, operationStatus));
    }

    @SuppressWarnings("unused")
    private void onMapUpdateCreated(OperationStatus operationStatus) {
        callMethod(MapInstallListener.class, (listener, method) -> listener.onMapUpdateResult(operationStatus));
    }

    /**
     * Every native method declared after Initialize takes the handle as its first argument.
     */
    private native long Initialize();
    private native void OnSdkInitialized(long nativeRef);
    private native void GetContinentList(long nativeRef);
    private native void GetMapList(long nativeRef, String id);
    private native boolean InstallMap(long nativeRef, String id);
    private native boolean UninstallMap(long nativeRef, String id);
    private native void UpdateMaps(long nativeRef, String[] mapIds);
    private native void CheckForMapDataUpdate(long nativeRef);
    private native List<MapEntry> GetInstalledMapsList(long nativeRef);
    private native void CancelDownload(long nativeRef, String id);
    private native void Destroy(long nativeRef);
}
