package com.zensaria.appfreemovies;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import media.MediaServer;

/** What the start and the tests share: the stand-in server, the launcher tap, the wait for the app. */
class FreeMovies {

	/**
	 * The server and its proxy settings are set up once. Later calls reuse them.
	 */
	static boolean started;

	/** Starts the stand-in once, then opens the launcher, taps a choice and opens the list it asks for. */
	static NewAndUpcomingVideosList openList(int choice) throws Exception {
		serve();
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(choice).performClick();
		return Robolectric.buildActivity(NewAndUpcomingVideosList.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	static void serve() throws Exception {
		if (!started) {
			MediaServer.start();
			started = true;
		}
	}

	/** Runs the main looper until the list's loading dialog is gone (the page and its ads, or an error). */
	static void settle(NewAndUpcomingVideosList list) throws InterruptedException {
		waitFor(() -> !list.pDialog.isShowing());
	}

	/**
	 * Waits at most 500 rounds of 20 ms, about 10 s. It does not fail on timeout, so the
	 * assertions that follow catch a stuck load. The last idle runs whatever the final round
	 * posted.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
