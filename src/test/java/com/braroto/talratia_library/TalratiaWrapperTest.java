package com.braroto.talratia_library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.braroto.talratia_library.security.TalratiaPinValidationCommand;
import com.braroto.talratia_library.security.TalratiaSecurityInfoWrapper;
import com.braroto.talratia_library.wrapper.TalratiaRiskResults;
import com.braroto.talratia_library.wrapper.TalratiaWrapper;

import bankserver.BankServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Hashtable;

/**
 * The app's TalratiaIntegrationImpl (com.braroto.core) is not in the build yet, so the host's
 * integration is supplied here with the same placeholder ids.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TalratiaWrapperTest {

    @Rule public final BankServerRule server = new BankServerRule();

    @Test
    public void sdkRefusesToStartAndTheWrapperFallsBack() {
        TalratiaLibraryIntegrator.setTalratiaIntegration(new TalratiaLibraryIntegrationInterface() {
            public String getClientNumber() { return ""; }
            public String getVendorID() { return ""; }
            public String getClientID() { return ""; }
            public String getClientKey() { return ""; }
        });
        TalratiaWrapper._instance = null;
        Application app = RuntimeEnvironment.getApplication();
        TalratiaWrapper wrapper = TalratiaWrapper.getInstance();

        assertFalse(wrapper.initSdK(app));
        assertFalse(wrapper.initSdK(app));

        assertNull(wrapper.genSupportInfo());
        assertFalse(wrapper.initSession(true));
        TalratiaRiskResults login = wrapper.calcularRiesgoOperacionLogin("LOGIN");
        assertFalse(login.isOperationResult());
        assertEquals("login", login.getActivity());
        Hashtable<String, Object> info = TalratiaSecurityInfoWrapper.Companion.getSecurityInfo();
        assertEquals(1, info.size());
        assertEquals("NO INICIALIZADO", info.get("TAS_ERROR"));

        final String[] finished = { "not called" };
        new TalratiaPinValidationCommand(pin -> finished[0] = pin).execute("LOGIN");
        assertNull(finished[0]);
    }
}
