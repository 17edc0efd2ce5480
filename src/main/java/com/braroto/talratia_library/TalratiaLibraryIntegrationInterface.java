/*
 * Declares four string getters through which an integrator supplies client and vendor identifiers
 * and a client key.
 */
package com.braroto.talratia_library;

public interface TalratiaLibraryIntegrationInterface {

  String getClientNumber();

  String getVendorID();

  String getClientID();

  String getClientKey();
}
