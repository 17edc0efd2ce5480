package androidx.databinding

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.teldelix.widgetsdemo.R
import com.teldelix.widgetsdemo.databinding.LayoutButtonsPrincipalSecondaryBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingRuntimeTest {

    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Braroto))

    @Test
    fun buttonsLayoutInflatesIntoItsBindingAndRebindsOnTheMainLooper() {
        val binding = DataBindingUtil.inflate<LayoutButtonsPrincipalSecondaryBinding>(
            inflater, R.layout.layout_buttons_principal_secondary, null, false)

        assertSame(binding.root.findViewById(R.id.buttonPrimary), binding.buttonPrimary)
        assertSame(binding.root.findViewById(R.id.buttonSecondary), binding.buttonSecondary)
        assertTrue(binding.hasPendingBindings())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(binding.hasPendingBindings())
        // The root is bound once: binding it again gives the same binding.
        assertSame(binding, LayoutButtonsPrincipalSecondaryBinding.bind(binding.root))
    }

    @Test
    fun inflatingIntoAParentBindsTheAddedRoot() {
        val parent = FrameLayout(inflater.context)
        val binding = LayoutButtonsPrincipalSecondaryBinding.inflate(inflater, parent, true)

        assertEquals(1, parent.childCount)
        assertSame(parent.getChildAt(0), binding.root)
        var clicks = 0
        binding.buttonPrimary.setOnClickListener { clicks++ }
        parent.findViewById<android.view.View>(R.id.buttonPrimary).performClick()
        assertEquals(1, clicks)
    }
}
