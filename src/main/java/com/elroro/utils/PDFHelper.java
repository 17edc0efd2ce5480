/*
 * Saves PDF bytes to a file and hands that file to another app, either to view it or to share it.
 * sharePDF and showPDF write the bytes first, then build an intent on the field intent. The
 * viewing path goes through the private showPDF, which may ask the user to confirm when free
 * memory is low before calling verPdf. Each write or launch failure ends in the same warning
 * dialog.
 */
package com.elroro.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.elroro.CoreIntegrator;
import com.elroro.R;
import com.elroro.nomasystems.util.NomaLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PDFHelper{

	public static String		LOG_TAG				= "PDF_HELPER";

	/**
	 * One file name is shared by sharePDF, the one-argument showPDF and removePDF, so each write
	 * replaces the previous document.
	 */
	public static String		MAIL_FILE			= "correo_am.pdf";

	/**
	 * Bytes, compared in showPDF against availMem minus threshold.
	 */
	public static final long	FREE_MEMORY_WARNING	= 20000000;

	/**
	 * Holds the last intent built by verPdf or sharePDF and is replaced on each call.
	 */
	public Intent				intent;

	public Activity			mActivity;

	public PDFHelper( final Activity activity ) {
		mActivity = activity;
	}

	/**
	 * Builds the generic warning dialog used by the write and launch failure paths.
	 */
	private void showPdfOpenError() {

		String title = CoreIntegrator.getCoreIntegration().getApplicationContext().getResources()
				.getString( R.string.messages_Warning );
		String message = CoreIntegrator.getCoreIntegration().getApplicationContext().getResources()
				.getString( R.string.messages_PDFOpenError );
		DialogUtils.showSimpleStandardDialog( mActivity, title, message, 0, null );
	}

	/**
	 * Called from the low-memory dialog callback in showPDF, so the file opens only after the user
	 * accepts.
	 */
	public static void viewPdfOf( PDFHelper helper, File pdfFile ) {
		helper.verPdf( pdfFile );
	}

	private void verPdf( File pdfFile ) {
		Uri uri;

		// From API 24, file URIs handed to other apps are refused, so a FileProvider content URI
		// is built instead. Its authority is the package name plus ".provider" and must match the
		// provider declared by the app.
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {

			uri = FileProvider.getUriForFile( mActivity,
					mActivity.getPackageName() + ".provider", pdfFile );

		} else {
			uri = Uri.fromFile( pdfFile );
		}

		intent = new Intent( Intent.ACTION_VIEW );

		intent.setDataAndType( uri, "application/pdf" );
		intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
		// Without this grant the viewer app could not read the content URI.
		intent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );

		boolean activateAdobeButton = false;

		try{
			// hacemos el start
			NomaLog.debug( "PDFHelper", "verPdf -- launching activity" );
			mActivity.startActivity( intent );

		}catch( ActivityNotFoundException e ){

			// No installed app handles PDFs, so the code falls back to a store page rather than an
			// error dialog.
			activateAdobeButton = true;

		}catch( Exception e ){

			NomaLog.warning( LOG_TAG, "verPdf", e );

			String title = CoreIntegrator.getCoreIntegration().getApplicationContext()
					.getResources().getString( R.string.messages_Warning );
			String message = CoreIntegrator.getCoreIntegration().getApplicationContext()
					.getResources().getString( R.string.messages_PDFOpenError );
			DialogUtils.showSimpleStandardDialog( mActivity, title, message, 0, null );

		}

		if( activateAdobeButton ){

			try{
				// FLAG_ACTIVITY_NEW_TASK is required because this intent is started from the
				// application context, which has no task of its own.
				Intent marketIntent = new Intent( Intent.ACTION_VIEW ).setFlags( Intent.FLAG_ACTIVITY_NEW_TASK )
						.setData( Uri.parse("market://details?id=com.adobe.reader") );

				CoreIntegrator.getCoreIntegration().getApplicationContext().startActivity(
						marketIntent );
			}catch( Exception ex2 ){

				NomaLog.warning( LOG_TAG, "verPdf", ex2 );

				String title = CoreIntegrator.getCoreIntegration().getApplicationContext()
						.getResources().getString( R.string.messages_Warning );
				String message = CoreIntegrator.getCoreIntegration().getApplicationContext()
						.getResources().getString( R.string.messages_PDFOpenError );
				DialogUtils.showSimpleStandardDialog( mActivity, title, message, 0, null );

			}
		}
	}

	/**
	 * The delete result is ignored, so a missing file is a silent no-op.
	 */
	public void removePDF() {

		// Points at the app files directory that sharePDF and showPDF write to.
		String folder = CoreIntegrator.getCoreIntegration().getApplicationContext()
				.getExternalFilesDir( null ).toString();
		File filename = new File( folder, MAIL_FILE );
		filename.delete();
	}

	public void sharePDF( byte[] pdfBytes ) {

		String folder = CoreIntegrator.getCoreIntegration().getApplicationContext()
				.getExternalFilesDir( null ).toString();
		File filename = new File( folder, MAIL_FILE );

		try{

			// FileOutputStream creates or truncates the file; the stream is closed in the finally
			// block even when the write fails.
			FileOutputStream out = new FileOutputStream( filename );

			try{
				out.write( pdfBytes );
				out.flush();
			}finally{
				out.close();
			}

			if( filename.exists() ){
				Uri uri;
				if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
					uri = FileProvider.getUriForFile( mActivity,
							mActivity.getPackageName() + ".provider", filename );
				} else {
					uri = Uri.fromFile( filename );
				}

				// ACTION_SEND carries the file URI in EXTRA_STREAM. The chooser below lets the
				// user pick the target app.
				intent = new Intent( Intent.ACTION_SEND );
				intent.putExtra( Intent.EXTRA_STREAM, uri );
				intent.setType( "application/pdf" );
			}else{

				showPdfOpenError();
				return;

			}

		}catch( FileNotFoundException e ){

			NomaLog.warning( LOG_TAG, "FileNotFoundException saving file", e );

			showPdfOpenError();
			return;

		}catch( IOException e ){

			NomaLog.warning( LOG_TAG, "IOException saving file", e );

			showPdfOpenError();
			return;

		}

		try{

			mActivity.startActivity( Intent.createChooser( intent,
					CoreIntegrator.getCoreIntegration().getApplicationContext().getResources()
							.getString( R.string.messages_share_pdf ) ) );

		}catch( Exception ex ){

			// Any launch failure, including no app accepting the send, shows the generic warning.
			showPdfOpenError();

		}

	}

	public void showPDF( byte[] pdfBytes ) {
		String folder = CoreIntegrator.getCoreIntegration().getApplicationContext()
				.getExternalFilesDir( null ).toString();
		File filename = new File( folder, MAIL_FILE );
		showPDF( pdfBytes, filename );
	}

	/**
	 * Writes to the public Downloads folder. mkdirs lets a fileName such as "docs/a.pdf" create
	 * its subfolder before the write.
	 */
	public void showPDFOnDownload( byte[] pdfBytes, String fileName ) {
		String folder = Environment
				.getExternalStoragePublicDirectory( Environment.DIRECTORY_DOWNLOADS ).toString();
		File filename = new File( folder, fileName );
		if( filename.getParentFile() != null )
			filename.getParentFile().mkdirs();

		showPDF( pdfBytes, filename );
	}

	private void showPDF( byte[] pdfBytes, final File pdfFile ) {

		NomaLog.debug( "PDFHelper", "showPDF -- start" );

		// The memory snapshot is taken once, before the file is written.
		ActivityManager activityManager = (ActivityManager)mActivity
				.getSystemService( Context.ACTIVITY_SERVICE );
		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo( memInfo );

		try{

			FileOutputStream out = new FileOutputStream( pdfFile );

			try{
				out.write( pdfBytes );
				out.flush();
			}finally{
				out.close();
			}

			if( pdfFile.exists() ){

				// For example, availMem 100,000,000 and threshold 90,000,000 give a difference of
				// 10,000,000, which is below 20,000,000, so the user is asked first.
				boolean showAlertItTooFew = ( memInfo.availMem - memInfo.threshold ) < FREE_MEMORY_WARNING;
				NomaLog.debug( LOG_TAG, "Avail [ " + memInfo.availMem + " ] - threshold [ "
						+ memInfo.threshold + " ] = diff [ "
						+ ( memInfo.availMem - memInfo.threshold ) + " ] < "
						+ FREE_MEMORY_WARNING + " => [ " + showAlertItTooFew + " ]" );

				if( showAlertItTooFew ){

					String title = CoreIntegrator.getCoreIntegration().getApplicationContext()
							.getResources().getString( R.string.messages_Warning );
					String message = CoreIntegrator.getCoreIntegration().getApplicationContext()
							.getResources().getString( R.string.messages_PDFAlertMemory );
					DialogUtils.showSimpleAskActionDialog( mActivity, title, message,
							new DialogUtils.DialogOkCancelAcceptor() {

								/** {@inheritDoc} */
								@Override
								public void onDialogPress( boolean pressAccepted ) {

									// On cancel nothing opens, but the written file stays on disk.
									if( pressAccepted )
										viewPdfOf( PDFHelper.this, pdfFile );

								}
							} );

				}else{

					verPdf( pdfFile );

				}
			}else{

				showPdfOpenError();

			}

		}catch( FileNotFoundException e ){

			NomaLog.warning( LOG_TAG, "FileNotFoundException saving file", e );

			showPdfOpenError();

		}catch( IOException e ){

			NomaLog.warning( LOG_TAG, "IOException saving file", e );

			showPdfOpenError();

		}

	}
}
