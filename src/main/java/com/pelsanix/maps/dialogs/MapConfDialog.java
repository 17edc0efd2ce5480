/*
 * Builds a map settings dialog where the user picks a map mode and a visible distance, and on OK
 * passes both to a MapConfListener. The constructor reads the screen width, seeds the mode from
 * the listener and the seek bar from a static progress kept across dialogs, then wires the mode
 * buttons, which update modoSeleccionado and refresh the check marks. On OK the distance is turned
 * into a zoom level from the screen width, the zoom is changed only when it differs from the
 * current one, and an analytics event records the chosen settings. execute() shows the built
 * dialog.
 */
package com.pelsanix.maps.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elroro.CoreUtils;
import com.elroro.nomasystems.util.NomaLog;
import com.pelsanix.R;
import com.pelsanix.maps.ToxoMapFragment;
import com.pelsanix.maps.listeners.MapConfListener;
import com.pelsanix.utils.OficinasFC;

import java.text.DecimalFormat;
import java.util.Hashtable;

public class MapConfDialog
{
	public View chkNormal;
	public View chkHibrido;
	public View chkSatelite;
	public TextView txtDistancia;
	public SeekBar zoomBar;
	public static String LOG_TAG = "MapConfDialog";
	public AlertDialog alert;
	public int modoSeleccionado;
	public MapConfListener mListener;
	public DecimalFormat df = new DecimalFormat( "##,##0.00" );
	/**
	 * Static, so the last progress confirmed with OK carries over to later dialogs; -1 means none
	 * yet, and the bar then starts at 10.
	 */
	public static int selectedProgressZoomBar = -1;
	
	/**
	 *Metodo de generacion de DialogBuilder para recoger datos de configuracion del mapa.
	 *@param context
	 *@param _mListener
	 */
	public MapConfDialog( Activity context , MapConfListener _mListener )
	{
		int width;
		// Both branches yield the display width in pixels, which feeds calculateZoomLevel when OK
		// is pressed.
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2 )
		{
			Display display = context.getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize( size );
			width = size.x;
		}
		else
		{
			Display display = context.getWindowManager().getDefaultDisplay();
			width = display.getWidth();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder( context );
		builder.setTitle( context.getResources().getString( R.string.maps_configuration_title ) );
		mListener = _mListener;
		// Without a listener the mode stays at the int default 0, and neither the OK action nor
		// the stored progress applies.
		if( mListener != null )
			setModoSeleccionado( mListener.getModoMapaActual() );
		
		final View view = context.getLayoutInflater().inflate( R.layout.opciones_mapas , null );
		builder.setView( view );
		builder.setCancelable( true );
		builder.setNegativeButton( R.string.cmd_Cerrar , new DialogInterface.OnClickListener()
		{
			public void onClick( DialogInterface dialog , int id )
			{
				dialog.dismiss();
			}
		} );
		
		builder.setPositiveButton( R.string.cmd_Ok , new DialogInterface.OnClickListener()
		{
			public void onClick( DialogInterface dialog , int id )
			{
				if( mListener != null )
				{
					Hashtable<String, String> analyticsParams = new Hashtable<String, String>();
					
					if( getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_SATELITE )
					{
						analyticsParams.put( "tipo_mapa" , OficinasFC.V_SATELITE );
					}
					else if( getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_HIBRIDO )
					{
						analyticsParams.put( "tipo_mapa" , OficinasFC.V_HIBRIDO );
					}
					else if( getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_NORMAL )
					{
						analyticsParams.put( "tipo_mapa" , OficinasFC.V_STANDARD );
					}
					
					mListener.cambiarModoMapa( getModoSeleccionado() );
					int currentZoom = (int) mListener.getZoomActual();
					// desiredKm() also saves the bar's progress into selectedProgressZoomBar, so
					// the next dialog opens at this position.
					int desiredKm = desiredKm();
					int desiredZoom = calculateZoomLevel( width , desiredKm );
					if( currentZoom != desiredZoom )
					{
						NomaLog.debug( LOG_TAG , "CurrentZoom [ " + currentZoom + " ] DesiredZoom [ " + desiredZoom + " ]" );
						// The distance parameter records the computed zoom level and is added only
						// when the zoom actually changes.
						analyticsParams.put( "distancia" , String.valueOf( desiredZoom ) );
						mListener.cambiarZoom( desiredZoom );
					}
					
					CoreUtils.registrarEvento( OficinasFC.EV_MAPA_CONFIGURACION_PARAMETROS , analyticsParams );
				}
				dialog.dismiss();
			}
		} );

		txtDistancia = view.findViewById( R.id.txtDistancia );
		chkNormal = view.findViewById( R.id.chkNormal );
		chkHibrido = view.findViewById( R.id.chkHibrid );
		chkSatelite = view.findViewById( R.id.chkSatelite );
		zoomBar = view.findViewById( R.id.zoom );
		zoomBar.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged( SeekBar seekBar , int progress , boolean fromUser )
			{
				// The label shows ( progress + 1 ) * 8, so progress 0 reads "8.00 km".
				txtDistancia.setText( df.format( ( progress + 1 ) * 8 ) + " km" );
			}
			
			@Override
			public void onStartTrackingTouch( SeekBar seekBar )
			{
			}
			
			@Override
			public void onStopTrackingTouch( SeekBar seekBar )
			{
			}
		} );
		zoomBar.incrementProgressBy( 1 );
		
		
		if( mListener != null )
		{
			NomaLog.debug( LOG_TAG , "selectedProgressZoomBar [ " + selectedProgressZoomBar + " ]" );
			if( selectedProgressZoomBar != -1 )
				zoomBar.setProgress( selectedProgressZoomBar );
			else
				zoomBar.setProgress( 10 );
		}
		changeChecks();
		alert = builder.create();
		view.findViewById( R.id.btnNormalMap ).setOnClickListener( new View.OnClickListener()
		{
			
			@Override
			public void onClick( View v )
			{
				setModoSeleccionado( ToxoMapFragment.MODO_MAPA_NORMAL );
				changeChecks();
			}
		} );
		view.findViewById( R.id.btnHibridMap ).setOnClickListener( new View.OnClickListener()
		{
			
			@Override
			public void onClick( View v )
			{
				setModoSeleccionado( ToxoMapFragment.MODO_MAPA_HIBRIDO );
				changeChecks();
			}
		} );
		view.findViewById( R.id.btnSateliteMap ).setOnClickListener( new View.OnClickListener()
		{
			
			@Override
			public void onClick( View v )
			{
				setModoSeleccionado( ToxoMapFragment.MODO_MAPA_SATELITE );
				changeChecks();
			}
		} );
	}
	
	/**
	 * Starts from zoom 1 with the metres per pixel of a 256-pixel world tile and halves that
	 * value, one level per step, until the screen width covers no more than the wanted distance.
	 * For a 1080-pixel screen and 88 km: about 156543 m/px halved 11 times is about 76.4 m/px, and
	 * 76.4 * 1080 is about 82553 m, at most 88000, so the result is zoom 12.
	 */
	private int calculateZoomLevel( int screenWidth , int desiredKm )
	{
		double equatorLength = 40075004; // in meters
		int widthInPixels = screenWidth;

		int desiredWidthInMeters = desiredKm * 1000;
		double metersPerPixel = equatorLength / 256;
		int zoomLevel = 1;
		while( ( metersPerPixel * widthInPixels ) > desiredWidthInMeters )
		{
			NomaLog.debug( LOG_TAG , "calculateZoomLevel ((" + metersPerPixel + " * " + widthInPixels + ") > " + desiredWidthInMeters + ")" );
			metersPerPixel /= 2;
			++zoomLevel;
		}
		NomaLog.debug( LOG_TAG , "calculateZoomLevel = " + zoomLevel + " [ " + widthInPixels + " ][ " + desiredKm + " ]" );
		return zoomLevel;
	}
	
	/**
	 * Shows only the check matching the selected mode and hides the other two; a mode matching
	 * none of the three constants hides all of them.
	 */
	private void changeChecks()
	{
		chkSatelite.setVisibility( getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_SATELITE ? View.VISIBLE : View.GONE );
		chkHibrido.setVisibility( getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_HIBRIDO ? View.VISIBLE : View.GONE );
		chkNormal.setVisibility( getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_NORMAL ? View.VISIBLE : View.GONE );
		
	}
	
	private int desiredKm()
	{
		selectedProgressZoomBar = zoomBar.getProgress();
		// Progress p maps to (p + 1) * 8 km, the same value as the label, e.g. the default
		// progress 10 gives 88 km.
		return ( zoomBar.getProgress() + 1 ) * 8;
	}
	
	public void execute()
	{
		alert.show();
	}
	
	public int getModoSeleccionado()
	{
		return modoSeleccionado;
	}
	
	public void setModoSeleccionado( int modoSeleccionado )
	{
		this.modoSeleccionado = modoSeleccionado;
	}
}
