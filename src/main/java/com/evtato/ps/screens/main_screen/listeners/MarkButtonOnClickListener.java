/*
 * Moves one marker to its next type on a button click, shows that type's image on the clicked
 * button, and passes the marker to the shared save timer.
 */
package com.evtato.ps.screens.main_screen.listeners;

import android.view.View;
import android.widget.ImageButton;

import com.evtato.ps.model.Marker;
import com.evtato.ps.model.MarkerImpl;
import com.evtato.ps.screens.main_screen.SaveTimer;

/**
 * Listener to change markers.
 * 
 */
public class MarkButtonOnClickListener implements View.OnClickListener
{
	private Marker marker;
	private SaveTimer saveTimer;

	public MarkButtonOnClickListener(Marker marker, SaveTimer saveTimer)
	{
		this.marker = marker;
		this.saveTimer = saveTimer;
	}

	/**
	 * The clicked view must be an ImageButton and the marker a MarkerImpl, or the casts throw
	 * ClassCastException.
	 */
	public void onClick(View view)
	{
		((MarkerImpl) marker).setNextMarker();
		((ImageButton) view).setImageResource(marker.getType().getMarkerImage());
		saveTimer.addMarkerForSave(marker);
	}
}
