/*
 * Turns a view click into a call on a shared Listener, passing along the source id fixed at
 * construction, so one listener can tell many click sources apart.
 */
package com.brilabex.maps.module.browsemap.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callerArg0) {
        mListener._internalCallbackOnClick(mSourceId, callerArg0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg0);
    }
}
