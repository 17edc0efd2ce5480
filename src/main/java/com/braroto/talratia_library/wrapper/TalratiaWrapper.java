/*
 * Wraps a native risk-assessment SDK behind one shared instance from getInstance, so the init
 * flag, current session, session cookie, last error text and cached support info are seen by every
 * caller of that instance. initSdK starts the SDK once and, when a client number is known,
 * registers its SHA-256 hash as the PUID. initSession then replaces any existing risk session with
 * a new one keyed by a cookie. The calcularRiesgo methods report login, in-session or transaction
 * activity against that session and return a TalratiaRiskResults with the SDK code and its
 * translated text, which volcadoTalratia flattens into a KHashtable. genSupportInfo gathers
 * version data, the device key and calcRiskScore's items, and termSdK destroys the session before
 * finalizing the SDK.
 */
package com.braroto.talratia_library.wrapper;

import android.content.Context;

import com.braroto.abancanetwork.utils.NetworkLog;
import com.braroto.talratia_library.TalratiaLibraryIntegrator;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.talratia.tas.TAS_CLIENT_INFO;
import com.talratia.tas.TAS_DRA_ITEM_INFO;
import com.talratia.tas.TAS_INT_REF;
import com.talratia.tas.TAS_LONG_REF;
import com.talratia.tas.TAS_OBJECT;
import com.talratia.tas.TAS_OBJECT_REF;
import com.talratia.tas.TAS_RA_ACTIVITY_DATA_REF;
import com.talratia.tas.TAS_STRING_REF;
import com.talratia.tas.TAS_VERSION_INFO;
import com.talratia.tas.TasDefs;
import com.talratia.tas.atas;
import com.talratia.tas.tas;

import es.nomasystems.util.KeyManager;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.UUID;

import uk.co.elvivio.kserializable.KHashtable;
import uk.co.elvivio.kserializable.KString;

/**
 * Wrapper over the Talratia SDK, keeping one SDK state and at most one risk session. initSdK must
 * succeed before any other call does work. The activity methods also need initSession to have
 * created a session.
 */
public class TalratiaWrapper {
    
    /**
     * Tag passed to every NetworkLog call in this class.
     */
    public final static String LOG_ID = "TAZ_TalratiaWrapper";

    /**
     * Filled on the first getInstance call; being public and non-final, any caller can also
     * reassign it.
     */
    public static TalratiaWrapper _instance = null;

    /**
     * Value getPuid returns when there is no client number or hashing throws; initSdK compares
     * against it case-insensitively to decide whether to register a PUID.
     */
    public final String UNKNOWN_USER = "UNKNOWN_USER";

    /**
     * Becomes true only when TasInitialize reports success or already-initialized, and termSdK
     * clears it; the risk, session and support-info methods check it before touching the SDK.
     */
    public boolean sdkInitialized=false;

    /**
     * Current risk session, null when there is none; initSession fills it, termSession destroys
     * and clears it, and getSessionID reads through it.
     */
    public TAS_OBJECT_REF raSessionObj;

    /**
     * Cookie used for the latest session attempt; termSession does not clear it, so it keeps its
     * value after the session ends.
     */
    public String sessionCookie;

    /**
     * Text of the latest failure; only calcRiskScore resets it to null, the other methods just
     * overwrite it, so it can still hold an earlier error.
     */
    public String lastDraErrStr=null;

    /**
     * Cached by genSupportInfo; null until that method reaches its end.
     */
    public TalratiaAppProps properties;

    /**
     * Actividad tipificada por Talratia.
     */
    public final static String USER_ACTIVITY_IN_SESSION = "in session";
    public final static String USER_ACTIVITY_LOGIN = "login";
    /**
     * Besides tagging the result, this value equals the literal "transaction" that
     * calcularRiesgoTransaccion passes to the SDK.
     */
    public final static String USER_ACTIVITY_TRANSACTION = "transaction";

    // Flags de inicializacion del SDK
    public int initFlags=96;

    /**
     * Public constructor, so wrappers other than the getInstance one can exist, each with its own
     * state.
     */
    public TalratiaWrapper()
    {
    }

    /**
     * Notifica a Talratia una actividad simple del usuario en la sesion actual.
     */
    private TalratiaRiskResults calcularRiesgoOperacionSimple(final String retCode, final String activityName)
    {
        // The result is built before any check, so every early return still hands back an object
        // tagged with retCode and the activity; operationResult is set true only after a
        // successful notify.
        final TalratiaRiskResults result = new TalratiaRiskResults(retCode);
        result.setActivity(activityName);
        // Without the SDK the result is returned unchanged, with the reason left in lastDraErrStr.
        if (!isSdkInitialized())
        {
            lastDraErrStr = "SDK not initialized";
            return result;
        }
        // With no session nothing is sent and lastDraErrStr is not set, so the caller only sees
        // the unchanged result.
        if (getSessionID()!=null) {
            // Same trace name as calcularRiesgoTransaccion, so both kinds of activity are timed
            // under one metric.
            Trace performanceUserActivity = FirebasePerformance.getInstance().newTrace("talratiaPinPointFeedback");
            performanceUserActivity.start();
            // The session is read through getInstance() rather than this object; the last argument
            // is 10 * 10000 = 100000, twice the 50000 used for transactions.
            final int retVal = tas.TasRaNotifyUserActivity(getInstance().getSessionID(), activityName, null, 10 * 10000);
            result.setResultCode(retVal);
            // tas2wrapCode maps the raw SDK code to the wrapper's error type so the result carries
            // a readable description beside the number.
            result.setResultTranslate(TasWrapErrorCode.tas2wrapCode(retVal).getTasErrorDesc());
            if (retVal == TasDefs.TAS_RESULT_SUCCESS) {
                NetworkLog.debug(LOG_ID,"Calculado riesgo de [ " + activityName + " ] del usuario");
                result.setOperationResult(true);
            } else {
                NetworkLog.error(LOG_ID,"Error calculando riesgo de [ " + activityName + " ] del usuario [ " + retVal + " ]");
            }
            performanceUserActivity.stop();
        }

        return result;
    }

    /**
     *Calcula el riesgo de una transaccion enviando datos de esta
     */
    public TalratiaRiskResults calcularRiesgoTransaccion(final String numAperacion, final String importe, final String cuentaDestino,
                                                         final String moneda)
    {
        // numAperacion serves both as the result's code and, below, as the transaction_type value
        // sent to the SDK.
        final TalratiaRiskResults result = new TalratiaRiskResults(numAperacion);
        result.setActivity(USER_ACTIVITY_TRANSACTION);
        if (!isSdkInitialized())
        {
            lastDraErrStr = "SDK not initialized";
            return result;
        }
        if (getSessionID()!=null) {
            Trace performanceUserActivity = FirebasePerformance.getInstance().newTrace("talratiaPinPointFeedback");
            performanceUserActivity.start();
            // Activity data must be created before fields can be added; if creation fails nothing
            // is sent and the result stays unchanged.
            TAS_RA_ACTIVITY_DATA_REF activityData = new TAS_RA_ACTIVITY_DATA_REF();
            int retVal = tas.TasRaCreateActivityData(activityData);
            if (retVal == TasDefs.TAS_RESULT_SUCCESS) {
                // Optional fields are added only when non-null; a failed add is just logged and
                // retVal is overwritten by the next step, so one bad field does not stop the
                // notify.
                if(importe!=null){
                    retVal = tas.TasRaActivityAddData(activityData.get_value(), "amount", importe);
                    if (retVal != TasDefs.TAS_RESULT_SUCCESS) {
                        NetworkLog.error(LOG_ID,"Error añadiendo importe a talratia");
                    }
                }
                if(moneda!=null){
                    retVal = tas.TasRaActivityAddData(activityData.get_value(), "currency_code", moneda);
                    if (retVal != TasDefs.TAS_RESULT_SUCCESS) {
                        NetworkLog.error(LOG_ID,"Error añadiendo moneda a talratia");
                    }
                }
                if(cuentaDestino!=null){
                    // The destination account is sent as its lowercase SHA-256 hex from
                    // generate_hash, not as given.
                    retVal = tas.TasRaActivityAddData(activityData.get_value(), "target_account_identifier", generate_hash(cuentaDestino));
                    if (retVal != TasDefs.TAS_RESULT_SUCCESS) {
                        NetworkLog.error(LOG_ID,"Error añadiendo cuenta destino a talratia");
                    }
                }
                // Added with no null check, unlike the three optional fields above.
                retVal = tas.TasRaActivityAddData(activityData.get_value(), "transaction_type", numAperacion);
                if (retVal != TasDefs.TAS_RESULT_SUCCESS) {
                    NetworkLog.error(LOG_ID,"Error añadiendo transaction_type a talratia");
                }

                // Sent with a 5*10000 = 50000 argument; the result's code and text come from this
                // call, not from the field additions.
                retVal = tas.TasRaNotifyUserActivity(getInstance().getSessionID(), "transaction", activityData.get_value(), 5*10000);
                result.setResultCode(retVal);
                result.setResultTranslate(TasWrapErrorCode.tas2wrapCode(retVal).getTasErrorDesc());
                if (retVal != TasDefs.TAS_RESULT_SUCCESS) {
                    NetworkLog.error(LOG_ID,"No se ha calculado el riesgo de la transaccion [ " + numAperacion + " ] [ " + retVal + " ]");
                }else{
                    result.setOperationResult(true);
                    NetworkLog.debug(LOG_ID,"Se ha calculado el riesgo de la transaccion [ " + numAperacion + " ] [ " + retVal + " ]");
                }

                // Released whether the notify succeeded or failed; its return code is ignored.
                tas.TasRaDestroyActivityData(activityData.get_value());
            }

            performanceUserActivity.stop();
        }

        return result;
    }

    /**
     * Calcula el el riesgo de una operacion de in_session.
     */
    public TalratiaRiskResults calcularRiesgoOperacionInSession(final String retcode)
    {
        // Same path as the login variant, differing only in the activity name sent.
        return calcularRiesgoOperacionSimple(retcode, USER_ACTIVITY_IN_SESSION);
    }

    /**
     * Calcula el riesgo de una operacion de login digital. Se llama a Talratia
     * enviando el tipo de operacion.
     */
    public TalratiaRiskResults calcularRiesgoOperacionLogin(final String retcode)
    {
        // Delegates to calcularRiesgoOperacionSimple with USER_ACTIVITY_LOGIN, so it needs both
        // the SDK and a session to send anything.
        return calcularRiesgoOperacionSimple(retcode, USER_ACTIVITY_LOGIN);
    }

    /**
     * Obtiene los parametros de configuracion necesarios para usar Talratia
     */
    public TalratiaAppProps genSupportInfo()
    {
        // Returns null instead of a props object when the SDK is not started.
        if (!isSdkInitialized())
        {
            lastDraErrStr = "SDK not initialized";
            return null;
        }

        Trace performanceTalratiaRiskCheck = FirebasePerformance.getInstance().newTrace("talratiaRiskCheck");
        performanceTalratiaRiskCheck.start();

        final TalratiaAppProps props = new TalratiaAppProps();
        NetworkLog.verbose(LOG_ID,"genSupportInfo() - Starting");
        String methodName = "";
        try
        {
            // Version info is read first; a failure returns null before any device key or risk
            // item is fetched.
            final TAS_VERSION_INFO verInfoRef = new TAS_VERSION_INFO();
            methodName ="TasGetCurrentVersion()";
            int tasRetCode = tas.TasGetCurrentVersion(verInfoRef);
            NetworkLog.verbose(LOG_ID,"genSupportInfo() - After calling TasGetCurrentVersion; retCode: " + tasRetCode);
            if (tasRetCode != TasDefs.TAS_RESULT_SUCCESS)
            {
                lastDraErrStr = "TasObGetCollectionObjectPropertyItem() failed; retCode: " + tasRetCode;
                return null;
            }
            // Numeric version parts become strings by concatenation with an empty string.
            props.setMajorVersion(verInfoRef.getMajor()+"");
            props.setMinorVersion(verInfoRef.getMinor()+"");
            props.setBuild(verInfoRef.getBuild()+"");
            props.setApiLevel(verInfoRef.getApiLevel()+"");
            props.setConfigurationVersion(verInfoRef.getConfVer()+"");
            props.setLastConfUpdateDate(verInfoRef.getConfLastUpdated());

            final TAS_STRING_REF deviceKeyRef = new TAS_STRING_REF();
            final TAS_LONG_REF deviceKeyLengthRef = new TAS_LONG_REF();

            // Two calls: the first passes a null string reference so only the length reference is
            // filled, the second passes both to receive the key itself.
            methodName ="TasGetDeviceKey() - getting DK's length";
            tasRetCode = tas.TasGetDeviceKey(null, deviceKeyLengthRef);
            if (tasRetCode != TasDefs.TAS_RESULT_SUCCESS)
            {
                lastDraErrStr = "TasGetDeviceKey() failed; retCode: " + tasRetCode;
                return null;
            }

            methodName ="TasGetDeviceKey() - getting the DK";
            tasRetCode = tas.TasGetDeviceKey(deviceKeyRef, deviceKeyLengthRef);
            if (tasRetCode != TasDefs.TAS_RESULT_SUCCESS)
            {
                lastDraErrStr = "TasGetDeviceKey() failed; retCode: " + tasRetCode;
                return null;
            }
            props.setDeviceKey(deviceKeyRef.get_value());
            // calcRiskScore resets lastDraErrStr and may return null; a null list is stored in
            // props as it is.
            ArrayList<TalratiaRiskItem> resRiesgo = calcRiskScore();
            props.setRiskItems(resRiesgo);

        }
        catch (Exception excp)
        {
            // An exception is recorded but the method still goes on to return the partly filled
            // props rather than null.
            lastDraErrStr = String.format("getMalwareAppNames() - Exception while calling %s; %s", methodName, excp.getMessage());
            excp.printStackTrace();
        }
        finally {
            // Logs whatever lastDraErrStr holds at this point, which may have been set by
            // calcRiskScore.
            if (lastDraErrStr != null)
            {
                NetworkLog.error(LOG_ID, lastDraErrStr);
            }
        }
        performanceTalratiaRiskCheck.stop();
        // Reached after success or a caught exception; props is cached either way, while the early
        // returns above leave properties unchanged.
        this.properties = props;
        return props;
    }

    /**
     * Genera un identificador aleatorio (UUID) para una operacion
     */
    public String getOperationUUID()
    {
        //Generamos un numero aleatorio
        UUID uuidFirst = UUID.randomUUID();

        // Each call yields a new random string of 36 characters in five hyphen-separated hex
        // groups, which initSession can use as a one-off session cookie.
        return uuidFirst.toString();
    }

    /**
     * Getter de properties.
     */
    public TalratiaAppProps getProperties()
    {
        // Null until genSupportInfo first completes.
        return properties;
    }

    /**
     * Metodo para generar el PUID de talratia haciendo SHA-256 al nuemro de cliente
     */
    public String getPuid()
    {
        // Starts as the sentinel so the method returns a non-null value on every path.
        String puid=UNKNOWN_USER;
        // Read from the integration registered with TalratiaLibraryIntegrator; null means the user
        // is not yet known.
        String numeroCliente = TalratiaLibraryIntegrator.getTalratiaIntegration().getClientNumber();
        try {
            if(numeroCliente != null) {
                NetworkLog.info(LOG_ID, "El numero de cliente es " + numeroCliente);
                // generate_hash throws RuntimeException on failure, caught below so puid stays
                // UNKNOWN_USER.
                puid = generate_hash(numeroCliente);
            }else{
                NetworkLog.error(LOG_ID,"No hay numero de cliente");
            }
        }
        catch (Exception e){
            NetworkLog.error(LOG_ID,"Exception when hashing client number " + e.getMessage());
        }
        NetworkLog.info(LOG_ID,"Puid [ " + numeroCliente + " ] [ " + puid + " ]");
        return  puid;

    }

    /**
     * Getter de la cookie de sesion
     */
    public String getSessionCookie()
    {
        // May hold the cookie of a session that has since been destroyed.
        return this.sessionCookie;
    }

    /**
     * Getter del session ID del SDK.
     */
    public TAS_OBJECT getSessionID() {
        // Returns the SDK session handle, or null with no session, which the activity methods use
        // as their "no session" test.
        if(raSessionObj!=null) {
            return raSessionObj.get_value();
        }
        else{
            return null;
        }
    }

    /**
     * Metodo para inicializar el SDK de Talratia
     */
    public boolean initSdK(Context context)
    {
        NetworkLog.debug(LOG_ID,"in initSdK() - starting");
        // Later calls return true at once, without touching the SDK or starting a trace.
        if (sdkInitialized){
            NetworkLog.debug(LOG_ID,"in initSdK() - already started");
            return sdkInitialized;
        }

        Trace performanceTalratiaStart = FirebasePerformance.getInstance().newTrace("talratiaStartTime");
        performanceTalratiaStart.start();

        try
        {
            final TAS_CLIENT_INFO clientInfo = new TAS_CLIENT_INFO();
            // Credentials come from the registered integration; initFlags is passed to
            // TasInitialize unchanged.
            clientInfo.setVendorId(TalratiaLibraryIntegrator.getTalratiaIntegration().getVendorID());
            clientInfo.setClientId(TalratiaLibraryIntegrator.getTalratiaIntegration().getClientID());
            clientInfo.setClientKey(TalratiaLibraryIntegrator.getTalratiaIntegration().getClientKey());
            int errorCode = atas.TasInitialize(context, clientInfo, initFlags);

            // -9: el SDK ya estaba inicializado
            if (errorCode == TasDefs.TAS_RESULT_ALREADY_INITIALIZED)
            {
                // Already-initialized counts as success, so the wrapper can attach to an SDK
                // started elsewhere.
                sdkInitialized = true;
                NetworkLog.debug(LOG_ID,"Mobile SDK is already initialized.");
            }
            else if (errorCode == TasDefs.TAS_RESULT_SUCCESS)
            {
                sdkInitialized = true;
                NetworkLog.debug(LOG_ID,"Mobile SDK correctly initialized.");
            }
            else
            {
                // Any other code leaves sdkInitialized false, so a later call retries the whole
                // start.
                NetworkLog.error(LOG_ID,"Failed to initialize the Mobile SDK; error: " + errorCode);
            }
        }
        catch (Exception excp)
        {
            NetworkLog.error(LOG_ID,"Exception while initializing the Mobile SDK:" + excp.getMessage());
            excp.printStackTrace();
            sdkInitialized = false;
        }

        if (sdkInitialized)
        {
            // getPuid runs here and again inside setPUID, so the client number is read and hashed
            // twice; an unknown user skips PUID registration until setPUID is called later.
            if(!getPuid().equalsIgnoreCase(UNKNOWN_USER)) {
                setPUID();
            }else{
                NetworkLog.debug(LOG_ID,"Usuario desconocido. Esperamos a la validación de PIN");
            }
        }

        NetworkLog.debug(LOG_ID,"in initSdK() - end - retVal: " + sdkInitialized);

        performanceTalratiaStart.stop();

        return (sdkInitialized);
    }

    /**
     * Metodo para generar el hash SHA-256 de un String
     */
    public static String generate_hash(String value )
    {
        try
        {
            // SHA-256 always yields 32 bytes; each is printed as two hex digits, so any input such
            // as "12345" becomes a 64-character string.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte byteData[] = md.digest(value.getBytes("UTF-8"));

            StringBuilder sb = new StringBuilder();
            for (byte aByteData : byteData)
            {
                // %02X gives uppercase digits and keeps leading zeros; the whole string is
                // lowercased on return.
                sb.append(String.format("%02X", aByteData));
            }
            return sb.toString().toLowerCase();
        } catch (Exception ex)
        {
            // A null value fails at getBytes and lands here too, so callers receive a
            // RuntimeException with this message instead of a NullPointerException.
            String message ="Error generando el hash de  [ " + value + " ]";
            NetworkLog.warning(LOG_ID,message);
            throw new RuntimeException(message, ex);
        }
    }

    /**
     * Crea una nueva sesion en el SDK de Talratia
     */
    public boolean initSession(boolean cookieSessionOperacion)
    {
        // Fails without touching the existing session when the SDK is down.
        if (!isSdkInitialized())
        {
            lastDraErrStr = "SDK not initialized";
            return false;
        }

        // Any current session is destroyed first, and termSession always nulls raSessionObj, so
        // each call builds a new session.
        termSession();

        if (raSessionObj==null)
        {
            raSessionObj = new TAS_OBJECT_REF();
            // true gives a fresh random cookie per operation; false reuses the cookie held by
            // KeyManager.
            final String sessionCookie = cookieSessionOperacion ? getOperationUUID() : KeyManager.getInstance().getCookie();
            // Stored before creation, so it holds the new cookie even when creating the session
            // fails.
            this.sessionCookie=sessionCookie;
            NetworkLog.debug(LOG_ID,"Cookie para el session ID [ " + sessionCookie + " ]");
            // On success the SDK fills raSessionObj with the session handle.
            int retCode = tas.TasRaCreateSession(raSessionObj, sessionCookie);
            if (retCode != TasDefs.TAS_RESULT_SUCCESS)
            {
                NetworkLog.error(LOG_ID,"Error inicializando session error: " + retCode);
                // Cleared on failure so getSessionID returns null and the activity methods send
                // nothing.
                raSessionObj=null;
                return false;
            }
        }
        return true;
    }

    /**
     * Comprueba si el SDK esta inicializado
     */
    public boolean isSdkInitialized()
    {
        return (sdkInitialized);
    }

    /**
     * Metodo para parar la sesion en el SDK de Talratia
     */
    public void termSdK()
    {
        NetworkLog.debug(LOG_ID,"in termSdK() - starting");
        // Calling it twice, or before initSdK, only logs a warning.
        if (!sdkInitialized)
        {
            NetworkLog.warning(LOG_ID,"in termSdK() - SDK not initialized");
            return;
        }

        // The session is destroyed while the SDK is still running, before TasFinalize.
        termSession();

        try
        {
            // Cleared before finalizing, so even if TasFinalize fails or throws the wrapper counts
            // the SDK as stopped and initSdK can start it again.
            sdkInitialized=false;
            int errorCode = tas.TasFinalize();

            if (errorCode!=TasDefs.TAS_RESULT_SUCCESS)
            {
                NetworkLog.error(LOG_ID,"Failed to terminate the Mobile SDK; error: " + errorCode);
            }

        }
        catch (Exception excp)
        {
            excp.printStackTrace();
        }
        catch (Throwable thrb)
        {
            // Errors as well as exceptions are caught and only printed, so this method never
            // throws.
            thrb.printStackTrace();
        }

        NetworkLog.debug(LOG_ID,"in termSdK() - end");
    }

    private void termSession()
    {
        // A failed destroy is only logged; the field is cleared whatever the outcome.
        if (raSessionObj!=null){
            final int retCode = tas.TasRaDestroySession(raSessionObj.get_value());
            if (retCode != TasDefs.TAS_RESULT_SUCCESS) {
                NetworkLog.error(LOG_ID, "Error destruyendo sesion: " + retCode);
            }
        }
        this.raSessionObj=null;
    }

    /**
     * Metodo para obtener el nivel de riesgo de Talratia
     */
    public ArrayList<TalratiaRiskItem> calcRiskScore()
    {
        // Returns null rather than an empty list when the SDK is down.
        if (!isSdkInitialized())
        {
            lastDraErrStr = "SDK not initialized";
            return null;
        }
        ArrayList<TalratiaRiskItem> detailsReturn = new ArrayList<>();
        String methodName="";

        TAS_OBJECT_REF riskAssObjRef = new TAS_OBJECT_REF();
        TAS_OBJECT pendingRiskAss = null;

        NetworkLog.debug(LOG_ID,"in calcRiskScore() - start");
        // Cleared so the finally block logs only errors raised during this call.
        lastDraErrStr = null;
        try
        {
            methodName="TasDraGetRiskAssessment()";
            int tasRetCode = tas.TasDraGetRiskAssessment(riskAssObjRef);
            if (TasDefs.TAS_RESULT_SUCCESS != tasRetCode)
            {
                lastDraErrStr = "TasDraGetRiskAssessment() failed; retCode: " + tasRetCode;
                NetworkLog.error(LOG_ID,"calcRiskScore() - TasDraGetRiskAssessment() failed; retCode: " + tasRetCode);
                return null;
            }
            TAS_OBJECT riskAssObj = riskAssObjRef.get_value();
            // Marks an assessment not yet released, so the finally block releases it after any
            // early return or exception.
            pendingRiskAss = riskAssObj;

            TAS_INT_REF riskItemCountRef = new TAS_INT_REF();
            methodName="TasDraGetRiskItemCount()";
            tasRetCode = tas.TasDraGetRiskItemCount(riskAssObj, riskItemCountRef);
            if (TasDefs.TAS_RESULT_SUCCESS != tasRetCode)
            {
                lastDraErrStr = "TasDraGetRiskItemCount() failed; retCode: " + tasRetCode;
                NetworkLog.error(LOG_ID,"calcRiskScore() - TasDraGetRiskItemCount() failed; retCode: " + tasRetCode);
                return null;
            }

            int numOfRiskItems = riskItemCountRef.get_value();
            // One item-info object is reused for every index. Each TalratiaRiskItem copies its
            // fields out before the next call refills it.
            TAS_DRA_ITEM_INFO itemInfo = new TAS_DRA_ITEM_INFO();
            methodName="TasDraGetRiskItemCount()";
            for (int itemIndex = 0; itemIndex < numOfRiskItems; itemIndex++)
            {
                methodName="TasDraGetRiskItemCount() item #: " + itemIndex;
                // One failing index returns null and discards every item already collected.
                tasRetCode = tas.TasDraGetRiskAssessmentItemByIndex(riskAssObj, itemIndex, itemInfo);
                if (TasDefs.TAS_RESULT_SUCCESS != tasRetCode)
                {
                    lastDraErrStr = "TasDraGetRiskAssessmentItemByIndex() failed on index: " + itemIndex;
                    NetworkLog.error(LOG_ID, "calcRiskScore() - TasDraGetRiskAssessmentItemByIndex() failed on index: " + itemIndex);
                    return null;
                }

                TalratiaRiskItem item = new TalratiaRiskItem();
                item.setAdditional(itemInfo.getAdditionalData());
                item.setValue(itemInfo.getItemValue());
                item.setId(itemInfo.getItemName());
                item.setCalcDate(itemInfo.getLastCalculated());
                detailsReturn.add(item);
            }
            methodName="TasDraReleaseRiskAssessment";
            // Cleared before the explicit release so the finally block does not release the same
            // assessment twice.
            pendingRiskAss = null;
            tasRetCode = tas.TasDraReleaseRiskAssessment(riskAssObj);
            if(TasDefs.TAS_RESULT_SUCCESS != tasRetCode)
            {
                lastDraErrStr = "TasDraReleaseRiskAssessment() failed; retCode: " + tasRetCode;
                NetworkLog.error(LOG_ID,"calcRiskScore() - TasDraReleaseRiskAssessment() failed; retCode: " + tasRetCode);
                // A failed release also drops the collected items and returns null.
                return null;
            }
        }
        catch (Exception excp)
        {
            lastDraErrStr = String.format("calcRiskScore() - Exception while calling %s; %s", methodName, excp.getMessage());
            NetworkLog.error(LOG_ID,lastDraErrStr, excp);
            // Any exception turns the whole result into null, even with items already gathered.
            detailsReturn=null;
        }
        finally {
            if (pendingRiskAss != null)
            {
                tas.TasDraReleaseRiskAssessment(pendingRiskAss);
            }
            if (lastDraErrStr != null)
            {
                NetworkLog.error(LOG_ID, lastDraErrStr);
            }
        }

        NetworkLog.debug(LOG_ID,"in calcRiskScore() - end");
        if (detailsReturn==null) return null;
        return detailsReturn;
    }

    /**
     * Hashes the client number again and sends it; with no client number, UNKNOWN_USER itself is
     * registered, and sdkInitialized is not checked.
     */
    public void setPUID()
    {
        tas.TasSetPUID(getPuid());
    }

    /**
     * Key for the result code as a decimal string, e.g. a code of 5 is stored as "5".
     */
    private static final String TALRATIA_PIN_POINT_KEYS_RESULT_KEY_INT="PIN_POINT_RESULT_INT";
    private static final String TALRATIA_PIN_POINT_KEYS_RESULT_KEY="PIN_POINT_RESULT";

    /**
     * Volcado a Hash de los resultados de Talratia
     */
    public KHashtable volcadoTalratia(TalratiaRiskResults pinPointResult){
        // Stays empty when pinPointResult is null, so callers still receive a KHashtable with no
        // keys.
        Hashtable h = new Hashtable();
        if (pinPointResult!=null) {
            h.put(new KString(TALRATIA_PIN_POINT_KEYS_RESULT_KEY_INT), new KString(String.valueOf(pinPointResult.getResultCode())));
            h.put(new KString(TALRATIA_PIN_POINT_KEYS_RESULT_KEY), new KString(pinPointResult.getResultTranslate()));
        }
        return new KHashtable(h);
    };

    /**
     * SIngleton del wrapper.
     */
    public static TalratiaWrapper getInstance()
    {
        // Created on the first call; later calls return that same object.
        if (_instance == null)
        {
            _instance = new TalratiaWrapper();
        }

        return (_instance);
    }
}
