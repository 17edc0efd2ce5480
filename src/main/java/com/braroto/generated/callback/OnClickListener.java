/*
 * Relays each View click to one shared Listener, together with the mSourceId fixed at
 * construction, so a single listener can route clicks from several bound views.
 */
package com.braroto.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    /**
     * Final and set once, so a given instance always reports the same id.
     */
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {  
        this.mListener = listener;
        this.mSourceId = sourceId;  
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {  
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);  
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
