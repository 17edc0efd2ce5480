/*
 * Turns a View click into a call on the shared Listener, passing the callbackId fixed at
 * construction so that one listener can tell several click sources apart.
 */
package com.braroto.provision.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener listener;
    public final int callbackId;

    public OnClickListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(android.view.View p0) {
        listener._internalCallbackOnClick(callbackId, p0);
    }


    public interface Listener{
        void _internalCallbackOnClick(int i, android.view.View view);
    }
}
