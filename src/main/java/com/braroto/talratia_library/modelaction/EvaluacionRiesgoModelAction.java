/*
 * Packs a TalratiaRiskResults, an event uuid and values read from the TalratiaWrapper singleton
 * into the parameters of a ModelAction command named EvaluacionRiesgo, then calls send. Its
 * onSuccess and onError overrides forward to an optional EvaluacionRiesgoListener. The listener
 * stays null when the two-argument constructor is used, and then both outcomes are silently
 * ignored.
 */
package com.braroto.talratia_library.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.braroto.talratia_library.listeners.EvaluacionRiesgoListener;
import com.braroto.talratia_library.wrapper.TalratiaRiskResults;
import com.braroto.talratia_library.wrapper.TalratiaWrapper;

import java.util.Hashtable;

import uk.co.elvivio.kserializable.KString;

public class EvaluacionRiesgoModelAction extends ModelAction {

  public String uuid;
  public TalratiaRiskResults risk;
  public EvaluacionRiesgoListener listener;

  public EvaluacionRiesgoModelAction(TalratiaRiskResults risk, String uuid) {
    this.risk = risk;
    this.uuid = uuid;
    setCommandName("EvaluacionRiesgo");
  }

  public EvaluacionRiesgoModelAction(TalratiaRiskResults risk, String uuid, EvaluacionRiesgoListener listener){
    this(risk, uuid);
    this.listener = listener;
  }

  @Override
  public void execute() {
    resetParams();
    // operationResult true becomes "OK". False, which is the default in TalratiaRiskResults,
    // becomes "KO".
    addParam("RESULTADO_EVALUACION", new KString(risk.isOperationResult() ? "OK" : "KO"));
    addParam("EVALUACION", TalratiaWrapper.getInstance().volcadoTalratia(risk));
    addParam("COMANDO_EVALUADO", new KString(risk.getCommandName()));
    addParam("TALRATIA_PINPOINT_EVENT_ID", new KString(uuid));
    addParam("ACTIVITY", new KString(risk.getActivity()));
    addParam("TALRATIA_BANK_SESSION_ID", new KString(TalratiaWrapper.getInstance().getSessionCookie()));
    addParam("TALRATIA_PUID", new KString(TalratiaWrapper.getInstance().getPuid()));
    // TALRATIA_DEVICE_ID is added only when the wrapper has properties. Otherwise the parameter is
    // left out entirely rather than sent empty.
    if(TalratiaWrapper.getInstance().getProperties() != null){
      addParam("TALRATIA_DEVICE_ID", new KString(TalratiaWrapper.getInstance().getProperties().getDeviceKey()));
    }

    send();

  }

  @Override
  public void onSuccess(Hashtable hashtable) {
    // The listener is optional, so both callbacks check it for null before forwarding.
    if(listener != null){
      listener.onSuccess();
    }
  }

  @Override
  public void onError(Hashtable<String, Object> hashtable, Acciones acciones) {
    if(listener != null) {
      listener.onError();
    }
  }
}
