/*
 * A result callback: success passes an untyped object, and failure passes an error key, a title, a
 * string error table and a ModelAction.Acciones action.
 */
package com.elroro.listeners;

import com.braroto.abancanetwork.model.ModelAction;

import java.util.Hashtable;

public interface ResultWithTitleAndObjectModelActionListener {

    void onSuccessProcessData(Object object);
    void onErrorProcessData(String errorKey, String title, Hashtable<String,String> exceptions, ModelAction.Acciones action);
}
