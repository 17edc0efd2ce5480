/*
 * Shows the documents of one case file and lets the user open or share each one as a PDF. The list
 * and the case file come from the launching intent's extras, or from saved state after recreation.
 * If no list is present, onPostResume starts a query whose result arrives in onSuccessProcessData;
 * otherwise updateReport fills the header and the list. Tapping an item starts a download whose
 * callbacks post back to the UI thread through mHandler. The onWaiting flag allows only one
 * download at a time.
 */
package com.zenrivan.e_correspondencia;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import com.braroto.abancanetwork.model.ModelAction;
import com.zenrivan.R;
import com.zenrivan.e_correspondencia.adapter.DocumentosExpedientesListAdapter;
import com.zenrivan.e_correspondencia.listener.DocumentSelectionListener;
import com.zenrivan.e_correspondencia.modelaction.ConsultaDocumentosExpedienteModelAction;
import com.zenrivan.e_correspondencia.modelaction.RecuperarCorreoModelAction;
import com.zenrivan.utils.BuzonFC;
import com.zenrivan.vo.DocumentoECorrespondenciaVO;
import com.zenrivan.vo.ECorrespondenciaExpedientesVO;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.elroro.screen.activity.GenericReportActivity;
import com.elroro.utils.DialogUtils;
import com.elroro.utils.PDFHelper;
import com.elroro.vo.DocumentoExpedienteVO;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class DocumentosExpedientesActivity extends GenericReportActivity implements DocumentSelectionListener{

	/* lista de documentos del expediente */
	public ArrayList documentos;
	
	/* expediente del que mostrar los documentos */
	public DocumentoECorrespondenciaVO expediente;
	
	/* lista de documentos */
	public ListView list;
	
	/* referencia para poder cambiar datos en el UI thread */
    public Handler mHandler = new Handler();
    public Handler handler = new Handler();
	
    /**
     * Blocks a second PDF download while one is running. It is set in the item handlers and
     * cleared on the UI thread in sharePdf/showPdf/processError.
     */
    public boolean onWaiting = false;
    
	@Override
    public String getLogTag() {
		return "DocumentosExpedientes";
	}

	@Override
	public ModelAction createModelAction() {
		return new ConsultaDocumentosExpedienteModelAction(this, expediente);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.documentos_expedientes);
		
		getSupportActionBar().setTitle(getResources().getString(R.string.title_DocumentosExpedientes));
		
		/* parametros con los detalles de documento */
		Bundle savedState = getIntent().getExtras();
		// The launching intent must carry extras, because savedState is dereferenced without a
		// null check. The "documentos" entry may be absent, which leaves the list null and makes
		// onPostResume query for it.
		documentos = (ArrayList) savedState.get("documentos");
		expediente = (DocumentoECorrespondenciaVO) savedState.getSerializable("expediente");
		
		list = (ListView) findViewById(R.id.docsExpList);
 	}
	
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		// This runs after onCreate, so a restored bundle replaces the intent extras. After a
		// rotation the list kept in onSaveInstanceState is reused instead of being fetched again.
		super.onPostCreate(savedInstanceState);
		
		/* si ya teniamos la lista persisitda la usamos */
		if (savedInstanceState != null) {
			documentos = (ArrayList) savedInstanceState.get("documentos");
			expediente = (DocumentoECorrespondenciaVO) savedInstanceState.getSerializable("expediente");
		}
	}
	
	@Override
	public void onPostResume() {
		super.onPostResume();
		if (!isSessionExpired()) {
			// createModelAction builds the query from expediente, so expediente has to be set
			// before this runs.
			if (documentos == null) {
				//lanzar peticion documentos
				startWaiting();
				executeModelAction();
			} else {
				updateReport();
			}
		}
	}
	
	/**
	 * guarda la lista de documentos
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Both values are stored so onPostCreate can restore them. ArrayList is Serializable,
		// which is why the query result is copied into one.
		outState.putSerializable("documentos", documentos);
		outState.putSerializable("expediente", expediente);
	}

	@Override
	public void onSuccessProcessData(Object result) {
		/* guardamos los documentos del expediente y actualizamos el listado */
		if(result != null) {
			// The query result is expected to be a Vector. A null result keeps whatever list was
			// already held, so a list restored earlier still counts as data.
			Vector documentosExpediente = (Vector) result;
			documentos = new ArrayList(documentosExpediente);
		}
		
		// An empty or missing list shows a dialog whose OK button finishes the activity, so the
		// screen never stays open with nothing to show.
		if(documentos == null || documentos.size() == 0) {
			final String title = getResources().getString(R.string.title_DocumentosExpedientes);

			final String message = getResources().getString(R.string.messages_DocumentosExpedientesEmpty);
			
			final Activity activity = this;
			
			DialogUtils.DialogOkAcceptor dialogCallback = new DialogUtils.DialogOkAcceptor() {
				@Override
				public void onDialogPressOk() {
					activity.finish();
				}
			};
			
			// The dialog and updateReport are posted to handler, which is created with the
			// activity on the main thread. stopWaiting runs straight away and does not wait for
			// the posted work.
			handler.post(new Runnable() {
				@Override
				public void run() {
					DialogUtils.showSimpleStandardDialog(activity, title, message, 0, dialogCallback);
				}
			});
		} else {
			 handler.post(new Runnable() {
				@Override
				public void run() {
					updateReport();
				}
			 });
		}
		stopWaiting();
	}
	
	private void updateReport() {
		/* cambiamos el titulo del report al titulo del expediente */
		getSupportActionBar().setTitle(expediente!=null? ((ECorrespondenciaExpedientesVO) expediente).getTipo_2():"");
		
		TextView estado = (TextView) findViewById(R.id.expedienteEstado);
		TextView importe = (TextView) findViewById(R.id.expedienteImporte);
		TextView literal = (TextView) findViewById(R.id.expedienteLiteral);
		TextView referencia = (TextView) findViewById(R.id.expedienteReferencia);
		TextView contador = (TextView) findViewById(R.id.contadorDocumentos);
		
		if (expediente != null){
			estado.setText(((ECorrespondenciaExpedientesVO) expediente).getEstado());
			importe.setText(((ECorrespondenciaExpedientesVO) expediente).getImporte()+ " " + ((ECorrespondenciaExpedientesVO) expediente).getMoneda());
			literal.setText(((ECorrespondenciaExpedientesVO) expediente).getLiteral());
			referencia.setText(((ECorrespondenciaExpedientesVO) expediente).getNuc());
		} else {
			estado.setText("");
			importe.setText("");
			literal.setText("");
			referencia.setText("");
		}
		
		if(documentos != null && documentos.size() > 0) {
			
			
					
			// The adapter receives this activity, which implements DocumentSelectionListener and
			// so supplies onShareItemSelected and onViewItemSelected.
			DocumentosExpedientesListAdapter adapter =
					new DocumentosExpedientesListAdapter(
							this, this, documentos);
			
			list.setAdapter(adapter);
		} else {
			// With no documents the counter shows the plural string for quantity 0, with 0 as its
			// format argument.
			contador.setText(getResources().getQuantityString(R.plurals.expedientes_documentos, 0, 0));
		}
	}

	@Override
	public void onShareItemSelected(DocumentoExpedienteVO item) {
		
		// Taps that arrive while a download is running are ignored, and they are not queued.
		if(onWaiting == false) {
			onWaiting = true;
		
			startWaiting();
			
			RecuperarCorreoModelAction action = new RecuperarCorreoModelAction(item, 
			new ResultWithObjectModelActionListener() {
					@Override
					public void onErrorProcessData(Hashtable errorTable, ModelAction.Acciones accion) {
						// Each outcome is first recorded as the timed share event with V_KO or
						// V_OK, and only then handed to processError or sharePdf.
						terminarEventoTimed(BuzonFC.EV_BUZON_EXPEDIENTES_COMPARTIR_DOCUMENTO, BuzonFC.V_KO);
						processError(errorTable, accion);
					}
					
					@Override
					public void onSuccessProcessData(Object result) {
						terminarEventoTimed(BuzonFC.EV_BUZON_EXPEDIENTES_COMPARTIR_DOCUMENTO, BuzonFC.V_OK);
						// A successful result is cast to byte[] and treated as the PDF contents.
						sharePdf((byte[])result);
					}
				}
			);
		
			action.execute();
		}
	}

	@Override
	public void onViewItemSelected(DocumentoExpedienteVO item) {
		
		if(onWaiting == false) {
			onWaiting = true;
			
			startWaiting();
			
			// This mirrors onShareItemSelected, but it logs the view event and opens the PDF
			// instead of sharing it.
			RecuperarCorreoModelAction action = new RecuperarCorreoModelAction(item, 
			new ResultWithObjectModelActionListener() {
					@Override
					public void onErrorProcessData(Hashtable errorTable, ModelAction.Acciones accion) {
						terminarEventoTimed(BuzonFC.EV_BUZON_EXPEDIENTES_VER_DOCUMENTO, BuzonFC.V_KO);
						processError(errorTable, accion);
					}
					
					@Override
					public void onSuccessProcessData(Object result) {
						terminarEventoTimed(BuzonFC.EV_BUZON_EXPEDIENTES_VER_DOCUMENTO, BuzonFC.V_OK);
						showPdf((byte[])result);
					}
				}
			);
		
			action.execute();
		}
	}
	
	/**
     * proceso el resultado de lanzar el PDF
     */
    private void sharePdf(final byte[] pdf) {
    	
    	final Activity activity = this;
    	// The listener callback may run off the UI thread, so the flag reset, stopWaiting and the
    	// PDF hand-off are posted to the main thread together.
    	mHandler.post(
			new Runnable() {
				public void run() {
					onWaiting = false;
					stopWaiting();
					PDFHelper pdfHandler = new PDFHelper(activity);
					pdfHandler.sharePDF(pdf);
				}
			}
		);
    }
    
    /**
     * proceso el resultado de visualizar el PDF
     */
    private void showPdf(final byte[] pdf) {
    	
    	final Activity activity = this;
    	mHandler.post(
			new Runnable() {
				public void run() {
					onWaiting = false;
					stopWaiting();
					PDFHelper pdfHandler = new PDFHelper(activity);
					pdfHandler.showPDF(pdf);
				}
			}
		);
    }

	private void terminarEventoTimed(String eventFC, String resultado) {
		// The event parameters hold a single entry: the operation result under
		// P_RESULTADO_OPERACION.
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put(BuzonFC.P_RESULTADO_OPERACION, resultado);		
		CoreUtils.registrarEvento(eventFC, params);
	}
	
	/**
     * proceso el error al lanzar el PDF
     */
    private void processError(final Hashtable errorTable, final ModelAction.Acciones accion) {
    	// Only the flag reset is posted to the UI thread. onErrorProcessData is called directly on
    	// the thread that delivered the error.
    	mHandler.post(new Runnable() {
    		public void run() {
    			onWaiting = false;
    		}
    	});
    	onErrorProcessData(errorTable, accion);
    }
}
