/*
 * Turns a view click into a call on Listener with a fixed callbackId. One listener can then handle
 * many views and tell them apart by id, receiving the id and the clicked view.
 */
package com.braroto.braroto_sign.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener listener;
    public final int callbackId;

    public OnClickListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(android.view.View view) {
        listener._internalCallbackOnClick(callbackId, view);
    }

    // callback interface
    public interface Listener {
        // callback method
        void _internalCallbackOnClick(int callbackId, android.view.View view);
    }
}
