/*
 * Supplies the URL from which the office database file is downloaded.
 */
package com.pelsanix;

public interface OficinasIntegrationInterface {

    String getOficinasUrl();
}
