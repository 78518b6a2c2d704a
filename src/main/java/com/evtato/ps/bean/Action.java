/*
 * Command contract: doAction runs against an Activity; getAttributes returns a name-to-value map.
 */
package com.evtato.ps.bean;

import android.app.Activity;

import java.util.Map;

public interface Action {
	public void doAction(Activity mainActivity);
	public Map<String, Object> getAttributes();
}
