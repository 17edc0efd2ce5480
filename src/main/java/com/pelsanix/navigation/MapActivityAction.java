/*
 * Opens the map screen: execute logs the action, stores the starting location in a bundle under
 * "location" and starts MapActivity with it. A null location is still stored under that key, so
 * the intent always carries extras.
 */
package com.pelsanix.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelsanix.maps.MapActivity;
import com.pelsanix.maps.vo.ToxoLocationVO;
import com.elroro.actions.ActivityAction;

public class MapActivityAction extends ActivityAction {
    // region Members
    public ToxoLocationVO initialLocation;
    // endregion

    // region Constructors

    public MapActivityAction(Context context, ToxoLocationVO location) {
        super(context);
        setInitialLocation(location);
    }

    // endregion Constructors

    // region Override methods

    @Override
    public void execute() {
        super.loguearExecute("MapActivityAction");
        Bundle bundle = new Bundle();
        bundle.putSerializable("location", getInitialLocation());
        // The application context builds the intent's target, but the launch itself uses the
        // action's own context.
        Intent intent = new Intent(getContext().getApplicationContext(), MapActivity.class);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    // endregion

    // region Getters & Setters

    public ToxoLocationVO getInitialLocation() {
        return initialLocation;
    }

    public void setInitialLocation(ToxoLocationVO initialLocation) {
        this.initialLocation = initialLocation;
    }

    // endregion Getters & Setters
}
