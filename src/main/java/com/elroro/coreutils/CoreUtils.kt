/*
 * Gives one short entry point for each core service. Every accessor forwards straight to the
 * matching CoreIntegrator getter on each call and keeps no reference of its own, so the provider
 * returned is whatever CoreIntegrator hands out at that moment.
 */
package com.elroro.coreutils

import com.elroro.CoreIntegrator
import com.elroro.core.providers.AnalyticsProvider
import com.elroro.core.providers.CacheProvider
import com.elroro.core.providers.ConfigurationProvider
import com.elroro.core.providers.NavigationProvider
import com.elroro.core.providers.PreferenceProvider
import com.elroro.core.providers.SessionProvider
import com.elroro.core.providers.TalratiaProvider
import com.elroro.coreutils.locale.LocaleProvider

object CoreUtils {
    fun analytics(): AnalyticsProvider {
        return CoreIntegrator.getAnalyticsProvider()
    }

    fun cache(): CacheProvider {
        return CoreIntegrator.getCacheProvider()
    }

    /**
     * The accessor name and the getter name differ here, configuration against getConfigProvider,
     * but the call is a direct pass-through.
     */
    fun configuration(): ConfigurationProvider {
        return CoreIntegrator.getConfigProvider()
    }

    fun locale(): LocaleProvider {
        return CoreIntegrator.getLocaleProvider()
    }

    fun navigation(): NavigationProvider {
        return CoreIntegrator.getNavigationProvider()
    }

    fun preferences(): PreferenceProvider {
        return CoreIntegrator.getPreferenceProvider()
    }

    fun session(): SessionProvider {
        return CoreIntegrator.getSessionProvider()
    }

    fun talratia(): TalratiaProvider {
        return CoreIntegrator.getTalratiaProvider()
    }
}
