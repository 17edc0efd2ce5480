/*
 * Carries the outcome of a risk check for one command: a success flag, a numeric result code with
 * its text, the activity and the command name. EvaluacionRiesgoModelAction turns the flag into OK
 * or KO and sends the command name and activity as parameters.
 */
package com.braroto.talratia_library.wrapper;

import java.io.Serializable;

public class TalratiaRiskResults implements Serializable {
  /**
   * A new object reports a failed operation until setOperationResult(true) is called.
   */
  public boolean operationResult = false;
  public int resultCode;
  public String resultTranslate;
  public String activity;
  public String commandName;

  public TalratiaRiskResults(String commandName) {
    setCommandName(commandName);
  }

  /**
   * This form leaves commandName null, so getCommandName returns null until it is set.
   */
  public TalratiaRiskResults() {

  }

  public String getActivity() {
    return activity;
  }

  public String getCommandName() {
    return commandName;
  }

  public int getResultCode() {
    return resultCode;
  }

  public String getResultTranslate() {
    return resultTranslate;
  }

  public boolean isOperationResult() {
    return operationResult;
  }

  public void setActivity(String activity) {
    this.activity = activity;
  }

  public void setCommandName(String commandName) {
    this.commandName = commandName;
  }

  public void setOperationResult(boolean operationResult) {
    this.operationResult = operationResult;
  }

  public void setResultCode(int resultCode) {
    this.resultCode = resultCode;
  }

  public void setResultTranslate(String resultTranslate) {
    this.resultTranslate = resultTranslate;
  }
}
