/*
 * Drives the risk-scoring wrapper under Robolectric in two situations: one where its SDK never
 * starts, and one where a risk evaluation is sent to the bank server rule before and after a
 * login. When the SDK never starts, each wrapper call checked below returns a fixed failure value.
 * The wrapper is a singleton whose static instance is cleared before each test, so a wrapper built
 * in one test is not reused by the next. Asynchronous commands report through listener callbacks
 * that write into one-element arrays. The await helper pumps the main looper until such a slot is
 * filled or 20 seconds pass.
 */
package com.braroto.talratia_library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.braroto.abancanetwork.commands.DesafioModelAction;
import com.braroto.abancanetwork.model.ModelAction;
import com.braroto.abancanetwork.utils.DesafioModelListener;
import com.braroto.abancanetwork.vo.InicioSesionVO;
import com.braroto.talratia_library.listeners.EvaluacionRiesgoListener;
import com.braroto.talratia_library.modelaction.EvaluacionRiesgoModelAction;
import com.braroto.talratia_library.security.TalratiaPinValidationCommand;
import com.braroto.talratia_library.security.TalratiaSecurityInfoWrapper;
import com.braroto.talratia_library.wrapper.TalratiaRiskResults;
import com.braroto.talratia_library.wrapper.TalratiaWrapper;
import com.braroto.talratia_library.wrapper.TasWrapErrorCode;

import bankserver.BankServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Hashtable;

@RunWith(RobolectricTestRunner.class)
public class TalratiaWrapperTest {

    /**
     * Answers the network commands used below; the login and the risk evaluation in the second
     * test both go to it.
     */
    @Rule public final BankServerRule server = new BankServerRule();

    @Before
    public void integration() {
        // Drops the singleton so getInstance builds a fresh wrapper; without it, a wrapper
        // initialised or given a cookie in another test would be reused here.
        TalratiaWrapper._instance = null;
    }

    @Test
    public void sdkRefusesToStartAndTheWrapperFallsBack() {
        Application app = RuntimeEnvironment.getApplication();
        TalratiaWrapper wrapper = TalratiaWrapper.getInstance();

        assertFalse(wrapper.initSdK(app));
        // A second initSdK is still false: a failed start is not remembered as success, and
        // retrying does not throw.
        assertFalse(wrapper.initSdK(app));

        assertNull(wrapper.genSupportInfo());
        assertFalse(wrapper.initSession(true));
        // With no SDK the login scoring still returns a result object, not null, and its activity
        // is the lowercase form of the operation passed in.
        TalratiaRiskResults login = wrapper.calcularRiesgoOperacionLogin("LOGIN");
        assertFalse(login.isOperationResult());
        assertEquals("login", login.getActivity());
        // The security info holds a single entry, TAS_ERROR, whose text marks the SDK as not
        // initialised.
        Hashtable<String, Object> info = TalratiaSecurityInfoWrapper.Companion.getSecurityInfo();
        assertEquals(1, info.size());
        assertEquals("NO INICIALIZADO", info.get("TAS_ERROR"));

        // Seeded with a non-null marker, so the assertNull below proves the callback ran and
        // passed null rather than never running.
        final String[] finished = { "not called" };
        new TalratiaPinValidationCommand(pin -> finished[0] = pin).execute("LOGIN");
        assertNull(finished[0]);
    }

    @Test
    public void riskEvaluationReachesTheServerOnlyWithinASession() throws Exception {
        // Built by hand with error code -7 and the description that tas2wrapCode maps that code
        // to.
        TalratiaRiskResults risk = new TalratiaRiskResults("LOGIN");
        risk.setActivity("login");
        risk.setResultCode(-7);
        risk.setResultTranslate(TasWrapErrorCode.tas2wrapCode(-7).getTasErrorDesc());
        // A cookie set directly does not count as a session: the first evaluation still reports
        // error.
        TalratiaWrapper.getInstance().sessionCookie = "cookie";
        assertEquals("error", evaluate(risk));

        final boolean[] loggedIn = { false };
        // A real login against the server rule; any error fails the test and names the action the
        // command chose.
        new DesafioModelAction(new InicioSesionVO("LI00000001", "SH0001", "CG0000000001"), "1234", new DesafioModelListener() {
            public void onSuccessProcessData() { loggedIn[0] = true; }
            public void onErrorProcessData(Hashtable pantalla, ModelAction.Acciones accion) { fail("login: " + accion); }
        }).execute();
        await(() -> loggedIn[0]);
        // The same risk object, sent again after the login, now reaches onSuccess.
        assertEquals("success", evaluate(risk));
    }

    /**
     * Runs one evaluation command and blocks until either listener callback has set the outcome.
     */
    private static String evaluate(TalratiaRiskResults risk) throws Exception {
        final String[] outcome = { null };
        new EvaluacionRiesgoModelAction(risk, "event-1", new EvaluacionRiesgoListener() {
            public void onSuccess() { outcome[0] = "success"; }
            public void onError() { outcome[0] = "error"; }
        }).execute();
        await(() -> outcome[0] != null);
        return outcome[0];
    }

    /**
     * Polls done and idles the main looper between checks so callbacks posted there can run; each
     * round sleeps 20 ms, and fail throws after 20 seconds, which ends the loop.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
