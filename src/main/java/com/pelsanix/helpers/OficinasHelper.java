/*
 * Gets the office database file from the URL given by OficinasIntegrator and turns it into a list
 * of CentroSQLVO for a MapProcessor. A fresh cached copy in the shared Volley queue is used
 * directly; a missing or expired one is downloaded. The bytes overwrite the file that
 * OficinaSQLiteHelper opens, then an AsyncTask queries it off the main thread. The task passes the
 * result to procesarCajeros on the UI thread, or shows an "office not found" toast. One flow loads
 * all offices, another loads a single office code, and listarOficinas queries the existing file
 * without downloading.
 */
package com.pelsanix.helpers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.elroro.CoreUtils;
import com.elroro.maps.FileRequest;
import com.elroro.nomasystems.util.NomaLog;
import com.pelsanix.OficinasIntegrator;
import com.pelsanix.R;
import com.pelsanix.interfaces.MapProcessor;
import com.pelsanix.vo.CentroSQLVO;
import com.android.volley.Cache;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class OficinasHelper {
    public static String        LOG_TAG = OficinasHelper.class.getSimpleName();
    public Context                padre;
    /**
     * The cache entry found by the most recent load; the error listeners read it to decide whether
     * to fall back.
     */
    public Cache.Entry            entradaFichero; 
    public MapProcessor            processor;
    /**
     * Shared by all instances and created on first use with the application context, so it
     * outlives any one padre.
     */
    private static RequestQueue    sQueue;

    public String[] writePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    
    public OficinasHelper(final Context padre, final MapProcessor processor){
        setPadre(padre);
        setProcessor(processor);
    }

    /**
     * Synchronized so two concurrent first calls cannot each create a queue.
     */
    private static synchronized RequestQueue getQueue() {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(CoreUtils.getApplicationContext());
            // Initializing the disk cache here lets the load methods' immediate cache lookups see
            // entries already on disk, without waiting for Volley's cache thread.
            sQueue.getCache().initialize();
        }
        return sQueue;
    }

    /**
     * Returns false at the first missing permission and true when all are granted, including for
     * an empty array; each granted one checked before a failure is reported through
     * crashLyticsBool.
     */
    private boolean checkPermissions(String[] permissions) {
        for (String pe : permissions) {
            if (ContextCompat.checkSelfPermission(padre, pe) != PackageManager.PERMISSION_GRANTED) {
                return false;
            } else {
                CoreUtils.crashLyticsBool(pe, true);
            }
        }
        return true;
    }

    /** Inicia el listado de oficinas propio */
    public void listarOficinas() {
        new ProcesaOficinasTask(getPadre()).execute();
    }

    /**
     * Same cache-or-download flow as cargarOficinasConPermiso, but the final query returns only
     * the office with officeId.
     */
    public void cargarOficinaEspecifica(final String officeId){

        // A single shared queue is used; the Volley disk cache is what lets a previous download
        // be reused.
        final RequestQueue queue = getQueue();
        String oficinasUrl = OficinasIntegrator.getOficinasIntegration().getOficinasUrl();


        FileRequest peticionFichero = new FileRequest(
                oficinasUrl,
                new Response.Listener<byte[]>() {
                    @Override
                    public void onResponse(final byte[] response) {
                        storeData(response, officeId);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        // On failure there is a fallback only if the cache held an entry, which
                        // here must be an expired one. With no entry, nothing is shown to the
                        // user.
                        NomaLog.error(getLogTag(), "Consulta_Oficinas ERROR Response:" + error.getMessage());
                        if (getEntradaFichero() != null) {
                            new ProcesaOficinaEspecificaTask(getPadre(), officeId).execute();
                        }
                    }
                }

        );

        // Looked up under the same URL the request uses; a missing entry returns null.
        setEntradaFichero(queue.getCache().get(OficinasIntegrator.getOficinasIntegration().getOficinasUrl()));        // Puede devolver null si no se encuentra

        if (getEntradaFichero() == null) {
            queue.add(peticionFichero);
        }else if(getEntradaFichero().isExpired()){
            queue.add(peticionFichero);
        }else{
            // A fresh entry skips the network, and its bytes are rewritten to the database file.
            storeData(getEntradaFichero().data, officeId);
        }


    }

    public void cargarOficinasConPermiso() {

        final RequestQueue queue = getQueue();
        String oficinasUrl = OficinasIntegrator.getOficinasIntegration().getOficinasUrl();


        // Volley delivers the response and error callbacks on the main thread.
        FileRequest peticionFichero = new FileRequest(
                oficinasUrl,
                new Response.Listener<byte[]>() {
                    @Override
                    public void onResponse(final byte[] response) {
                        storeData(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        NomaLog.error(getLogTag(), "Consulta_Oficinas ERROR Response:" + error.getMessage());
                        // The fallback queries the file already on disk, which holds the last
                        // successfully stored copy.
                        if (getEntradaFichero() != null) {
                            new ProcesaOficinasTask(getPadre()).execute();
                        }
                    }
                }

        );

        setEntradaFichero(queue.getCache().get(OficinasIntegrator.getOficinasIntegration().getOficinasUrl()));        // Puede devolver null si no se encuentra

        if (getEntradaFichero() == null) {
            queue.add(peticionFichero);
        }else if(getEntradaFichero().isExpired()){
            queue.add(peticionFichero);
        }else{
            storeData(getEntradaFichero().data);
        }


    }

    /**
     * Creates the databases folder if needed, overwrites the whole file with the downloaded bytes,
     * then queries it. Any failure is only logged, and no task runs, so the processor is not
     * called.
     */
    private void storeData(byte[] bytes) {
        try {
            NomaLog.info(LOG_TAG, "Consulta_Oficinas - FileRequest response");

            File ruta = new File(OficinaSQLiteHelper.getDatabaseFolder());

            if (!ruta.exists()) {
                boolean exists = ruta.mkdirs();

                NomaLog.info(LOG_TAG, "Consulta_Oficinas - Creada ruta [ " + ruta.getAbsolutePath() + " ] [ " + exists + " ]");
            }

            // The write must finish and the stream close before the task reads the file, which is
            // why the task starts after this block.
            FileOutputStream fos = new FileOutputStream(OficinaSQLiteHelper.getDatabasePath());
            try {
                fos.write(bytes);
            } finally {
                fos.close();
            }

            new ProcesaOficinasTask(getPadre()).execute();
        } catch (Exception e) {
            NomaLog.error(LOG_TAG, "Consulta_Oficinas Error descargando oficinas -> " + e.getMessage(), e);
        }
    }

    private void storeData(byte[] bytes, String officeId) {
        try {
            NomaLog.info(LOG_TAG, "Consulta_Oficinas - FileRequest response");

            File ruta = new File(OficinaSQLiteHelper.getDatabaseFolder());

            if (!ruta.exists()) {
                boolean exists = ruta.mkdirs();

                NomaLog.info(LOG_TAG, "Consulta_Oficinas - Creada ruta [ " + ruta.getAbsolutePath() + " ] [ " + exists + " ]");
            }

            FileOutputStream fos = new FileOutputStream(OficinaSQLiteHelper.getDatabasePath());
            try {
                fos.write(bytes);
                fos.flush();
            } finally {
                fos.close();
            }

            // Runs only after the file has been fully written and closed.
            new ProcesaOficinaEspecificaTask(getPadre(), officeId).execute();
        } catch (Exception e) {
            NomaLog.error(LOG_TAG, "Consulta_Oficinas Error descargando oficinas -> " + e.getMessage(), e);
        }
    }
    
    
    /**
     * Tarea encargada de preparar los datos.
     * Recibe un contexto para poder instanciar el acceso a los datos
     * 
     * Final <tt>Void</tt> indica los tipos de los parametros de entrada son nulos.
     * Final <tt>List<CentroSQLVO></tt> indica que tipo retorna la tarea al salir.
     * */
    private class ProcesaOficinasTask extends AsyncTask<Void,   Void, List<CentroSQLVO>> {

        public Context contexto;
    
        public ProcesaOficinasTask(final Context padre) {
            contexto = padre;
        }
    
        @Override
        public List<CentroSQLVO> doInBackground(final Void... params) {
            List<CentroSQLVO> centros = null;
            try {
                OficinaSQLiteHelper dbAccess = new OficinaSQLiteHelper(contexto);
                String locale = CoreUtils.getLocale();
                centros = dbAccess.getAllCentros(locale);
    
            } catch (Exception e) {
                NomaLog.error(getLogTag(),"Error descargando oficinas en background",e);
            }
            return centros;
        }
    
        @Override
        public void onPostExecute(final List<CentroSQLVO> centros) {
            // An empty list is still passed to the processor; only a null result, from an error,
            // shows the toast.
            if (null != centros) {
                getProcessor().procesarCajeros(centros);
            } else {
                Toast.makeText(contexto,getPadre().getResources().getString(R.string.office_not_found),Toast.LENGTH_SHORT).show();
            }
        }
            
    }


    /**
     * Tarea encargada de preparar los datos.
     * Recibe un contexto para poder instanciar el acceso a los datos
     *
     * Final <tt>Void</tt> indica los tipos de los parametros de entrada son nulos.
     * Final <tt>List<CentroSQLVO></tt> indica que tipo retorna la tarea al salir.
     * */
    private class ProcesaOficinaEspecificaTask extends AsyncTask<Void,   Void, List<CentroSQLVO>> {

        public Context contexto;
        public String officeId;

        public ProcesaOficinaEspecificaTask(final Context padre, final String officeId) {
            contexto = padre;
            this.officeId = officeId;
        }

        @Override
        public List<CentroSQLVO> doInBackground(final Void... params) {
            List<CentroSQLVO> centros = null;
            try {
                OficinaSQLiteHelper dbAccess = new OficinaSQLiteHelper(contexto);
                String locale = CoreUtils.getLocale();
                centros = dbAccess.getCentro(officeId, locale);

            } catch (Exception e) {
                NomaLog.error(getLogTag(),"Error descargando oficinas en background",e);
            }
            return centros;
        }

        @Override
        public void onPostExecute(final List<CentroSQLVO> centros) {
            if (null != centros) {
                // A code with no rows yields an empty list, not the toast.
                getProcessor().procesarCajeros(centros);
            } else {
                Toast.makeText(contexto,getPadre().getResources().getString(R.string.office_not_found),Toast.LENGTH_SHORT).show();
            }
        }

    }

    public Cache.Entry getEntradaFichero() {
        return entradaFichero;
    }

    public void setEntradaFichero(final Cache.Entry entradaFichero) {
        this.entradaFichero = entradaFichero;
    }

    public Context getPadre() {
        return padre;
    }

    public void setPadre(final Context padre) {
        this.padre = padre;
    }

    public MapProcessor getProcessor() {
        return processor;
    }

    public void setProcessor(final MapProcessor processor) {
        this.processor = processor;
    }

    public static String getLogTag() {
        return LOG_TAG;
    }
}
