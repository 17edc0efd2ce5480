package com.braroto.generated.callback;

/**
 * Forwards every query change to the shared Listener with this instance's mSourceId, so one
 * listener can tell which search view fired.
 */
public final class OnQueryTextChange implements androidx.databinding.adapters.SearchViewBindingAdapter.OnQueryTextChange {
    public final Listener mListener;
    public final int mSourceId;
    public OnQueryTextChange(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public boolean onQueryTextChange(java.lang.String callbackArg_0) {
        return mListener._internalCallbackOnQueryTextChange(mSourceId, callbackArg_0);
    }

    public interface Listener {
        boolean _internalCallbackOnQueryTextChange(int sourceId , java.lang.String callbackArg_0);
    }
}
