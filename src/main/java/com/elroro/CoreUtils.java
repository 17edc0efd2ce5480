/*
 * Gives the rest of the app static calls into whichever core integration CoreIntegrator currently
 * returns. Every method calls CoreIntegrator.getCoreIntegration() at the moment it runs and
 * forwards its arguments, in the same order, to the method of the same name, returning that result
 * unchanged. The class holds no fields, so it shares no state of its own and sets no call order;
 * any setup or ordering a method needs comes from the integration behind it.
 */
package com.elroro;

import android.app.Activity;
import android.content.Context;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.core.models.TalratiaModelAction;
import com.elroro.nomasystems.activamovil.util.PersistenceManager;
import com.elroro.nomasystems.activamovil.vo.NotificationVO;
import com.elroro.screen.activity.NotificationActivity;
import com.elroro.screen.activity.WaitingProgressInterface;
import com.elroro.vo.CuentaVO;
import com.elroro.vo.LabelValueVO;
import com.elroro.vo.TarjetaVO;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Static access point to the utilities provided by the current core integration.
 */
public class CoreUtils {

    /**
     * Reads the integration afresh on each call rather than caching it, so the value comes from
     * whatever integration is current at that moment.
     */
    public static String getNotificationsId() {
        return CoreIntegrator.getCoreIntegration().getNotificationsId();
    }

    /**
     * Returns nothing; any effect on the given context happens inside the integration.
     */
    public static void editActivityAction(Context context) {
        CoreIntegrator.getCoreIntegration().editActivityAction(context);
    }

    public static String getApplicationBranding() {
        return CoreIntegrator.getCoreIntegration().getApplicationBranding();
    }

    /**
     * First of four registrarEvento overloads; each forwards to the integration overload with the
     * same parameter types, so the caller's static argument types pick which one runs.
     */
    public static void registrarEvento(String evento) {
        CoreIntegrator.getCoreIntegration().registrarEvento(evento);
    }

    public static void registrarEvento(String evento, boolean exito) {
        CoreIntegrator.getCoreIntegration().registrarEvento(evento, exito);
    }

    /**
     * tipoError and descError are passed on without checks, so null or empty values reach the
     * integration as given.
     */
    public static void registrarEvento(String evento, String tipoError,
                                       String descError) {
        CoreIntegrator.getCoreIntegration().registrarEvento(evento, tipoError, descError);
    }

    /**
     * The table is a raw Hashtable, so nothing here checks its key or value types, unlike
     * endTimedEvent, whose table must hold String keys and values.
     */
    public static void registrarEvento(String evento, Hashtable params) {
        CoreIntegrator.getCoreIntegration().registrarEvento(evento, params);
    }

    public static String getLocale() {
        return CoreIntegrator.getCoreIntegration().getLocale();
    }

    public static String getMarcarLeidoURL() {
        return CoreIntegrator.getCoreIntegration().getMarcarLeidoURL();
    }

    public static Context getInternalContext() {
        return CoreIntegrator.getCoreIntegration().getInternalContext();
    }

    public static void configFirebase(NotificationActivity notificationActivity, String usuario) {
        CoreIntegrator.getCoreIntegration().configFirebase(notificationActivity, usuario);
    }

    public static void invalidateCache() {
        CoreIntegrator.getCoreIntegration().invalidateCache();
    }

    public static boolean isRelease() {
        return CoreIntegrator.getCoreIntegration().isRelease();
    }

    public static void setLocale() {
        CoreIntegrator.getCoreIntegration().setLocale();
    }

    /**
     * Returns the Context produced by the integration for baseContext and locale; nothing in this
     * method changes baseContext.
     */
    public static Context changeLang(Context baseContext, String locale) {
        return CoreIntegrator.getCoreIntegration().changeLang(baseContext, locale);
    }

    /**
     * The lookup by idTarj happens in the integration, and whatever it gives back for an unknown
     * id, null included, is returned as is.
     */
    public static TarjetaVO getTarjeta(String idTarj) {
        return CoreIntegrator.getCoreIntegration().getTarjeta(idTarj);
    }

    public static boolean checkLastActivity(Activity activity) {
        return CoreIntegrator.getCoreIntegration().checkLastActivity(activity);
    }

    /**
     * Declared as Object, so callers must cast the result to the type the integration actually
     * returns.
     */
    public static Object getUrlServicioImagenesTarjetas() {
        return CoreIntegrator.getCoreIntegration().getUrlServicioImagenesTarjetas();
    }

    public static String getVendor() {
        return CoreIntegrator.getCoreIntegration().getVendor();
    }

    public static PersistenceManager getPersistenceManager() {
        return CoreIntegrator.getCoreIntegration().getPersistenceManager();
    }

    /**
     * Takes a typed table, unlike the raw Hashtable accepted by registrarEvento.
     */
    public static void endTimedEvent(String evento, Hashtable<String, String> params) {
        CoreIntegrator.getCoreIntegration().endTimedEvent(evento, params);
    }

    public static void crashLyticsBool(String booleanKeyName, boolean value) {
        CoreIntegrator.getCoreIntegration().crashLyticsBool(booleanKeyName, value);
    }

    public static void crashLyticsLog(String messages) {
        CoreIntegrator.getCoreIntegration().crashLyticsLog(messages);
    }

    public static void crashLyticsLogException(Throwable e) {
        CoreIntegrator.getCoreIntegration().crashLyticsLogException(e);
    }

    /**
     * The boolean comes straight from the integration; timeoutAction is forwarded without being
     * read here.
     */
    public static boolean checkTimeoutResult(Context context, ModelAction.Acciones timeoutAction) {
        return CoreIntegrator.getCoreIntegration().checkTimeoutResult(context, timeoutAction);
    }

    /**
     * The whole conversion is done by the integration; this method adds no copying or filtering of
     * the table or the result.
     */
    public static ArrayList<LabelValueVO> newHashtable2LabeValue(Hashtable<String, Object> table) {
        return CoreIntegrator.getCoreIntegration().newHashtable2LabeValue(table);
    }

    public static void launchDefaultNotificationBehaviour(Context context, String dropUpNotifi, NotificationVO notificationVO) {
        CoreIntegrator.getCoreIntegration().launchDefaultNotificationBehaviour(context, dropUpNotifi, notificationVO);
    }

    public static void evaluateRisk(TalratiaModelAction model, String amount) {
        CoreIntegrator.getCoreIntegration().evaluateRisk(model, amount);
    }

    public static void mostrarCatalogoSeguros(Context context, WaitingProgressInterface activity) {
        CoreIntegrator.getCoreIntegration().mostrarCatalogoSeguros(context, activity);
    }

    /**
     * Returns the integration's Vector of CuentaVO directly, while getCarteraValores below returns
     * a raw Vector with no element type.
     */
    public static Vector<CuentaVO> getCuentas() {
        return CoreIntegrator.getCoreIntegration().getCuentas();
    }

    /**
     * numeroCuenta is forwarded as given, with no trimming or null check.
     */
    public static CuentaVO getCuenta(String numeroCuenta) {
        return CoreIntegrator.getCoreIntegration().getCuenta(numeroCuenta);
    }

    public static String getPlatform() {
        return CoreIntegrator.getCoreIntegration().getPlatform();
    }

    public static Vector getCarteraValores() {
        return CoreIntegrator.getCoreIntegration().getCarteraValores();
    }

    public static String getSystemProperty(String property) {
        return CoreIntegrator.getCoreIntegration().getSystemProperty(property);
    }

    public static void copyToClipboard(Context context, String title, String text) {
        CoreIntegrator.getCoreIntegration().copyToClipboard(context, title, text);
    }

    /**
     * mp and result are not read here; they only pass through to the integration's home.
     */
    public static void home(Context context, boolean mp, int result) {
        CoreIntegrator.getCoreIntegration().home(context, mp, result);
    }

    public static void start(Activity activity, String module) {
        CoreIntegrator.getCoreIntegration().start(activity, module);
    }

    public static void exit(Activity activity) {
        CoreIntegrator.getCoreIntegration().exit(activity);
    }

    public static String getDevName() {
        return CoreIntegrator.getCoreIntegration().getDevName();
    }

    public static String getVariante() {
        return CoreIntegrator.getCoreIntegration().getVariante();
    }

    /**
     * The result is the integration's own check for the given activity, returned unchanged.
     */
    public static boolean isSessionReadyToRun(Activity activity) {
        return CoreIntegrator.getCoreIntegration().isSessionReadyToRun(activity);
    }

    public static String getGcmSenderId() {
        return CoreIntegrator.getCoreIntegration().getGcmSenderId();
    }

    public static Context getApplicationContext() {
        return CoreIntegrator.getCoreIntegration().getApplicationContext();
    }

    public static void startInstalledAppDetailsActivity(Context context) {
        CoreIntegrator.getCoreIntegration().startInstalledAppDetailsActivity(context);
    }
}
