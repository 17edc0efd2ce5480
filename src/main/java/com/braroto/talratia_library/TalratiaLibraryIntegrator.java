package com.braroto.talratia_library;

public class TalratiaLibraryIntegrator {

  /**
   * Shared for the whole process; it stays null until setTalratiaIntegration is called, and each
   * call replaces it.
   */
  public static TalratiaLibraryIntegrationInterface _instance;

  public static TalratiaLibraryIntegrationInterface getTalratiaIntegration() {
    return _instance;
  }

  public static void setTalratiaIntegration(TalratiaLibraryIntegrationInterface tlii) {
    _instance = tlii;
  }

}
