package com.talratia.taz.behave;

public interface ReadyCheck {
	boolean isReady();
}
