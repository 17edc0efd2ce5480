/*
 * Declares the services the core code expects the host application to supply. These cover locale
 * and language switching, event logging and timed events, account, card and portfolio lookups,
 * navigation and app lifecycle, and session and timeout checks. They also cover crash reporting,
 * notification setup and handling, and device or build details. The interface holds no state and
 * no logic; an implementation is stored by CoreIntegrator.setCoreIntegration and read back through
 * getCoreIntegration.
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

public interface CoreIntegrationInterface {
    Object getUrlServicioImagenesTarjetas();
    Context getApplicationContext();
    void setLocale();
    String getLocale();
    Context changeLang(Context context, String language);
    Vector getCarteraValores();
    String getDevName();
    /**
     * The four registrarEvento overloads differ only in their parameters: a screen tag alone, an
     * action tag with a success flag, an action tag with a Hashtable of extra data, or a screen
     * tag with a search tag and its value.
     */
    void registrarEvento(String tagPantalla);
    void registrarEvento(String tagAccion, boolean isOk);
    void registrarEvento(String tagAccion, Hashtable datosEspecfificos);
    void registrarEvento(String tagPantalla, String tagBusquedaPantalla, String valor);
    void endTimedEvent(String name, Hashtable<String, String> params);
    Context getInternalContext();
    CuentaVO getCuenta(String cuentaType);
    TarjetaVO getTarjeta(String tarjetaType);
    Vector<CuentaVO> getCuentas();
    void mostrarCatalogoSeguros(Context context, WaitingProgressInterface waitingProgressInterface);
    void copyToClipboard(Context context, String textLbl, String getMsg);
    void start(Activity activity, String setup);
    void exit(Activity activity);
    void home(Context context, boolean finish, int origin);
    String getApplicationBranding();
    boolean isRelease();
    boolean isSessionReadyToRun(Activity activity);
    boolean checkLastActivity(Activity act);
    void invalidateCache();
    boolean checkTimeoutResult(Context context, ModelAction.Acciones action);
    String getMarcarLeidoURL();
    void configFirebase(NotificationActivity mActivity, String senderId);
    void crashLyticsBool(String key, boolean bool);
    void crashLyticsLogException(Throwable e);
    void crashLyticsLog(String log);
    ArrayList<LabelValueVO> newHashtable2LabeValue(Hashtable<String, Object> data);
    String getNotificationsId();
    String getGcmSenderId();
    void startInstalledAppDetailsActivity(Context context);
    void launchDefaultNotificationBehaviour(Context context, String action, NotificationVO notification);
    PersistenceManager getPersistenceManager();
    String getPlatform();
    String getSystemProperty(String key);
    String getVariante();
    String getVendor();
    void editActivityAction(Context context);
    void evaluateRisk(TalratiaModelAction modelAction, String taxId);
}
