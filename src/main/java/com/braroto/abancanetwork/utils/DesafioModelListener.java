/*
 * Callback that reports successful data processing, or failure with an error table and the action
 * involved.
 */
package com.braroto.abancanetwork.utils;

import com.braroto.abancanetwork.model.ModelAction;

import java.util.Hashtable;

public interface DesafioModelListener {
     void onSuccessProcessData();
     void onErrorProcessData(Hashtable errors, ModelAction.Acciones accion);
}
