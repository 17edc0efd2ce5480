/*
 * Opens a notification delivered in the launch intent, reports it as read in the background, and
 * then builds a screen according to its type string. Depending on the type, the screen is a token
 * dialog, an embedded web view, a one- or two-button alert, or an external URL. Every alert reuses
 * one layout and shows either its normal or its double button row. The alert header is filled by
 * cargarIcono with a Lottie animation, a downloaded image or a bundled drawable. The current
 * notification stays in notificationVO, which the back key and performLaunch read after the screen
 * is built. A later intent to the same instance runs the same dispatch again and replaces the
 * content view.
 */
package com.elroro.screen.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.braroto.abancanetwork.utils.NetworkLog;
import com.braroto.abancanetwork.utils.http.HttpClientListener;
import com.braroto.abancanetwork.utils.http.HttpPOSTClient;
import com.braroto.abancanetwork.utils.http.NotificadorCiego;
import com.elroro.CoreIntegrator;
import com.elroro.CoreUtils;
import com.elroro.R;
import com.elroro.coreui.cardimages.VolleyImageSingleton;
import com.elroro.maps.FileRequest;
import com.elroro.nomasystems.activamovil.vo.NotificationVO;
import com.elroro.nomasystems.util.NomaLog;
import com.elroro.screen.activity.base.BaseActivity;
import com.elroro.utils.DeviceUtils;
import com.elroro.utils.GuiUtils;
import com.elroro.vo.TokenVO;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.android.volley.Cache;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.apache.commons.lang3.StringUtils;

public class NotificationActivity extends BaseActivity {

    /**
     * Notification being shown; overwritten by every handled intent and read afterwards by
     * onKeyDown and performLaunch, so it must be set before any of them runs.
     */
    public NotificationVO notificationVO;

    /**
     * Set only while an embedded-browser notification is shown; null otherwise, which onDestroy
     * and showWebView check before tearing down an existing instance.
     */
    public WebView webView;

    /**
     * Parent of the WebView; emptying it detaches the WebView from the view hierarchy before
     * destroy is called.
     */
    public FrameLayout webViewContainer;

    public static String LOG_TAG = "NotificationActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setDefaultNightMode is process-wide, so this forces the light theme for every AppCompat
        // activity from now on, not just this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        NomaLog.debug(LOG_TAG, "onResume");
        // Without an active session, Firebase and the controller are set up first, so a
        // notification opened from a cold start reaches a ready controller.
        if (!activaController.getLoged()){
            init();
        }
        setSesionCheck(false);
        // The intent must carry a NotificationVO under the "notification" extra;
        // handleNotification reads it without checking.
        Intent intent = getIntent();
        handleNotification(intent);
    }

    @Override
    public void onDestroy(){
        // Teardown order: detach from the container, pause, pause timers, then destroy.
        super.onDestroy();
        if (this.webView != null) {
            NomaLog.info(LOG_TAG, "destroy webView!");
            webViewContainer.removeAllViews();
            try {
                // Calls WebView.onPause through reflection; any failure is only printed so the
                // remaining teardown still runs.
                Class.forName("android.webkit.WebView")
                    .getMethod("onPause", (Class[]) null)
                    .invoke(webView, (Object[]) null);

            } catch(Exception e){
                e.printStackTrace();
            }
            // pauseTimers stops layout, parsing and JavaScript timers for every WebView in the
            // process, not only this one.
            this.webView.pauseTimers();
            this.webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on an embedded-browser notification goes through performCloseWebAd, which also
        // exits the controller when logged out; every other type gets the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && notificationVO.getType().equals("urn:bm:browser:embedded")) {
            performCloseWebAd();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        NomaLog.debug(LOG_TAG, "onNewIntent");
        // The new intent is passed in directly, because getIntent() keeps returning the original
        // intent when setIntent is not called.
        handleNotification(intent);
    }

    private void handleNotification(Intent intent) {
        NomaLog.debug(LOG_TAG, "handleNotification");
        Bundle extras = intent.getExtras();
        this.notificationVO = (NotificationVO) extras.getSerializable("notification");
        // The read receipt is sent only for a non-null, non-empty message index id, before any
        // screen is chosen.
        if (notificationVO.getMsgIndexID() != null && !notificationVO.getMsgIndexID().isEmpty()){
            notificarLeido(notificationVO.getMsgIndexID());
        }
        if (notificationVO.isType("urn:bm:token") || notificationVO.isType("urn:bm:token:v2")) {
            // The token is derived from the stored PIN_TOKEN and NLICENCIA forms plus the token
            // carried by the notification.
            TokenVO tokenForm = TokenVO.getNewInstance(CoreIntegrator.getCoreIntegration().getPersistenceManager().getForm("PIN_TOKEN"),
                notificationVO.getToken(),
                CoreIntegrator.getCoreIntegration().getPersistenceManager().getForm("NLICENCIA"));
            // When TokenVO has no token, an empty string is shown instead of authHash(100).
            String token = tokenForm.hasToken() ? tokenForm.authHash(100) : "";
            // Both token types mark the controller as logged out before the dialog is shown.
            activaController.setLoged(false);
            showTokenDialog(token, notificationVO);
        } else if (notificationVO.isType("urn:bm:token:direct")) {
        	// Leer el intent. Si vemos que tiene en el msgIntent el token en lugar de la referencia devolvernos un dialgo con el mensaje y el token
            activaController.setLoged(false);
            // The direct variant shows the received token as is, with no hashing step.
            showTokenDialog(notificationVO.getToken(), notificationVO);
        } else if (notificationVO.isType("urn:bm:browser:embedded")) {
            showWebView(notificationVO.getUrl());
        } else if (notificationVO.isType("urn:bm:message")) {
            showDialogoMultiproposito(notificationVO);
        } else if (notificationVO.isType("urn:bm:browser:system")) {
            launchExternalUrl(notificationVO);
        }  else if (notificationVO.isType("urn:bm:dl:secure")) {
            // Secure deep links are handled exactly like system-browser links: opened outside the
            // app.
            launchExternalUrl(notificationVO);
        } else if (notificationVO.isType("urn:bm:mailbox:msg")) {
            showDialogoMultiproposito(notificationVO);
        } else if (notificationVO.isType("urn:bm:mailbox")) {
            showDialogoMultiproposito(notificationVO);
        } else if (notificationVO.isType("urn:bm:tj:compra_especial")) {
        	showFinanciacionDialog(notificationVO);
        } else if (notificationVO.isType("urn:bm:tj:multibolsillo")) {
        	showFinanciacionDialog(notificationVO);
        } else if (notificationVO.isType("urn:bm:browser:arm")) {
            showDialogArm(notificationVO);
        } else if (notificationVO.isType("urn:bm:dl:v1") ||
            notificationVO.isType("urn:bm:dl:v2")) {
            // A legacy financing flag sends v1/v2 deep links to the two-button financing dialog
            // instead of the deep-link alert.
            if (notificationVO.isLegacyFinanciacion()){
                this.showFinanciacionDialog(notificationVO);
            } else {
                showDialogDeepLink(notificationVO);
            }
        } else if (notificationVO.isType("urn:bm:app:upgrade")) {
        	showDialogUpdate(notificationVO);
        } else if (notificationVO.isType("urn:raw")) {
            showDialogDeepLink(notificationVO);
        } else {
            // Unknown types open no screen of their own: when logged out, the controller is
            // initialised (failures only logged) and the core app is started; when logged in, the
            // activity just closes.
            if (!activaController.getLoged()) {
                try {
                    activaController.init();
                } catch (Exception e) {
                    NomaLog.warning(LOG_TAG, "Exception on controller.init()", e);
                }
	            CoreIntegrator.getCoreIntegration().start(this, null);
            } else {
                finish();
            }
        }
    }

    /**
     * Two-button alert: accept runs performLaunch (URL or default behaviour), cancel only closes
     * the screen.
     */
    private void showFinanciacionDialog(NotificationVO vo) {
        NomaLog.debug(LOG_TAG, "showFinanciacionDialog");
        setContentView(R.layout.notification_alert);

        TextView title = (TextView) findViewById(R.id.textViewAlertTitle);
        TextView body = (TextView) findViewById(R.id.textViewAlertText);
        Button doubleAccept = (Button) findViewById(R.id.btnDobleAceptar);
        Button doubleCancel = (Button) findViewById(R.id.btnDobleCancelar);
        ImageView imagenCabecera = findViewById(R.id.imagenCabecera);
        View botoneraNomral = findViewById(R.id.botoneraNormal);
        View botoneraDoble = findViewById(R.id.botoneraDoble);

        // The header image is first set to the special-purchase image; cargarIcono then replaces
        // it with the type's drawable or a remote resource.
        imagenCabecera.setImageResource(R.drawable.img_cabecera_notificaciones_compras_especiales);
        botoneraDoble.setVisibility(View.VISIBLE);
        botoneraNomral.setVisibility(View.GONE);

        body.setText(vo.getTxt());
        int icono;
        int titulo;
        int boton;
        // Example: "urn:bm:tj:multibolsillo" takes the multibolsillo drawable, title and button
        // text; compra_especial and legacy v1/v2 deep links all take the special-purchase set.
        if (vo.isType("urn:bm:tj:multibolsillo")) {
            icono = R.drawable.img_cabecera_notificaciones_multibolsillo;
            titulo = R.string.title_notification_multibolsillo;
            boton = R.string.notification_button_multibolsillo;
        } else {
            icono = R.drawable.img_cabecera_notificaciones_compras_especiales;
            titulo = R.string.title_notification_compras_especiales;
            boton = R.string.notification_button_compras_especiales;
        }
        cargarIcono(vo, icono);
        title.setText(getResources().getString(titulo));

        doubleAccept.setText(getResources().getString(boton));

        doubleAccept.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                performLaunch();
            }
        });

        doubleCancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                performAccept();
            }
        });

    }

    /**
     * Header priority: a Lottie URL wins over an icon URL, which wins over the bundled drawable;
     * the drawable is also the fallback when a download or parse fails.
     */
    private void cargarIcono(NotificationVO vo, int icono) {
        View cabeceraAnimacion = findViewById(R.id.animContainer);
        View cabeceraIcono = findViewById(R.id.iconContainer);
        LottieAnimationView animCabecera = findViewById(R.id.animCabecera);
        ImageView imagenCabecera = findViewById(R.id.imagenCabecera);

        if (!StringUtils.isEmpty(vo.getLottieUrl())){
            loadAnimation(animCabecera, vo, icono);
            cabeceraIcono.setVisibility(View.GONE);
            cabeceraAnimacion.setVisibility(View.VISIBLE);
        } else if (!StringUtils.isEmpty(vo.getIconUrl())){
            cabeceraIcono.setVisibility(View.GONE);
            cabeceraAnimacion.setVisibility(View.VISIBLE);
            loadIcon(animCabecera, vo, icono);
        } else {
            cabeceraIcono.setVisibility(View.VISIBLE);
            cabeceraAnimacion.setVisibility(View.GONE);
            imagenCabecera.setImageResource(icono);
        }
    }

    private void loadAnimation(final LottieAnimationView view, final NotificationVO vo, final int defaultIcon) {
        RequestQueue requestQueue;
        // The request queue is taken from the shared image singleton with the application context,
        // so its cache is shared with other image loads.
        requestQueue = VolleyImageSingleton.INSTANCE.requestQueue(CoreIntegrator.getCoreIntegration().getApplicationContext());
        Cache cache = requestQueue.getCache();
        // The cache is looked up by the plain URL; a hit parses the cached bytes right away
        // without a network request.
        Cache.Entry cacheEntry = cache.get(vo.getLottieUrl());
        if (cacheEntry != null){
            loadComposition(cacheEntry.data, view, vo, defaultIcon);
        } else {
            requestQueue.add(new FileRequest(vo.getLottieUrl(), new Response.Listener<byte[]>() {
                @Override
                public void onResponse(byte[] response) {
                    loadComposition(response, view, vo, defaultIcon);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a download error only the bundled icon is shown, with no retry.
                    NomaLog.error(LOG_TAG, "Error descargando el recurso:" + error.getMessage());
                    view.setImageResource(defaultIcon);
                }
            }));
        }
    }

    private void loadComposition(byte[] data, LottieAnimationView animCabecera, NotificationVO vo, int defaultIcon) {
        try {
            // The bytes are decoded with the platform default charset before being handed to
            // Lottie as JSON.
            String jsonAnimation = new String(data);
            // The URL doubles as Lottie's composition cache key, so the same URL parsed again can
            // reuse the earlier composition.
            LottieCompositionFactory.fromJsonString(jsonAnimation, vo.getLottieUrl())
                    .addListener(new LottieListener<LottieComposition>() {
                        @Override
                        public void onResult(LottieComposition result) {
                            animCabecera.setImageAssetsFolder("/");
                            animCabecera.setComposition(result);
                            // Looping follows the notification's own flag; otherwise the animation
                            // plays once.
                            animCabecera.loop(vo.isLoopLottie());
                            animCabecera.playAnimation();

                        }
                    })
                    .addFailureListener(new LottieListener<Throwable>() {
                        @Override
                        public void onResult(Throwable result) {
                            NomaLog.warning(LOG_TAG, "Error cargando animacion " + vo.getLottieUrl(), result);
                            animCabecera.setImageResource(defaultIcon);
                        }
                    });
        } catch (Exception e){
            NomaLog.warning(LOG_TAG, "Error cargando animacion " + vo.getLottieUrl(), e);
            animCabecera.setImageResource(defaultIcon);
        }
    }

    private void loadIcon(final ImageView view, final NotificationVO vo, final int defaultIcon) {
        RequestQueue requestQueue;
        requestQueue = VolleyImageSingleton.INSTANCE.requestQueue(CoreIntegrator.getCoreIntegration().getApplicationContext());

        Cache cache = requestQueue.getCache();
        // Same cache-first approach as loadAnimation: a cached entry is decoded straight into a
        // bitmap, otherwise the file is downloaded.
        Cache.Entry cacheEntry = cache.get(vo.getIconUrl());
        if (cacheEntry != null) {
            byte[] data = cacheEntry.data;
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            view.setImageBitmap(bitmap);
        } else {
            requestQueue.add(new FileRequest(vo.getIconUrl(), new Response.Listener<byte[]>() {
                @Override
                public void onResponse(byte[] response) {
                    // Only the downloaded bytes are decoded inside a try; any exception there
                    // falls back to the default icon.
                    try {
                        byte[] data = response;
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        view.setImageBitmap(bitmap);
                    } catch (Exception e){
                        NomaLog.warning(LOG_TAG, "Error cargando imagen " + vo.getIconUrl(), e);
                        view.setImageResource(defaultIcon);
                    }
                }
            }, new Response.ErrorListener(){
                @Override
                public void onErrorResponse(VolleyError error) {
                    NomaLog.error(LOG_TAG, "Error descargando el recurso:" + error.getMessage());
                    view.setImageResource(defaultIcon);
                }
            }));
        }
    }

    private void showWebView(String url) {
        // A WebView left from an earlier embedded notification, for example one delivered through
        // onNewIntent, is detached and destroyed before the layout is replaced.
        if (this.webView != null) {
            webViewContainer.removeAllViews();
            this.webView.destroy();
        }
        setContentView(R.layout.web_view);
        Button closeWebViewBtn = (Button) findViewById(R.id.webAdCloseButton);
        closeWebViewBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                performCloseWebAd();
            }
        });
        View accionWebview = findViewById(R.id.webAdAcciones);
        accionWebview.setVisibility(View.VISIBLE);
        accionWebview.invalidate();
        final ProgressBar progress = findViewById(R.id.webViewProgress);
        // The WebView is built with the application context and added to the container by code,
        // not declared in the layout.
        this.webView = new WebView(getApplicationContext());
        webViewContainer = findViewById(R.id.webAdWebViewContainer);
        webViewContainer.addView(this.webView);
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The progress bar is shown when a page starts and hidden when it finishes or reports an
        // error.
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.GONE);
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progress.setVisibility(View.VISIBLE);
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                progress.setVisibility(View.GONE);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });
       	webView.loadUrl(url);
    }

    
 	  /**
 	   * The body uses the locale text rendered as HTML with clickable links; when that text is
 	   * empty, a fixed resource message is shown instead.
 	   */
 	  private void showTokenDialog(String token, NotificationVO notificationVO) {
 		  setContentView(R.layout.notification_token_alert);
 	    TextView tokenTxt = (TextView) findViewById(R.id.tokenText);
 	    Button copyButton = (Button) findViewById(R.id.btnCopiar);
 	    Button loginButton = (Button) findViewById(R.id.btnAccesoBanca);
 	    TextView body = (TextView) findViewById(R.id.textViewAlertText);
 	    String cabecera = this.getTextoForLocale(notificationVO);
 	    if (!isValorVacio(cabecera)) {
 	      body.setText(GuiUtils.fromHtml(cabecera));
 	      body.setMovementMethod(LinkMovementMethod.getInstance());
 	    } else {
 	      body.setText(getText(R.string.messages_InicioTokenResult));
 	    }
 	    tokenTxt.setText(token);
 	    copyButton.setOnClickListener(new OnClickListener() {
 	      @Override
 	      public void onClick(View arg0) {
 	        // Copy puts the token on the clipboard under the clipboard_token label; the login
 	        // button goes through performLaunch.
 	        CoreIntegrator.getCoreIntegration().copyToClipboard(NotificationActivity.this, getString(R.string.clipboard_token),String.valueOf(token));
 	      }
 	    });
 	    loginButton.setOnClickListener(new OnClickListener() {
 	      @Override
 	      public void onClick(View v) {
 	        performLaunch();
 	      }
 	    });
 	  }

    private boolean isValorVacio(String valor) {
      return valor == null || valor.isEmpty();
    }

 	  /**
 	   * Matches four locale codes ignoring case; for example "GL_ES" selects the Galician text. An
 	   * unmatched locale, or an empty localized text, falls back to the default text, which may
 	   * itself be empty.
 	   */
 	  private String getTextoForLocale(NotificationVO notificationVO) {
 	    String result = "";
 	    String locale = CoreUtils.getLocale();
 	    if ("es_es".equalsIgnoreCase(locale)) {
 	      result = notificationVO.getTextoPantallaES();
 	    } else if ("gl_es".equalsIgnoreCase(locale)) {
 	      result = notificationVO.getTextoPantallaGL();
 	    } else if ("en_gb".equalsIgnoreCase(locale)) {
 	      result = notificationVO.getTextoPantallaEN();
 	    } else if ("pt_pt".equalsIgnoreCase(locale)) {
 	      result = notificationVO.getTextoPantallaPT();
 	    }
 	    return isValorVacio(result) ? notificationVO.getTextoPantallaDefault() : result;
 	  }

    /**
     * Single-button alert whose title comes from the notification; accept opens the notification
     * URL, or the default behaviour when the URL is null.
     */
    private void showDialogDeepLink(final NotificationVO vo) {
        setContentView(R.layout.notification_alert);

        TextView title = (TextView) findViewById(R.id.textViewAlertTitle);
        TextView body = (TextView) findViewById(R.id.textViewAlertText);
        Button accept = (Button) findViewById(R.id.buttonAceptarMensaje);
        View botoneraNomral = findViewById(R.id.botoneraNormal);
        View botoneraDoble = findViewById(R.id.botoneraDoble);

        cargarIcono(vo, R.drawable.img_cabecera_notificaciones);
        body.setText(vo.getTxt());
        title.setText(vo.getTitle());
        botoneraDoble.setVisibility(View.GONE);
        botoneraNomral.setVisibility(View.VISIBLE);

        accept.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                launchExternalUrl(vo);
            }
        });
        // The button keeps its layout label unless the notification supplies non-empty button
        // text.
        if (!StringUtils.isEmpty(vo.getTextoBoton())){
            accept.setText(vo.getTextoBoton());
        }
    }

    /**
     * Single-button alert with a fixed title resource; accept goes through performLaunch.
     */
    private void showDialogoMultiproposito(final NotificationVO vo) {
        NomaLog.debug(LOG_TAG, "showDialogoMultiproposito");
        setContentView(R.layout.notification_alert);

        TextView title = (TextView) findViewById(R.id.textViewAlertTitle);
        TextView body = (TextView) findViewById(R.id.textViewAlertText);
        Button accept = (Button) findViewById(R.id.buttonAceptarMensaje);
        View botoneraNomral = findViewById(R.id.botoneraNormal);
        View botoneraDoble = findViewById(R.id.botoneraDoble);

        botoneraDoble.setVisibility(View.GONE);
        botoneraNomral.setVisibility(View.VISIBLE);
        body.setText(vo.getTxt());
        cargarIcono(vo, R.drawable.img_cabecera_notificaciones);
        title.setText(getResources().getString(R.string.title_notification));

        accept.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                performLaunch();
            }
        });
    }

    private void showDialogUpdate(final NotificationVO vo) {
    	setContentView(R.layout.notification_alert);

    	TextView title = (TextView) findViewById(R.id.textViewAlertTitle);
        TextView body = (TextView) findViewById(R.id.textViewAlertText);
        Button doubleAccept = (Button) findViewById(R.id.btnDobleAceptar);
        Button doubleCancel = (Button) findViewById(R.id.btnDobleCancelar);
        View botoneraNomral = findViewById(R.id.botoneraNormal);
        View botoneraDoble = findViewById(R.id.botoneraDoble);

        cargarIcono(vo, R.drawable.img_cabecera_notificaciones);
        body.setText(vo.getTxt());
        title.setText(vo.getTitle());
        botoneraDoble.setVisibility(View.VISIBLE);
        botoneraNomral.setVisibility(View.GONE);
        // The button label comes from the notification when it has an action, and otherwise from
        // the update_app string.
        if (vo.hayAccion()) {
        	doubleAccept.setText(vo.getTextoBoton());
        } else {
        	doubleAccept.setText(getResources().getString(R.string.btn_update_app));
        }
        // A non-empty URL is opened directly; without one, accept opens the store listing of this
        // app.
        if (vo.getUrl() != null && !vo.getUrl().isEmpty()) {
	        doubleAccept.setOnClickListener(new OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                launchExternalUrl(vo);
	            }
	        });
        } else {
	        doubleAccept.setOnClickListener(new OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	// The store intent is started from the core integration's context, which is
	            	// why getMarketIntent sets FLAG_ACTIVITY_NEW_TASK.
	            	CoreIntegrator.getCoreIntegration().getInternalContext().startActivity(getMarketIntent());
	            }
	        });
        }
        doubleCancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                performAccept();
            }
        });
    }
    
    private Intent getMarketIntent() {
		String appUrl = "";
		String packageName = "";
		try {
			// A lookup failure is ignored and leaves the package name empty, so the link ends in
			// "id=".
			packageName = getPackageManager().getPackageInfo(this.getPackageName(), 0).packageName;
		} catch (PackageManager.NameNotFoundException e1) {
		}

		appUrl = "market://details?id=" + packageName;
		
		// FLAG_ACTIVITY_NEW_TASK is needed because the intent may be started from a context that
		// is not an Activity.
		return new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				.setData(Uri.parse(appUrl));
    }

    
    private void showDialogArm(final NotificationVO vo) {
    	setContentView(R.layout.notification_alert);

    	TextView title = (TextView) findViewById(R.id.textViewAlertTitle);
        TextView body = (TextView) findViewById(R.id.textViewAlertText);
        Button accept = (Button) findViewById(R.id.buttonAceptarMensaje);
        Button doubleAccept = (Button) findViewById(R.id.btnDobleAceptar);
        Button doubleCancel = (Button) findViewById(R.id.btnDobleCancelar);
        View botoneraNomral = findViewById(R.id.botoneraNormal);
        View botoneraDoble = findViewById(R.id.botoneraDoble);
        
        cargarIcono(vo, R.drawable.img_cabecera_notificaciones);
        body.setText(vo.getTxt());
        title.setText(vo.getTitle());
        // With an action, the double row is shown: accept first passes urlImpacto3 to
        // NotificadorCiego when it is non-empty, then opens the URL, and cancel just closes.
        // Without an action, the single button runs performLaunch.
        if (vo.hayAccion()) {
        	botoneraDoble.setVisibility(View.VISIBLE);
        	botoneraNomral.setVisibility(View.GONE);
        	doubleAccept.setText(vo.getTextoBoton());
        	final Context activity=this;
        	doubleAccept.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                	if((vo.getUrlImpacto3() != null) && (!vo.getUrlImpacto3().equalsIgnoreCase(""))){
                        NotificadorCiego.lanzarNotificacion(activity,vo.getUrlImpacto3());
                    }
                    launchExternalUrl(vo);
                }
            });
            
            doubleCancel.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    performAccept();
                }
            });
            
        } else {
        	botoneraDoble.setVisibility(View.GONE);
        	botoneraNomral.setVisibility(View.VISIBLE);
	        accept.setOnClickListener(new OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                performLaunch();
	            }
	        });
        }
        // urlImpacto2 is passed every time the dialog is built, whichever branch ran, and without
        // an empty check.
        NotificadorCiego.lanzarNotificacion(this,vo.getUrlImpacto2());
    }
    
    /**
     * Abre la url en una aplicacion externa; si no hay url, se delega en el
     * comportamiento por defecto de la notificacion
     */
    private void launchExternalUrl(NotificationVO vo) {
        if (vo.getUrl() != null) {
            Uri uri = Uri.parse(vo.getUrl()).normalizeScheme();
            Intent loadBrowserIntent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(loadBrowserIntent);
            } catch (ActivityNotFoundException e) {
                // When no app can handle the link, the error is only logged and the activity still
                // closes.
                NomaLog.error(LOG_TAG, "Error lanzando enlace externo",e);
            }
            finish();
        } else {
        	// With a null URL this falls back to the default behaviour for the current
        	// notificationVO field.
        	CoreIntegrator.getCoreIntegration().launchDefaultNotificationBehaviour(this,null,notificationVO);
        }
    }
    
    private void performAccept() {
        finish();
    }
    
    /**
     * An empty or null URL goes to the default behaviour; only a non-empty URL reaches
     * launchExternalUrl, so an empty string never gets parsed there.
     */
    private void performLaunch() {
    	if (!StringUtils.isEmpty(this.notificationVO.getUrl())){
    		launchExternalUrl(this.notificationVO);
    	} else {
    		CoreIntegrator.getCoreIntegration().launchDefaultNotificationBehaviour(this,null,this.notificationVO);
    	}
    }

    private void performCloseWebAd() {
        // Exits the controller only when no session is active, so a logged-in session survives
        // closing the web view.
        if (!activaController.getLoged()){
            activaController.exit();
        }
        finish();
    }

    
    private void init() {
        try {
        	// Firebase is configured with the app version before the controller starts; any
        	// exception is logged so the activity still opens.
        	CoreIntegrator.getCoreIntegration().configFirebase(this, DeviceUtils.getVersion(this));
            activaController.init();
        } catch (Exception e){
            NomaLog.warning(LOG_TAG, "Error inicializando Controlador", e);
        }
    }

    private void notificarLeido(final String msgIndexId) {
    	// The endpoint is read on the calling thread; the POST is built on a new thread, and a
    	// null endpoint sends nothing.
    	final String marcarLeidoUrl = CoreIntegrator.getCoreIntegration().getMarcarLeidoURL();
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    if (marcarLeidoUrl != null) {
                        // The request body is the raw bytes of the message index id in the default
                        // charset; the result is only logged.
                        HttpPOSTClient client = new HttpPOSTClient(
                            new HttpClientListener() {

                                @Override
                                public void finished(int code, byte[] response, String cookie) {
                                    NetworkLog.info(LOG_TAG, "Resultado marcar como leido " + code + " " + marcarLeidoUrl + " " + msgIndexId);
                                }
                            },
                            marcarLeidoUrl,
                            msgIndexId.getBytes(),
                            null);
                        client.start();
                    }
                } catch (Exception e) {
                    NomaLog.warning(LOG_TAG, "Error notificando a url [ " + marcarLeidoUrl + " ]", e);
                }
            }
        });
        thread.start();
    }
}
