/*
 * Bridges a View click to a Listener call carrying the callbackId given at construction, letting
 * one binding that implements Listener tell its click sources apart by that id.
 */
package com.braroto.empresas.cards.generated.callback;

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

    // callback receiver
    public interface Listener {

        // callback providers
        void _internalCallbackOnClick(int callbackId, android.view.View view);
    }
}
