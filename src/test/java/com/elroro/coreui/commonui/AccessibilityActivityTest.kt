/*
 * Checks that the contrast switch on AccessibilityActivity writes a shared preference, and that a
 * newly created activity reads it back both in the switch state and in the theme's primary colour.
 * The second activity is built after the toggle, so what it shows comes from the saved value and
 * not from the first activity's state.
 */
package com.elroro.coreui.commonui

import android.util.TypedValue
import android.widget.Switch
import androidx.core.content.ContextCompat
import com.elroro.R
import com.elroro.coreutils.CoreUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.stopKoin

@RunWith(RobolectricTestRunner::class)
class AccessibilityActivityTest {

    @After fun tearDown() = stopKoin()

    /**
     * Resolves colorPrimary from the activity's theme, following references, so data holds the
     * colour integer that is compared with the colour resource.
     */
    private fun primaryColour(activity: AccessibilityActivity): Int {
        val value = TypedValue()
        activity.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
        return value.data
    }

    @Test
    fun switchSavesTheContrastThatTheNextScreenIsThemedWith() {
        val plain = Robolectric.buildActivity(AccessibilityActivity::class.java).setup().get()
        val switch = plain.findViewById<Switch>(R.id.select_contrast_switch)
        assertFalse(switch.isChecked)
        assertEquals(ContextCompat.getColor(plain, R.color.braroto_blue), primaryColour(plain))

        // Toggling the switch alone persists the choice under the key read just below.
        switch.isChecked = true
        assertTrue(CoreUtils.preferences().getBoolean("AccessibilityUtils.CONTRAST_PREFERENCE", false))

        // The new activity picks the darker blue, showing that its theme is chosen from the
        // preference when it is created.
        val contrast = Robolectric.buildActivity(AccessibilityActivity::class.java).setup().get()
        assertTrue(contrast.findViewById<Switch>(R.id.select_contrast_switch).isChecked)
        assertEquals(ContextCompat.getColor(contrast, R.color.braroto_blue_xdark), primaryColour(contrast))
    }
}
