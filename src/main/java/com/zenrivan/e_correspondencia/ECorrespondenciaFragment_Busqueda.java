/*
 * The host activity does the searching; this fragment collects input and switches panels. Text
 * searches go to searchListener.onSearchText with ultimaBusqueda cleared. Date searches build an
 * ObjetoBusquedaCorrespondencia, keep it in ultimaBusqueda and go to
 * listener.onBusquedaCorrespondencia, so onPagination can later tell the two kinds apart. The host
 * answers by calling the show methods, which pick among the options, results, no-result and error
 * panels. It also calls showResults, which installs the results adapter whose callbacks are
 * forwarded back to the host.
 */
package com.zenrivan.e_correspondencia;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivan.R;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaAdapter;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaBusquedaRecienteAdapter;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaFullBusquedaRecienteWithHighlightAdapter;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaViewHolder;
import com.zenrivan.e_correspondencia.listener.OnECorrespondenciaAdapterListener;
import com.zenrivan.e_correspondencia.model.ECorrespondenciaBusquedaRecienteModel;
import com.zenrivan.e_correspondencia.model.ObjetoBusquedaCorrespondencia;
import com.zenrivan.utils.BuzonFC;
import com.zenrivan.vo.ECorrespondenciaVO;
import com.elroro.CoreUtils;
import com.elroro.widgets.OnCustomSearchEditTextListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Mailbox search: a search box (text, voice, recent searches) and date searches (last 30 days,
 * from a date, before a date, between two dates); results are listed like the inbox.
 */
public class ECorrespondenciaFragment_Busqueda extends Fragment implements OnECorrespondenciaAdapterListener {

    /**
     * The host activity must implement this and OnCustomSearchEditTextListener.
     */
    public interface OnECorrespondenciaBusquedaListener {
        /**
         * May return null; cargarBusquedasRecientes treats null as an empty list.
         */
        ArrayList<ECorrespondenciaBusquedaRecienteModel> getBusquedasRecientes();
        void onBusquedaCorrespondencia(ObjetoBusquedaCorrespondencia busqueda);
        void onShowSearchDialogButtomClick();
        void onPagination(String hash, ObjetoBusquedaCorrespondencia objetoBusqueda, Fragment fragment);
        void onMetadataValuesCheck(ECorrespondenciaViewHolder holder, int position, ECorrespondenciaAdapter adapter);
        void onFirmaPendienteClick(String idSolicitud);
        void onDocumentacionPendienteClick(String nuc, String nombre, int tipo);
        void launchChat(String contrato);
        void launchEnterpriseSignatureInbox();
    }

    /**
     * Both listeners are the host activity, set in onAttach.
     */
    public OnECorrespondenciaBusquedaListener listener;
    public OnCustomSearchEditTextListener searchListener;
    public ECorrespondenciaAdapter adapter;
    /**
     * Non-null only after a date search; each text search sets it back to null.
     */
    public ObjetoBusquedaCorrespondencia ultimaBusqueda;

    public EditText etBusqueda;
    public View ivBorrar;
    public View opcionesBusqueda;
    public RecyclerView rvRecientes;
    public RecyclerView rvRecientesCompleta;
    public RecyclerView rvResultados;
    public View rlSinResultados;
    public View rlError;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host missing either interface fails here with ClassCastException as soon as the
        // fragment attaches.
        listener = (OnECorrespondenciaBusquedaListener) context;
        searchListener = (OnCustomSearchEditTextListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ecorrespondencia_busqueda, container, false);
        etBusqueda = view.findViewById(R.id.et_busqueda);
        ivBorrar = view.findViewById(R.id.iv_borrar);
        opcionesBusqueda = view.findViewById(R.id.ll_opciones_busqueda);
        rvRecientes = view.findViewById(R.id.rv_busquedas_recientes);
        rvRecientesCompleta = view.findViewById(R.id.rv_busquedas_recientes_completa);
        rvResultados = view.findViewById(R.id.rv_correspondencia);
        rlSinResultados = view.findViewById(R.id.rl_sin_resultados);
        rlError = view.findViewById(R.id.rl_error);
        rvRecientes.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecientesCompleta.setLayoutManager(new LinearLayoutManager(getContext()));
        rvResultados.setLayoutManager(new LinearLayoutManager(getContext()));

        view.findViewById(R.id.iv_atras).setOnClickListener(v -> searchListener.onBackClick());
        view.findViewById(R.id.iv_microfono).setOnClickListener(v -> listener.onShowSearchDialogButtomClick());
        ivBorrar.setOnClickListener(v -> {
            // Clearing also runs afterTextChanged, which hides this button again.
            etBusqueda.setText("");
            searchListener.onClearText();
        });
        etBusqueda.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // A search with an empty box returns false, leaving the action to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && v.getText().length() > 0) {
                hideKeyboard();
                // Reset so that onPagination pages this as a text search.
                ultimaBusqueda = null;
                CoreUtils.registrarEvento(BuzonFC.EV_BUZON_E_CORRESPONDENCIA_BUSQUEDA_ACCION);
                // Only this keyboard path logs the search event; a search picked from the recent
                // list through buscarTexto does not.
                searchListener.onSearchText(v.getText().toString());
                return true;
            }
            return false;
        });
        etBusqueda.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ivBorrar.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Text changed while the box lacks focus only updates the clear button, without
                // filtering the list or notifying the host.
                if (etBusqueda.hasFocus()) {
                    // The cast relies on the adapter installed by cargarBusquedasRecientes; the
                    // filter receives the text in lower case.
                    if (rvRecientesCompleta.getAdapter() != null)
                        ((ECorrespondenciaFullBusquedaRecienteWithHighlightAdapter) rvRecientesCompleta.getAdapter()).getFilter().filter(s.toString().toLowerCase());
                    searchListener.onSearchChangeText(s.length() > 0);
                }
            }
        });

        view.findViewById(R.id.tv_ultimos_30).setOnClickListener(v -> {
            Calendar desde = Calendar.getInstance();
            // Example: tapped on 31 March, desde becomes 1 March at the current time of day and
            // hasta is now.
            desde.add(Calendar.DAY_OF_YEAR, -30);
            buscarFechas(ObjetoBusquedaCorrespondencia.BUSQUEDA_ULTIMOS_30_DIAS, desde.getTime(), new Date());
        });
        // A from-date search leaves the end date null, and the before-date search below leaves the
        // start date null.
        view.findViewById(R.id.tv_a_partir).setOnClickListener(v -> pedirFecha(fecha -> buscarFechas(ObjetoBusquedaCorrespondencia.BUSQUEDA_A_PARTIR, fecha, null)));
        view.findViewById(R.id.tv_anteriores).setOnClickListener(v -> pedirFecha(fecha -> buscarFechas(ObjetoBusquedaCorrespondencia.BUSQUEDA_ANTERIORES, null, fecha)));
        // The second picker opens only after the first date is chosen; cancelling either one
        // starts no search.
        view.findViewById(R.id.tv_personalizada).setOnClickListener(v -> pedirFecha(desde -> pedirFecha(hasta -> buscarFechas(ObjetoBusquedaCorrespondencia.BUSQUEDA_PERSONALIZADA, desde, hasta))));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreUtils.registrarEvento(BuzonFC.EV_BUZON_SCR_BUSQUEDA);
        // Rebuilt on every resume, so searches saved in the meantime show up.
        cargarBusquedasRecientes();
    }

    private interface FechaElegida {
        void onFecha(Date fecha);
    }

    private void pedirFecha(FechaElegida elegida) {
        Calendar hoy = Calendar.getInstance();
        // Opens on today; months are zero-based in both DatePickerDialog and Calendar, so the
        // month passes straight through.
        new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            Calendar fecha = Calendar.getInstance();
            // Hours, minutes and seconds are zeroed; milliseconds keep the current instant's
            // value.
            fecha.set(year, month, day, 0, 0, 0);
            elegida.onFecha(fecha.getTime());
        }, hoy.get(Calendar.YEAR), hoy.get(Calendar.MONTH), hoy.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void buscarFechas(int tipo, Date desde, Date hasta) {
        ObjetoBusquedaCorrespondencia busqueda = new ObjetoBusquedaCorrespondencia();
        busqueda.setFechaInicial(desde);
        busqueda.setFechaFinal(hasta);
        busqueda.setTipoBusqueda(tipo);
        // Kept before the host is called, so later pages repeat these dates.
        ultimaBusqueda = busqueda;
        listener.onBusquedaCorrespondencia(busqueda);
    }

    private void cargarBusquedasRecientes() {
        ArrayList<ECorrespondenciaBusquedaRecienteModel> recientes = listener.getBusquedasRecientes();
        // A null list from the host becomes an empty one, so both adapters can still be built.
        if (recientes == null)
            recientes = new ArrayList<>();
        rvRecientes.setAdapter(new ECorrespondenciaBusquedaRecienteAdapter(recientes, this::buscarTexto));
        // Both lists share recientes and the click handler buscarTexto; the full list also gets
        // the text the box holds now.
        rvRecientesCompleta.setAdapter(new ECorrespondenciaFullBusquedaRecienteWithHighlightAdapter(getContext(), etBusqueda.getText().toString(), recientes, this::buscarTexto));
    }

    private void buscarTexto(String texto) {
        // With focus in the box, this setText runs the watcher first, so the host gets
        // onSearchChangeText before onSearchText.
        etBusqueda.setText(texto);
        hideKeyboard();
        ultimaBusqueda = null;
        searchListener.onSearchText(texto);
    }

    public ECorrespondenciaAdapter getAdapter() {
        return adapter;
    }

    public void setBusqueda(String busqueda) {
        etBusqueda.setText(busqueda);
        // Dropping focus after setting the text keeps the watcher from filtering or notifying the
        // host until the user focuses the box again.
        etBusqueda.clearFocus();
    }

    public void showFullListLastSearch() {
        rvRecientesCompleta.setVisibility(View.VISIBLE);
        opcionesBusqueda.setVisibility(View.GONE);
    }

    public void hideFullListLastSearch() {
        rvRecientesCompleta.setVisibility(View.GONE);
    }

    /**
     * Back to the search options, with the recent searches as saved now.
     */
    public void showSearchOptions() {
        cargarBusquedasRecientes();
        opcionesBusqueda.setVisibility(View.VISIBLE);
        rvResultados.setVisibility(View.GONE);
        rlSinResultados.setVisibility(View.GONE);
        rlError.setVisibility(View.GONE);
        // Also closes the full recent list, leaving the options as the only panel shown.
        hideFullListLastSearch();
    }

    public void showSearchState() {
        opcionesBusqueda.setVisibility(View.GONE);
        // Shows the clear button even when the box is empty.
        ivBorrar.setVisibility(View.VISIBLE);
    }

    public void forceShorClearButton() {
        ivBorrar.setVisibility(View.VISIBLE);
    }

    public void showListado() {
        // This and the next two methods each set the options panel and all three result panels,
        // leaving exactly one result panel visible; the full recent list is left as it is.
        opcionesBusqueda.setVisibility(View.GONE);
        rvResultados.setVisibility(View.VISIBLE);
        rlSinResultados.setVisibility(View.GONE);
        rlError.setVisibility(View.GONE);
    }

    public void showNoResult() {
        opcionesBusqueda.setVisibility(View.GONE);
        rvResultados.setVisibility(View.GONE);
        rlSinResultados.setVisibility(View.VISIBLE);
        rlError.setVisibility(View.GONE);
    }

    public void showError() {
        opcionesBusqueda.setVisibility(View.GONE);
        rvResultados.setVisibility(View.GONE);
        rlSinResultados.setVisibility(View.GONE);
        rlError.setVisibility(View.VISIBLE);
    }

    public void showResults(ECorrespondenciaVO ecorrespondencia) {
        // Each call replaces the adapter that getAdapter returns; its callbacks come back to this
        // fragment and go on to the host.
        adapter = new ECorrespondenciaAdapter(getActivity(), ecorrespondencia, false, true, this);
        rvResultados.setAdapter(adapter);
    }

    public void hideKeyboard() {
        // requireContext throws if the fragment is not attached to a context.
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etBusqueda.getWindowToken(), 0);
    }

    @Override
    public void onPagination(String numeroDePagina) {
        // A date search is paged with its dates; a text search (ultimaBusqueda null) with the text.
        ObjetoBusquedaCorrespondencia busqueda = ultimaBusqueda;
        if (busqueda == null) {
            busqueda = new ObjetoBusquedaCorrespondencia();
            busqueda.setTextoBuscado(etBusqueda.getText().toString());
        }
        // The adapter's page key goes to the host unchanged, together with this fragment.
        listener.onPagination(numeroDePagina, busqueda, this);
    }

    @Override
    public void onMetadataValuesCheck(ECorrespondenciaViewHolder holder, int position, ECorrespondenciaAdapter adapter) {
        listener.onMetadataValuesCheck(holder, position, adapter);
    }

    @Override
    public void launchChat(String id) {
        listener.launchChat(id);
    }

    @Override
    public void launchEnterpriseSignatureInbox() {
        listener.launchEnterpriseSignatureInbox();
    }

    @Override
    public void onLoadConfiguration() {
    }

    @Override
    public void onFirmaPendienteClick(String firmaPendienteId) {
        listener.onFirmaPendienteClick(firmaPendienteId);
    }

    @Override
    public void onDocumentacionPendienteClick(String clientId, String clientToken, int mode) {
        // Passed on in the same order; the host's interface names these parameters nuc, nombre and
        // tipo.
        listener.onDocumentacionPendienteClick(clientId, clientToken, mode);
    }
}
