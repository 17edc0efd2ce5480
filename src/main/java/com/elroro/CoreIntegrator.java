/*
 * Acts as a process-wide registry: one CoreIntegrationInterface and nine provider slots live in
 * public static fields, filled by the matching setters and read by the matching getters. Setup
 * code has to call the setters before anything asks for a provider, because every provider getter
 * except the locale one throws CoreIntegrationException while its slot is null. The locale slot
 * instead fills itself with a LocaleManager on first request, and getCoreIntegration returns
 * whatever is stored, null included. Because the fields are public, code can also assign them
 * directly without the setters.
 */
package com.elroro;

import com.elroro.core.providers.AnalyticsProvider;
import com.elroro.core.providers.CacheProvider;
import com.elroro.core.providers.ConfigurationProvider;
import com.elroro.core.providers.NavigationProvider;
import com.elroro.core.providers.PreferenceMigrationProvider;
import com.elroro.core.providers.PreferenceProvider;
import com.elroro.core.providers.SessionProvider;
import com.elroro.core.providers.TalratiaProvider;
import com.elroro.coreutils.locale.LocaleManager;
import com.elroro.coreutils.locale.LocaleProvider;

public class CoreIntegrator {
  public static CoreIntegrationInterface _instance;
  public static LocaleProvider _localeProvider;
  public static SessionProvider _sessionProvider;
  public static CacheProvider _cacheProvider;
  public static ConfigurationProvider _configProvider;
  public static TalratiaProvider _talratiaProvider;
  public static AnalyticsProvider _analyticsProvider;
  public static NavigationProvider _navigationProvider;
  public static PreferenceProvider _preferenceProvider;
  public static PreferenceMigrationProvider _preferenceMigrationProvider;

  /**
   * Unlike the provider getters, this has no null check: before setCoreIntegration runs it returns
   * null, and the caller only fails when it uses the result.
   */
  public static CoreIntegrationInterface getCoreIntegration() {
    return _instance;
  }

  public static void setCoreIntegration(CoreIntegrationInterface integration) {
    _instance = integration;
  }

  /**
   * No setter exists for this slot; the first call stores a new LocaleManager and later calls
   * return that same object, unless the public field is reassigned.
   */
  public static LocaleProvider getLocaleProvider() {
    if (_localeProvider == null) {
      _localeProvider = new LocaleManager();
    }

    return _localeProvider;
  }

  /**
   * Fails fast with CoreIntegrationException instead of returning null, so a missing
   * setSessionProvider call shows up at the first lookup; the other provider getters below follow
   * the same pattern.
   */
  public static SessionProvider getSessionProvider() {
    if (_sessionProvider == null) {
      throw new CoreIntegrationException("SessionProvider not implemented");
    } else {
      return _sessionProvider;
    }
  }

  /**
   * Passing null empties the slot again, after which getSessionProvider throws; the same holds for
   * each provider setter.
   */
  public static void setSessionProvider(SessionProvider provider) {
    _sessionProvider = provider;
  }

  public static CacheProvider getCacheProvider() {
    if (_cacheProvider == null) {
      throw new CoreIntegrationException("CacheProvider not implemented");
    } else {
      return _cacheProvider;
    }
  }

  public static void setCacheProvider(CacheProvider provider) {
    _cacheProvider = provider;
  }

  public static ConfigurationProvider getConfigProvider() {
    if (_configProvider == null) {
      throw new CoreIntegrationException("ConfigurationProvider not implemented");
    } else {
      return _configProvider;
    }
  }

  public static void setConfigProvider(ConfigurationProvider provider) {
    _configProvider = provider;
  }

  public static TalratiaProvider getTalratiaProvider() {
    if (_talratiaProvider == null) {
      throw new CoreIntegrationException("TalratiaProvider not implemented");
    } else {
      return _talratiaProvider;
    }
  }

  public static void setTalratiaProvider(TalratiaProvider provider) {
    _talratiaProvider = provider;
  }

  public static AnalyticsProvider getAnalyticsProvider() {
    if (_analyticsProvider == null) {
      throw new CoreIntegrationException("AnalyticsProvider not implemented");
    } else {
      return _analyticsProvider;
    }
  }

  public static void setAnalyticsProvider(AnalyticsProvider provider) {
    _analyticsProvider = provider;
  }

  public static NavigationProvider getNavigationProvider() {
    if (_navigationProvider == null) {
      throw new CoreIntegrationException("NavigationProvider not implemented");
    } else {
      return _navigationProvider;
    }
  }

  public static void setNavigationProvider(NavigationProvider provider) {
    _navigationProvider = provider;
  }

  public static PreferenceProvider getPreferenceProvider() {
    if (_preferenceProvider == null) {
      throw new CoreIntegrationException("PreferenceProvider not implemented");
    } else {
      return _preferenceProvider;
    }
  }

  public static void setPreferenceProvider(PreferenceProvider provider) {
    _preferenceProvider = provider;
  }

  public static PreferenceMigrationProvider getPreferenceMigrationProvider() {
    if (_preferenceMigrationProvider == null) {
      throw new CoreIntegrationException("PreferenceProvider not implemented");
    } else {
      return _preferenceMigrationProvider;
    }
  }

  public static void setPreferenceMigrationProvider(PreferenceMigrationProvider provider) {
    _preferenceMigrationProvider = provider;
  }
}
