/*
 * Forwards editor actions from a TextView to a shared Listener, tagging each call with the source
 * id given at construction so one listener can serve several fields.
 */
package com.brilabex.maps.module.search.generated.callback;

public final class OnEditorActionListener implements android.widget.TextView.OnEditorActionListener{
    final Listener mListener;
    final int mSourceId ;
    public OnEditorActionListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public boolean onEditorAction(android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // The listener's boolean is returned unchanged; under the TextView contract, true marks
        // the action as handled.
        boolean result = mListener._internalCallbackOnEditorAction(mSourceId , callbackArg_0, callbackArg_1, callbackArg_2);
        return result;
    }
    public interface Listener {
        boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2);
    }
}
