/*
 * Applies the core integration's chosen locale to every activity by wrapping its base context, and
 * keeps that locale when AppCompat supplies an override configuration. After creation it picks one
 * of four themes from the contrast accessibility setting and hasActionBar.
 */
package com.elroro.screen.activity.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.elroro.CoreIntegrator;
import com.elroro.R;
import com.teldelix.widgets.utils.AccessibilityUtils;

/**
 *Tiene la responsabilidad de cargar la configuración de idioma por defecto en todas las Activities!
 */
public class LangSupportAppCompatActivity extends AppCompatActivity {

    /**
     * Must be set by a subclass before onCreate reaches setAppTheme. Otherwise the NoActionBar
     * themes are used.
     */
    public boolean hasActionBar = false;
    public boolean isContrast = false;

    @Override
    public void attachBaseContext(final Context context) {
        super.attachBaseContext(CoreIntegrator.getCoreIntegration().changeLang(context,
                CoreIntegrator.getCoreIntegration().getLocale()));
    }

    @Override
    public void applyOverrideConfiguration(final Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            final int uiMode = overrideConfiguration.uiMode;
            // Copying the language-adjusted base configuration keeps the locale, and only uiMode
            // is taken from the caller's override. A null override passes through unchanged.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored in a field so subclasses can read the contrast mode after creation.
        isContrast = AccessibilityUtils.INSTANCE.checkIfContrast(this);
        setAppTheme(isContrast);
    }

    private void setAppTheme(final boolean highContrast) {

        if (highContrast) {
            if (hasActionBar) {
                this.setTheme(R.style.BrarotoContrast);
            } else {
                this.setTheme(R.style.BrarotoContrast_NoActionBar);
            }
        } else {
            if (hasActionBar) {
                this.setTheme(R.style.Braroto);
            } else {
                this.setTheme(R.style.Braroto_NoActionBar);
            }
        }
    }
}
