package com.elroro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elroro.CoreIntegrator;
import com.elroro.R;
import com.elroro.nomasystems.util.NomaLog;
import com.elroro.screen.activity.base.NCGActivity;
import com.elroro.vo.LabelValueVO;

import java.util.Hashtable;
import java.util.List;

/**
 * 
 * @description Dialogos
 *
 */
public class DialogUtils {
	
	public static final String LOG_TAG="DialogUtils";
	
	public static final int ALERT = 0;
	public static final int ERROR = 1;
	public static final int HELP = 2;
	public static final int CANCEL = 4;
	public static final int EXPIRED = 5;
	public static final int TOKEN_ERROR=6;
	public final static String TIPO="00_TIPO";
	public final static String TITULO="00_TITULO";
	

	

	public static AlertDialog.Builder getBuilder(Context context) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			return builder;
	}
	
	public static LayoutInflater getInflater(Context context){
		return (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * No redefinir dentro de ninguna actividad
	 * 
	 * @param activity La actividad desde donde se va a llamar
	 * @param titulo El título del diálogo
	 */
	public static void showSimpleAskActionDialog(final Activity activity, final String titulo, String message,final DialogOkCancelAcceptor acceptor){
		showSimpleAskActionDialog(activity, titulo, message, acceptor, true);
	}
	
	/**
	 * No redefinir dentro de ninguna actividad
	 * 
	 * @param activity La actividad desde donde se va a llamar
	 * @param tituloRes El título del diálogo
	 */
	public static void showSimpleAskActionDialog(final Activity activity, final String tituloRes, String messageRes, final DialogOkCancelAcceptor callback, final boolean cancelable) {
		// Nothing is shown and the callback never fires if the activity is finishing, so a window
		// is not attached to an activity that is going away.
		if (!activity.isFinishing()) {
			AlertDialog.Builder builder = getBuilder(activity);
			// Yes reports true and No reports false. With a null callback, the buttons only close
			// the dialog.
			builder.setPositiveButton(activity.getResources().getString(R.string.messages_si), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (callback!=null) {
						callback.onDialogPress(true);
					}
				}
	    	});
			builder.setNegativeButton(activity.getResources().getString(R.string.messages_no), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (callback!=null) {
						callback.onDialogPress(false);
					}
				}
	    	});
	    	AlertDialog alert = builder.create();		
	    	// When cancelable, dismissing with back or an outside tap calls neither branch of the
	    	// callback.
	    	alert.setCancelable(cancelable);
	    	alert.setTitle(tituloRes);
	    	alert.setMessage(messageRes);
	    	alert.show();
		}
	}
	
	
	
	/**
	 * The button texts come from the caller. Cancelable is left at the default, so back can close
	 * the dialog without invoking the callback.
	 */
	public static void showSimpleAskActionDialog(final Activity activity, final String tituloRes, String messageRes, String yes, String no, final DialogOkCancelAcceptor callback) {
		
		if(!activity.isFinishing()){
			AlertDialog.Builder builder = getBuilder(activity);
			builder.setPositiveButton(yes, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (callback!=null) {
						callback.onDialogPress(true);
					}
				}
	    	});
			builder.setNegativeButton(no , new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (callback!=null) {
						callback.onDialogPress(false);
					}
				}
	    	});
	    	AlertDialog alert = builder.create();		
	    	alert.setTitle(tituloRes);
	    	alert.setMessage(messageRes);
	    	alert.show();
    	}
	}	
	
	/**
	 * No redefinir dentro de ninguna actividad
	 * 
	 * @param context El contexto desde donde se va a llamar
	 * @param data Los datos del diálogo, con el tipo en TIPO y el título en TITULO
	 * @param callback Se invoca al pulsar el botón de continuar
	 */
	public static void showSimpleHashDialog(final Context context, 
			Hashtable<String, Object> data,
			final DialogOkAcceptor callback
			) {
		// False only when an activity is finishing. Contexts that are not activities always show
		// the dialog.
		boolean canShow = false;
		if(context instanceof Activity){
			  canShow = !((Activity)context).isFinishing();
		}
		else if(context instanceof NCGActivity){
			canShow = !((NCGActivity) context).isFinishing();
		}
		else{
			canShow=true;
		}
		
		if (canShow) {
			
	    	View alertDialogView = getInflater(context).inflate(R.layout.toxo_hash_alert2, null);
	    	
	    	LinearLayout container = (LinearLayout)alertDialogView.findViewById(R.id.alertTextContainer);
	    	
	    	int textColor = context.getResources().getColor(R.color.toxo_black);
	    	AlertDialog.Builder builder = null;
	    	String title="";
	    	try {
	    		// TIPO and TITULO are removed from the caller's table, so the table is changed on
	    		// return; every entry left is rendered as a label/value row.
	    		String tipo = (String) data.get(TIPO);
	    		data.remove(TIPO);
	    		if(tipo!=null){
		    		// The style comes from the part before the last underscore. For example,
		    		// "OK_1" gives "OK", which uses the alertDialog style with white text;
		    		// "ERROR_x" and "MSG_x" use normalDialog.
		    		String tipoAlerta = tipo.substring(0, tipo.lastIndexOf('_'));
		    		if(tipoAlerta.equals("OK")){
	    				builder = new AlertDialog.Builder(context, R.style.alertDialog);
	    				textColor = context.getResources().getColor(R.color.white);
	    			}
	    			else if(tipoAlerta.equals("ERROR")){
	    				builder = new AlertDialog.Builder(context, R.style.normalDialog);
	    			}
	    			else if(tipoAlerta.equals("MSG")){
	    				builder = new AlertDialog.Builder(context, R.style.normalDialog);
	    			}
	    			else{
	    				builder = new AlertDialog.Builder(context, R.style.normalDialog);
	    			}
	    		}
	    		else{
	    			// With no TIPO, the normal style and black text are used.
	    			builder = new AlertDialog.Builder(context, R.style.normalDialog);
	    		}
		       	
	    		title = (String) data.get(TITULO);
	    		data.remove(TITULO);
	       
	    		List<LabelValueVO> fieldContent = CoreIntegrator.getCoreIntegration().newHashtable2LabeValue(data);
	    		
		      	for (LabelValueVO entry : fieldContent) {
		      		
		      		String label= entry.getLabel();
		      		String content = entry.getValue();
		      		
		      		// An empty label adds no title row and an empty value adds no content row, so
		      		// a row can show just one of the two.
		      		if (!label.equals("")) {
		      			
		      			TextView contentView = new TextView(new ContextThemeWrapper(context.getApplicationContext(), R.style.ToxoDialogDinamicTitle));
		      			contentView.setText(label);
		      			contentView.setVisibility(android.view.View.VISIBLE);
		      			contentView.setTextColor(textColor);
		      			
		      			// Only title rows get the top margin; content rows sit directly under
		      			// their title.
		      			Float top = context.getResources().getDimension(R.dimen.toxo_dialog_text_title_top_margin);
		      			LinearLayout.LayoutParams contentViewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		      			contentViewParam.setMargins(0, top.intValue(), 0, 0);
		      			contentView.setLayoutParams(contentViewParam);
		      		
		      			container.addView(contentView);

		      		}
		      		
		      		if (!content.equals("")) {
		      			
		      			TextView contentView = new TextView(new ContextThemeWrapper(context.getApplicationContext(), R.style.ToxoDialogDinamicContent));
		      			contentView.setText(content);
		      			contentView.setTextColor(textColor);
		      					      			
		      			LinearLayout.LayoutParams contentViewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		      			contentViewParam.setMargins(0, 0, 0, 0);
		      			contentView.setLayoutParams(contentViewParam);
		      			
		      			container.addView(contentView);
		      		}
		      	}
		      	
		      	container.invalidate();
	    	}
	    	catch (Exception e) {
	    		NomaLog.warning(LOG_TAG, "Error generating screen " + e.getMessage(), e);
	    		if (builder == null) {
	    			builder = new AlertDialog.Builder(context, R.style.normalDialog);
	    		}
	    	}

	    	builder.setTitle(title);
	    	alertDialogView.requestLayout();	    	
	    	builder.setInverseBackgroundForced(true);
	    	// Not cancelable, so the Continuar button is the only way to close it and the callback
	    	// always fires if it is set.
	    	builder.setCancelable(false);
	    	builder.setPositiveButton( context.getResources().getString(R.string.cmd_Continuar), new DialogInterface.OnClickListener() {
	    		@Override
				public void onClick(DialogInterface dialog, int which) {
					if (callback!=null) {
						callback.onDialogPressOk();
					}
				}
	    	});
	    	
	    	AlertDialog alert = builder.create();
	    	
	    	alert.setCancelable(false);
	    	alert.setView(alertDialogView, 0, 0, 0, 0);
	    	
	    	alert.show();
		}
	}

	
	/**
	 * 
	 * Método que muestra un diálogo con un único botón.
	 * 
	 * @param context Es el contexto donde se va a mostrar el diálogo, que a su vez, normalmente, suele ser una actividad. Por eso
	 * 			se va a chequear si es una actividad y si está siendo forzada su finalización, no se muestra el diálogo
	 * @param title Título del diálogo
	 * @param message Mensaje del diálogo
	 * @param type El tipo de diálogo que se muestra. Con DialogUtils.EXPIRED o DialogUtils.TOKEN_ERROR
	 * 			el botón muestra R.string.cmd_Ok; en otro caso R.string.cmd_Continuar
	 * @param callback Se invoca al pulsar el botón
	 */
	public static void showSimpleStandardDialog(final Context context, String title, String message, final int type,
			final DialogOkAcceptor callback) {
		// Same rule as showSimpleHashDialog: skipped only for a finishing activity.
		boolean canShow = false;
		if(context instanceof Activity){
			  if( ! ((Activity)context).isFinishing()){
				  canShow=true;
			  }
			  else canShow=false;
		}
		else{
			canShow=true;
		}
		
		if (canShow) {
			AlertDialog.Builder builder = getBuilder(context);
			String button = context.getResources().getString(R.string.cmd_Continuar);
			if(type==EXPIRED || type==TOKEN_ERROR) {
            	button=context.getString(R.string.cmd_Ok);
            }
	    	builder.setPositiveButton(button, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(final DialogInterface dialog,final int which) {
					if (callback!=null) {
						callback.onDialogPressOk();
					}
				}
	    	});
	    	// Cancelable by default; closing without the button does not invoke the callback.
	    	AlertDialog alert = builder.create();
	    	alert.setTitle(title);
	    	alert.setMessage(message);
	    	alert.show();
		}
	}

	public interface DialogOkAcceptor {
		public void onDialogPressOk();
	}
	
	public interface DialogOkCancelAcceptor {
		/**
		 * Receives true for the affirmative button and false for the negative one.
		 */
		public void onDialogPress(boolean okOrCancel);
	}

	
}
