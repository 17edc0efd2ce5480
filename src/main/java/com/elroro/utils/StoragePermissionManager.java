package com.elroro.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elroro.CoreUtils;
import com.elroro.R;

/**
 * Runtime check and request for the external storage write permission.
 */
public class StoragePermissionManager{

	/**
	 * <p>
	 * Comprueba si se dispone del permiso de escritura en el dispositivo. Si no se tiene y no hay
	 * que pedírselo al usuario, lanzamos la solicitud por defecto.
	 * 
	 * @return {@code true} si se dispone del permiso en el dispositivo, {@code false} en caso
	 *         contrario.
	 */
	public static boolean checkPermissionAndAskIfNone( final Activity activity, final int requestCode ) {

		// Uses the default write-file title and text for the rationale dialog.
		return checkPermissionAndAskIfNone( activity, requestCode, R.string.permisos_writefile_title, R.string.permisos_writefile_text );
	}

	/**
	 * <p>
	 * Comprueba si se dispone del permiso de escritura en el dispositivo. Si no se tiene y no hay
	 * que pedírselo al usuario, mostraremos un diálogo con el mensaje proporcionado.
	 * 
	 * @param activity
	 *            actividad que solicita el permiso, donde se mostrará el diálogo.
	 * @param requestCode
	 *            código asociado a esta solicitud.
	 * @param titleDialog
	 *            título que se mostrará en el diálogo.
	 * @param textDialog
	 *            texto que se mostrará en el diálogo.
	 * 
	 * @return {@code true} si se dispone del permiso en el dispositivo, {@code false} en caso
	 *         contrario.
	 */
	public static boolean checkPermissionAndAskIfNone( final Activity activity, final int requestCode,
			int titleDialog, int textDialog ) {

		return checkPermissionAndAskIfNone( activity, requestCode, activity.getString( titleDialog ), activity.getString( textDialog ) );
	}

	/**
	 * <p>
	 * Comprueba si se dispone del permiso de escritura en el dispositivo. Si no se tiene y no hay
	 * que pedírselo al usuario, mostraremos un diálogo con el mensaje proporcionado.
	 * 
	 * @param activity
	 *            actividad que solicita el permiso, donde se mostrará el diálogo.
	 * @param requestCode
	 *            código asociado a esta solicitud.
	 * @param titleDialog
	 *            título que se mostrará en el diálogo.
	 * @param textDialog
	 *            texto que se mostrará en el diálogo.
	 * 
	 * @return {@code true} si se dispone del permiso en el dispositivo, {@code false} en caso
	 *         contrario.
	 */
	public static boolean checkPermissionAndAskIfNone( final Activity activity, final int requestCode,
			String titleDialog, String textDialog ) {

		// Runtime permissions exist only from API 23. Below that, the permission is granted at
		// install and true is returned.
		if( Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 ){

			if( ContextCompat.checkSelfPermission( activity, Manifest.permission.WRITE_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED ){

				// No tenemos el permiso

				final boolean permissionPreviouslyDenied = ActivityCompat.shouldShowRequestPermissionRationale( activity,
						Manifest.permission.WRITE_EXTERNAL_STORAGE );
				// True after an earlier denial. The user is sent to the app settings screen
				// instead of being asked again.
				if( permissionPreviouslyDenied )
					DialogUtils.showSimpleAskActionDialog( activity, titleDialog, textDialog, new DialogUtils.DialogOkCancelAcceptor() {

						@Override
						public void onDialogPress( boolean pressAccepted ) {

							if( pressAccepted )

								CoreUtils.startInstalledAppDetailsActivity( activity );
						}

					} );
				else

					ActivityCompat.requestPermissions( activity, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, requestCode );

				// False even when a request was just launched. The outcome arrives later in the
				// activity's permission result callback with requestCode.
				return false;
			}else

				CoreUtils.crashLyticsBool( Manifest.permission.WRITE_EXTERNAL_STORAGE, true );

		}

		// Reached when the permission is already granted or the API level is below 23.
		return true;
	}
}
