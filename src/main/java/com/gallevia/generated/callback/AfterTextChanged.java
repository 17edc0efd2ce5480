/*
 * Adapts TextViewBindingAdapter.AfterTextChanged to one shared Listener. Each call carries the
 * source id fixed at construction, so one receiver can handle several fields.
 */
package com.gallevia.generated.callback;

/**
 * Forwards afterTextChanged to one shared Listener with a fixed id.
 */
public final class AfterTextChanged implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
    public final Listener mListener;
    public final int mSourceId;

    public AfterTextChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void afterTextChanged(android.text.Editable callbackArg_0) {
        // The Editable is passed on as received, with mSourceId telling which field changed.
        mListener._internalCallbackAfterTextChanged(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackAfterTextChanged(int sourceId, android.text.Editable callbackArg_0);
    }
}
