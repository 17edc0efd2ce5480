/*
 * Shows a Google map of centres loaded as CentroSQLVO records. It clusters them as markers, sorts
 * them by distance to the user's position, and lets the user pick one from a search field, a
 * distance list or a marker. Picking a centre opens a sliding detail panel and, when the user's
 * position is known, requests driving and walking routes and draws the driving one. onCreateView
 * builds the views and registers the map callback. Once the map is ready, iniciarPosicion centres
 * the camera and either loads the centres or reprocesses a restored list through procesarCajeros,
 * which also creates tmm. myPosition, listaCentros, actualShowingCentro, tmm and ruta are shared
 * by most methods, and a null myPosition switches many of them to a simpler branch.
 */
package com.pelsanix.maps;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elroro.CoreUtils;
import com.elroro.nomasystems.util.NomaLog;
import com.pelsanix.R;
import com.pelsanix.helpers.OficinasHelper;
import com.pelsanix.interfaces.MapProcessor;
import com.pelsanix.maps.adapter.OficinaDetailAdapter;
import com.pelsanix.maps.adapter.OficinaSearcherArrayAdapter;
import com.pelsanix.maps.adapter.OficinasListAdapter;
import com.pelsanix.maps.dialogs.MapConfDialog;
import com.pelsanix.maps.dialogs.MostrarUbicacionDialog;
import com.pelsanix.maps.helpers.LocationHelper;
import com.pelsanix.maps.helpers.OficinaDetailHelper;
import com.pelsanix.maps.interfaces.MapControllerIface;
import com.pelsanix.maps.listeners.FocusListener;
import com.pelsanix.maps.listeners.MapConfListener;
import com.pelsanix.maps.listeners.SlidingListener;
import com.pelsanix.maps.manager.InfoManager;
import com.pelsanix.maps.rutas.GetDirectionsAsyncTask;
import com.pelsanix.maps.rutas.MapRouteResult;
import com.pelsanix.maps.utils.MapsUtils;
import com.pelsanix.maps.utils.Utils;
import com.pelsanix.maps.views.ContainerView;
import com.pelsanix.maps.vo.ToxoLocationVO;
import com.pelsanix.utils.OficinasFC;
import com.pelsanix.vo.CentroSQLVO;
import com.pelsanix.widgets.ClearableAutoCompleteTextView;
import com.pelsanix.widgets.ShowHideDropDownListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.clustering.ClusterManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class ToxoMapFragment extends Fragment implements LocationListener, MapControllerIface, MapConfListener, MapProcessor, ContainerView, FocusListener {


    /**
     * Tag passed to every NomaLog call made by this fragment.
     */
    public static String LOG_TAG = ToxoMapFragment.class.getSimpleName();
    /**
     * Map display modes; cambiarModoMapa turns each one into a GoogleMap map type, and initMap
     * starts in the normal mode.
     */
    public static int MODO_MAPA_NORMAL = 1;
    public static int MODO_MAPA_HIBRIDO = 2;
    public static int MODO_MAPA_SATELITE = 3;
    /**
     * Route kinds held in tipoRutaActual and checked by changeButtonState; unlike the other
     * constants these are instance fields.
     */
    public int RUTA_ANDANDO = 1;
    public int RUTA_COCHE = 2;
    /**
     * Bundle keys that onSaveInstanceState writes and onCreateView reads back.
     */
    public static String CENTER_LIST = "CentersList";
    public static String SHOWING_ITEM = "ShowingItem";
    public static String PANEL_ANCHORED = "PanelAnchored";
    public static String PANEL_EXPANDED = "PanelExpanded";

    static {
        // Runs once when the class loads, letting AppCompat inflate vector drawables from
        // resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Set in onAttach; most methods reach the host through getmActivity(), though several call
     * getActivity() directly.
     */
    public Activity mActivity;

    public MapView mapView;
    /**
     * Null until onMapReady runs; centerMyLocation and centerGenericPosition check for that, other
     * map users expect it to be set.
     */
    public GoogleMap map;
    /**
     * paintMyLocation removes the previous marker before adding a new one, so at most one such
     * marker is kept.
     */
    public Marker markerMiPosicion;

    public int modoMapaActual;

    /**
     * Stays false when Play services are unavailable, and iniciarPosicion then does nothing.
     */
    public boolean serviciosPlayActivados = false;

    /**
     * One item per centre, built by procesarCajeros and sorted by distance when a position is
     * known; it survives recreation through CENTER_LIST so iniciarPosicion can skip reloading.
     */
    public ArrayList<OficinaClusterItem> listaCentros;

    public SlidingUpPanelLayout slidingLayout;

    /**
     * User position, either seeded from the "location" argument with provider "init" or replaced
     * by onLocationChanged; null means unknown.
     */
    public Location myPosition;

    public ClearableAutoCompleteTextView autoComplete;

    public FloatingActionButton myPosButton;
    public FloatingActionButton infoButton;
    public FloatingActionButton changeRouteBtn;


    public RelativeLayout mainView;
    public ImageView backgroundImage;
    public ViewSwitcher header;
    public RecyclerView infoContainer;
    public ImageButton searchButton;
    /**
     * Fallback camera target, used by iniciarPosicion at zoom 4 without animation when no position
     * is known.
     */
    public LatLng posicionEspanha = new LatLng(40.2085, -3.713);

    public int tipoRutaActual = RUTA_COCHE;

    /**
     * Centre code to open automatically after procesarCajeros; it is cleared on the first
     * case-insensitive match, so only one centre is opened.
     */
    public String askedDestination;

    /**
     * Centre whose detail is on screen; rellenarDetalle sets it, slideInactive clears it, and
     * onResume uses it to reopen the panel.
     */
    public OficinaClusterItem actualShowingCentro;

    public ToxoMarkerManager tmm;

    /**
     * Panel state restored in onResume; anchored is checked first, so it wins when both are true.
     */
    public boolean panelAnchored;
    public boolean panelExpanded;

    /**
     * Route line on the map; clearRuta removes it and resets it to null.
     */
    public Polyline ruta = null;
    public ListView listaDistancias;
    /**
     * Location of the centre last opened while the user's position was known; showRoute uses it to
     * frame the camera.
     */
    public Location posicionBuscada;

    /**
     * Leaves arguments null, so onCreateView skips argument parsing and myPosition keeps its
     * current value.
     */
    public static ToxoMapFragment newInstance() {
        return new ToxoMapFragment();
    }

    /**
     * The destination key is added only when non-null, so onCreateView's containsKey check tells
     * whether a centre should be opened automatically.
     */
    public static ToxoMapFragment newInstance(ToxoLocationVO location, String destination) {
        Bundle args = new Bundle();
        args.putSerializable("location", location);
        if (destination != null) {
            args.putString("destination", destination);
        }
        ToxoMapFragment fragment = new ToxoMapFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public ToxoMapFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the host through getActivity(), which is already attached once super.onAttach
     * returns.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.setmActivity(getActivity());
    }

    /**
     * Builds either a fallback layout or the full map UI, wires every listener, forwards saved
     * MapView state and restores the centre list and panel flags.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        NomaLog.debug(LOG_TAG, "onCreateView");


        // Without Play services it returns the empty layout early, so mapView and the other view
        // fields stay null and the lifecycle callbacks skip the MapView.
        int googlePlayStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext());
        if (googlePlayStatus != ConnectionResult.SUCCESS) {
            this.setServiciosPlayActivados(false);
            View rootView = inflater.inflate(R.layout.fragment_toxo_map_empty, null);
            Button activar = (Button) rootView.findViewById(R.id.btnActivarLoc);
            activar.setVisibility(View.GONE);
            TextView texto = (TextView) rootView.findViewById(R.id.text_help);
            texto.setText(getmActivity().getResources().getString(R.string.google_play_no_disponible));
            return rootView;
        }

        // A location argument becomes the starting position; the destination is read only in that
        // case. Arguments without a location reset the position to null.
        if (getArguments() != null) {
            ToxoLocationVO centerLocation = (ToxoLocationVO) getArguments().getSerializable("location");
            if (centerLocation != null) {
                Location newloc = new Location("init");
                newloc.setLatitude(centerLocation.getLatitude());
                newloc.setLongitude(centerLocation.getLongitude());
                this.setMyPosition(newloc);
                if (getArguments().containsKey("destination")) {

                    askedDestination = getArguments().getString("destination");
                }
            } else {
                this.setMyPosition(null);
            }

        }


        this.setServiciosPlayActivados(true);

        // The search bar is installed as the action bar's custom view, so autoComplete and
        // searchButton are found in searchView rather than rootView.
        View searchView = inflater.inflate(R.layout.oficina_search_layout, null);
        ((AppCompatActivity) getmActivity()).getSupportActionBar().setCustomView(searchView);

        final View rootView = inflater.inflate(R.layout.fragment_toxo_map, container, false);
        mapView = (MapView) rootView.findViewById(R.id.mapView);

        final LinearLayout listButton = (LinearLayout) rootView.findViewById(R.id.boton_oficinas);

        listaDistancias = (ListView) rootView.findViewById(R.id.listaDistancias);

        autoComplete = (ClearableAutoCompleteTextView) searchView.findViewById(R.id.autoCompleteOficinas);
        // Starts hidden; toggleSearch swaps it with the search button.
        autoComplete.setVisibility(View.INVISIBLE);

        slidingLayout = (SlidingUpPanelLayout) rootView.findViewById(R.id.sliding_layout);
        slidingLayout.setOverlayed(true);
        // The detail panel overlays the map and starts hidden until a centre is shown.
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

        changeRouteBtn = (FloatingActionButton) rootView.findViewById(R.id.changeRouteButton);


        header = (ViewSwitcher) rootView.findViewById(R.id.header_switcher);


        mainView = (RelativeLayout) rootView.findViewById(R.id.mapFragmentRoot);
        header = (ViewSwitcher) rootView.findViewById(R.id.header_switcher);
        backgroundImage = (ImageView) mainView.findViewById(R.id.background_image);
        infoContainer = (RecyclerView) rootView.findViewById(R.id.recycler_info_container);

        OficinaDetailAdapter adapter = new OficinaDetailAdapter();
        infoContainer.setAdapter(adapter);

        // InfoManager receives slidingLayout, which ties the detail list layout to the panel.
        infoContainer.setLayoutManager(new InfoManager(getActivity(), slidingLayout));

        // search bar
        searchButton = (ImageButton) searchView.findViewById(R.id.searchButton);

        // Logs the manual-search event and opens the search field (toggleSearch(false)).
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoreUtils.registrarEvento(OficinasFC.EV_MAPA_BUSQUEDA_MANUAL);
                ToxoMapFragment.this.toggleSearch(false);
            }
        });

        // Clearing the text closes the search and brings back the search button.
        autoComplete.setOnClearListener(new ClearableAutoCompleteTextView.OnClearListener() {
            @Override
            public void onClear() {
                ToxoMapFragment.this.toggleSearch(true);
            }
        });

        // Shortcut row shown in the search dropdown that returns to the user's own position.
        final LinearLayout fixedSearchElement = (LinearLayout) rootView.findViewById(R.id.fixedSearchElement);

        // Resets everything before moving: it dismisses the dropdown, removes the route, hides the
        // panel and closes the search, then animates to the user at zoom 13. The row is made
        // visible only while a position is known.
        fixedSearchElement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoComplete.dismissDropDown();
                ToxoMapFragment.this.clearRuta();
                ToxoMapFragment.this.slideInactive();
                ToxoMapFragment.this.toggleSearch(true);

                LatLng latLng = new LatLng(getMyPosition().getLatitude(), getMyPosition().getLongitude());
                ToxoMapFragment.this.centerGenericPosition(latLng, true, 13);
            }
        });

        // The shortcut row follows the dropdown, but only when a position exists to jump to.
        autoComplete.setOnShowHideDropDownListener(new ShowHideDropDownListener() {
            @Override
            public void onHideDropDown() {
                if (ToxoMapFragment.this.getMyPosition() != null) {
                    fixedSearchElement.setVisibility(View.GONE);
                }
            }

            @Override
            public void onShowDropDown() {
                if (ToxoMapFragment.this.getMyPosition() != null) {
                    fixedSearchElement.setVisibility(View.VISIBLE);
                    fixedSearchElement.bringToFront();
                }
            }
        });

        // Three cases: with a known position or with location enabled, updates are restarted;
        // otherwise a dialog asks the user to enable location. Each case logs a different event.
        myPosButton = (FloatingActionButton) rootView.findViewById(R.id.btnMiPosicion);
        myPosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToxoMapFragment.this.getMyPosition() != null) {
                    CoreUtils.registrarEvento(OficinasFC.EV_MAPA_ACCION_MI_POSICION, "localizado", "TRUE");
                    ToxoMapFragment.this.arrancarLocalizacion();
                } else if (ToxoMapFragment.this.locationEnabled()) {
                    CoreUtils.registrarEvento(OficinasFC.EV_MAPA_ACCION_MI_POSICION, "localizado", "FALSE");
                    ToxoMapFragment.this.arrancarLocalizacion();
                } else {
                    CoreUtils.registrarEvento(OficinasFC.EV_MAPA_AVISO_POSICION);
                    ToxoMapFragment.this.activarUbicacion();
                }
            }
        });
        myPosButton.setImageResource(R.drawable.btn_icon_posicion);

        infoButton = (FloatingActionButton) rootView.findViewById(R.id.btnMapInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoreUtils.registrarEvento(OficinasFC.EV_MAPA_ACCION_CONFIGURACION);
                ToxoMapFragment.this.showInfoDialog();
            }
        });


        listaDistancias.setVisibility(View.GONE);
        // MapView state is stored nested under "mapViewSaveState", matching onSaveInstanceState.
        Bundle mapViewSaveState = null;
        if (savedInstanceState != null) {
            mapViewSaveState = savedInstanceState.getBundle("mapViewSaveState");
        }

        // MapView needs its onCreate forwarded before getMapAsync and the other lifecycle calls.
        mapView.onCreate(mapViewSaveState);

        listButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToxoMapFragment.this.toogleOficinasList();
            }
        });

        // Map setup runs only once the map is ready: store it, configure it, make map taps close
        // the panel and search, and then position the camera and load centres.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                ToxoMapFragment.this.setMap(googleMap);
                ToxoMapFragment.this.initMap();

                ToxoMapFragment.this.getMap().setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        ToxoMapFragment.this.slideInactive();
                        ToxoMapFragment.this.toggleSearch(true);
                    }
                });

                // When a centre is being restored, the panel is left as is so onResume can reopen
                // it.
                if (ToxoMapFragment.this.actualShowingCentro == null) {
                    ToxoMapFragment.this.slideInactive();
                }
                ToxoMapFragment.this.iniciarPosicion();
            }
        });

        // Restored list, shown centre and panel flags are read later by iniciarPosicion and
        // onResume.
        if(savedInstanceState != null) {
            this.listaCentros = savedInstanceState.getParcelableArrayList(CENTER_LIST);
            this.actualShowingCentro = savedInstanceState.getParcelable(SHOWING_ITEM);
            this.setPanelAnchored(savedInstanceState.getBoolean(PANEL_ANCHORED, false));
            this.setPanelExpanded(savedInstanceState.getBoolean(PANEL_EXPANDED, false));
        }

        return rootView;
    }

    /**
     * show=true closes the search: it clears and hides the field, restores the search button,
     * corporate toolbar colour and white arrow, and hides the keyboard. show=false does the
     * reverse and also closes the distance list.
     */
    private void toggleSearch(boolean show) {

        InputMethodManager imm = (InputMethodManager) this.getmActivity().getSystemService(getmActivity().INPUT_METHOD_SERVICE);
        if (show) {
            this.autoComplete.setText("");
            this.autoComplete.setVisibility(View.INVISIBLE);
            this.searchButton.setVisibility(View.VISIBLE);
            this.changeToolbarColor(R.color.toxo_corporate);
            this.changeToolbarBackArrow(R.color.white);
            imm.hideSoftInputFromWindow(this.autoComplete.getWindowToken(), 0);

        } else {
            this.searchButton.setVisibility(View.GONE);
            this.autoComplete.setVisibility(View.VISIBLE);
            this.autoComplete.requestFocus();
            this.changeToolbarColor(R.color.white);
            this.changeToolbarBackArrow(R.color.toxo_disabled);
            this.closeOficinasList();
            imm.showSoftInput(this.autoComplete, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Returns false when it used the back press to close one layer, checked in order: distance
     * list, search field, panel. A null list means the full layout was never built, so back is
     * allowed.
     */
    public boolean canPressBack() {
        if (this.listaDistancias == null) {
            return true;
        }

        if (this.listaDistancias.getVisibility() == View.VISIBLE) {
            this.closeOficinasList();
            return false;
        }

        if (this.autoComplete.getVisibility() == View.VISIBLE) {
            this.toggleSearch(true);
            return false;
        }

        if (this.slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN) {
            this.slideInactive();
            return false;
        }

        return true;

    }

    /**
     * Zoom choice: with a shown centre it zooms to 13 without hiding the panel; with only a
     * position, centerMyLocation() first hides the panel; otherwise it uses the fallback at zoom
     * 4. A restored list is unwrapped back to CentroSQLVO and reprocessed instead of reloaded.
     */
    private void iniciarPosicion() {

        if (this.isServiciosPlayActivados()) {

            if (getMyPosition() != null && this.actualShowingCentro != null) {
                this.centerMyLocation(13);
            } else if (getMyPosition() != null) {
                this.centerMyLocation();
            } else {
                this.centerGenericPosition(posicionEspanha, false, 4);
            }

            if (this.getListaCentros() == null) {
                tryCargarOficinas();
            } else {
                List<CentroSQLVO> centros = new ArrayList<CentroSQLVO>();
                for (OficinaClusterItem item : this.getListaCentros()) {
                    centros.add(item.getCentro());
                }
                procesarCajeros(centros);
            }
        }
    }

    /**
     * Any exception is logged and swallowed, in which case modoMapaActual is not set to normal.
     */
    private void initMap() {
        try {
            MapsInitializer.initialize(this.getmActivity());
            getMap().getUiSettings().setZoomControlsEnabled(false);

            this.setModoMapaActual(MODO_MAPA_NORMAL);

        } catch (final Exception e) {
            NomaLog.warning(LOG_TAG, "initMap()", e);
            e.printStackTrace();
        }
    }

    /**
     * True only when the host is an AppCompatActivity with a support action bar; toolbar tinting
     * uses this to return early.
     */
    private boolean isActionbarSupported() {
        if (!(getActivity() instanceof AppCompatActivity) || ((AppCompatActivity) getActivity()).getSupportActionBar() == null) {
            return false;
        }
        return true;
    }

    /**
     * The argument is a colour resource id; SRC_ATOP tints the arrow with that colour while
     * keeping its alpha.
     */
    public void changeToolbarBackArrow(int drawableResource) {
        if (!isActionbarSupported()) {
            return;
        }

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back);
        upArrow.setColorFilter(getResources().getColor(drawableResource), PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(upArrow);
    }

    /**
     * Resolves the colour resource and applies it as a solid ColorDrawable background.
     */
    @Override
    public void changeToolbarColor(int color) {
        if (!isActionbarSupported()) {
            return;
        }

        int getColor = getColorFromRes(color);
        modifyActionBarColor(getColor);
    }

    public void expandPanel() {
        this.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }


    public void anchorPanel() {
        this.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
    }

    private void modifyActionBarColor(int getColor) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getColor));
    }

    private int getColorFromRes(int color) {
        return getResources().getColor(color);
    }

    private Drawable getDrawableFromRes(int drawable) {
        return getResources().getDrawable(drawable);
    }

    /**
     * Activity.checkSelfPermission needs API 23, hence the annotation. Either fine or coarse
     * permission is enough. With permission but location disabled nothing happens and the button
     * keeps its state.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void arrancarLocalizacion() {
        if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Registers this fragment for location updates before starting them, so
            // onLocationChanged receives the fixes.
            if (ToxoMapFragment.this.locationEnabled()) {
                //obtener la localizacion
                LocationHelper.getInstance().registerListener(this);
                LocationHelper.getInstance().startLocation(getActivity());
                myPosButton.setEnabled(true);
            }
        } else {
            Toast.makeText(this.getmActivity(), "Servicios de ubicacion no habilitados", Toast.LENGTH_SHORT).show();
            myPosButton.setEnabled(false);
        }


    }

    /**
     * Opens the dialog that asks the user to turn on location.
     */
    private void activarUbicacion() {
        new MostrarUbicacionDialog(this.getmActivity()).execute();
    }

    /**
     * Hiding the panel first also clears the route and the shown centre, then it zooms to 13.
     */
    private void centerMyLocation() {
        this.slideInactive();
        this.centerMyLocation(13);
    }

    /**
     * Paints the marker and animates to the position when it is known. Location updates are
     * stopped whenever the map exists, even without a position.
     */
    private void centerMyLocation(int forcedZoom) {
        if (this.getMap() != null) {
            Location myLoc = this.getMyPosition();

            if (myLoc != null) {
                LatLng myLatLng = new LatLng(myLoc.getLatitude(), myLoc.getLongitude());
                this.paintMyLocation(myLatLng);
                this.centerGenericPosition(myLatLng, true, forcedZoom);
            }

            LocationHelper.getInstance().stopLocation();
        }
    }

    /**
     * Builds a combined target-and-zoom update; it jumps when animar is false and animates
     * otherwise, and does nothing before the map is ready.
     */
    private void centerGenericPosition(LatLng coordenadas, boolean animar, float zoom) {

        if (this.getMap() != null) {
            CameraUpdate upd = CameraUpdateFactory.newLatLngZoom(coordenadas, zoom);

            if (animar == false) {
                this.getMap().moveCamera(upd);
            } else {
                this.getMap().animateCamera(upd);
            }
        }
    }

    public boolean locationEnabled() {
        return MapsUtils.locationEnabled(this.getmActivity());
    }

    @Override
    public void cambiarModoMapa(int cambioMapa) {
        if (cambioMapa == MODO_MAPA_HIBRIDO) {
            this.getMap().setMapType(GoogleMap.MAP_TYPE_HYBRID);
            this.setModoMapaActual(cambioMapa);
            return;
        }
        if (cambioMapa == MODO_MAPA_NORMAL) {
            this.getMap().setMapType(GoogleMap.MAP_TYPE_NORMAL);
            this.setModoMapaActual(cambioMapa);
            return;
        }
        if (cambioMapa == MODO_MAPA_SATELITE) {
            this.getMap().setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            this.setModoMapaActual(cambioMapa);
        }
    }

    @Override
    public float getZoomActual() {
        return this.getMap().getCameraPosition().zoom;
    }

    @Override
    public void cambiarZoom(int nuevoZoom) {
        NomaLog.debug(LOG_TAG,"cambiarZoom [ "+nuevoZoom + " ]");
        this.centerMyLocation(nuevoZoom);
    }

    /**
     * Passes this fragment as the dialog's listener, so mode and zoom changes come back through
     * cambiarModoMapa and cambiarZoom.
     */
    private void showInfoDialog() {
        MapConfDialog confDialog = new MapConfDialog(this.getmActivity(), this);
        confDialog.execute();
    }

    /**
     * The MapView callbacks below are skipped when mapView is null, as on the no-Play-services
     * layout.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NomaLog.debug(LOG_TAG, "onDestroy");
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        NomaLog.debug(LOG_TAG, "onLowMemory");
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        NomaLog.debug(LOG_TAG, "onPause");
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /**
     * The MapView is resumed before super.onResume, then any shown centre is restored.
     */
    @Override
    public void onResume() {
        NomaLog.debug(LOG_TAG, "onResume");
        if (mapView != null) {
            mapView.onResume();
        }

        super.onResume();


        // The saved centre is matched against listaCentros by code, ignoring case, and each match
        // is filled into the detail. Then the panel is anchored, or expanded, as saved.
        if (this.actualShowingCentro != null) {
            NomaLog.debug(LOG_TAG, "onResume - Tenemos que mostrar los datos del centro " + actualShowingCentro.getName());
            for(OficinaClusterItem item : this.getListaCentros()) {
                if(item.getCentro().getCodigo().equalsIgnoreCase(this.actualShowingCentro.getCentro().getCodigo())) {
                    this.rellenarDetalle(item);
                }
            }

            if(this.isPanelAnchored()) {
                NomaLog.debug(LOG_TAG, "onResume - Panel anchored");
                this.anchorPanel();
            } else if(this.isPanelExpanded()) {
                NomaLog.debug(LOG_TAG, "onResume - Panel on top");
                this.expandPanel();
            }
        } else if (mapView != null) {
            this.slideInactive();
        }


    }

    public SlidingUpPanelLayout.PanelState getCurrentPanelState() {
        return this.slidingLayout.getPanelState();
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        NomaLog.debug(LOG_TAG, "onSaveInstanceState");
        Bundle mapViewSaveState = new Bundle(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(mapViewSaveState);
            outState.putBundle("mapViewSaveState", mapViewSaveState);
        }
        super.onSaveInstanceState(outState);

        if(this.listaCentros != null) {
            outState.putParcelableArrayList(CENTER_LIST, this.listaCentros);
        }

        if(this.actualShowingCentro != null) {
            NomaLog.debug(LOG_TAG, "onSaveInstanceState - Saving actualItem " + actualShowingCentro.getName());
            outState.putParcelable(SHOWING_ITEM, this.actualShowingCentro);
            outState.putBoolean(PANEL_ANCHORED, this.isPanelAnchored());
            outState.putBoolean(PANEL_EXPANDED, this.isPanelExpanded());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        NomaLog.debug(LOG_TAG, "onStart");

        if (this.getActivity() instanceof MapActivity) {
            ((MapActivity) this.getActivity()).setFocusListener(this);
        }

    }

    @Override
    public void onStop() {
        NomaLog.debug(LOG_TAG, "onStop");

        LocationHelper.getInstance().unregisterListener(this);
        LocationHelper.getInstance().stopLocation();
        super.onStop();
    }

    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public GoogleMap getMap() {
        return map;
    }

    public void setMap(GoogleMap map) {
        this.map = map;
    }

    public boolean isServiciosPlayActivados() {
        return serviciosPlayActivados;
    }

    public void setServiciosPlayActivados(boolean serviciosPlayActivados) {
        this.serviciosPlayActivados = serviciosPlayActivados;
    }

    @Override
    public int getModoMapaActual() {
        return modoMapaActual;
    }

    public void setModoMapaActual(int modoMapaActual) {
        this.modoMapaActual = modoMapaActual;
    }

    /**
     * Results that arrive after the host has gone or is finishing are dropped. A walking result is
     * only stored, while a driving one is stored, drawn and made the current route type. The
     * routes part of the detail is refilled for any mode.
     */
    public void handleGetDirectionsResult(MapRouteResult result, OficinaClusterItem centro) {

        Activity activity = this.getmActivity();

        if (activity != null && !activity.isFinishing()) {
            if (result.getMode().compareToIgnoreCase("walking") == 0) {
                centro.setRutaAPie(result);
            } else if (result.getMode().compareToIgnoreCase("driving") == 0) {
                centro.setRutaCoche(result);
                this.showRoute(centro.getRutaCoche(), centro);
                this.setTipoRutaActual(RUTA_COCHE);
            }
            new OficinaDetailHelper(this).rellenarRutas(centro);
        }
    }

    /**
     * Records the centre as shown before the helper fills the panel, so onSaveInstanceState and
     * onResume can see it.
     */
    private void rellenarDetalle(OficinaClusterItem centro) {


        this.actualShowingCentro = centro;


        new OficinaDetailHelper(this).rellenarDetalle(centro);
    }

    public void showActionBar() {
        if (this.getmActivity() != null && this.getmActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) this.getmActivity()).getSupportActionBar().show();
        }
    }

    public void hideActionBar() {
        if (this.getmActivity() != null && this.getmActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) this.getmActivity()).getSupportActionBar().hide();
        }
    }


    /**
     * Quarter of the fragment view's shorter side, e.g. 1080x1920 gives 270 pixels. It is 0 when
     * there is no view yet or it has not been laid out.
     */
    public int getPaddingInPixels() {

        int padding = 0;
        if(this.getView() != null) {
            int minDimension = Math.min(this.getView().getHeight(), this.getView().getWidth());

            padding = (int) (minDimension * 0.25);
        }

        NomaLog.info("MAPAS", "El padding es " + padding);
        return padding;
    }

    /**
     * The list is made visible before slideInactive runs, so slideInactive sees it and hides the
     * floating buttons.
     */
    private void openOficinasList() {
        this.listaDistancias.setVisibility(View.VISIBLE);
        this.slideInactive();

        if (this.getMyPosition() == null) {
            CoreUtils.registrarEvento(OficinasFC.EV_MAPA_LISTADO, "localizado", "FALSE");
        } else {
            CoreUtils.registrarEvento(OficinasFC.EV_MAPA_LISTADO, "localizado", "TRUE");
        }
    }

    /**
     * Restores the floating buttons that openOficinasList hid.
     */
    private void closeOficinasList() {
        this.listaDistancias.setVisibility(View.GONE);
        this.myPosButton.setVisibility(View.VISIBLE);
        this.infoButton.setVisibility(View.VISIBLE);
    }

    private void toogleOficinasList() {
        if (this.listaDistancias.getVisibility() == View.VISIBLE) {
            this.closeOficinasList();
        } else {
            this.openOficinasList();
        }
    }

    /**
     * Drops the previous line and tells tmm to show only this centre, so procesarCajeros must
     * already have created tmm. With a result it logs the route type and centre code, then draws a
     * 10-pixel line through every point. The camera is framed only when posicionBuscada is set.
     */
    public void showRoute(MapRouteResult result, OficinaClusterItem centro) {
        this.clearRuta();
        tmm.setMostrandoRuta(true);
        tmm.removeItems();
        tmm.addItem(centro);
        tmm.onCameraChange(null);

        if (result != null) {
            Hashtable datos = new Hashtable();
            if (result.getMode().compareToIgnoreCase("driving") == 0) {
                datos.put("tipo_de_ruta", "COCHE");
            } else {
                datos.put("tipo_de_ruta", "ANDANDO");
            }
            datos.put("codigo_oficina_cajero", centro.getCentro().getCodigo());
            CoreUtils.registrarEvento(OficinasFC.EV_MAPA_DETALLE, datos);

            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            ArrayList<LatLng> points = result.getDirectionPoints();
            PolylineOptions rectLine = new PolylineOptions().width(10).color(this.getResources().getColor(R.color.toxo_positive));

            for (LatLng latLang : points) {
                rectLine.add(latLang);
                builder.include(latLang);
            }


            ruta = getMap().addPolyline(rectLine);

            // posicionBuscada is only set in mostrarLocalizacion's branch with a known position,
            // so getMyPosition() is expected to be non-null here. Bounds cover the route, the user
            // and the destination.
            if(this.posicionBuscada != null) {
                LatLng myPos = new LatLng(this.getMyPosition().getLatitude(), this.getMyPosition().getLongitude());
                LatLng dest = new LatLng(this.posicionBuscada.getLatitude(), this.posicionBuscada.getLongitude());
                builder.include(myPos);
                builder.include(dest);

                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), this.getPaddingInPixels());
                getMap().animateCamera(cu);
            }

        }

    }

    /**
     * Coordinates are sent as strings under fixed keys, together with the mode ("driving" or
     * "walking" from mostrarLocalizacion). The task receives this fragment and the centre.
     */
    public void findDirections(Location origin, Location destination, String mode, OficinaClusterItem centro) {

        NomaLog.debug(LOG_TAG, "findDirections " + centro.getName() + " " + mode);

        Map<String, String> map = new HashMap<>();
        map.put("user_current_lat", String.valueOf(origin.getLatitude()));
        map.put("user_current_long", String.valueOf(origin.getLongitude()));
        map.put("destination_lat", String.valueOf(destination.getLatitude()));
        map.put("destination_long", String.valueOf(destination.getLongitude()));
        map.put("directions_mode", mode);


        new GetDirectionsAsyncTask(this, centro).execute(map);
    }


    public ArrayList<OficinaClusterItem> getListaCentros() {
        return listaCentros;
    }

    public void setListaCentros(ArrayList<OficinaClusterItem> listaCentros) {
        this.listaCentros = listaCentros;
    }

    public Location getMyPosition() {
        return myPosition;
    }

    public void setMyPosition(Location myLocation) {
        this.myPosition = myLocation;
    }

    public int getTipoRutaActual() {
        return tipoRutaActual;
    }

    /**
     * tmm is null until procesarCajeros runs, and slideInactive can call this before that. The
     * marker manager is told the route is gone and refreshed.
     */
    private void clearRuta() {
        if (this.ruta != null) {
            this.ruta.remove();
            this.ruta = null;
        }

        if (tmm != null) {
            tmm.setMostrandoRuta(false);
            tmm.onCameraChange(null);
        }
    }

    public void setTipoRutaActual(int tipoRutaActual) {
        this.tipoRutaActual = tipoRutaActual;
    }

    /**
     * The panel is collapsed while the toolbar is made transparent and hidden.
     */
    public void slideActive() {
        NomaLog.debug(LOG_TAG,"slideActive");
        this.changeToolbarColor(android.R.color.transparent);
        this.hideToolbar();
        this.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * offset is only logged; this variant also hides both floating buttons.
     */
    public void slideActive(int offset) {
        NomaLog.debug(LOG_TAG,"slideActive [ "+offset + " ]");
        this.slideActive();
        this.myPosButton.setVisibility(View.GONE);
        this.infoButton.setVisibility(View.GONE);
    }

    /**
     * Hides the panel and forces a redraw and relayout. It removes any route, forgets the shown
     * centre and restores the toolbar. Both buttons are shown only while the distance list is
     * hidden.
     */
    public void slideInactive() {

        NomaLog.debug(LOG_TAG,"slideInactive");
        this.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

        this.slidingLayout.invalidate();
        this.slidingLayout.requestLayout();

        this.clearRuta();
        this.actualShowingCentro = null;
        this.changeToolbarColor(R.color.toxo_corporate);
        this.showToolbar();
        // True when the distance list is not visible.
        boolean showingOfList = (this.listaDistancias.getVisibility() != View.VISIBLE);
        myPosButton.setVisibility((showingOfList ? View.VISIBLE: View.GONE));
        infoButton.setVisibility((showingOfList ? View.VISIBLE: View.GONE));

    }

    @Override
    public void procesarCajeros(List<CentroSQLVO> centros) {
        NomaLog.debug(LOG_TAG, "procesarCajeros");

        ClusterManager clusterManager = new ClusterManager(this.getmActivity(), this.getMap());

        OficinaClusterRenderer render = new OficinaClusterRenderer(this.getmActivity(), this.getMap(), clusterManager);
        clusterManager.setRenderer(render);
        this.getMap().setOnMarkerClickListener(clusterManager);
        tmm = new ToxoMarkerManager(this, this.getMap(), clusterManager);

        clusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<OficinaClusterItem>() {
            @Override
            public boolean onClusterItemClick(OficinaClusterItem item) {
                mostrarLocalizacion(item);

                return false;
            }
        });


        // Every centre is wrapped with the current position, and the one matching askedDestination
        // is kept to be opened at the end.
        ArrayList<OficinaClusterItem> listaCentros = new ArrayList<OficinaClusterItem>();
        OficinaClusterItem selectedCenter = null;
        if (centros != null) {
            for (CentroSQLVO centro : centros) {

                OficinaClusterItem oficinaClusterItem = new OficinaClusterItem(centro, getMyPosition());
                listaCentros.add(oficinaClusterItem);

                if (askedDestination != null && askedDestination.equalsIgnoreCase(centro.getCodigo())) {
                    askedDestination = null;
                    selectedCenter = oficinaClusterItem;
                }
            }
        }

        // With a known position the list is sorted by OficinaComparator; without one, the search
        // dropdown is anchored to searchAnchor instead.
        this.setListaCentros(listaCentros);
        if(this.getListaCentros() != null && this.getMyPosition() != null) {
            Collections.sort(this.getListaCentros(), new OficinaComparator(this.getMyPosition()));
        } else {
            this.autoComplete.setDropDownAnchor(R.id.searchAnchor);
        }

        OficinasListAdapter oficinasListAdapter = new OficinasListAdapter(this.getmActivity(), this, this.getListaCentros());
        this.listaDistancias.setAdapter(oficinasListAdapter);

        // Choosing a search result hides the keyboard and opens that centre.
        autoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final OficinaClusterItem centro = (OficinaClusterItem) parent.getAdapter().getItem(position);

                InputMethodManager imm = (InputMethodManager) getmActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(autoComplete.getWindowToken(), 0);
                mostrarLocalizacion(centro);
            }
        });

        // After sorting, element 0 is the first by OficinaComparator, and the camera is framed to
        // include it and the user with getPaddingInPixels padding.
        if(this.getMyPosition() != null && this.getListaCentros() != null && this.getListaCentros().size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            OficinaClusterItem centro = this.getListaCentros().get(0);

            LatLng myPos = new LatLng(this.getMyPosition().getLatitude(), this.getMyPosition().getLongitude());

            builder.include(myPos);
            builder.include(centro.getPosition());

            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), this.getPaddingInPixels());
            getMap().animateCamera(cu);
        }

        // The search adapter gets the same list instance that was stored in listaCentros.
        OficinaSearcherArrayAdapter searcherAdapter = new OficinaSearcherArrayAdapter(this.getmActivity(), listaCentros);
        autoComplete.setAdapter(searcherAdapter);

        // Triggers the first marker render for the new list.
        this.tmm.onCameraChange(null);

        // The requested destination is opened last, once markers and adapters are in place.
        if(selectedCenter != null) {
            this.mostrarLocalizacion(selectedCenter);
        }
    }

    /**
     * The marker is drawn again on each call, so it follows the latest position on the current map.
     */
    public void paintMyLocation(LatLng myLatLan) {
        if (markerMiPosicion != null) {
            markerMiPosicion.remove();
        }

        String titulo = getString(R.string.toxo_maps_my_pos_title);
        String snippet = getString(R.string.toxo_maps_my_pos_snippet);

        markerMiPosicion = this.getMap().addMarker(new MarkerOptions()
                .position(myLatLan)
                .title(titulo)
                .snippet(snippet)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_mapa_posicion_actual_pressed)));
        markerMiPosicion.showInfoWindow();
    }

    @Override
    public void onLocationChanged(Location location) {
        NomaLog.debug(LOG_TAG, "onLocationChanged [ " + location + " ]");
        if (this.getActivity() == null || this.getActivity().isFinishing()) {
            return;
        }

        this.setMyPosition(location);
        this.centerMyLocation();

        if(this.getListaCentros() != null) {
            this.updateMyLocationInList(location, this.getListaCentros());
            Collections.sort(this.getListaCentros(), new OficinaComparator(this.getMyPosition()));
        }

    }

    /**
     * Gives every item the new position so their distances and the sort use it.
     */
    private void updateMyLocationInList(Location myPosition, List<OficinaClusterItem> items) {
        if(items != null) {
            for(OficinaClusterItem item : items) {
                item.setMyLocation(myPosition);
            }
        }

    }

    @Override
    public void mostrarLocalizacion(OficinaClusterItem centro) {
        NomaLog.debug(LOG_TAG, "mostrarLocalizacion [ " + centro.getName()+ " ] [ " + centro.getDistanceToMyPositionKM() + " ]");
        this.toggleSearch(true);
        this.closeOficinasList();
        if (this.getMyPosition() != null) {
            this.rellenarDetalle(centro);

            Location cLoc = new Location(centro.getName());
            cLoc.setLatitude(centro.getPosition().latitude);
            cLoc.setLongitude(centro.getPosition().longitude);
            posicionBuscada = cLoc;

            if (centro.getRutaCoche() == null) {
                this.findDirections(this.getMyPosition(), cLoc, "driving", centro);
            } else {
                this.handleGetDirectionsResult(centro.getRutaCoche(), centro);
            }
            if (centro.getRutaAPie() == null) {
                this.findDirections(this.getMyPosition(), cLoc, "walking", centro);
            } else {
                this.handleGetDirectionsResult(centro.getRutaAPie(), centro);
            }
        } else {
            this.centerGenericPosition(new LatLng(centro.getPosition().latitude, centro.getPosition().longitude), true, 15);
            this.rellenarDetalle(centro);
        }
    }

    @Override
    public float getImageCurrentYPos() {
        return ViewCompat.getY(backgroundImage);
    }

    /**
     * Y is changed only when it differs from top.
     */
    @Override
    public void setImageToTop(int top) {
        float yPos = this.backgroundImage.getY();
        if (yPos != top) {
            ViewCompat.setY(this.backgroundImage, top);
        }
    }

    @Override
    public void showImage() {

        backgroundImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideImage() {

        backgroundImage.setVisibility(View.GONE);
    }

    @Override
    public void showToolbar() {
        showActionBar();
    }

    @Override
    public void hideToolbar() {
        hideActionBar();
    }

    /**
     * Moves the image by translation rather than by changing its layout position.
     */
    @Override
    public void translateImageView(float y) {
        ViewCompat.setTranslationY(backgroundImage, y);
    }

    /**
     * Header child 1 is the selected state and child 0 the unselected one; each method switches
     * only when the other child is displayed.
     */
    @Override
    public void selectedHeader() {
        if (header.getDisplayedChild() != 1) {
            header.showNext();
        }

    }

    @Override
    public void unselectedHeader() {

        if (header.getDisplayedChild() != 0) {

            header.showPrevious();
        }
    }

    /**
     * Copies the name label of whichever header child is displayed into the action bar title, or
     * clears the title when visible is false.
     */
    @Override
    public void setToolbarTitle(boolean visible) {
        String toolbar = "";
        TextView view = null;


        view = (TextView) header.getCurrentView().findViewById(header.getDisplayedChild() == 0 ? R.id.nombreLabel : R.id.sliding_nombreLabel);

        if (visible) {
            toolbar = view.getText().toString();
        }
        if (this.getmActivity() != null && this.getmActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) this.getmActivity()).getSupportActionBar().setTitle(toolbar);
        }
    }

    /**
     * next=true gives a white button with a coloured icon, false the positive colour with a white
     * icon. The icon follows tipoRutaActual, and resource 0 is passed when it matches neither
     * route kind.
     */
    @Override
    public void changeButtonState(boolean next) {

        int buttonColor = (next) ? android.R.color.white : R.color.toxo_positive;

        changeRouteBtn.setBackgroundTintList(ColorStateList.valueOf(getColorFromRes(buttonColor)));

        int drawableResource = 0;
        if (this.getTipoRutaActual() == this.RUTA_ANDANDO) {
            drawableResource = (next) ? R.drawable.icon_peaton : R.drawable.icon_peaton_blanco;
        }
        if (this.getTipoRutaActual() == this.RUTA_COCHE) {
            drawableResource = (next) ? R.drawable.icon_coche_azul : R.drawable.icon_coche_blanco;
        }

        changeRouteBtn.setImageDrawable(getDrawableFromRes(drawableResource));
    }

    /**
     * Delegates loading to OficinasHelper, passing this fragment as its MapProcessor.
     */
    public void tryCargarOficinas() {
        new OficinasHelper(getActivity(), this).cargarOficinasConPermiso();
    }

    public boolean isPanelExpanded() {
        return panelExpanded;
    }

    public boolean isPanelAnchored() {
        return panelAnchored;
    }

    public void setPanelExpanded(boolean panelExpasnded) {
        this.panelExpanded = panelExpasnded;
    }

    public void setPanelAnchored(boolean panelAnchored) {
        this.panelAnchored = panelAnchored;
    }

    /**
     * A new SlidingListener, with the toolbar height, is installed each time the window gains
     * focus, provided the panel exists.
     */
    @Override
    public void windowsFocusChanged(boolean hasFocus) {
        if(hasFocus && this.slidingLayout != null) {
            this.slidingLayout.setPanelSlideListener(new SlidingListener(this, this.slidingLayout, Utils.getToolbarHeight(ToxoMapFragment.this.getActivity())));
        }
    }

    /**
     * Centres the button vertically on y; e.g. y=600 and height 112 give a translation of 544.
     */
    @Override
    public void setFloatingButtonPosY(int y) {
        ViewCompat.setTranslationY(changeRouteBtn, y - (changeRouteBtn.getHeight() / 2));
    }

    /**
     * Hides the route-type button.
     */
    @Override
    public void hideFloatingButton() {

        changeRouteBtn.setVisibility(View.GONE);
    }

    /**
     * Shows the route-type button.
     */
    @Override
    public void showFloatingButton() {

        changeRouteBtn.setVisibility(View.VISIBLE);
    }

}
