package com.braroto.login.maps.helpers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.braroto.login.R;
import com.braroto.login.maps.OficinaClusterItem;
import com.braroto.login.maps.ToxoMapFragment;
import com.braroto.login.maps.vo.CentroSQLVO;
import com.elroro.nomasystems.util.NomaLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Clase helper para facilitar el uso de las redes sociales
 */
public class SocialMediaHelper
{
  
  /** Tag del log */
  public static String LOG_TAG = "SocialMediaHelper";
  
  /** Objeto padre que lanza el helper */
  public ToxoMapFragment padre;
  
  /**
   * Constructor de la clase que inicializada con el objeto que lanza el helper.
   * 
   * @param padre ToxoMapFragment que lanza el helper
   */
  public SocialMediaHelper(ToxoMapFragment padre)
  {
    this.padre = padre;
  }
  
  /**
   * Método que lanza una llamada telefónica si se cumplen los requisitos
   * previos
   * 
   * @param item OficinaClusterItem donde se extrae el número.
   */
  public void dialOffice(OficinaClusterItem item)
  {
    String telefono = item.getCentro().getPhone();
    dialNumber(telefono);
  }
  
  /**
   * Método que lanza una llamada telefónica si se cumplen los requisitos
   * previos con el número de PM.
   */
  public void dialPmOffice()
  {
    // The PM number comes from string resources rather than from an office.
    String telefono = padre.getString(R.string.messages_TelefonoCitaOficinaPM);
    dialNumber(telefono);
  }
  
  /**
   * Método que genera el fragmento de texto que se usa cuando se pide compartir
   * un recurso.
   * 
   * @param item OficinaClusterItem donde se recoge el item a compartir
   * @return String con el mensaje listo para compartir
   */
  public String getSocialMediaText(OficinaClusterItem item)
  {
    // Builds "<code> - <name>. <address>. <opening>. <url><code>/<params>". The code follows
    // getUrlInfoOficina() with no separator: with url "base/" and code "42" the tail reads
    // "base/42/", plus any params. Fields other than the params are appended even when null and
    // then appear as the text "null".
    CentroSQLVO centro = item.getCentro();
    String facebookSubTxt = centro.getUrlInfoOficina();
    
    StringBuilder sbTwitterTxt = new StringBuilder();
    sbTwitterTxt.append(centro.getCodigo());
    sbTwitterTxt.append(" - ").append(centro.getName());
    sbTwitterTxt.append(". ").append(centro.getAddress());
    sbTwitterTxt.append(". ").append(centro.getOpening());
    sbTwitterTxt.append(". ").append(facebookSubTxt);
    sbTwitterTxt.append(centro.getCodigo()).append("/");
    
    if (centro.getParamsInfoOficina() != null)
    {
      // Solo se incluye el parámetro de la página web a la petición si no es nulo
      sbTwitterTxt.append(centro.getParamsInfoOficina());
    }
    
    return sbTwitterTxt.toString();
  }
  
  /**
   * Método que permite comprobar si la funcionalidad está habilitada para poder
   * ser ejecutada
   * 
   * @return TRUE - Disponible / FALSE - No disponible
   */
  public boolean isDialAvailable()
  {
    // The sample number only probes whether any activity handles a tel: URI. It is never dialed.
    return isDialAvailable("600000000");
  }
  
  /**
   * Método que permite comprobar si la aplicación de Facebook está instalada
   * 
   * @return TRUE - Disponible / FALSE - No disponible
   */
  public boolean isFacebookAvailable()
  {
    // The empty text is enough because this intent is only used to look up handlers and is never
    // started.
    final Intent posibleFacebook = new Intent(Intent.ACTION_SEND);
    posibleFacebook.putExtra(Intent.EXTRA_TEXT, "");
    posibleFacebook.setType("text/plain");
    return isFacebookAvailable(posibleFacebook);
  }
  
  /**
   * Método que permite comprobar si la aplicación de Maps está instalada
   * 
   * @return TRUE - Disponible / FALSE - No disponible
   */
  public boolean isMapsAvailable()
  {
    boolean isMapsAvailable = false;
    Intent mapIntent = new Intent(Intent.ACTION_VIEW);
    // Any handler of a geo: URI counts as a maps app.
    mapIntent.setData(Uri.parse("geo:0,0"));
    
    // MATCH_DEFAULT_ONLY keeps only activities that declare the default category, which are the
    // ones an implicit startActivity could pick.
    final List<ResolveInfo> activities = padre.getmActivity().getPackageManager()
        .queryIntentActivities(mapIntent, PackageManager.MATCH_DEFAULT_ONLY);
    if (activities != null && activities.size() > 0)
    {
      isMapsAvailable = true;
    }
    NomaLog.debug(LOG_TAG, "Maps is available [ " + isMapsAvailable + " ]");
    return isMapsAvailable;
  }
  
  /**
   * Método que permite comprobar si la aplicación de Twitter está instalada
   * 
   * @return TRUE - Disponible / FALSE - No disponible
   */
  public boolean isTwitterAvailable()
  {
    final Intent posibleTwitter = new Intent(Intent.ACTION_SEND);
    posibleTwitter.putExtra(Intent.EXTRA_TEXT, "");
    posibleTwitter.setType("text/plain");
    return isTwitterAvailable(posibleTwitter);
  }
  
  /**
   * Método que abre el mapa con la ruta marcada
   * 
   * @param clusterItem OficinaClusterItem con los datos de la oficina
   * @param travelType String con el tipo de viaje : walking, driving, ...
   */
  public void openInMaps(OficinaClusterItem clusterItem, String travelType)
  {
    // Without a position nothing is launched and no message is shown.
    if (clusterItem.getPosition() != null)
    {
      String origen;
      if (padre.getMyPosition() != null)
      {
        origen = padre.getMyPosition().getLatitude() + "," + padre.getMyPosition().getLongitude();
      }
      else
      {
        // Without a known own position the route starts at 0,0.
        origen = "0,0";
      }
      
      String nombreParada = clusterItem.getName();
      // Intentamos codificar el nombre de la parada con UTF-8
      try
      {
        nombreParada = URLEncoder.encode(clusterItem.getName(), "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        NomaLog.warning(LOG_TAG, "Error coding [ " + nombreParada + " ] as UTF-8", e);
      }
      
      // With origin 42.88,-8.54 and an office at 43.36,-8.41 the query reads
      // saddr=42.88,-8.54&daddr=43.36,-8.41.
      String urlMaps = "http://maps.google.com/maps?saddr=" + origen + "&daddr="
          + clusterItem.getPosition().latitude + "," + clusterItem.getPosition().longitude;
      
      if (travelType != null)
      {
        // travelType is appended as given, without encoding.
        urlMaps += "&dirflg=" + travelType;
      }
      
      NomaLog.debug(LOG_TAG, "Launching [ " + urlMaps + " ]");
      
      Uri gmmIntentUri = Uri.parse(urlMaps);
      
      Intent mapIntent = new Intent(Intent.ACTION_VIEW);
      mapIntent.setData(gmmIntentUri);
      // If no app resolves the URL, nothing is launched and no message is shown.
      if (mapIntent.resolveActivity(padre.getmActivity().getPackageManager()) != null)
      {
        padre.startActivity(mapIntent);
      }
    }
  }
  
  /**
   * Método para compartir la oficina seleccionada en Facebook
   * 
   * @param centro OficinaClusterItem con los datos de la oficina
   */
  public void publishOnFacebook(OficinaClusterItem centro)
  {
    final Intent posibleFacebook = new Intent(Intent.ACTION_SEND);
    posibleFacebook.setType("text/plain");
    String shareTxt = getSocialMediaText(centro);
    posibleFacebook.putExtra(Intent.EXTRA_TEXT, shareTxt);
    posibleFacebook.putExtra(Intent.EXTRA_SUBJECT, centro.getCentro().getName());
    
    // This check also rewrites the intent to target the Facebook activity it found, so it must run
    // before startActivity.
    if (isFacebookAvailable(posibleFacebook))
    {
      NomaLog.debug(LOG_TAG, "Launching facebook [ " + shareTxt + " ]");
      padre.startActivity(posibleFacebook);
    }
    else
    {
      String msg = padre.getString(R.string.toxo_maps_facebook_no_instalado);
      NomaLog.warning(LOG_TAG, msg);
      Toast.makeText(padre.getmActivity(), msg, Toast.LENGTH_LONG).show();
    }
  }
  
  /**
   * Método para compartir la oficina seleccionada en una red social
   * 
   * @param centro OficinaClusterItem con los datos de la oficina
   */
  public void publishOnMedia(OficinaClusterItem centro)
  {
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.setType("text/plain");
    sendIntent.putExtra(Intent.EXTRA_TEXT, getSocialMediaText(centro));
    sendIntent.putExtra(Intent.EXTRA_SUBJECT, centro.getCentro().getName());
    
    // No availability check here: the intent stays implicit, and the system decides which
    // text/plain handler receives it.
    padre.startActivity(sendIntent);
  }
  
  /**
   * Método para compartir la oficina seleccionada en Twitter
   * 
   * @param centro OficinaClusterItem con los datos de la oficina
   */
  public void publishOnTwitter(OficinaClusterItem centro)
  {
    final Intent posibleTwitter = new Intent(Intent.ACTION_SEND);
    posibleTwitter.setType("text/plain");
    
    String shareTxt = getSocialMediaText(centro);
    
    NomaLog.debug(LOG_TAG, "Sharing in twitter " + shareTxt);
    posibleTwitter.putExtra(Intent.EXTRA_TEXT, shareTxt);
    
    // As with Facebook, a positive check turns this into an explicit intent for the Twitter
    // activity found.
    if (isTwitterAvailable(posibleTwitter))
    {
      NomaLog.debug(LOG_TAG, "Launching twitter [ " + shareTxt + " ]");
      padre.startActivity(posibleTwitter);
    }
    else
    {
      String msg = padre.getString(R.string.toxo_maps_twitter_no_instalado);
      NomaLog.warning(LOG_TAG, msg);
      Toast.makeText(padre.getmActivity(), msg, Toast.LENGTH_LONG).show();
    }
  }
  
  /**
   * Método que hace una llamada telefónica si se cumplen los requisitos previos
   * 
   * @param telefono String con el numero al que llamar.
   */
  private void dialNumber(String telefono)
  {
    // The check comes first, and ActivityNotFoundException is still caught in case no handler
    // exists when the intent starts. Both failures show the same toast.
    if (isDialAvailable(telefono))
    {
      NomaLog.debug(LOG_TAG, "Dialing [ " + telefono + " ]");
      try
      {
        String uri = "tel:" + telefono;
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(uri));
        padre.startActivity(intent);
      }
      catch (ActivityNotFoundException e)
      {
        NomaLog.warning(LOG_TAG, "ActivityNotFoundException - No hay teléfono en el terminal");
        String msg = padre.getString(R.string.toxo_maps_dial_no_disponible);
        Toast.makeText(padre.getmActivity(), msg, Toast.LENGTH_LONG).show();
      }
    }
    else
    {
      NomaLog.warning(LOG_TAG, "Dial is not available - No se puede lanzar la llamada");
      String msg = padre.getString(R.string.toxo_maps_dial_no_disponible);
      Toast.makeText(padre.getmActivity(), msg, Toast.LENGTH_LONG).show();
    }
  }
  
  /**
   * Método con la lógica para comprobar si la funcionalidad de telefono
   * está disponible o no.
   * 
   * @param phone String con el número a comprobar
   * @return TRUE - Disponible / FALSE - No disponible
   */
  public boolean isDialAvailable(String phone)
  {
    boolean isDialAvailable = false;
    String uri = "tel:" + phone;
    Intent intent = new Intent(Intent.ACTION_DIAL);
    intent.setData(Uri.parse(uri));
    
    // Only checks that some activity can handle the tel: URI. The number's format is not
    // validated.
    PackageManager packageManager = padre.getmActivity().getPackageManager();
    final List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    if (activities != null && activities.size() > 0)
    {
      isDialAvailable = true;
    }
    NomaLog.debug(LOG_TAG, "Dial is available [ " + isDialAvailable + " ]");
    return isDialAvailable;
  }
  
  /**
   * Método con la lógica para comprobar si Facebook está disponible
   * 
   * @param intent Intent con los datos de Facebook
   * @return TRUE - Disponible / FALSE - No disponible
   */
  public boolean isFacebookAvailable(final Intent intent)
  {
    final List<ResolveInfo> activities = padre.getmActivity().getPackageManager()
        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    
    boolean isFacebookAvailable = false;
    for (final ResolveInfo app : activities)
    {
      // The first activity whose class name contains "facebook" (case-sensitive) wins. The intent
      // is then made explicit and set to launch in a new, reset task. With no match the intent is
      // left as it was.
      if (app.activityInfo.name.contains("facebook"))
      {
        final ActivityInfo al = app.activityInfo;
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.setClassName(al.packageName, al.name);
        isFacebookAvailable = true;
        break;
      }
    }
    return isFacebookAvailable;
  }
  
  /**
   * Método con la lógica para comprobar si Twitter está disponible.
   * 
   * @param intent Intent con los datos de Twitter
   * @return TRUE - Disponible / FALSE - No disponible
   */
  public boolean isTwitterAvailable(Intent intent)
  {
    final List<ResolveInfo> activities = padre.getmActivity().getPackageManager()
        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    
    boolean isTwitterAvailable = false;
    for (final ResolveInfo app : activities)
    {
      // Matches by package prefix, unlike the class-name match used for Facebook. Only the class
      // name is set, with no flags or category.
      if (app.activityInfo.packageName.startsWith("com.twitter.android"))
      {
        final ActivityInfo al = app.activityInfo;
        intent.setClassName(al.packageName, al.name);
        isTwitterAvailable = true;
        break;
      }
    }
    
    return isTwitterAvailable;
  }
}
