/*
 * Contract for objects that expose a notification hash identifier.
 */
package com.elroro.vo;

public interface NotifHashIdObject {

	public String getNotifHashId();

}
