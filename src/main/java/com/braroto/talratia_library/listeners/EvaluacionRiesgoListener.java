/*
 * EvaluacionRiesgoModelAction forwards its own onSuccess and onError to these argument-free
 * callbacks.
 */
package com.braroto.talratia_library.listeners;

public interface EvaluacionRiesgoListener {

  void onSuccess();

  void onError();
}
