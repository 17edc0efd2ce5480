/*
 * Holds one process-wide OficinasIntegrationInterface in a static field. OficinasHelper reads it
 * without a null check, so it must be set before any office load.
 */
package com.pelsanix;

public class OficinasIntegrator {

    public static OficinasIntegrationInterface _instance;

    public static OficinasIntegrationInterface getOficinasIntegration() {
        return _instance;
    }

    public static void setOficinasIntegration(OficinasIntegrationInterface oficinasIntegration) {
        _instance = oficinasIntegration;
    }
}
