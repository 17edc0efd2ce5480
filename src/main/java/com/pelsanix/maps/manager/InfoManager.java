package com.pelsanix.maps.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Lays out the office detail rows in a vertical list that scrolls only while the sliding panel
 * is expanded, so a drag on the collapsed or anchored panel moves the panel instead.
 */
public class InfoManager extends LinearLayoutManager {

    public SlidingUpPanelLayout slidingLayout;

    public InfoManager(Context context, SlidingUpPanelLayout slidingLayout) {
        super(context);
        this.slidingLayout = slidingLayout;
    }

    @Override
    public boolean canScrollVertically() {
        return slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED && super.canScrollVertically();
    }
}
