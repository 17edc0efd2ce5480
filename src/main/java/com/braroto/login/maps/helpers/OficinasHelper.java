package com.braroto.login.maps.helpers;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.braroto.login.R;
import com.braroto.login.maps.interfaces.MapProcessor;
import com.braroto.login.maps.vo.CentroSQLVO;
import com.braroto.login.provider.LoginProvider;
import com.elroro.CoreUtils;
import com.elroro.maps.FileRequest;
import com.elroro.nomasystems.util.NomaLog;
import com.android.volley.Cache;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Clase que se encarga de obtener los datos de las oficinas del fichero.
 */
public class OficinasHelper
{
  /** Tag para el Log */
  public static String LOG_TAG = "OficinasHelper";
  
  /** Entrada en caché del fichero de cajeros */
  public Cache.Entry entradaFichero;
  
  /** Tipo de padre que lanza la petición */
  public Context padre;
  
  /** Permisos necesarios para poder acceder a los datos */
  public String[] requiredPermissions = new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" };
  
  /** Procesador de los datos devueltos */
  public MapProcessor processor;
  
  /**
   * May be null. Both loaders check for that before asking it for the office URL.
   */
  public final LoginProvider loginProvider;
  
  /** Cola de peticiones compartida por todas las cargas */
  private static RequestQueue requestQueue;
  
  private static synchronized RequestQueue getRequestQueue()
  {
    if (requestQueue == null)
    {
      requestQueue = Volley.newRequestQueue(CoreUtils.getApplicationContext());
      requestQueue.getCache().initialize();
    }
    return requestQueue;
  }
  
  /**
   * Constructor de la clase.
   * 
   * @param padre
   * @param processor
   */
  public OficinasHelper(Context padre, MapProcessor processor, LoginProvider loginProvider)
  {
    this.setPadre(padre);
    this.setProcessor(processor);
    this.loginProvider = loginProvider;
  }
  
  /**
   * Método que se encarga de realizar la petición al fichero de oficinas.
   */
  public void cargarOficinasConPermiso()
  {
    // One queue is shared by all calls, and the cache lookup below sees earlier
    // downloads because Volley's default queue keeps its cache on disk. Using the application
    // context keeps the queue from holding on to padre.
    RequestQueue queue = getRequestQueue();
    
    /** Url del fichero con las oficinas */
    String url = loginProvider != null ? loginProvider.getOfficesUrls() : "";
    
    FileRequest request = new FileRequest(url, new Response.Listener<byte[]>() {
      @Override
      public void onResponse(byte[] response)
      {
        storeData(response);
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error)
      {
        NomaLog.error(LOG_TAG, "Consulta_Oficinas ERROR Response:" + error.getMessage());
        // Only an entry that existed but had expired reaches here as non-null, and the database
        // file already on disk is then read as is. With no entry the failure is only logged and
        // the processor is never called.
        if (OficinasHelper.this.getEntradaFichero() != null)
          new ProcesaOficinasTask(OficinasHelper.this.getPadre()).execute();
      }
    });
    
    // Comprobamos que no exista en caché el fichero, para no descargarlo en
    // cada pantalla
    this.setEntradaFichero(queue.getCache().get(url));
    // Three cases: a missing or expired entry triggers a download, while a fresh entry reuses its
    // bytes without touching the network.
    if (this.getEntradaFichero() == null)
    {
      queue.add(request);
    }
    else if (this.getEntradaFichero().isExpired())
    {
      queue.add(request);
    }
    else
    {
      // Even on a cache hit the bytes are written back, so the database file is rewritten from the
      // cache before it is read.
      storeData(this.getEntradaFichero().data);
    }
  }
  
  /**
   * Método que dada una respuesta en formato byte[] la almacenado y llama a
   * leer los datos almacenados.
   * 
   * @param response byte[] con los datos del fichero.
   */
  private void storeData(byte[] response)
  {
    // The downloaded bytes are the database file itself and replace it whole. The task starts only
    // after the stream is closed, so it never reads a half-written file. Any exception is only
    // logged, and nothing is processed or shown.
    try
    {
      NomaLog.info(LOG_TAG, "Consulta_Oficinas - FileRequest response");
      File filesDir = new File(OficinaSQLiteHelper.getDatabaseFolder());
      if (!filesDir.exists())
      {
        // The result is only logged. If the folder is still missing, opening the stream below
        // throws and the catch block handles it.
        boolean res = filesDir.mkdirs();
        NomaLog.info(LOG_TAG, "Consulta_Oficinas - Creada ruta [ " + filesDir.getAbsolutePath() + " ] [ " + res + " ]");
      }
      FileOutputStream fout = new FileOutputStream(OficinaSQLiteHelper.getDatabasePath());
      
      try
      {
        fout.write(response);
      }
      finally
      {
        fout.close();
      }
      new ProcesaOficinasTask(this.getPadre()).execute();
    }
    catch (Exception e)
    {
      NomaLog.error(LOG_TAG, "Consulta_Oficinas Error descargando oficinas -> " + e.getMessage(), e);
      
    }
  }
  
  /**
   * Devuelve la entradaFichero de caché.
   * 
   * @return CacheEntry con la entrada de caché
   */
  public Cache.Entry getEntradaFichero()
  {
    return entradaFichero;
  }
  
  /**
   * Devuelve el padre del helper.
   * 
   * @return Tipo de objeto padre que ha lanzado el helper.
   */
  public Context getPadre()
  {
    return padre;
  }
  
  /**
   * Getter del processor.
   * 
   * @return MapProcessor con el procesador de los datos del fichero.
   */
  public MapProcessor getProcessor()
  {
    return processor;
  }
  
  /**
   * Lanza el proceso para listar las oficinas.
   */
  public void listarOficinas()
  {
    new ProcesaOficinasTask(this.getPadre()).execute();
    
  }
  
  /**
   * Setter de la entradaFichero del fichero de caché.
   * 
   * @param entradaFichero CacheEntry con la entrada del fichero en caché.
   */
  public void setEntradaFichero(Cache.Entry entradaFichero)
  {
    this.entradaFichero = entradaFichero;
  }
  
  /**
   * Setter del padre que ha realizado la petición.
   * 
   * @param padre Objeto que ha realizado la petición.
   */
  public void setPadre(Context padre)
  {
    this.padre = padre;
  }
  
  /**
   * Setter del processor.
   * 
   * @param processor MapProcessor con el processor de los datos.
   */
  public void setProcessor(MapProcessor processor)
  {
    this.processor = processor;
  }
  
  /**
   * AsyncTask que lee los datos marcados de la base de datos y los procesa
   * según el padre que los ha solicitado.
   */
  private class ProcesaOficinasTask extends AsyncTask<Void, Void, List<CentroSQLVO>>
  {
    
    /** Contexto en el que se ejecuta el proceso */
    public Context contexto;
    
    /**
     * Contructor de la clase que crea una instancia con el contexto necesario
     * 
     * @param contexto
     */
    public ProcesaOficinasTask(Context contexto)
    {
      this.contexto = contexto;
    }
    
    /**
     * Runs off the main thread so the database query does not block the UI. onPostExecute then
     * receives the result on the main thread.
     */
    @Override
    public List<CentroSQLVO> doInBackground(Void... devNull)
    {
      List<CentroSQLVO> result = null;
      try
      {
        OficinaSQLiteHelper helper = new OficinaSQLiteHelper(this.contexto);
        String idioma = CoreUtils.getLocale();
        result = helper.getAllCentros(idioma);
      }
      catch (Exception e)
      {
        NomaLog.error(OficinasHelper.getLogTag(), "Error descargando oficinas en background", e);
      }
      return result;
    }
    
    @Override
    public void onPostExecute(List<CentroSQLVO> result)
    {
      // Null covers a query that threw and was logged. An empty list is not null, so it goes to
      // the processor without a toast.
      if (result != null)
      {
        getProcessor().procesarCajeros(result);
      }
      else 
      {
        // contexto is the padre captured when the task was created, while the string is read from
        // the current padre.
        Toast.makeText(this.contexto, OficinasHelper.this.getPadre().getResources().getString(R.string.office_not_found), Toast.LENGTH_SHORT).show();
      }
    }
  }
  
  /**
   * Devuelve el tag del log.
   * 
   * @return String con el tag.
   */
  public static String getLogTag()
  {
    return LOG_TAG;
  }
  
  /**
   * Same flow as cargarOficinasConPermiso, with the same cached file and database path, but only
   * the rows for officeId are handed to the processor.
   */
  public void cargarOficinaEspecifica(final String officeId)
  {
    RequestQueue queue = getRequestQueue();
    
    /** Url del fichero con las oficinas */
    String url = loginProvider != null ? loginProvider.getOfficesUrls() : "";
    
    FileRequest request = new FileRequest(url, new Response.Listener<byte[]>() {
      @Override
      public void onResponse(byte[] response)
      {
        storeData(response, officeId);
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error)
      {
        // TODO Comprobar aquí que no se pierdan los datos anteriores
        NomaLog.error(OficinasHelper.getLogTag(), "Consulta_Oficinas ERROR Response:" + error.getMessage());
        // entradaFichero is read when the callback runs, so it holds whatever the latest load on
        // this helper stored. Both loaders share that field.
        if (OficinasHelper.this.getEntradaFichero() != null)
          new ProcesaOficinaEspecificaTask(OficinasHelper.this.getPadre(), officeId).execute();
      }
    });
    
    // Comprobamos que no exista en caché el fichero, para no descargarlo en
    // cada pantalla
    this.setEntradaFichero(queue.getCache().get(url));
    if (this.getEntradaFichero() == null)
    {
      queue.add(request);
    }
    else if (this.getEntradaFichero().isExpired())
    {
      queue.add(request);
    }
    else
    {
      storeData(this.getEntradaFichero().data, officeId);
    }
    
  }
  
  private void storeData(byte[] response, String officeId)
  {
    try
    {
      NomaLog.info(LOG_TAG, "Consulta_Oficinas - FileRequest response");
      File filesDir = new File(OficinaSQLiteHelper.getDatabaseFolder());
      if (!filesDir.exists())
      {
        boolean res = filesDir.mkdirs();
        NomaLog.info(LOG_TAG, "Consulta_Oficinas - Creada ruta [ " + filesDir.getAbsolutePath() + " ] [ " + res + " ]");
      }
      FileOutputStream fout = new FileOutputStream(OficinaSQLiteHelper.getDatabasePath());
      try
      {
        fout.write(response);
        fout.flush();
      }
      finally
      {
        fout.close();
      }
      new ProcesaOficinaEspecificaTask(getPadre(), officeId).execute();
    }
    catch (Exception e)
    {
      NomaLog.error(LOG_TAG, "Consulta_Oficinas Error descargando oficinas -> " + e.getMessage(), e);
      
    }
  }
  
  /**
   * AsyncTask que lee los datos marcados de la base de datos y los procesa
   * según el padre que los ha solicitado.
   */
  private class ProcesaOficinaEspecificaTask extends AsyncTask<Void, Void, List<CentroSQLVO>>
  {
    
    /** Contexto en el que se ejecuta el proceso */
    public Context contexto;
    public String officeId;
    
    /**
     * Contructor de la clase que crea una instancia con el contexto necesario
     * 
     * @param contexto
     * @param officeId
     */
    public ProcesaOficinaEspecificaTask(Context contexto, String officeId)
    {
      this.contexto = contexto;
      this.officeId = officeId;
    }
    
    @Override
    public List<CentroSQLVO> doInBackground(Void... devNull)
    {
      List<CentroSQLVO> result = null;
      try
      {
        OficinaSQLiteHelper helper = new OficinaSQLiteHelper(this.contexto);
        String idioma = CoreUtils.getLocale();
        // The result is a list even for one office, so the same processor method as the full
        // listing handles it.
        result = helper.getCentro(officeId, idioma);
      }
      catch (Exception e)
      {
        NomaLog.error(OficinasHelper.getLogTag(), "Error descargando oficinas en background", e);
      }
      return result;
    }
    
    @Override
    public void onPostExecute(List<CentroSQLVO> result)
    {
      if (result != null)
      {
        getProcessor().procesarCajeros(result);
      }
      else
      {
        Toast.makeText(this.contexto, getPadre().getResources().getString(R.string.office_not_found),
            Toast.LENGTH_SHORT).show();
      }
    }
  }
  
}
