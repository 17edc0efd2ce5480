/*
 * Downloads a URL into a file in the app's external Documents directory on an AsyncTask, then asks
 * another app to show it as a PDF. downloadAndShowFile starts DownloadFile with the URL and file
 * name. onPreExecute reports downloadStarted on the main thread. doInBackground creates the file
 * and calls the static downloadFile, which streams the bytes and returns success. onPostExecute
 * reports downloadFinished and, on success, launches an ACTION_VIEW intent. The task's
 * downloadedFile and downloadSucceeded fields carry the result from the background step to the
 * main-thread step.
 */
package com.elroro.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.elroro.R;
import com.elroro.nomasystems.util.NomaLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {
	
	 /**
	  * downloadStarted runs before any network work. downloadFinished runs with the result before
	  * the viewer is launched, on failure too.
	  */
	 public interface FileDownloaderCallback {
		 public void downloadStarted();
		 public void downloadFinished(boolean succeeded);
	 }
	 
	 public static final int REQUEST_CODE_ASK_SHOW_PDF = 3;
	
	 /**
	  * Takes exactly two String parameters, the URL first and the file name second.
	  */
	 static class DownloadFile extends AsyncTask<String, Void, Void> {
		    public Context context;
			public File downloadedFile;
			public boolean downloadSucceeded;
			public FileDownloaderCallback callback;

			public DownloadFile(Context context, FileDownloaderCallback callback) {
				this.context = context;
				this.callback = callback;
			}
			
		    /**
		     * Before starting background thread
		     * Notifies the callback that the download started
		     */
			@Override
			public void onPreExecute() {
				if (callback!=null) {
					callback.downloadStarted();
				}
			}

		    /**
		     * Downloading file in background thread
		     */
		    @Override
		    public Void doInBackground(String... fileData) {
		    	
		    	// Passing fewer than two arguments throws ArrayIndexOutOfBoundsException here.
		    	String fileUrl = fileData[0];
		    	String fileName = fileData[1];
		    	
		        String filePath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString();
		        downloadedFile = new File(filePath, fileName);
		        
		        if(downloadedFile.getParentFile() != null){
			        downloadedFile.getParentFile().mkdirs();
		        }
		        
		        // A failure here is only logged. downloadFile still runs, and its FileOutputStream
		        // creates or truncates the file itself.
		        try {
					downloadedFile.createNewFile();
				} catch (IOException e) {
					NomaLog.error("DownloadFile", "Error descargando fichero pdf", e);
				}
		        downloadSucceeded = downloadFile(fileUrl, downloadedFile);
		        
		        return null;
		    }

		    /**
		     * After completing background task
		     * Notifies the callback and opens the downloaded pdf
		     * **/
			@Override
			public void onPostExecute(Void null1) {
				// The callback is told the outcome first; the viewer starts only when the download
				// succeeded.
				if (callback!=null) {
					callback.downloadFinished(downloadSucceeded);
				}
				if (downloadSucceeded) {
					Uri path;
					// A partir de API 24 la uri se obtiene con FileProvider
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						// The authority is the package name plus ".provider". It must match a
						// FileProvider whose paths cover the Documents directory, or getUriForFile
						// throws.
						path = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", downloadedFile);
					} else {
						path = Uri.fromFile(downloadedFile);
					}

		            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
		            try {
						pdfIntent.setDataAndType(path, "application/pdf");
						pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
						// Grants the receiving viewer read access to the content URI.
						pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			            // When no app handles application/pdf, startActivity throws, and the catch
			            // shows the error toast instead.
			            context.startActivity(pdfIntent);
					} catch (Exception e) {
						Toast.makeText(context, context.getString(R.string.error_aplicacion_pdf), Toast.LENGTH_SHORT).show();
					}
					
		        }
			}

		}

	
	/**
	 * Returns true only when connecting, copying every byte and the first close all finished
	 * without an exception. Any exception is logged and returns false, and a partly written file
	 * stays on disk.
	 */
	public static boolean downloadFile(String fileUrl, File downloadedFile) {
		boolean correcto = false;
		HttpURLConnection conexion = null;
		InputStream input = null;
		OutputStream output = null;
		try {
            URL url = new URL(fileUrl);
            conexion = (HttpURLConnection) url.openConnection();
            // Asks the server for an uncompressed body, so the bytes written are exactly those
            // received.
            conexion.setRequestProperty("Accept-Encoding", "identity");
            conexion.connect();
            // Obtener el input_stream 
            input = conexion.getInputStream();

            // Guardar el archivo
            output = new FileOutputStream( downloadedFile );
            // Obtener el tamaño del archivo
            conexion.getContentLength();
            byte data[] = new byte[4096];
            int count=0;
            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            while ((count = input.read(data)) > 0) {
                // writing data to file
                output.write(data, 0, count);
            }

            // closing output
            output.close();

            // Set only after the output has closed, so a failed flush on close still counts as
            // failure.
            correcto = true;

         } catch (Exception e) {
        	NomaLog.error("FileDownloader", "Error descargando fichero pdf", e);
         } finally {
            // Closes the output again on every path; a second close of a FileOutputStream has no
            // effect, and this one matters when an exception skipped the first.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    NomaLog.error("FileDownloader", "Error cerrando fichero pdf", e);
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    NomaLog.error("FileDownloader", "Error cerrando conexion", e);
                }
            }
            if (conexion != null) {
                conexion.disconnect();
            }
         }
		return correcto;
	}
	
	
	
	 /**
	  * AsyncTask.execute must be called on the main thread.
	  */
	 public static void downloadAndShowFile(Context context, String downloadUrl, String fileName, FileDownloaderCallback callback) {
		 DownloadFile task = new DownloadFile(context, callback);
		 task.execute(downloadUrl, fileName);        	
	 }
	
}
