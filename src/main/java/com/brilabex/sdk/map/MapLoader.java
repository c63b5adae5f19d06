/*
 * Wraps a native loader handle that is created in the constructor and released in finalize, and
 * lets callers wait for a map load result. onMapsLoaded runs a callback at once when a status
 * other than UninitializedStatus is recorded, and otherwise queues it. loadStatus records a status
 * and, for any other value, runs and clears the queue. Callbacks receive no status and fire for
 * failures too.
 */
package com.brilabex.sdk.map;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Set;

public class MapLoader {

    /**
     * Native handle returned by Initialize and passed back to Destroy.
     */
    private long mPtr;
    @MapLoader.MapLoadStatus
    private int mStatus = MapLoader.MapLoadStatus.UninitializedStatus;
    /**
     * HashSet drops duplicate callbacks and does not keep their order.
     */
    private Set<MapsLoadedCallback> mCallbacks = new HashSet<>();

    MapLoader() {
        this.mPtr = this.Initialize();
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            this.Destroy(this.mPtr);
        } finally {
            super.finalize();
        }

    }

    public synchronized void onMapsLoaded(MapsLoadedCallback callback) {
        if (mStatus != MapLoadStatus.UninitializedStatus) {
            callback.onLoaded();
        } else {
            mCallbacks.add(callback);
        }
    }

    private synchronized void loadStatus(@MapLoader.MapLoadStatus int status, String info) {
        mStatus = status;
        if (mStatus != MapLoadStatus.UninitializedStatus) {
            for (MapsLoadedCallback cb : mCallbacks) {
                cb.onLoaded();
            }
            mCallbacks.clear();
        }
    }

    private native long Initialize();

    private native void Destroy(long ptr);

    public interface MapsLoadedCallback {
        void onLoaded();
    }

    @Retention(RetentionPolicy.CLASS)
    public @interface MapLoadStatus {
        int UninitializedStatus = -1;
        int LoadSuccess = 0;
        int UnloadSuccess = 1;
        int WrongMapFolder = 2;
        int NoLicenseForMap = 3;

    }

}
