/*
 * A result callback: success passes a title, a screen string and a string data table, and failure
 * passes an error key, a title, an error table and a ModelAction.Acciones action.
 */
package com.elroro.listeners;

import com.braroto.abancanetwork.model.ModelAction;

import java.util.Hashtable;

public interface ResultWithTitleAndScreenModelActionListener {

    void onSuccessProcessData(String title, String screen, Hashtable<String,String> data);
    void onErrorProcessData(String errorKey, String title, Hashtable<String,String> exceptions, ModelAction.Acciones action);
}
