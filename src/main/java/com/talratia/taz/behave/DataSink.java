package com.talratia.taz.behave;

import org.json.JSONObject;

public interface DataSink {
	void sendData(JSONObject jsonObject);
}
