/*
 * An abstract fragment base that holds a waiting-progress callback assigned from outside, an exit
 * time limit of 2000 and a last-exit timestamp starting at 0. Subclasses must supply a name string
 * through flurryName().
 */
package com.elroro.fragments;

import androidx.fragment.app.Fragment;

import com.elroro.screen.activity.WaitingProgressInterface;

public abstract class HomeFragment extends Fragment {

    public WaitingProgressInterface waitingInterface;
    public final long EXIT_TIMESTAMP_LIMIT = 2000;
    public long lastExitTimestamp = 0;

    public HomeFragment() {
        // Required empty public constructor
    }

    public WaitingProgressInterface getWaitingInterface() {
        return waitingInterface;
    }

    public void setWaitingInterface(WaitingProgressInterface waitingInterface) {
        this.waitingInterface = waitingInterface;
    }

    public abstract String flurryName();
}
