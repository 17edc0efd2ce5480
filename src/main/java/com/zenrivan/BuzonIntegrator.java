package com.zenrivan;

/**
 * Holds the app's mailbox integration, set once by the application.
 */
public class BuzonIntegrator {

    public static BuzonIntegrationInterface _instance;

    /**
     * Null until setBuzonIntegration has been called.
     */
    public static BuzonIntegrationInterface getBuzonIntegration() {
        return _instance;
    }

    public static void setBuzonIntegration(BuzonIntegrationInterface buzonIntegration) {
        _instance = buzonIntegration;
    }
}
