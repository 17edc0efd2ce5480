/*
 * Base for actions that keep an Android Context, set at construction and replaceable through
 * setContext, and do their work in the subclass's execute().
 */
package com.elroro.actions;

import android.content.Context;

import com.elroro.CoreIntegrator;

public abstract class ActivityAction {

    public Context context;

    public ActivityAction(Context context) {
        setContext(context);
    }

    public abstract void execute();

    public Context getContext() {
        return context;
    }

    /**
     * Adds the prefix "Ejecutando" to the message before sending it to the crash log.
     */
    public void loguearExecute(String msg) {
        CoreIntegrator.getCoreIntegration().crashLyticsLog("Ejecutando " + msg);
    }

    public void setContext(Context context) {
        this.context = context;
    }

}
