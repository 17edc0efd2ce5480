/*
 * Hooks the host application supplies to the network layer: context, version, locale, release
 * flag, analytics events, form persistence, last activity time and which ID field name applies.
 */
package com.braroto.abancanetwork.utils;

import android.content.Context;

import java.util.Hashtable;

public interface NetworkIntegrationInterface {
    Context getContext ();
    String getAppVersion();
    String getAppLocale();
    boolean isRelease();
    void registrarEventoFlurry(String eventName, Hashtable<String,String> params);
    void persistenceDeleteForm(String formName);
    String persistenceGetForm(String formName);
    void persistenceStoreForm(String formName, String formData);
    void persistenceDeleteAll();
    void persistenceDeleteAllButResources();
    void setLastActivityTime(long currentTimeMillis);
    IDFieldNames getIDFieldName ();
}
