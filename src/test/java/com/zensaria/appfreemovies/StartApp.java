package com.zensaria.appfreemovies;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: Robolectric hosts the app, the launcher's "English movies" is tapped, and what a user
 *  then sees is printed. Not part of the plain test run; the README says how to start it. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/**
	 * Takes the same path as the tests and waits for the load to settle before printing. It lists
	 * only cells and slider pages laid out at that moment, in view order.
	 */
	@Test
	public void start() throws Exception {
		NewAndUpcomingVideosList list = FreeMovies.openList(R.id.btnEnglish);
		FreeMovies.settle(list);
		System.out.println("== " + list.getTitle());
		for (int i = 0; i < list.gv1.getChildCount(); i++) {
			View cell = list.gv1.getChildAt(i);
			System.out.println("movie: " + ((TextView) cell.findViewById(R.id.name)).getText());
		}
		for (int i = 0; i < list.imageViewFlipper.getChildCount(); i++) {
			View page = list.imageViewFlipper.getChildAt(i);
			System.out.println("app: " + ((TextView) page.findViewById(R.id.txtTitle)).getText());
		}
	}
}
