/*
 * Wraps Android intent calls for a map fragment's office items: dialing phone numbers, opening
 * directions in a maps app, and sharing office text through ACTION_SEND. Before launching, most
 * actions query the PackageManager for a matching activity (dialer, Facebook, Twitter, map viewer)
 * and show a Toast from the fragment's activity when none is found; the generic share skips that
 * query. The Facebook and Twitter checks also rewrite the Intent passed in so it targets the found
 * app, so the publish methods run the check on the same Intent right before startActivity. All
 * share actions take their text from getSocialMediaText.
 */
package com.pelsanix.maps.helpers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.elroro.nomasystems.util.NomaLog;
import com.pelsanix.R;
import com.pelsanix.maps.OficinaClusterItem;
import com.pelsanix.maps.ToxoMapFragment;
import com.pelsanix.vo.CentroSQLVO;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class SocialMediaHelper {
    public static String LOG_TAG = "SocialMediaHelper";
    /**
     * Fragment this helper works for; it starts the activities, resolves string resources and
     * supplies the activity used for the PackageManager and Toasts.
     */
    public ToxoMapFragment padre;

    public SocialMediaHelper(ToxoMapFragment padre) {
        this.padre = padre;
    }

    /**
     * Checks for a dial handler before building the intent; the catch still handles an
     * ActivityNotFoundException thrown by startActivity after the check passed, and both failure
     * paths show the same not-available message.
     */
    private void dialNumber(String number) {
        if (isDialAvailable(number)) {
            NomaLog.debug(LOG_TAG,"Dialing [ "+number+" ]");
            try {
                String uri="tel:"+number;
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                intent.setData(Uri.parse(uri));
                padre.startActivity(intent);
            } catch(ActivityNotFoundException e) {
                NomaLog.warning(LOG_TAG,"ActivityNotFoundException - No hay teléfono en el terminal");
                String msg = padre.getString(R.string.toxo_maps_dial_no_disponible);
                Toast.makeText(padre.getmActivity(), msg, Toast.LENGTH_LONG).show();
            }
        } else {
            NomaLog.warning(LOG_TAG, "Dial is not available - No se puede lanzar la llamada");
            String msg = padre.getString(R.string.toxo_maps_dial_no_disponible);
            Toast.makeText(padre.getmActivity(), msg, Toast.LENGTH_LONG).show();
        }
    }

    public void dialOffice(OficinaClusterItem oficinaClusterItem) {
        // The office phone goes into the tel: URI unchanged.
        dialNumber(oficinaClusterItem.getCentro().getPhone());
    }

    public void dialPmOffice() {
        // The number comes from a string resource.
        dialNumber(padre.getString(R.string.messages_TelefonoCitaOficinaPM));
    }

    /**
     * Builds 'code - name. address. opening. ' followed by the info URL base, the code again, a
     * slash and the optional params. E.g. code 12, name N, address A, opening O, base B and params
     * P give '12 - N. A. O. B12/P'. StringBuilder appends a null field as the text null; only the
     * params are null-checked.
     */
    public String getSocialMediaText(OficinaClusterItem oficinaClusterItem) {
        CentroSQLVO centro                = oficinaClusterItem.getCentro();
        String       urlInfoOficina       = centro.getUrlInfoOficina();
        StringBuilder urlInfoOficinaBuilder = new StringBuilder();
        // Build the text with the office data.
        urlInfoOficinaBuilder.append(centro.getCodigo()).append(" - ")                       // Code
                             .append(centro.getName()).append(". ")                          // Name
                             .append(centro.getAddress()).append(". ")                       // Address
                             .append(centro.getOpening()).append(". ")                       // Opening
                             .append(urlInfoOficina).append(centro.getCodigo()).append("/"); // Url
        // Add the URL params if there are.
        if (centro.getParamsInfoOficina() != null) {
            urlInfoOficinaBuilder.append(centro.getParamsInfoOficina());
        }
        // Get the value.
        return urlInfoOficinaBuilder.toString();
    }

    public boolean isDialAvailable() {
        // Delegates with a fixed sample number; the result only shows whether some activity
        // handles ACTION_DIAL for a tel: URI.
        return isDialAvailable("600000000");
    }

    public boolean isDialAvailable(String number) {
            String uri="tel:"+number;
            Intent mIntent = new Intent(Intent.ACTION_DIAL);
            mIntent.setData(Uri.parse(uri));
            // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, which are
            // the ones an implicit startActivity can resolve to.
            List<ResolveInfo> list = padre.getmActivity().getPackageManager().queryIntentActivities(
              mIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // A null list and an empty list both mean no dialer.
            boolean isIntentSafe = list != null && list.size() > 0;
            NomaLog.debug(LOG_TAG, "Dial is available [ " + isIntentSafe + " ]");
       return isIntentSafe;
    }

    public boolean isFacebookAvailable() {
        // Probes with an empty text/plain ACTION_SEND intent, so the retargeting done by the
        // overload only affects this throwaway intent.
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "");
        shareIntent.setType("text/plain");
        return isFacebookAvailable(shareIntent);
    }

    public boolean isFacebookAvailable(Intent shareIntent) {
        final List<ResolveInfo> activityList =
          padre.getmActivity().getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (final ResolveInfo app : activityList) {
            // Matches on the activity class name containing facebook; the first match wins.
            if ((app.activityInfo.name).contains("facebook")) {
                // Mutates the caller's Intent so that a later startActivity opens that exact
                // activity in a new task.
                shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                shareIntent.setClassName(app.activityInfo.packageName, app.activityInfo.name);
                return true;
            }
        }
        return false;
    }

    public boolean isMapsAvailable() {
        boolean resp = false;
        // Uses a geo: URI to probe for any map viewer.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("geo:0,0"));
        List<ResolveInfo> apps = padre.getmActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        if (apps != null && apps.size() > 0) {
            resp = true;
        }
        NomaLog.debug(LOG_TAG,"Maps is available [ "+resp+" ]");
        return resp;
    }

    public boolean isTwitterAvailable() {
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "");
        shareIntent.setType("text/plain");
        return isTwitterAvailable(shareIntent);
    }

    public boolean isTwitterAvailable(Intent shareIntent) {
        boolean exist = false;
        final List<ResolveInfo> activityList =
          padre.getmActivity().getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (final ResolveInfo app : activityList) {
            // Unlike the Facebook check, this matches on the package name prefix and only sets the
            // explicit class, without adding a category or flags.
            if ((app.activityInfo.packageName).startsWith("com.twitter.android")) {
                exist = true;
                shareIntent.setClassName(app.activityInfo.packageName, app.activityInfo.name);
                break;
            }
        }
        return exist;
    }

    /**
     * Opens directions from the device position to the office coordinates. It does nothing when
     * the office has no position or when no activity can view the URL. E.g. my position 40.4,-3.7,
     * office 41.0,2.1 and dirFlag w give the query saddr=40.4,-3.7&daddr=41.0,2.1&dirflg=w.
     */
    public void openInMaps(OficinaClusterItem oficinaClusterItem, String dirFlag) {
        if (oficinaClusterItem.getPosition() != null) {
            // 0,0 is the start point used when the fragment has no current position.
            String saddr = "0,0";
            if (padre.getMyPosition() != null) {
                saddr = padre.getMyPosition().getLatitude() + "," + padre.getMyPosition().getLongitude();
            }
            // daddr holds the office name only for the warning log; the URL uses the coordinates.
            String daddr        = oficinaClusterItem.getName();
            try {
                URLEncoder.encode(oficinaClusterItem.getName(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                NomaLog.warning(LOG_TAG, "Error coding [ " + daddr + " ] as UTF-8", e);
            }

            String url = "http://maps.google.com/maps?saddr=" + saddr
              + "&daddr=" + oficinaClusterItem.getPosition().latitude + "," + oficinaClusterItem.getPosition().longitude;
            if (dirFlag != null) {
                url += "&dirflg=" + dirFlag;
            }
            NomaLog.debug(LOG_TAG, "Launching [ " + url + " ]");
            Uri uri = Uri.parse(url);
            Intent itent = new Intent(android.content.Intent.ACTION_VIEW);
            itent.setData(uri);
            // Launching only after resolveActivity returns non-null avoids an exception when no
            // app can open the URL.
            if (itent.resolveActivity(padre.getmActivity().getPackageManager()) != null) {
                padre.startActivity(itent);
            }
        }
    }

    /**
     * Builds the share intent first so isFacebookAvailable can retarget this same intent. On
     * success it opens the found activity directly; otherwise it logs the not-installed message
     * and shows it as a toast.
     */
    public void publishOnFacebook(OficinaClusterItem oficinaClusterItem) {
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String text = getSocialMediaText(oficinaClusterItem);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, oficinaClusterItem.getCentro().getName());
        if (isFacebookAvailable(shareIntent)) {
            NomaLog.debug(LOG_TAG, "Launching facebook [ " + text + " ]");
            padre.startActivity(shareIntent);
        } else {
            String msg = padre.getString(R.string.toxo_maps_facebook_no_instalado);
            NomaLog.warning(LOG_TAG, msg);
            Toast.makeText(padre.getmActivity(), msg, Toast.LENGTH_LONG).show();
        }
    }

    public void publishOnMedia(OficinaClusterItem oficinaClusterItem) {
        // The ACTION_SEND intent stays implicit, so the system resolves it among text/plain share
        // targets.
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Set the extras
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getSocialMediaText(oficinaClusterItem));
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, oficinaClusterItem.getCentro().getName());


        padre.startActivity(shareIntent);
    }

    public void publishOnTwitter(OficinaClusterItem oficinaClusterItem) {
        // Unlike the Facebook variant, no EXTRA_SUBJECT is set; the availability check points this
        // intent at the matched Twitter activity.
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String text = getSocialMediaText(oficinaClusterItem);
        NomaLog.debug(LOG_TAG,"Sharing in twitter "+text);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        if (isTwitterAvailable(shareIntent)) {
            NomaLog.debug(LOG_TAG, "Launching twitter [ " + text + " ]");
            padre.startActivity(shareIntent);
        } else {
            String msg = padre.getString(R.string.toxo_maps_twitter_no_instalado);
            NomaLog.warning(LOG_TAG, msg);
            Toast.makeText(padre.getmActivity(), msg, Toast.LENGTH_LONG).show();
        }
    }
}
