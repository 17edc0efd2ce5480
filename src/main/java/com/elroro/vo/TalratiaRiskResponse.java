/*
 * Holds a uuid and a user-activity string in public mutable fields, filled by the constructor and
 * read or replaced through getters and setters.
 */
package com.elroro.vo;

public class TalratiaRiskResponse {

	public String uuid;
	public String userActivity;

	public TalratiaRiskResponse(String uuid, String userActivity) {
		this.uuid = uuid;
		this.userActivity = userActivity;
	}

	public String getUserActivity() {
		return userActivity;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUserActivity(String userActivity) {
		this.userActivity = userActivity;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

}
