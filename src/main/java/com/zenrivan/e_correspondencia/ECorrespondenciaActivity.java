/*
 * Runs an e-correspondence inbox that swaps three fragments (listing, search, notification) in one
 * container, picking which one to show from actualStep. onCreate reads the launch extras, and
 * every onPostResume rebuilds the fragment for the current step. The fragments call back through
 * the listener interfaces, and each callback starts a model action. Those actions' listeners post
 * UI work through runOnUiThread to the fragment fields. The shared ECorrespondenciaVO held by
 * BuzonIntegrator merges deferred signatures with notifications, so onBusquedaInicial loads
 * signatures first and notifications second. Recent searches are persisted through
 * PersistenceManager under one key, which saveSearch writes and loadSearch reads.
 */
package com.zenrivan.e_correspondencia;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.zenrivan.BuzonIntegrator;
import com.zenrivan.R;
import com.zenrivan.actions.ConfiguracionNotificacionesActivityAction;
import com.zenrivan.actions.DetalleDocumentacionPendienteDNIActivityAction;
import com.zenrivan.actions.DetalleDocumentacionPendienteNominaActivityAction;
import com.zenrivan.actions.DetalleFirmasPendientesActivityAction;
import com.zenrivan.actions.SubidaGenericaActivityAction;
import com.zenrivan.configuracionnotificaciones.modelaction.ConsultaConfiguracionAvisosModelAction;
import com.zenrivan.configuracionnotificaciones.vo.ConfNotificacionesVO;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaAdapter;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaViewHolder;
import com.zenrivan.e_correspondencia.model.ECorrespondenciaBusquedaRecienteModel;
import com.zenrivan.e_correspondencia.model.ObjetoBusquedaCorrespondencia;
import com.zenrivan.e_correspondencia.modelaction.ECorrespondenciaMarcarTodosLeidosModelAction;
import com.zenrivan.e_correspondencia.modelaction.ECorrespondenciaMetadatosModelAction;
import com.zenrivan.e_correspondencia.modelaction.ECorrespondenciaModelAction;
import com.zenrivan.utils.BuzonFC;
import com.zenrivan.vo.ECorrespondenciaMensajeNotificacionesVO;
import com.zenrivan.vo.ECorrespondenciaMetadatosVO;
import com.zenrivan.vo.ECorrespondenciaNotificacionesVO;
import com.zenrivan.vo.ECorrespondenciaVO;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.listeners.ResultWithTitleAndScreenModelActionListener;
import com.elroro.nomasystems.activamovil.util.PersistenceManager;
import com.elroro.nomasystems.util.NomaLog;
import com.elroro.screen.activity.base.NCGActivity;
import com.elroro.widgets.OnCustomSearchEditTextListener;

import es.allatro.bancamovil.reports.e_correspondencia.modelaction.ECorrespondenciaFirmasDiferidasModelAction;
import es.allatro.bancamovil.vo.ECorrespondenciaFirmasDiferidasVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

public class ECorrespondenciaActivity extends NCGActivity implements ECorrespondenciaFragment_Listado.OnECorrespondenciaListadoListener, OnCustomSearchEditTextListener, ECorrespondenciaFragment_Busqueda.OnECorrespondenciaBusquedaListener {

    public static String LOG_TAG = "ECorrespondenciaActivityLogTag";

    /**
     * Cap on stored recent searches; once the list holds this many, saveSearch overwrites the
     * entry with the earliest date instead of appending.
     */
    public static final int NUMERO_BUSQUEDAS_RECIENTES 	= 10;
    /**
     * Step codes kept in actualStep and saved across recreation; they decide which fragment
     * onPostResume builds, what onBackPressed does and whether the options menu is inflated.
     */
    public static final int PASO_BUZON_LISTADO = 1;
    public static final int PASO_BUZON_BUSQUEDA = 2;
    public static final int PASO_BUZON_NOTIFICACION = 3;

    /**
     * Document type codes matched by onDocumentacionPendienteClick; OTROS and any unlisted value
     * open nothing.
     */
    public static final int DNI = 0;
    public static final int NOMINA = 1;
    public static final int GENERICO = 2;
    public static final int OTROS = 3;

    public Toolbar toolbar;

    /**
     * Tags that changeFragment uses to look up an already attached fragment, so an existing
     * instance is reused rather than a second one added.
     */
    public final String TAG_FRAGMENT_LISTADO = "ECORRESPONDENCIA_LISTADO";
    public final String TAG_FRAGMENT_BUSQUEDA = "ECORRESPONDENCIA_BUSQUEDA";
    public final String TAG_FRAGMENT_NOTIFICACION = "ECORRESPONDENCIA_NOTIFICACION";

    /**
     * Starts at the listing step; onRestoreInstanceState overwrites it from the "ACTUAL_STEP" key.
     */
    public int actualStep = PASO_BUZON_LISTADO;

    /**
     * The result callbacks update these fields rather than the fragment passed to them, and
     * changeFragment repoints them whenever it reuses an existing tagged fragment.
     */
    public ECorrespondenciaFragment_Listado listadoFragment;
    public ECorrespondenciaFragment_Busqueda busquedaFragment;
    public ECorrespondenciaFragment_Notificacion notificacionFragment;

    /**
     * Filled by loadSearch; getBusquedasRecientes reloads it on every call, so it reflects the
     * last stored list.
     */
    public ArrayList<ECorrespondenciaBusquedaRecienteModel> busquedasRecientes;
    public PersistenceManager persistenceManager;
    /**
     * Set by statusError; exitActivity treats null as BASE_SCREEN_ACTION.
     */
    public ModelAction.Acciones lastAction;
    /**
     * Message hash from the "HASH_MENSAJE" extra, exposed through getHashABuscar. When it is
     * non-empty, the listing scrolls to that message after a page loads and consultarConfiguracion
     * skips gotoTop.
     */
    public String notifHashID;
    /**
     * Request code sent with the speech recognizer intent and matched in onActivityResult.
     */
    public final int REQ_CODE_SPEECH_INPUT = 100;
    public String busqueda;
    /**
     * One-shot flag from the "IR_A_BUSQUEDA" extra; onPostResume consumes it and clears it.
     */
    public boolean irABusqueda = false;

    /**
     * Date format for the search titles, read through getDateFormatFromActivity when labelling
     * date-based searches.
     */
    public SimpleDateFormat formatoFechaTitulo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecorrespondencia);
        persistenceManager = CoreUtils.getPersistenceManager();

        //Toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // With no extras, notifHashID stays null and irABusqueda stays false, so the activity
        // opens on the plain listing.
        Bundle extras = this.getIntent().getExtras();
        if(extras != null){
            notifHashID = extras.getString("HASH_MENSAJE");
            //lo usamos cuando queremos que al mostrar el activity, nos mueva directamente a la busqueda
            irABusqueda = extras.getBoolean("IR_A_BUSQUEDA");
        }
        // The pattern comes from a string resource and is built once here, before any search
        // result needs it for a label.
        formatoFechaTitulo = new SimpleDateFormat(getString(R.string.buzon_formato_fecha_titulos));
    }
    /**
     * Sets the title and enables the up arrow; does nothing when there is no support action bar.
     * Called by onPostResume for the listing and notification steps only.
     */
    public void configureCustomActionBar(String title) {
        if (getSupportActionBar() != null){
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);//esto es necesario para que se vea la flecha <- y por defecto en ActionBar
            getSupportActionBar().setDisplayShowCustomEnabled(true);//para poder configurar el custom layout
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only on the listing step, so search and notification show an empty
        // menu. The configuration entry is hidden under the same availability check that
        // onLoadConfiguration uses.
        if (actualStep == ECorrespondenciaActivity.PASO_BUZON_LISTADO) {
            getMenuInflater().inflate(R.menu.buzonmenu, menu);
            if (!BuzonIntegrator.getBuzonIntegration().isNotificationConfigAvailable()) {
                menu.findItem(R.id.configuracion_menu).setVisible(false);
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // The up arrow goes through onBackPressed, so it follows the same step-based back logic as
        // the system back button.
        if (id == android.R.id.home){
            this.onBackPressed();
        }
        else if(id == R.id.search_menu){
            // The step is set before the fragment swap so that a later onSaveInstanceState records
            // the search step.
            setActualStep(PASO_BUZON_BUSQUEDA);
            busquedaFragment = new ECorrespondenciaFragment_Busqueda();
            changeFragment(busquedaFragment, TAG_FRAGMENT_BUSQUEDA );
            // The toolbar stays hidden while search is shown; onBackPressed and the listing branch
            // of onPostResume show it again.
            hideToolBar();
        }
        else if(id == R.id.configuracion_menu){
            ConfiguracionNotificacionesActivityAction action = new ConfiguracionNotificacionesActivityAction(this);
            action.execute();
        }
        else if (id == R.id.marcar_todos_leido_menu){
            marcarTodosComoLeidos();
        }
        return true;
    }
    /**
     * Shows the waiting indicator, then runs the mark-all-read action. On success it stops waiting
     * and, if a listing fragment exists, tells its adapter to mark every item read. On error it
     * stops waiting and shows a long toast on the UI thread.
     */
    private void marcarTodosComoLeidos(){
        ResultWithTitleAndScreenModelActionListener listener = new ResultWithTitleAndScreenModelActionListener() {
            @Override
            public void onErrorProcessData(String errorKey, String title, Hashtable hashtable, ModelAction.Acciones acciones) {
                stopWaiting();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ECorrespondenciaActivity.this, ECorrespondenciaActivity.this.getString(R.string.ecorrespondencia_error_marcar_todos), Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onSuccessProcessData(String title, String screen, Hashtable hashtable) {
                stopWaiting();
                if(listadoFragment != null ){
                    listadoFragment.getAdapter().marcarTodoLeido();
                }
            }
        };
        // The indicator is started before execute so that any callback's stopWaiting comes after
        // it.
        startWaiting();
        ECorrespondenciaMarcarTodosLeidosModelAction action = new ECorrespondenciaMarcarTodosLeidosModelAction(listener);
        action.execute();

    }

    /**
     * From search or notification, back clears the search text and returns to a listing fragment
     * with the toolbar visible. Only from the listing does it leave the activity through the
     * default back handling.
     */
    public @Override void onBackPressed() {
        switch (actualStep) {
            case PASO_BUZON_BUSQUEDA:
            case PASO_BUZON_NOTIFICACION:
                setBusqueda("");
                setActualStep(PASO_BUZON_LISTADO);
                // changeFragment may drop this new instance in favour of a listing fragment still
                // attached under the same tag.
                listadoFragment = new ECorrespondenciaFragment_Listado();
                changeFragment(listadoFragment, TAG_FRAGMENT_LISTADO);
                showToolBar();
                break;
            case PASO_BUZON_LISTADO:
                super.onBackPressed();
                break;
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null){
            // Falls back to the listing step when the saved bundle has no "ACTUAL_STEP" entry.
            actualStep = savedInstanceState.getInt("ACTUAL_STEP", PASO_BUZON_LISTADO);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saving the step lets onPostResume rebuild the same screen after the activity is
        // recreated.
        outState.putInt("ACTUAL_STEP", actualStep);
    }
    @Override
    public void onPostResume() {
        super.onPostResume();
        // Leaves through CoreUtils.exit when CoreUtils reports the session is not ready to run.
        if (!CoreUtils.isSessionReadyToRun(this)){
            CoreUtils.exit(ECorrespondenciaActivity.this);
        }
        // A requested jump to search overrides actualStep once. Clearing the flag and setting the
        // step means later resumes rebuild search through the normal switch.
        if(irABusqueda){
            busquedaFragment = new ECorrespondenciaFragment_Busqueda();
            changeFragment(busquedaFragment, TAG_FRAGMENT_BUSQUEDA);
            hideToolBar();
            irABusqueda = false;
            actualStep = PASO_BUZON_BUSQUEDA;
            return;
        }
        // Every resume rebuilds the fragment for the current step. changeFragment reuses the
        // attached instance when one with the tag already exists, so the new object may be
        // discarded.
        switch(actualStep) {
            case PASO_BUZON_LISTADO:

                configureCustomActionBar(getString(R.string.title_ecorrespondencia));
                listadoFragment = new ECorrespondenciaFragment_Listado();
                changeFragment(listadoFragment, TAG_FRAGMENT_LISTADO );
                showToolBar();

                break;
            case PASO_BUZON_BUSQUEDA:
                busquedaFragment = new ECorrespondenciaFragment_Busqueda();
                changeFragment(busquedaFragment, TAG_FRAGMENT_BUSQUEDA);
                hideToolBar();
                break;
            case PASO_BUZON_NOTIFICACION:

                configureCustomActionBar(getString(R.string.title_ecorrespondencia));
                notificacionFragment = new ECorrespondenciaFragment_Notificacion();
                changeFragment(notificacionFragment, TAG_FRAGMENT_NOTIFICACION );
                showToolBar();
                break;
        }

    }
    /**
     *
     * @param fragment Fragmento a mostrar
     * @param tag nombre etiqueta
     */
    private void changeFragment(Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (fm.findFragmentByTag(tag) == null) {
            ft.add(R.id.frameContainer, fragment, tag);
        } else {
            Fragment oldFragment = fm.findFragmentByTag(tag);
            switch(tag){
                case TAG_FRAGMENT_BUSQUEDA:
                    busquedaFragment = (ECorrespondenciaFragment_Busqueda) oldFragment;
                    break;
                case TAG_FRAGMENT_NOTIFICACION:
                    notificacionFragment = (ECorrespondenciaFragment_Notificacion) oldFragment;
                    break;
                case TAG_FRAGMENT_LISTADO:
                    listadoFragment = (ECorrespondenciaFragment_Listado) oldFragment;
                    break;
            }
            ft.replace(R.id.frameContainer, oldFragment, tag);
        }

        // commitAllowingStateLoss lets the swap run from onPostResume and async callbacks even
        // after the state has been saved, accepting that the transaction may be lost on
        // recreation.
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();

    }

    /**
     * Records the action for exitActivity, then on the UI thread stops waiting. If the activity is
     * not finishing and CoreUtils.checkTimeoutResult returns true, it clears the stored
     * ECorrespondenciaVO and asks the field matching the fragment's type to show its error.
     * Fragments of other types get no error view.
     */
    public void statusError(final ModelAction.Acciones accion, String titulo, String texto,  final Fragment fragment) {
        // On modelActionError
        NomaLog.warning(getLogTag(), "onErrorProcessData");
        lastAction = accion;
        final Activity act = this;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopWaiting();
                if(!isFinishing()) {
                    if (CoreUtils.checkTimeoutResult((Context) act, accion)) {
                        BuzonIntegrator.getBuzonIntegration().setEcorrespondencia(null);
                        if(fragment instanceof ECorrespondenciaFragment_Listado){
                            listadoFragment.showError();
                        }
                        else if(fragment instanceof ECorrespondenciaFragment_Busqueda){
                            busquedaFragment.showError();
                        }
                    }
                }
            }
        });

    }


    /**
     * saveSearch copes with a null result here by starting a new list.
     */
    public void loadSearch()  {
        busquedasRecientes =(ArrayList<ECorrespondenciaBusquedaRecienteModel>) persistenceManager.getObject("BUSQUEDASRECIENTESECORRESPONDENCIA");
    }

    /**
     * Ignores a title already present, compared case-insensitively, and leaves that entry's date
     * unchanged. Otherwise it appends, or, when the list is full, overwrites the entry with the
     * earliest date in place. For example, with 10 entries whose oldest is at index 3, index 3
     * takes the new title and the current time. The list is always written back.
     */
    public void saveSearch(String titulo) {
        ArrayList<ECorrespondenciaBusquedaRecienteModel> busquedasRecientes = getBusquedasRecientes();

        Date fecha = new Date();
        ECorrespondenciaBusquedaRecienteModel busq = new ECorrespondenciaBusquedaRecienteModel();
        busq.setFecha(fecha);
        busq.setTitulo(titulo);

        if(busquedasRecientes == null){
            busquedasRecientes = new ArrayList<ECorrespondenciaBusquedaRecienteModel>();
        }
        boolean add = true;
        for(int i =0; i< busquedasRecientes.size(); i++){
            if(busquedasRecientes.get(i).getTitulo().equalsIgnoreCase(titulo)){
                add = false;
                break;
            }
        }
        if(add){
            //se comprueba si hay menos de 10 busquedas. Si hay 10, se sustituye la mas antigua por la nueva
            if(busquedasRecientes.size()== NUMERO_BUSQUEDAS_RECIENTES){
                Date fechaMasAntigua = busquedasRecientes.get(0).getFecha();
                int indiceMasAntigua = 0;
                for(int i = 1; i < busquedasRecientes.size(); i++){
                    // after() keeps the first of equally old entries, so ties resolve to the
                    // lowest index.
                    if(fechaMasAntigua.after(busquedasRecientes.get(i).getFecha())){
                        fechaMasAntigua = busquedasRecientes.get(i).getFecha();
                        indiceMasAntigua = i;
                    }
                }
                //Si hay 10 Busquedas se reemplaza la más antigua
                busquedasRecientes.get(indiceMasAntigua).setTitulo(busq.getTitulo());
                busquedasRecientes.get(indiceMasAntigua).setFecha(busq.getFecha());
            }else{
                //menor de 10, se añade
                busquedasRecientes.add(busq);
            }
        }
        persistenceManager.storeObject("BUSQUEDASRECIENTESECORRESPONDENCIA", busquedasRecientes);
    }

    /**
     * A null search object gives a null text and empty date strings, which is how the listing
     * pages without filters. Both date bounds go through dateToStringForServer. The hashID is
     * handed to the model action along with the filters.
     */
    @Override
    public void onPagination(String hashID, ObjetoBusquedaCorrespondencia busqueda, final Fragment fragment) {

        String buscar = busqueda != null ? busqueda.getTextoBuscado() : null;
        Date  fechaMin = busqueda != null ? busqueda.getFechaInicial() : null;
        Date fechaMax = busqueda != null ? busqueda.getFechaFinal() : null;

        String min = fechaMin != null ? dateToStringForServer(fechaMin) : "";
        String max= fechaMax != null ? dateToStringForServer(fechaMax) : "";

        ECorrespondenciaModelAction action = new ECorrespondenciaModelAction(this, hashID, buscar,min, max, new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onErrorProcessData(final String title, final String message, Hashtable errorList, final ModelAction.Acciones accion) {
                NomaLog.error("ERROR E-CORRESPONDENCIA PAGINATION", "titulo -> "+title + "   Texto -> "+message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(!CoreUtils.isSessionReadyToRun(ECorrespondenciaActivity.this)){
                            exitActivity();
                        }
                        else{
                            // On failure, the matching adapter's pagination row is hidden before
                            // statusError, so the list does not keep showing a loading footer.
                            if(fragment instanceof  ECorrespondenciaFragment_Busqueda){
                                busquedaFragment.getAdapter().hidePagination();
                                busquedaFragment.hideFullListLastSearch();
                                statusError(accion, title, message, busquedaFragment);
                            }
                            else if(fragment instanceof ECorrespondenciaFragment_Listado){
                                listadoFragment.getAdapter().hidePagination();
                                statusError(accion, title, message, listadoFragment);
                            }
                        }

                    }
                });
            }

            @Override
            public void onSuccessProcessData(final Object modelActionData) {
                NomaLog.info(getLogTag(), "Pagination correoUpdated");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if(fragment instanceof  ECorrespondenciaFragment_Busqueda){
                            // The search adapter gets false and the listing adapter gets true as
                            // loadMoreItems' second argument. After a listing page, it scrolls to
                            // the message from the launch extras when one was given.
                            busquedaFragment.getAdapter().loadMoreItems((ECorrespondenciaNotificacionesVO)modelActionData, false);
                            busquedaFragment.hideFullListLastSearch();
                        }
                        else if(fragment instanceof ECorrespondenciaFragment_Listado){
                            listadoFragment.getAdapter().loadMoreItems((ECorrespondenciaNotificacionesVO)modelActionData, true);
                            if (ECorrespondenciaActivity.this.getHashABuscar() != null && !ECorrespondenciaActivity.this.getHashABuscar().equalsIgnoreCase("")){
                                listadoFragment.scrollToHashId(getHashABuscar());
                            }
                        }
                    }
                });

            } });
        action.execute();
    }

    /**
     * Consulta los datos de configuración de notificaciones, los guarda en el integrador y notifica
     * el cambio al adaptador
     */
    public void consultarConfiguracion() {
        final ResultWithTitleAndObjectModelActionListener listener = new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onErrorProcessData(String uiTitle, String message, Hashtable errorList, ModelAction.Acciones accion) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(!CoreUtils.isSessionReadyToRun(ECorrespondenciaActivity.this)){
                            exitActivity();
                        }
                    }
                });
            }

            @Override
            public void onSuccessProcessData(final Object modelActionData) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BuzonIntegrator.getBuzonIntegration().setConfiguracionNotificaciones((ConfNotificacionesVO) modelActionData);
                        listadoFragment.getAdapter().updateConfiguration();
                        // Jumps to the top only when no target message hash was given, so it does
                        // not undo the scroll done after pagination.
                        if(ECorrespondenciaActivity.this.getHashABuscar() == null || ECorrespondenciaActivity.this.getHashABuscar().isEmpty()){
                            listadoFragment.gotoTop();
                        }

                    }
                });
            }
        };

        ConsultaConfiguracionAvisosModelAction action = new ConsultaConfiguracionAvisosModelAction(listener);
        action.execute();

    }
    @Override
    public void onLoadConfiguration() {
        if(BuzonIntegrator.getBuzonIntegration().isNotificationConfigAvailable()) {
            consultarConfiguracion();
        }
    }

    @Override
    public void onMetadataValuesCheck(final ECorrespondenciaViewHolder holder, final int position, final ECorrespondenciaAdapter adapter) {
        ECorrespondenciaMensajeNotificacionesVO correo = (ECorrespondenciaMensajeNotificacionesVO) adapter.getListado().get(position);
        ECorrespondenciaMetadatosModelAction asyncMetadatos = new ECorrespondenciaMetadatosModelAction(this,correo.getApi_id() , new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onErrorProcessData(String title, final String message, Hashtable errorList, ModelAction.Acciones accion) {
                NomaLog.error("ERROR E-CORRESPONDENCIA METADATOS ITEM", "titulo -> "+title + "   Texto -> "+message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!CoreUtils.isSessionReadyToRun(ECorrespondenciaActivity.this)) {
                            exitActivity();
                        }
                        else{
                            adapter.hideLoadingMetadatos(holder);
                        }
                    }
                });
            }

            @Override
            public void onSuccessProcessData(final Object modelActionData) {
                NomaLog.info(getLogTag(), "Metadatos correo cargados");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.loadMetadatos(holder, (ECorrespondenciaMetadatosVO) modelActionData, position);
                    }
                });

            }
        });
        asyncMetadatos.execute();
    }

    /**
     * Starts waiting, formats any date bounds for the server (empty string when absent) and runs a
     * search with a null hash. tipoBusqueda decides the title label, whether the result is saved
     * to recent searches (5) and whether showSearchState is called (any value but 5).
     */
    public void onSearchECorrespondencia(final ObjetoBusquedaCorrespondencia busqueda) {
        startWaiting();
        ECorrespondenciaModelAction action;
        String min;
        String max;

        min = busqueda.getFechaInicial() != null ? dateToStringForServer(busqueda.getFechaInicial()) : "";
        max = busqueda.getFechaFinal() != null ?dateToStringForServer(busqueda.getFechaFinal()): "";

        action = new ECorrespondenciaModelAction(this,null, busqueda.getTextoBuscado(),min, max, new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onErrorProcessData(final String title, final String message, Hashtable errorList, final ModelAction.Acciones accion) {
                NomaLog.error("ERROR E-CORRESPONDENCIA BUSQUEDA", "titulo -> "+title + "   Texto -> "+message);
                stopWaiting();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(!CoreUtils.isSessionReadyToRun(ECorrespondenciaActivity.this)){
                            exitActivity();
                        }
                        else {
                            // Type 5 also collapses the recent-search list before the error is
                            // shown.
                            if(busqueda.getTipoBusqueda() == 5) {
                                busquedaFragment.hideFullListLastSearch();
                            }
                            statusError(accion, title, message, busquedaFragment);
                        }
                    }
                });
            }

            @Override
            public void onSuccessProcessData(final Object modelActionData) {
                NomaLog.info(getLogTag(), "Busqueda de ecorrespondencia por fecha ultimos 30 dias ok");

                stopWaiting();

                //guardar busquedas
                if(busqueda.getTipoBusqueda() == 5) {
                    saveSearch(busqueda.getTextoBuscado());
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Zero items shows the no-results view and forces the clear button.
                        // Otherwise the page is wrapped in a new ECorrespondenciaVO for
                        // showResults, leaving the shared integrator VO untouched.
                        if(((ECorrespondenciaNotificacionesVO)modelActionData).getListaItemsCorrespondencia().size() == 0) {
                            busquedaFragment.showNoResult();
                            busquedaFragment.forceShorClearButton();
                        }
                        else {
                            busquedaFragment.showListado();
                            ECorrespondenciaVO ecorrespondencia = new ECorrespondenciaVO();
                            ecorrespondencia.setECorrespondenciaNotificaciones((ECorrespondenciaNotificacionesVO)modelActionData);
                            busquedaFragment.showResults(ecorrespondencia);
                        }
                        if(busqueda.getTipoBusqueda() != 5) {
                            busquedaFragment.showSearchState();
                        }
                        setBusqueda(busqueda.getTextoBuscado());
                        // The label comes from the type: case 1 uses the fixed last-30 string,
                        // case 2 the formatted start date, case 3 the formatted end date, case 4
                        // "start - end" joined by String.format, and case 5 the typed text. Other
                        // values keep the previous label.
                        switch (busqueda.getTipoBusqueda()){
                            case 1:
                                busquedaFragment.setBusqueda(ECorrespondenciaActivity.this.getString(R.string.ecorrespondencia_fechas_ultimos_30));
                                break;
                            case 3:


                                busquedaFragment.setBusqueda(ECorrespondenciaActivity.this.getString(R.string.ecorrespondencia_fechas_anteriores_seleccionada, ECorrespondenciaActivity.getDateFormatFromActivity(ECorrespondenciaActivity.this).format(busqueda.getFechaFinal())));
                                break;
                            case 2:
                                busquedaFragment.setBusqueda(ECorrespondenciaActivity.this.getString(R.string.ecorrespondencia_fechas_a_partir_seleccionada, ECorrespondenciaActivity.getDateFormatFromActivity(ECorrespondenciaActivity.this).format(busqueda.getFechaInicial())));
                                break;
                            case 4:
                                busquedaFragment.setBusqueda(String.format("%s - %s", ECorrespondenciaActivity.getDateFormatFromActivity(ECorrespondenciaActivity.this).format(busqueda.getFechaInicial()), ECorrespondenciaActivity.getDateFormatFromActivity(ECorrespondenciaActivity.this).format(busqueda.getFechaFinal())));
                                break;
                            case 5:
                                busquedaFragment.setBusqueda(busqueda.getTextoBuscado());
                                break;


                        }

                        busquedaFragment.hideFullListLastSearch();
                    }
                });

            } });
        action.execute();
    }
    @Override
    public ArrayList<ECorrespondenciaBusquedaRecienteModel> getBusquedasRecientes() {
        // Reloads from persistence on each call, so a fragment asking after saveSearch sees the
        // stored update.
        loadSearch();
        return  this.busquedasRecientes;//cargar las busquedas recientes
    }

    @Override
    public void onBusquedaCorrespondencia(ObjetoBusquedaCorrespondencia busqueda) {
        onSearchECorrespondencia(busqueda);
    }

    @Override
    public String getHashABuscar() {
        return this.notifHashID;
    }

    /**
     * When signature documentation is supported, it first loads deferred signatures into the
     * shared VO, then notifications with showError false. If the signature load fails, it loads
     * notifications with showError true. Without support, it goes straight to notifications with
     * showError true.
     */
    @Override
    public void onBusquedaInicial() {
        if(BuzonIntegrator.getBuzonIntegration().supportSignatureDocumentation()) {
            ECorrespondenciaFirmasDiferidasModelAction modelAction = new ECorrespondenciaFirmasDiferidasModelAction(new ResultWithTitleAndObjectModelActionListener() {
                @Override
                public void onErrorProcessData(String title, String message, Hashtable errorList, ModelAction.Acciones accion) {
                    NomaLog.error("ERROR E-CORRESPONDENCIA", "titulo -> " + title + "   Texto -> " + message);
                    searchECorrespondenciaInicial(true);
                }

                @Override
                public void onSuccessProcessData(final Object modelActionData) {

                    // Reuses the VO already stored in the integrator when there is one, so data
                    // already held there is kept when the signatures are set.
                    ECorrespondenciaVO ecorrespondencia = BuzonIntegrator.getBuzonIntegration().getEcorrespondencia();
                    if (ecorrespondencia == null) {
                        ecorrespondencia = new ECorrespondenciaVO();
                    }
                    ecorrespondencia.setECorrespondenciaFirmasDiferidas((ECorrespondenciaFirmasDiferidasVO) modelActionData);
                    BuzonIntegrator.getBuzonIntegration().setEcorrespondencia(ecorrespondencia);

                    searchECorrespondenciaInicial(false);


                }
            });
            modelAction.execute();
            startWaiting();
        }else{
            searchECorrespondenciaInicial(true);
            startWaiting();
        }
    }
    /**
     * On success it merges the notification page into the stored VO, keeping deferred signatures,
     * stores it, and shows the empty view only if all four lists are empty. On error, showError
     * true goes to statusError; false means signatures were loaded, so any non-empty list is still
     * shown.
     */
    private void searchECorrespondenciaInicial(final boolean showError){
        ECorrespondenciaModelAction action = new ECorrespondenciaModelAction(this,null,null,null,null, new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onErrorProcessData(final String title, final String message, Hashtable errorList, final ModelAction.Acciones accion) {
                NomaLog.error("ERROR E-CORRESPONDENCIA", "titulo -> "+title + "   Texto -> "+message);
                stopWaiting();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(!CoreUtils.isSessionReadyToRun(ECorrespondenciaActivity.this)){
                            exitActivity();
                        }
                        else{
                            if(showError) {
                                statusError(accion, title, message, listadoFragment);
                            }
                            else {
                                ECorrespondenciaVO ecorrespondencia = BuzonIntegrator.getBuzonIntegration().getEcorrespondencia();
                                if(ecorrespondencia.getECorrespondenciaNotificaciones().getListaItemsCorrespondencia().size() > 0 || ecorrespondencia.getECorrespondenciaFirmasDiferidas().getSolicitudes_firma().size() > 0 ||ecorrespondencia.getECorrespondenciaFirmasDiferidas().getExpedientes().size()> 0 || ecorrespondencia.getECorrespondenciaFirmasDiferidas().getSolicitudes_documentos().size() > 0) {
                                    listadoFragment.showEcorrespondencia(ecorrespondencia);
                                }
                            }
                        }
                    }
                });

            }

            @Override
            public void onSuccessProcessData(final Object modelActionData) {
                NomaLog.info(getLogTag(), "correoUpdated");
                stopWaiting();

                final ECorrespondenciaVO ecorrespondencia = BuzonIntegrator.getBuzonIntegration().getEcorrespondencia();
                ECorrespondenciaVO ecorrespondenciaVO = ecorrespondencia;
                if (ecorrespondenciaVO == null) {
                    ecorrespondenciaVO = new ECorrespondenciaVO();
                }
                ecorrespondenciaVO.setECorrespondenciaNotificaciones((ECorrespondenciaNotificacionesVO) modelActionData);
                BuzonIntegrator.getBuzonIntegration().setEcorrespondencia(ecorrespondenciaVO);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ECorrespondenciaVO ecorrespondencia = BuzonIntegrator.getBuzonIntegration().getEcorrespondencia();
                        if(ecorrespondencia.getECorrespondenciaNotificaciones().getListaItemsCorrespondencia().size() == 0 && ecorrespondencia.getECorrespondenciaFirmasDiferidas().getExpedientes().size()== 0 && ecorrespondencia.getECorrespondenciaFirmasDiferidas().getSolicitudes_firma().size() == 0 && ecorrespondencia.getECorrespondenciaFirmasDiferidas().getSolicitudes_documentos().size() == 0 ){
                            listadoFragment.showEmpty();
                        }
                        else {
                            listadoFragment.showEcorrespondencia(ecorrespondencia);
                        }

                    }
                });

            }
        });
        action.execute();
    }
    @Override
    public void onDocumentacionPendienteClick(String hash, String sistema, int tipo) {
        // Each known type opens its own detail or upload screen with the system and hash; OTROS
        // and unknown codes are ignored.
        switch(tipo){
            case DNI:
                DetalleDocumentacionPendienteDNIActivityAction actionDNI = new DetalleDocumentacionPendienteDNIActivityAction(this, sistema, hash);
                actionDNI.execute();
                break;
            case NOMINA:
                DetalleDocumentacionPendienteNominaActivityAction actionNomina = new DetalleDocumentacionPendienteNominaActivityAction(this, sistema, hash);
                actionNomina.execute();
                break;
            case GENERICO:
                SubidaGenericaActivityAction action = new SubidaGenericaActivityAction(this,sistema,hash);
                action.execute();
                break;
            case OTROS:
            default:
                break;

        }

    }

    @Override
    public void onFirmaPendienteClick(String idreferencia) {
        DetalleFirmasPendientesActivityAction action = new DetalleFirmasPendientesActivityAction(ECorrespondenciaActivity.this, idreferencia);
        action.execute();
    }

    /**
     * Builds a new formatter on each call. The 'Z' is a quoted literal, not an offset, and the
     * time is written in the device's default time zone.
     */
    public String dateToStringForServer(Date date){
        SimpleDateFormat formatoDelTexto = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

        return formatoDelTexto.format(date);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // Ignores cancelled or empty results. The first recognised phrase becomes the
                // search field text and the activity's search text, then runs as a search whose
                // object carries only that text.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    busquedaFragment.setBusqueda(result.get(0));
                    setBusqueda(result.get(0));
                    ObjetoBusquedaCorrespondencia busqueda = new  ObjetoBusquedaCorrespondencia();
                    busqueda.setTextoBuscado(result.get(0));
                    onSearchECorrespondencia(busqueda);
                }
                break;
            }

        }
    }

    /**
     * Showing google speech input dialog
     * */
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.ecorrespondencia_dialogo_microfono));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.ecorrespondencia_error_microfono),
                    Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onShowSearchDialogButtomClick(){
        // The keyboard is hidden first so it does not remain over the recogniser dialog.
        busquedaFragment.hideKeyboard();
        promptSpeechInput();
    }
    /**
     * Chooses how to leave after a failed session check from lastAction. BASE_SCREEN_ACTION, also
     * used when it is null, goes home. EXIT_ACTION logs the expired-session event and exits.
     * PREVIOUS_SCREEN_ACTION goes home when there are no accounts, else back. Other actions do
     * nothing.
     */
    public void exitActivity() {
        try {
            if (lastAction == null) {
                lastAction = ModelAction.Acciones.BASE_SCREEN_ACTION;
            }
            switch(lastAction){
                case BASE_SCREEN_ACTION:
                    this.performResultContinue();
                    break;
                case EXIT_ACTION:
                    CoreUtils.registrarEvento(BuzonFC.EV_SESION_EXPIRADA);
                    CoreUtils.exit(this);
                    break;
                case PREVIOUS_SCREEN_ACTION:
                    if (CoreUtils.getCuentas()==null) {
                        this.performResultContinue();
                    }
                    else {
                        // super.onBackPressed skips this class's step handling and performs the
                        // default back.
                        super.onBackPressed();
                    }
                    break;
            }

        }catch (NullPointerException e){
            NomaLog.warning(getLogTag(), "NPE on exitActivity()", e);
            CoreUtils.exit(ECorrespondenciaActivity.this);
        }
    }
    /**
     * Navigates home through CoreUtils and shows the waiting indicator with the ok background
     * colour.
     */
    public void performResultContinue() {
        CoreUtils.home(this, false, 0);
        startWaiting(R.color.bg_ref_ok);
    }

    public int getActualStep() {
        return actualStep;
    }

    public void setActualStep(int actualStep) {
        this.actualStep = actualStep;
    }

    /**
     * Never returns null; an unset search reads as "".
     */
    public String getBusqueda() {
        if(busqueda == null){
            busqueda = "";
        }
        return busqueda;
    }

    public void setBusqueda(String busqueda) {
        this.busqueda = busqueda;
    }
    public void hideToolBar(){
        if (getSupportActionBar() != null){

            getSupportActionBar().hide();
        }
    }

    public void showToolBar(){
        if (getSupportActionBar() != null){

            getSupportActionBar().show();
        }
    }

    @Override
    public void onBackClick() {
        busquedaFragment.hideKeyboard();
        this.onBackPressed();
    }

    @Override
    public void onSearchChangeText(boolean showSearchList) {
        // True shows the full recent-search list, false collapses it.
        if(showSearchList) {
            busquedaFragment.showFullListLastSearch();
        }
        else {
            busquedaFragment.hideFullListLastSearch();
        }
    }

    @Override
    public void onSearchText(String search) {
        ObjetoBusquedaCorrespondencia object = new ObjetoBusquedaCorrespondencia();
        object.setTextoBuscado(search);
        onSearchECorrespondencia(object);
    }

    @Override
    public void onClearText() {
        busquedaFragment.showSearchOptions();
    }
    @Override
    public void launchChat(String activeChat) {
        finish();
        BuzonIntegrator.getBuzonIntegration().abrirChat(activeChat);
    }
    @Override
    public void launchEnterpriseSignatureInbox() {
        BuzonIntegrator.getBuzonIntegration().launchSignatureInbox(this);
    }

    @Override
    public String getLogTag() {
        return "ECorrespondenciaActivity";
    }

    /**
     * Returns the format built in onCreate; the callbacks use it from code posted with
     * runOnUiThread.
     */
    private static SimpleDateFormat getDateFormatFromActivity(ECorrespondenciaActivity ecorrespondenciaActivity) {
        return ecorrespondenciaActivity.formatoFechaTitulo;
    }
}
