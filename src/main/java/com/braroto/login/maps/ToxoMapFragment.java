/*
 * Shows a set of centres (CentroSQLVO records) on a Google Maps view, with a search box in the
 * action bar, a distance list, a sliding detail panel and route drawing. onCreateView checks
 * Google Play services, reads an optional start location and destination code from the arguments,
 * wires the widgets and asks the MapView for its map. When the map is ready, iniciarPosicion
 * centres the camera and either loads the centres through OficinasHelper or rebuilds them from a
 * restored list through procesarCajeros, which builds cluster items, sorts them by distance and
 * feeds the marker, list and search adapters. Picking a centre fills the detail panel and requests
 * driving and walking routes; results come back through handleGetDirectionsResult and are drawn by
 * showRoute. Fields such as myPosition, listaCentros, actualShowingCentro and the panel flags are
 * shared by these paths and are kept across recreation through the instance-state bundle.
 */
package com.braroto.login.maps;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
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

import com.braroto.login.R;
import com.braroto.login.maps.adapter.OficinaDetailAdapter;
import com.braroto.login.maps.adapter.OficinaSearcherArrayAdapter;
import com.braroto.login.maps.adapter.OficinasListAdapter;
import com.braroto.login.maps.dialogs.MapConfDialog;
import com.braroto.login.maps.dialogs.MostrarUbicacionDialog;
import com.braroto.login.maps.helpers.LocationHelper;
import com.braroto.login.maps.helpers.OficinaDetailHelper;
import com.braroto.login.maps.helpers.OficinasHelper;
import com.braroto.login.maps.interfaces.MapControllerIface;
import com.braroto.login.maps.interfaces.MapProcessor;
import com.braroto.login.maps.listeners.FocusListener;
import com.braroto.login.maps.listeners.MapConfListener;
import com.braroto.login.maps.listeners.SlidingListener;
import com.braroto.login.maps.manager.InfoManager;
import com.braroto.login.maps.rutas.GetDirectionsAsyncTask;
import com.braroto.login.maps.rutas.MapRouteResult;
import com.braroto.login.maps.utils.MapsUtils;
import com.braroto.login.maps.utils.Utils;
import com.braroto.login.maps.views.ClearableAutoCompleteTextView;
import com.braroto.login.maps.views.ContainerView;
import com.braroto.login.maps.views.ShowHideDropDownListener;
import com.braroto.login.maps.vo.CentroSQLVO;
import com.braroto.login.maps.vo.ToxoLocationVO;
import com.braroto.login.provider.LoginProvider;
import com.alnezo.PermissionManager;
import com.alnezo.presentation.model.PermissionVO;
import com.elroro.CoreUtils;
import com.elroro.nomasystems.util.NomaLog;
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

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Fragment que permite controlar el estado del mapa.
 * Escucha las posiciones del usuario y comprueba la disponibilidad de los servicios de Google Play
 */
public class ToxoMapFragment extends Fragment implements LocationListener, MapControllerIface, MapConfListener, MapProcessor, ContainerView, FocusListener {

    /**
     * Host activity captured in onAttach; used for dialogs, system services, toasts and cluster
     * manager construction, while the action-bar colour helpers read getActivity() directly.
     */
    public Activity mActivity;

    public static String LOG_TAG = "ToxoMapFragment";
    /**
     * Route-type codes stored in tipoRutaActual; changeButtonState picks the pedestrian or car
     * icon from them, and handleGetDirectionsResult sets RUTA_COCHE after a driving result.
     */
    public int RUTA_ANDANDO = 1;
    public int RUTA_COCHE = 2;

    /**
     * Bundle keys written by onSaveInstanceState and read back in onCreateView; the two panel keys
     * are only written while a centre is being shown, so a missing key reads back as false.
     */
    public static String CENTER_LIST="CentersList";
    public static String PANEL_ANCHORED = "PanelAnchored";
    public static String PANEL_EXPANDED = "PanelExpanded";
    public static String SHOWING_ITEM = "ShowingItem";

    /**
     * Map mode codes accepted by cambiarModoMapa, each mapped to one GoogleMap map type; any other
     * value leaves both the map and modoMapaActual unchanged.
     */
    public static int MODO_MAPA_NORMAL = 1;
    public static int MODO_MAPA_HIBRIDO = 2;
    public static int MODO_MAPA_SATELITE = 3;

    /**
     * Set once in onCreateView from the Play services check; when false the fallback layout is
     * used and the map widgets stay null, which is why iniciarPosicion and onResume test it first.
     */
    public boolean serviciosPlayActivados = false;

    /**
     * Fallback camera target used by iniciarPosicion, without animation and at zoom 4, when no
     * user position is known.
     */
    public LatLng posicionEspanha = new LatLng(40.2085, -3.713);

    /**
     * Null means the user position is unknown; that choice decides whether the list is sorted,
     * whether routes are requested and where the camera is centred. It is seeded from the
     * arguments and replaced on each onLocationChanged.
     */
    public Location myPosition;
    /**
     * Destination of the last centre opened with a known position; showRoute adds it to the camera
     * bounds so both route ends stay in view.
     */
    public Location posicionBuscada;
    /**
     * Null until onMapReady runs; centerGenericPosition and centerMyLocation skip their work while
     * it is null.
     */
    public GoogleMap map;
    public MapView mapView;

    public int tipoRutaActual = RUTA_COCHE;

    public FloatingActionButton myPosButton;
    /**
     * The position and info buttons are hidden while the detail panel slides or the distance list
     * is open, and shown again by closeOficinasList or slideInactive.
     */
    public FloatingActionButton infoButton;
    public FloatingActionButton changeRouteBtn;
    /**
     * Detail panel; HIDDEN means no centre is shown, and canPressBack uses that state to decide
     * whether back may leave the screen.
     */
    public SlidingUpPanelLayout slidingLayout;

    public ImageButton searchButton;


    /**
     * Read by onResume to re-anchor or expand the panel for a restored centre and written to the
     * saved state; onCreateView fills them from the restored bundle.
     */
    public boolean panelAnchored;
    public boolean panelExpanded;
    public ImageView backgroundImage;
    /**
     * Route currently drawn, or null; clearRuta removes it and resets it so a second clear does
     * nothing.
     */
    public Polyline ruta = null;

    /**
     * Items built by procesarCajeros, sorted nearest first when a position is known; the list and
     * search adapters share this same list, and it is saved as parcelables for recreation.
     */
    public ArrayList<OficinaClusterItem> listaCentros;

    public ClearableAutoCompleteTextView autoComplete;
    /**
     * paintMyLocation removes the previous marker before adding a new one, so at most one position
     * marker is on the map.
     */
    public Marker markerMiPosicion;
    public ListView listaDistancias;
    /**
     * Header with two children: index 0 holds nombreLabel and index 1 holds sliding_nombreLabel;
     * selectedHeader and unselectedHeader move between them and setToolbarTitle reads whichever is
     * shown.
     */
    public ViewSwitcher header;
    public RecyclerView infoContainer;
    /**
     * One of the MODO_MAPA_* codes; initMap sets the normal mode once the map is ready.
     */
    public int modoMapaActual;

    public RelativeLayout mainView;

    /**
     * Centre whose details are on display; set by rellenarDetalle, cleared by slideInactive, and
     * saved so onResume can refill the panel after recreation.
     */
    public OficinaClusterItem actualShowingCentro;

    /**
     * Created in procesarCajeros and null before that; clearRuta checks for null, while showRoute
     * and procesarCajeros use it directly.
     */
    public ToxoMarkerManager tmm;

    /**
     * Centre code from the arguments; procesarCajeros compares it ignoring case with each centre
     * code, clears it on the first match and opens that centre, so the jump happens only once.
     */
    public String askedDestination;

    /**
     * LoginProvider resolved lazily through Koin; it is only read when tryCargarOficinas builds
     * the OficinasHelper.
     */
    public final Lazy<LoginProvider> loginProviderLazy = KoinJavaComponent.inject(LoginProvider.class);

    static{
        // Runs once when the class loads, enabling vector drawables from resources for AppCompat
        // before any view of this fragment is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onAttach( Context context ) {
        super.onAttach( context );

        // Stored here because getActivity() is available once the fragment is attached; later code
        // reads it through getmActivity().
        setmActivity( getActivity() );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        NomaLog.debug( LOG_TAG, "onCreateView" );

        // Only a SUCCESS result builds the full map screen; any other result inflates the empty
        // layout with a message instead.
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();

        View view;

        // controlamos que esten activados los servicios de Google Play
        if ( api.isGooglePlayServicesAvailable( getContext() ) == ConnectionResult.SUCCESS) {
            // Arguments come from newInstance(location, destinationCode); the no-argument
            // newInstance leaves myPosition at its null default.
            if ( getArguments() != null ) {
                // buscamos y cargamos si tenemos la localizacion del usuario desde la actividad anterior
                ToxoLocationVO location = (ToxoLocationVO) getArguments().getSerializable("location" );
                if (location != null ) {
                    // Converts the serializable ToxoLocationVO into an android Location with
                    // provider "init"; the destination is only read when a location exists, so a
                    // destination without a location is ignored.
                    Location myLoc = new Location("init" );
                    myLoc.setLatitude( location.getLatitude() );
                    myLoc.setLongitude( location.getLongitude() );
                    setMyPosition( myLoc );
                    if ( getArguments().containsKey( "destination" ) ) {
                        askedDestination = getArguments().getString( "destination" );
                    }
                } else {
                    setMyPosition( null );
                }
            }

            setServiciosPlayActivados(true);

            // The search bar is inflated without a parent and installed as the action bar custom
            // view, so autoComplete and searchButton live there rather than in the fragment view.
            View searchViews = inflater.inflate( R.layout.oficina_search_layout_old, null );

            ( (AppCompatActivity) getmActivity() ).getSupportActionBar().setCustomView( searchViews );
            // inflate la vista con el mapa
            view = inflater.inflate( R.layout.fragment_toxo_map, container, false );

            // asociamos los controles a variables
            mapView = view.findViewById( R.id.mapView );
            LinearLayout positionViewButton = view.findViewById( R.id.boton_oficinas );
            listaDistancias = view.findViewById( R.id.listaDistancias );

            autoComplete = searchViews.findViewById( R.id.oficinasAutoComplete );
            // The text field starts hidden; toggleSearch(false) shows it and hides the search
            // button, toggleSearch(true) does the reverse.
            autoComplete.setVisibility( View.INVISIBLE );

            slidingLayout = view.findViewById( R.id.sliding_layout );
            // Overlayed, the panel draws over the map; it stays hidden until a centre is selected.
            slidingLayout.setOverlayed( true );
            slidingLayout.setPanelState( SlidingUpPanelLayout.PanelState.HIDDEN );

            changeRouteBtn = view.findViewById( R.id.changeRouteButton );
            header = view.findViewById( R.id.header_switcher );
            mainView = view.findViewById( R.id.mapFragmentRoot );
            header = view.findViewById( R.id.header_switcher );
            backgroundImage = mainView.findViewById( R.id.background_image );

            infoContainer = view.findViewById( R.id.recycler_info_container );
            // Detail list whose layout manager, InfoManager, is given the sliding layout.
            infoContainer.setAdapter( new OficinaDetailAdapter() );
            infoContainer.setLayoutManager( new InfoManager( getActivity(), slidingLayout ) );

            searchButton = searchViews.findViewById( R.id.searchButton );
            searchButton.setOnClickListener( new View.OnClickListener() {

                @Override
                public void onClick( View v ) {
                    // Logs the manual search event before switching the bar into search mode.
                    CoreUtils.registrarEvento( OficinasFC.EV_MAPA_BUSQUEDA_MANUAL );

                    toggleSearch( false );
                }
            } );

            // Clearing the text returns the bar to its idle state with the search button.
            autoComplete.setOnClearListener( () -> toggleSearch( true ) );

            // Element shown over the drop-down while a position is known; tapping it clears the
            // route, closes the panel, resets the search and animates to the user position at zoom
            // 13.
            final LinearLayout fixedSearchElement = view.findViewById( R.id.fixedSearchElement );
            fixedSearchElement.setOnClickListener( new View.OnClickListener() {

                @Override
                public void onClick( View view ) {
                    autoComplete.dismissDropDown();

                    clearRuta();
                    // cerrar el panel inferior por si estuviese abierto
                    slideInactive();

                    // ahora mostramos toda la busqueda
                    toggleSearch( true );

                    // onShowDropDown only makes this element visible when getMyPosition() is
                    // non-null, which is what this dereference depends on.
                    LatLng myPosition = new LatLng( getMyPosition().getLatitude(), getMyPosition().getLongitude() );
                    centerGenericPosition( myPosition, true, 13 );
                }
            } );

            autoComplete.setOnShowHideDropDownListener( new ShowHideDropDownListener() {

                @Override
                public void onShowDropDown() {
                    if ( getMyPosition() != null ) {
                        fixedSearchElement.setVisibility( View.VISIBLE );
                        fixedSearchElement.bringToFront();
                    }
                }

                @Override
                public void onHideDropDown() {
                    if ( getMyPosition() != null ) {
                        fixedSearchElement.setVisibility( View.GONE );
                    }
                }
            } );

            // Three outcomes: position known, log TRUE and restart location; unknown but location
            // enabled, log FALSE and start it; location disabled, log a warning event and show the
            // dialog that lets the user enable it.
            myPosButton = view.findViewById( R.id.btnMiPosicion );
            myPosButton.setOnClickListener( new View.OnClickListener() {

                @Override
                public void onClick( View v ) {

                    // Si la localizacion existe mostramos.
                    if ( getMyPosition() != null ) {

                        CoreUtils.registrarEvento( OficinasFC.EV_MAPA_ACCION_MI_POSICION, "localizado", "TRUE" );

                        arrancarLocalizacion();
                    } else {

                        // intentamos localizar activando el gps
                        if ( locationEnabled() ) {

                            CoreUtils.registrarEvento( OficinasFC.EV_MAPA_ACCION_MI_POSICION, "localizado", "FALSE" );
                            arrancarLocalizacion();
                        } else {

                            // mostramos un cuadro que permita activar el gps
                            CoreUtils.registrarEvento( OficinasFC.EV_MAPA_AVISO_POSICION );
                            activarUbicacion();
                        }
                    }
                }
            } );
            myPosButton.setImageResource( R.drawable.btn_icon_posicion );

            infoButton = view.findViewById( R.id.btnMapInfo );
            infoButton.setOnClickListener( new View.OnClickListener() {

                @Override
                public void onClick( View v ) {

                    CoreUtils.registrarEvento( OficinasFC.EV_MAPA_ACCION_CONFIGURACION );

                    showInfoDialog();
                }
            } );

            // preparamos la lista
            listaDistancias.setVisibility( View.GONE );

            // creamos el mapa

            Bundle mapViewSaveState = null;
            // MapView state is kept in its own child bundle under "mapViewSaveState", written by
            // onSaveInstanceState.
            if ( savedInstanceState != null ) {

                mapViewSaveState = savedInstanceState.getBundle( "mapViewSaveState" );
            }

            // MapView needs its lifecycle forwarded by hand: onCreate here, before getMapAsync,
            // and onResume, onPause, onLowMemory and onDestroy in the matching fragment callbacks.
            mapView.onCreate( mapViewSaveState );

            positionViewButton.setOnClickListener( (v) -> toogleOficinasList() );

            // configuramos el mapa segun la instalacion
            mapView.getMapAsync( new OnMapReadyCallback() {

                @Override
                public void onMapReady( GoogleMap googleMap ) {

                    // Order matters: the map is stored first so initMap and every later helper see
                    // it, the click listener closes panel and search on any map tap, the panel is
                    // only closed when no centre is being restored, and iniciarPosicion runs last
                    // because it needs the map.
                    setMap( googleMap );

                    initMap();

                    getMap().setOnMapClickListener( new GoogleMap.OnMapClickListener() {

                        @Override
                        public void onMapClick( LatLng latLng ) {
                            slideInactive();
                            toggleSearch( true );
                        }
                    } );

                    // Cerramos todo lo que pudiesemos tener abierto en el mapa
                    if ( actualShowingCentro == null ) {
                        slideInactive();
                    }

                    // Iniciamos la posicion
                    iniciarPosicion();
                }
            } );

            // The restored list and centre set here are what iniciarPosicion later checks to
            // choose between reloading centres and rebuilding them from this list.
            if ( savedInstanceState != null ) {

                setListaCentros( savedInstanceState.getParcelableArrayList( CENTER_LIST ) );
                actualShowingCentro = savedInstanceState.getParcelable( SHOWING_ITEM );

                setPanelAnchored( savedInstanceState.getBoolean( PANEL_ANCHORED, false ) );
                setPanelExpanded( savedInstanceState.getBoolean( PANEL_EXPANDED, false ) );
            }
        } else {

            // Without Play services the fallback layout replaces the map; its activation button is
            // hidden and the help text explains that Play services are not available.
            setServiciosPlayActivados(false);

            view = inflater.inflate( R.layout.fragment_toxo_map_empty, null );
            // eliminamos el boton y parametrizamos
            ( (Button) view.findViewById( R.id.btnActivarLoc ) ).setVisibility( View.GONE );
            ( (TextView) view.findViewById( R.id.text_help ) ).setText( getmActivity().getResources().getString( R.string.google_play_no_disponible ) );
        }

        return view;
    }

    /**
     * show true gives the idle bar: text cleared, field hidden, search button shown, corporate
     * toolbar with a white arrow and keyboard hidden. show false gives search mode: field visible
     * and focused, white toolbar with a disabled-colour arrow, distance list closed and keyboard
     * forced open.
     */
    private void toggleSearch( boolean show ) {
        InputMethodManager imm = (InputMethodManager) getmActivity().getSystemService( Context.INPUT_METHOD_SERVICE );

        if ( show ) {
            autoComplete.setText( "" );
            autoComplete.setVisibility( View.INVISIBLE );
            searchButton.setVisibility( View.VISIBLE );

            changeToolbarColor( R.color.toxo_corporate );
            changeToolbarBackArrow( R.color.white );
            imm.hideSoftInputFromWindow( autoComplete.getWindowToken(), 0 );
        } else {
            searchButton.setVisibility( View.GONE );
            autoComplete.setVisibility( View.VISIBLE );
            autoComplete.requestFocus();
            changeToolbarColor( R.color.white );
            changeToolbarBackArrow( R.color.toxo_disabled );

            closeOficinasList();

            imm.showSoftInput( autoComplete, InputMethodManager.SHOW_FORCED );
        }
    }

    /**
     * Records the centre before delegating, so actualShowingCentro is set even if the helper
     * fails, and it is what slideInactive later clears.
     */
    private void rellenarDetalle( OficinaClusterItem centro ) {
        actualShowingCentro = centro;
        OficinaDetailHelper helper = new OficinaDetailHelper( this );
        helper.rellenarDetalle( centro );
    }

    private void toogleOficinasList() {
        if ( listaDistancias.getVisibility() == View.VISIBLE ) {
            closeOficinasList();
        } else {
            openOficinasList();
        }
    }

    /**
     * Closing the list brings back both floating buttons that openOficinasList hid.
     */
    private void closeOficinasList() {
        listaDistancias.setVisibility( View.GONE );
        myPosButton.setVisibility( View.VISIBLE );
        infoButton.setVisibility( View.VISIBLE );
    }

    private void openOficinasList() {
        // The list is made visible before slideInactive runs because slideInactive shows the
        // floating buttons only when the list is hidden; with this order they end up hidden while
        // the list is open.
        listaDistancias.setVisibility( View.VISIBLE );
        slideInactive();

        if ( getMyPosition() == null ) {
            CoreUtils.registrarEvento( OficinasFC.EV_MAPA_LISTADO, "localizado", "FALSE" );
        } else {
            CoreUtils.registrarEvento( OficinasFC.EV_MAPA_LISTADO, "localizado", "TRUE" );
        }
    }

    public boolean isServiciosPlayActivados() {
        return serviciosPlayActivados;
    }

    public void setServiciosPlayActivados( boolean serviciosPlayActivados ) {
        this.serviciosPlayActivados = serviciosPlayActivados;
    }

    /**
     * Both helpers resolve resource ids against the fragment resources, so they need the fragment
     * attached.
     */
    private int getColorFromRes( int color ) {
        return getResources().getColor( color );
    }

    private Drawable getDrawableFromRes( int icon ) {
        return getResources().getDrawable( icon );
    }

    /**
     * Solicita la ruta entre dos posiciones en el modo indicado.
     *
     * @param currentLocation
     * @param modoRuta
     */
    public void findDirections( Location currentLocation, Location targetLocation, String modoRuta, OficinaClusterItem item ) {

        NomaLog.debug( LOG_TAG, "findDirections " + item.getName() + " " + modoRuta );

        // Coordinates travel as decimal strings under fixed keys, for example latitude 40.2085
        // becomes "40.2085"; directions_mode carries "driving" or "walking" as passed by
        // mostrarLocalizacion.
        Map<String, String> map = new HashMap<>();
        map.put( "user_current_lat", String.valueOf( currentLocation.getLatitude() ) );
        map.put( "user_current_long", String.valueOf( currentLocation.getLongitude() ) );
        map.put( "destination_lat", String.valueOf( targetLocation.getLatitude() ) );
        map.put( "destination_long", String.valueOf( targetLocation.getLongitude() ) );
        map.put( "directions_mode", modoRuta );

        // A new task is started per request, given this fragment and the item the route belongs
        // to.
        GetDirectionsAsyncTask directionsTask = new GetDirectionsAsyncTask( this, item );
        directionsTask.execute( map );
    }

    /**
     * Inicializamos el mapa y mostramos el localizador.
     */
    private void initMap() {
        // Failures are logged and swallowed; if the exception happens before setModoMapaActual,
        // modoMapaActual keeps its default 0.
        try {
            // Initialize map
            MapsInitializer.initialize( getmActivity() );

            getMap().getUiSettings().setZoomControlsEnabled( false );

            setModoMapaActual( MODO_MAPA_NORMAL );
        } catch ( Exception e ) {

            NomaLog.warning( LOG_TAG, "initMap()", e );

            e.printStackTrace();
        }
    }

    /**
     * Cases: position and a restored centre give centerMyLocation(13) without closing the panel; a
     * position alone gives centerMyLocation(), which also closes the panel; no position gives the
     * fallback centre at zoom 4. Then centres are either loaded or rebuilt from the restored list.
     */
    private void iniciarPosicion() {
        if ( isServiciosPlayActivados() ) {
            if ( getMyPosition() != null && actualShowingCentro != null ) {
                centerMyLocation( 13 );
            } else if ( getMyPosition() != null ) {
                centerMyLocation();
            } else {
                centerGenericPosition( posicionEspanha, false, 4 );
            }
            if ( getListaCentros() == null ) {
                tryCargarOficinas();
            } else {
                // Each restored item is reduced to its CentroSQLVO so procesarCajeros builds fresh
                // items with the current position and a new cluster manager for this map.
                List<CentroSQLVO> centros = new ArrayList<CentroSQLVO>();
                for ( OficinaClusterItem item : getListaCentros() ) {
                    centros.add( item.getCentro() );
                }
                procesarCajeros( centros );
            }
        }
    }

    /**
     * A null list is ignored; each item gets the same Location instance.
     */
    private void updateMyLocationInList( Location myPosition, List<OficinaClusterItem> list ) {
        if ( list != null ) {
            for ( OficinaClusterItem item : list ) {
                item.setMyLocation( myPosition );
            }
        }
    }

    private void activarUbicacion() {
        MostrarUbicacionDialog dialog = new MostrarUbicacionDialog( getmActivity() );
        dialog.execute();
    }

    @TargetApi(23)
    private void arrancarLocalizacion() {
        // On grant with location services enabled, this fragment is registered with
        // LocationHelper, updates start and the button is re-enabled; on denial a toast is shown
        // and the button is disabled.
        PermissionManager.requestPermission(requireContext(), PermissionVO.LOCATION.INSTANCE, isGranted -> {
            if(isGranted) {
                // comprobamos si existe la localizacion activada
                if ( locationEnabled() ) {

                    LocationHelper.getInstance().registerListener( this::onLocationChanged );

                    LocationHelper.getInstance().startLocation( ToxoMapFragment.this.getActivity() );

                    myPosButton.setEnabled( true );
                }
            } else {
                Toast.makeText( getmActivity(), "Servicios de ubicacion no habilitados", Toast.LENGTH_SHORT ).show();
                myPosButton.setEnabled( false );
            }
            return null;
        } );
    }

    private void showInfoDialog() {
        MapConfDialog dialog = new MapConfDialog( getmActivity(), ToxoMapFragment.this );
        dialog.execute();
    }

    /**
     * Closes the detail panel before centring at zoom 13.
     */
    private void centerMyLocation() {
        slideInactive();

        // activamos el marcador
        centerMyLocation( 13 );
    }

    /**
     * Paints the marker and animates to the position at the given zoom, then stops location
     * updates whenever the map exists, even with no position; onLocationChanged calls this path,
     * so updates stop after a fix arrives.
     */
    private void centerMyLocation( int zoom ) {
        if ( getMap() != null ) {
            if ( getMyPosition() != null ) {
                LatLng myPosition = new LatLng( getMyPosition().getLatitude(), getMyPosition().getLongitude() );

                paintMyLocation( myPosition );

                centerGenericPosition( myPosition, true, zoom );
            }

            LocationHelper.getInstance().stopLocation();
        }
    }

    /**
     * animated true uses animateCamera, false jumps with moveCamera; before the map is ready
     * nothing happens.
     */
    private void centerGenericPosition( LatLng position, boolean animated, float zoom ) {
        if ( getMap() != null ) {
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(position, zoom);

            if ( ! animated ) {
                getMap().moveCamera(update);
            } else {
                getMap().animateCamera(update);
            }
        }
    }

    public void paintMyLocation( LatLng position ) {
        // The marker is drawn again on each call, so it follows the latest position on the
        // current map.
        if ( markerMiPosicion != null ) {
            markerMiPosicion.remove();
        }
        String title = getString( R.string.toxo_maps_my_pos_title );
        String snippet = getString( R.string.toxo_maps_my_pos_snippet );
        markerMiPosicion = getMap().addMarker( new MarkerOptions().position( position ).title( title ).snippet( snippet ).icon( BitmapDescriptorFactory.fromResource( R.drawable.icon_mapa_posicion_actual_pressed ) ) );
        // The info window is opened straight away, showing the title and snippet strings.
        markerMiPosicion.showInfoWindow();
    }

    // // INICIO mostrarLocalizacion // //
    public ArrayList<OficinaClusterItem> getListaCentros() {
        return listaCentros;
    }

    @Override
    public void mostrarLocalizacion( OficinaClusterItem item ) {
        // Resets the search bar and closes the list first. With a known position the detail is
        // filled, the destination recorded and both routes requested or reused; without one the
        // camera animates to the centre at zoom 15 and only the detail is filled.
        NomaLog.debug( LOG_TAG, "mostrarLocalizacion [ " + item.getName() + " ] [ " + item.getDistanceToMyPositionKM() + " ]" );

        toggleSearch( true );

        closeOficinasList();

        if ( getMyPosition() != null ) {
            rellenarDetalle( item );

            Location destLoc = new Location( item.getName() );
            destLoc.setLatitude( item.getPosition().latitude );
            destLoc.setLongitude( item.getPosition().longitude );

            posicionBuscada = destLoc;

            // Routes are cached on the item. Driving is handled first, so it is the route drawn;
            // walking is only stored. First tap on a centre starts two tasks, while a later tap on
            // the same item finds both cached and draws at once.
            if ( item.getRutaCoche() == null ) {
                findDirections( getMyPosition(), destLoc, "driving", item );
            } else {
                handleGetDirectionsResult( item.getRutaCoche(), item );
            }

            if ( item.getRutaAPie() == null ) {
                findDirections( getMyPosition(), destLoc, "walking", item );
            } else {
                handleGetDirectionsResult( item.getRutaAPie(), item );
            }
        } else {
            LatLng coordenadas = new LatLng( item.getPosition().latitude, item.getPosition().longitude );
            centerGenericPosition( coordenadas, true, 15 );
            rellenarDetalle( item );
        }
    }

    public void handleGetDirectionsResult( MapRouteResult routeResult, OficinaClusterItem item ) {
        // comprobamos que este el fragment inicializado.
        if ( getmActivity() != null && !getmActivity().isFinishing() ) {
            // Modes match ignoring case: walking is only stored, driving is stored, drawn and
            // makes car the current type; any other mode just refreshes the route rows below.
            if ( routeResult.getMode().compareToIgnoreCase( "walking" ) == 0 ) {

                item.setRutaAPie( routeResult );
            } else if ( routeResult.getMode().compareToIgnoreCase( "driving" ) == 0 ) {

                item.setRutaCoche( routeResult );

                showRoute( item.getRutaCoche(), item );

                setTipoRutaActual( RUTA_COCHE );
            }

            // Both route rows are refreshed after either result, so each arrival updates the
            // panel.
            new OficinaDetailHelper( this ).rellenarRutas( item );
        }
    }
    // // FIN mostrarLocalizacion // //

    public Location getMyPosition() {
        return myPosition;
    }

    public void setMyPosition( Location currentPosition ) {
        myPosition = currentPosition;
    }

    public void setListaCentros( ArrayList<OficinaClusterItem> lista ) {
        listaCentros = lista;
    }

    @Override
    public void onLocationChanged( Location location ) {
        NomaLog.debug( LOG_TAG, "onLocationChanged [ " + location + " ]" );

        // comprobamos que la actividad siga activa
        if ( getActivity() != null && !getActivity().isFinishing() ) {
            setMyPosition( location );

            // Recentring also closes the detail panel and stops location updates.
            centerMyLocation();

            // actualizamos la posicion en los centros
            if ( getListaCentros() != null ) {
                updateMyLocationInList( location, getListaCentros() );

                // comparamos y ordenamos por cercania
                Collections.sort( getListaCentros(), new OficinaComparator( getMyPosition() ) );
            }
        }
    }

    public boolean locationEnabled() {
        return MapsUtils.locationEnabled( getmActivity() );
    }

    @Override
    public void selectedHeader() {
        // Moves to child 1 only when it is not already shown, since showNext would otherwise wrap
        // back to 0.
        if ( header.getDisplayedChild() != 1 )
            header.showNext();
    }

    @Override
    public void unselectedHeader() {
        if ( header.getDisplayedChild() != 0 )
            header.showPrevious();
    }

    /**
     * The offset is only logged; this variant also hides both floating buttons.
     */
    public void slideActive( int yOffset ) {
        NomaLog.debug( LOG_TAG, "slideActive [ " + yOffset + " ]" );
        slideActive();

        myPosButton.setVisibility( View.GONE );
        infoButton.setVisibility( View.GONE );
    }

    public void slideActive() {
        NomaLog.debug( LOG_TAG, "slideActive" );
        // While the panel slides, the toolbar becomes transparent and hidden and the panel goes to
        // COLLAPSED.
        changeToolbarColor( android.R.color.transparent );
        hideToolbar();

        slidingLayout.setPanelState( SlidingUpPanelLayout.PanelState.COLLAPSED );
    }

    /**
     * Full reset of the detail state: panel hidden with a forced relayout, route cleared, shown
     * centre forgotten, corporate toolbar shown, floating buttons visible only when the distance
     * list is hidden.
     */
    public void slideInactive() {
        NomaLog.debug( LOG_TAG, "slideInactive" );

        slidingLayout.setPanelState( SlidingUpPanelLayout.PanelState.HIDDEN );
        slidingLayout.invalidate();
        slidingLayout.requestLayout();
        clearRuta();
        actualShowingCentro = null;

        changeToolbarColor( R.color.toxo_corporate );
        showToolbar();

        boolean listHidden = listaDistancias.getVisibility() != View.VISIBLE;
        myPosButton.setVisibility( listHidden ? View.VISIBLE : View.GONE );
        infoButton.setVisibility( listHidden ? View.VISIBLE : View.GONE );
    }

    private void clearRuta() {
        if ( ruta != null ) {
            ruta.remove();
            ruta = null;
        }

        // The marker manager is taken out of route mode and refreshed with a null camera argument,
        // the same manual refresh used after loading centres.
        if ( tmm != null ) {
            tmm.setMostrandoRuta( false );
            tmm.onCameraChange( null );
        }
    }

    @Override
    public void translateImageView( float y ) {
        ViewCompat.setTranslationY( backgroundImage, y );
    }

    @Override
    public void setImageToTop( int y ) {
        // The image is moved only when its Y differs, avoiding a redundant layout pass.
        if ( backgroundImage.getY() != y ) {
            ViewCompat.setY( backgroundImage, y );
        }
    }

    @Override
    public void showToolbar() {
        showActionBar();
    }

    @Override
    public void hideToolbar() {
        hideActionBar();
    }

    @Override
    public void setToolbarTitle( boolean visible ) {
        // The label comes from the header child on display: index 0 uses nombreLabel, any other
        // index sliding_nombreLabel; a false argument clears the title instead.
        TextView nameLabel = header.getCurrentView().findViewById( header.getDisplayedChild() == 0 ? R.id.nombreLabel : R.id.sliding_nombreLabel );

        if ( getmActivity() != null && getmActivity() instanceof AppCompatActivity ) {
            ( (AppCompatActivity) getmActivity() ).getSupportActionBar().setTitle( visible ? nameLabel.getText().toString() : "" );
        }
    }

    public void changeToolbarBackArrow( int color ) {
        if ( !isActionbarSupported() ) {
            return;
        }

        // The back arrow is tinted with an SRC_ATOP colour filter and set as the home indicator;
        // hosts without a support action bar are skipped.
        ActionBar actionBar = ( (AppCompatActivity) getActivity() ).getSupportActionBar();
        Drawable upArrow = getResources().getDrawable( R.drawable.ic_arrow_back );
        upArrow.setColorFilter( getResources().getColor( color ), PorterDuff.Mode.SRC_ATOP );
        actionBar.setHomeAsUpIndicator( upArrow );
    }

    @Override
    public void changeToolbarColor( int color ) {
        if ( !isActionbarSupported() ) {
            return;
        }

        // The resource id is resolved to a colour and set as a solid action bar background.
        modifyActionBarColor( getColorFromRes( color ) );
    }

    private void modifyActionBarColor( int colorColor ) {
        ( (AppCompatActivity) getActivity() ).getSupportActionBar().setBackgroundDrawable( new ColorDrawable( colorColor ) );
    }

    public void showActionBar() {
        if ( getmActivity() != null && getmActivity() instanceof AppCompatActivity ) {
            ( (AppCompatActivity) getmActivity() ).getSupportActionBar().show();
        }
    }

    public void hideActionBar() {
        if ( getmActivity() != null && getmActivity() instanceof AppCompatActivity ) {
            ( (AppCompatActivity) getmActivity() ).getSupportActionBar().hide();
        }
    }

    @Override
    public float getImageCurrentYPos() {
        return ViewCompat.getY( backgroundImage );
    }

    @Override
    public void changeButtonState( boolean active ) {
        // Active gives a white tint, inactive the positive colour. Icons: walking active is
        // icon_peaton, walking inactive icon_peaton_blanco; the second line overrides for car, for
        // example car and active give icon_coche_azul.
        int backgroundTint = active ? android.R.color.white : R.color.toxo_positive;

        changeRouteBtn.setBackgroundTintList( ColorStateList.valueOf( getColorFromRes( backgroundTint ) ) );

        int imageRes = getTipoRutaActual() == RUTA_ANDANDO ? active ? R.drawable.icon_peaton : R.drawable.icon_peaton_blanco : 0;
        imageRes = getTipoRutaActual() == RUTA_COCHE ? active ? R.drawable.icon_coche_azul : R.drawable.icon_coche_blanco : imageRes;

        changeRouteBtn.setImageDrawable( getDrawableFromRes( imageRes ) );
    }

    @Override
    public void setFloatingButtonPosY( int posY ) {
        // Centres the button on posY: for posY 600 and a height of 112 the translation is 600 - 56
        // = 544.
        ViewCompat.setTranslationY( changeRouteBtn, posY - ( changeRouteBtn.getHeight() / 2 ) );
    }

    @Override
    public void hideFloatingButton() {
        changeRouteBtn.setVisibility( View.GONE );
    }

    @Override
    public void showFloatingButton() {
        changeRouteBtn.setVisibility( View.VISIBLE );
    }

    @Override
    public void hideImage() {
        backgroundImage.setVisibility( View.GONE );
    }

    @Override
    public void showImage() {
        backgroundImage.setVisibility( View.VISIBLE );
    }

    public void anchorPanel() {
        slidingLayout.setPanelState( SlidingUpPanelLayout.PanelState.ANCHORED );
    }

    public void expandPanel() {
        slidingLayout.setPanelState( SlidingUpPanelLayout.PanelState.EXPANDED );
    }

    public SlidingUpPanelLayout.PanelState getCurrentPanelState() {
        return slidingLayout.getPanelState();
    }

    @Override
    public void cambiarModoMapa( int tipoMapa ) {
        // Each accepted mode changes the map type and records the code; getMap() must already be
        // set.
        if ( tipoMapa == MODO_MAPA_HIBRIDO ) {
            getMap().setMapType( GoogleMap.MAP_TYPE_HYBRID );
            setModoMapaActual( tipoMapa );
        } else if ( tipoMapa == MODO_MAPA_NORMAL ) {
            getMap().setMapType( GoogleMap.MAP_TYPE_NORMAL );
            setModoMapaActual( tipoMapa );
        } else if ( tipoMapa == MODO_MAPA_SATELITE ) {
            getMap().setMapType( GoogleMap.MAP_TYPE_SATELLITE );
            setModoMapaActual( tipoMapa );
        }
    }

    @Override
    public void cambiarZoom( int zoom ) {
        NomaLog.debug( LOG_TAG, "cambiarZoom [ " + zoom + " ]" );
        // Recentres on the user at the requested zoom, which also stops location updates.
        centerMyLocation( zoom );
    }

    @Override
    public int getModoMapaActual() {
        return modoMapaActual;
    }

    public void setModoMapaActual( int modoMapaActual ) {
        this.modoMapaActual = modoMapaActual;
    }

    @Override
    public float getZoomActual() {
        // Reads the live camera zoom, so it needs the map ready.
        return getMap().getCameraPosition().zoom;
    }

    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity( Activity activity ) {
        this.mActivity = activity;
    }

    public GoogleMap getMap() {
        return map;
    }

    public void setMap( GoogleMap map ) {
        this.map = map;
    }

    private boolean isActionbarSupported() {
        // True only when the host is an AppCompatActivity with a support action bar; the
        // back-arrow and colour helpers return early otherwise.
        return getActivity() instanceof AppCompatActivity && ( (AppCompatActivity) getActivity() ).getSupportActionBar() != null;
    }

    @Override
    public void onStart() {
        super.onStart();

        NomaLog.debug( LOG_TAG, "onStart" );

        // Only a MapActivity host receives this fragment as its FocusListener; under other hosts
        // windowsFocusChanged is never registered from here.
        if ( getActivity() instanceof MapActivity ) {

            ( (MapActivity) getActivity() ).setFocusListener( this );
        }
    }

    @Override
    public void onStop() {
        NomaLog.debug( LOG_TAG, "onStop" );

        // Location updates are stopped before super.onStop so none arrive while the fragment is
        // not visible.
        LocationHelper.getInstance().unregisterListener( this );
        LocationHelper.getInstance().stopLocation();
        super.onStop();
    }

    @Override
    public void onResume() {
        NomaLog.debug( LOG_TAG, "onResume" );
        // mapView is null under the fallback layout, hence the check before forwarding.
        if ( mapView != null ) {
            mapView.onResume();
        }
        super.onResume();

        // A restored centre is matched by code, ignoring case, against the current items so the
        // detail uses the live item; then the panel is re-anchored or expanded from the saved
        // flags. Without a centre the panel is reset, but only when the map screen exists.
        if ( actualShowingCentro != null ) {
            NomaLog.debug( LOG_TAG, "onResume - Tenemos que mostrar los datos del centro " + actualShowingCentro.getName() );
            for ( OficinaClusterItem centro : getListaCentros() ) {
                if ( centro.getCentro().getCodigo().equalsIgnoreCase( actualShowingCentro.getCentro().getCodigo() ) ) {
                    rellenarDetalle( centro );
                }
            }

            if ( isPanelAnchored() ) {
                NomaLog.debug( LOG_TAG, "onResume - Panel anchored" );
                anchorPanel();
            } else if ( isPanelExpanded() ) {
                NomaLog.debug( LOG_TAG, "onResume - Panel on top" );
                expandPanel();
            }
        } else if ( isServiciosPlayActivados() ) {
            slideInactive();
        }
    }

    @Override
    public void onSaveInstanceState( Bundle outState ) {
        NomaLog.debug( LOG_TAG, "onSaveInstanceState" );

        // The child bundle starts as a copy of outState's current entries; the MapView adds its
        // own state to it.
        Bundle mapViewSaveState = new Bundle( outState );
        if ( mapView != null ) {
            mapView.onSaveInstanceState( mapViewSaveState );
            outState.putBundle( "mapViewSaveState", mapViewSaveState );
        }

        super.onSaveInstanceState( outState );

        // The centre list is only saved when it exists; the panel flags only when a centre is
        // shown.
        if ( listaCentros != null ) {
            outState.putParcelableArrayList( CENTER_LIST, listaCentros );
        }

        if ( actualShowingCentro != null ) {
            NomaLog.debug( LOG_TAG, "onSaveInstanceState - Saving actualItem " + actualShowingCentro.getName() );
            outState.putParcelable( SHOWING_ITEM, actualShowingCentro );

            outState.putBoolean( PANEL_ANCHORED, isPanelAnchored() );
            outState.putBoolean( PANEL_EXPANDED, isPanelExpanded() );
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NomaLog.debug( LOG_TAG, "onDestroy" );
        // MapView teardown is forwarded only when the map screen was built.
        if ( mapView != null )
            mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        NomaLog.debug( LOG_TAG, "onLowMemory" );
        if ( mapView != null )
            mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        NomaLog.debug( LOG_TAG, "onPause" );

        if ( mapView != null )
            mapView.onPause();
    }

    public boolean isPanelAnchored() {
        return panelAnchored;
    }

    public void setPanelAnchored( boolean panelAnchored ) {
        this.panelAnchored = panelAnchored;
    }

    public boolean isPanelExpanded() {
        return panelExpanded;
    }

    public void setPanelExpanded( boolean panelExpanded ) {
        this.panelExpanded = panelExpanded;
    }

    public static ToxoMapFragment newInstance() {
        ToxoMapFragment fragment = new ToxoMapFragment();

        return fragment;
    }

    /**
     * The location goes in as a serializable and the destination code only when non-null;
     * onCreateView reads both keys back.
     */
    public static ToxoMapFragment newInstance( ToxoLocationVO location, String destinationCode ) {

        Bundle bundle = new Bundle();
        bundle.putSerializable( "location", location );
        if ( destinationCode != null ) {
            bundle.putString( "destination", destinationCode );
        }

        ToxoMapFragment fragment = new ToxoMapFragment();
        fragment.setArguments( bundle );

        return fragment;
    }

    public int getTipoRutaActual() {
        return tipoRutaActual;
    }

    public void setTipoRutaActual( int tipoRutaActual ) {
        this.tipoRutaActual = tipoRutaActual;
    }

    @Override
    public void windowsFocusChanged( boolean hasFocus ) {

        // A new SlidingListener is built on each focus gain and replaces the previous one, using
        // the toolbar height measured at that moment.
        if ( hasFocus && slidingLayout != null ) {

            // ahora si podemos calcular realmente las medidas de la toolbar
            SlidingUpPanelLayout.PanelSlideListener listener = new SlidingListener( this, slidingLayout, Utils.getToolbarHeight( getActivity() ) );
            slidingLayout.setPanelSlideListener( listener );
        }
    }

    @Override
    public void procesarCajeros( List<CentroSQLVO> centros ) {

        NomaLog.debug( LOG_TAG, "procesarCajeros" );

        // Each call builds a new ClusterManager and renderer and makes the cluster manager the
        // map's marker click listener, replacing any previous one.
        ClusterManager<OficinaClusterItem> mClusterManager = new ClusterManager<OficinaClusterItem>( getmActivity(), getMap() );

        OficinaClusterRenderer clusterRenderer = new OficinaClusterRenderer( getmActivity(), getMap(), mClusterManager );

        mClusterManager.setRenderer( clusterRenderer );

        getMap().setOnMarkerClickListener( mClusterManager );

        tmm = new ToxoMarkerManager<>( this, getMap(), mClusterManager );

        // Clicking a centre marker opens that centre; returning false lets the default marker
        // click behaviour run as well.
        mClusterManager.setOnClusterItemClickListener( new ClusterManager.OnClusterItemClickListener<OficinaClusterItem>() {
            @Override
            public boolean onClusterItemClick( OficinaClusterItem oficinaClusterItem ) {
                mostrarLocalizacion( oficinaClusterItem );

                return false;
            }
        } );

        ArrayList<OficinaClusterItem> listaItems = new ArrayList<OficinaClusterItem>();

        OficinaClusterItem destination = null;

        // A null input yields an empty list rather than null, so getListaCentros() is non-null
        // after this method.
        if ( centros != null ) {
            for ( CentroSQLVO centro : centros ) {
                OficinaClusterItem offsetItem = new OficinaClusterItem( centro, getMyPosition() );

                listaItems.add( offsetItem );

                if ( askedDestination != null && askedDestination.equalsIgnoreCase( centro.getCodigo() ) ) {
                    askedDestination = null;
                    destination = offsetItem;
                }
            }
        }

        setListaCentros( listaItems );

        // Since the list is non-null here, the branch depends on the position: with one the items
        // are sorted nearest first, without one they stay in input order and the drop-down anchors
        // to searchAnchor.
        if ( getListaCentros() != null && getMyPosition() != null ) {
            Collections.sort( getListaCentros(), new OficinaComparator( getMyPosition() ) );
        } else {
            autoComplete.setDropDownAnchor( R.id.searchAnchor );
        }

        OficinasListAdapter adapter = new OficinasListAdapter( getmActivity(), this, getListaCentros() );

        listaDistancias.setAdapter( adapter );

        autoComplete.setOnItemClickListener( new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
                OficinaClusterItem item = (OficinaClusterItem) parent.getAdapter().getItem( position );

                InputMethodManager imm = (InputMethodManager) getmActivity().getSystemService( Context.INPUT_METHOD_SERVICE );
                imm.hideSoftInputFromWindow( autoComplete.getWindowToken(), 0 );

                mostrarLocalizacion( item );
            }
        } );

        // Frames the user and the first item, which after sorting is the nearest centre, with
        // padding of a quarter of the smaller view side.
        if ( getMyPosition() != null && getListaCentros() != null && getListaCentros().size() > 0 ) {
            // centramos la camara entre mi posicion y el centro mas cercano
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            OficinaClusterItem firstItem = getListaCentros().get( 0 );

            builder.include( new LatLng( getMyPosition().getLatitude(), getMyPosition().getLongitude() ) );
            builder.include( firstItem.getPosition() );

            LatLngBounds bounds = builder.build();

            CameraUpdate update = CameraUpdateFactory.newLatLngBounds( bounds, getPaddingInPixels() );

            getMap().animateCamera( update );
        }

        // The search adapter shares the same item list as the distance list.
        OficinaSearcherArrayAdapter searchAdapter = new OficinaSearcherArrayAdapter( getmActivity(), getListaCentros() );
        autoComplete.setAdapter( searchAdapter );

        // refrescamos los marcadores visibles
        tmm.onCameraChange( null );

        // The requested destination is opened last, once markers, list and search adapters are
        // ready.
        if ( destination != null ) {
            mostrarLocalizacion( destination );
        }
    }

    public int getPaddingInPixels() {
        // margen en porcentaje
        double padding = 0.25;
        // Example: a 1080 by 1920 view gives min 1080, times 0.25 is 270 pixels; before the view
        // exists the result is 0.
        int pixels = 0;

        View rootView = getView();

        if ( rootView != null ) {
            int min = Math.min( rootView.getHeight(), rootView.getWidth() );
            pixels = (int) ( min * padding );
        }

        NomaLog.info( "MAPAS", "El padding es " + pixels );

        return pixels;
    }

    public void showRoute( MapRouteResult rutaCoche, OficinaClusterItem item ) {
        // primero borramos la ruta actual
        clearRuta();

        tmm.setMostrandoRuta( true );
        tmm.removeItems();
        tmm.addItem( item );

        tmm.onCameraChange( null );

        if ( rutaCoche != null ) {
            Hashtable<String, String> props = new Hashtable<String, String>();
            // Any mode other than driving, compared ignoring case, is logged as ANDANDO along with
            // the centre code.
            if ( rutaCoche.getMode().compareToIgnoreCase( "driving" ) == 0 ) {
                props.put( "tipo_de_ruta", "COCHE" );
            } else {
                props.put( "tipo_de_ruta", "ANDANDO" );
            }

            props.put( "codigo_oficina_cajero", item.getCentro().getCodigo() );
            CoreUtils.registrarEvento( OficinasFC.EV_MAPA_DETALLE, props );

            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            ArrayList<LatLng> rutas = rutaCoche.getDirectionPoints();

            int color = getResources().getColor( R.color.toxo_positive );

            PolylineOptions options = new PolylineOptions().width( 10 ).color( color );

            // Every route point is added to both the polyline and the camera bounds; the line is
            // 10 pixels wide in the positive colour.
            for ( LatLng point : rutas ) {
                options.add( point );
                builder.include( point );
            }

            ruta = getMap().addPolyline( options );

            // posicionBuscada is only set by mostrarLocalizacion when a position is known; the
            // user position and destination are added to the bounds before animating.
            if ( posicionBuscada != null ) {
                LatLng myPos = new LatLng( getMyPosition().getLatitude(), getMyPosition().getLongitude() );
                LatLng detinationPost = new LatLng( posicionBuscada.getLatitude(), posicionBuscada.getLongitude() );

                builder.include( myPos );
                builder.include( detinationPost );

                // construct the CameraUpdate object
                CameraUpdate update = CameraUpdateFactory.newLatLngBounds( builder.build(), getPaddingInPixels() );

                getMap().animateCamera( update );
            }
        }
    }

    public boolean canPressBack() {
        boolean result = false;

        // One layer closes per back press, in order list, search mode, detail panel; true only
        // when all are closed, or when the map views were never built and listaDistancias is null.
        if ( listaDistancias == null ) {
            result = true;
        } else if ( listaDistancias.getVisibility() == View.VISIBLE ) {
            // controlamos que este desplegada la lista
            closeOficinasList();
        } else {
            if ( autoComplete.getVisibility() == View.VISIBLE ) {
                // controlamos que este visible el autocomplete
                toggleSearch( true );
            } else {
                if ( slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN ) {
                    // si no, cerramos el panel
                    slideInactive();
                } else { // si está el panel también cerrado, se permite volver atras
                    result = true;
                }
            }
        }

        return result;
    }

    public void tryCargarOficinas() {
        // cargamos las oficinas
        OficinasHelper helper = new OficinasHelper( getActivity(), this, loginProviderLazy.getValue() );
        helper.cargarOficinasConPermiso();
    }

}
