/*
 * Batches marker writes on one shared Timer: each addMarkerForSave queues a copy of the marker and
 * restarts a 2000 ms countdown, so the database is written only after two seconds with no new
 * adds. The flush rewrites each queued marker by delete then insert, under the same monitor that
 * guards the queue. setCtx must be called before the first flush, because the task opens the
 * database through ctx.
 */
package com.evtato.ps.screens.main_screen;

import android.content.Context;

import com.evtato.ps.db.DBInitializer;
import com.evtato.ps.db.MarkerDBFacade;
import com.evtato.ps.model.Marker;
import com.evtato.ps.model.MarkerImpl;
import com.evtato.ps.model.MarkerType;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SaveTimer extends Timer {
	private final static int DELAYED_TIME = 2000;

	private static SaveTimer timer = new SaveTimer();

	private final List<Marker> markersForSave = new ArrayList<Marker>();

	private final Object monitor = new Object();

	private SaveMarkerTimerTask timerTask;

	private SaveTimer() {
	}

	private Context ctx = null;

	public static SaveTimer getInstance() {
		return timer;
	}

	public void setCtx(Context ctx) {
		this.ctx = ctx;
	}

	public void addMarkerForSave(final Marker markerForSave) {
		synchronized (monitor) {
			if (timerTask != null) {
				timerTask.cancel();
			}
			// A clone is queued so later edits to the caller's marker don't change the pending
			// save; remove uses equals to drop an earlier queued copy of the same marker.
			Marker copyOfMarkerForSave = markerForSave.clone();
			markersForSave.remove(copyOfMarkerForSave);
			markersForSave.add(copyOfMarkerForSave);

			((MarkerImpl) markerForSave).setChanged(false);

			timerTask = new SaveMarkerTimerTask();

			timer.schedule(timerTask, DELAYED_TIME);
		}
	}

	private class SaveMarkerTimerTask extends TimerTask {
		@Override
		public void run() {
			synchronized (monitor) {
				MarkerDBFacade facade = new MarkerDBFacade(DBInitializer
						.createInstance(ctx).getDb());
				for (Marker marker : markersForSave) {
					facade.deleteObject(marker);
					if (marker.getType() != MarkerType.NONE) {
						facade.insertObject(marker);
					}
				}
				markersForSave.clear();
			}
		}
	}
}
