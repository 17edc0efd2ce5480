/*
 * A result callback: success delivers one untyped object, and failure delivers a string-keyed
 * error table and the failed ModelAction.Acciones action.
 */
package com.elroro.listeners;

import com.braroto.abancanetwork.model.ModelAction;

import java.util.Hashtable;

public interface ResultWithObjectModelActionListener {

    void onSuccessProcessData(Object object);
    void onErrorProcessData(Hashtable<String,String> exceptions, ModelAction.Acciones action);
}
