/*
 * Drives the app end to end under Robolectric against MediaServer, which the shared FreeMovies
 * helpers start once and reach through the JVM proxy settings. Each test opens the movie list by
 * tapping a launcher button, lets settle run the main looper until loading ends, and then checks
 * the rows, dialogs, toasts and started intents. The helpers at the bottom read the grid's child
 * views, so they see only the rows the grid has laid out, not every adapter item.
 */
package com.zensaria.appfreemovies;

import static com.zensaria.appfreemovies.FreeMovies.openList;
import static com.zensaria.appfreemovies.FreeMovies.settle;
import static com.zensaria.appfreemovies.FreeMovies.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FreeMoviesTest {

	/**
	 * The English first page in grid order; two tests compare against it, one of them after going
	 * back with Back.
	 */
	static final List<String> FIRST_PAGE = asList("Nosferatu", "Metropolis", "The General", "Sherlock Jr.", "The Kid", "His Girl Friday");

	@Test
	public void launcherOpensTheChosenList_hindiAsksForHindiMovies() throws Exception {
		// The button's label travels as PageTitle, and MediaServer filters rows by the lang query,
		// so only Hindi titles appear.
		NewAndUpcomingVideosList list = openList(R.id.btnHindi);
		assertEquals("Hindi movies", list.getIntent().getStringExtra("PageTitle"));
		settle(list);
		assertEquals(asList("Mughal-e-Azam", "Mother India", "Pyaasa"), titles(list));
	}

	@Test
	public void englishFirstPageShowsSixTitlesAndPosters() throws Exception {
		NewAndUpcomingVideosList list = openList(R.id.btnEnglish);
		assertEquals("English movies", list.getTitle());
		settle(list);
		assertEquals(FIRST_PAGE, titles(list));
		assertEquals("http://img.youtube.com/vi/metropolis27/0.jpg", ((ItemDetails) list.gv1.getItemAtPosition(1)).getImageURL());
		// Poster downloads run on the thread pool, so the test polls until the first poster has
		// replaced the loader drawable.
		waitFor(() -> shadowOf(poster(list, 0).getDrawable()).getCreatedFromResId() != R.drawable.loader);
		assertTrue(shadowOf(poster(list, 0).getDrawable()).getCreatedFromResId() != R.drawable.loader);
		assertEquals(R.drawable.loader, shadowOf(poster(list, 1).getDrawable()).getCreatedFromResId());

		// a row rebound to another movie while its earlier poster still loads keeps the new movie's picture
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// With the executor overridden to run tasks inline, each getView downloads at once and
		// only onPostExecute waits for the looper. By then the row's view maps to row 1's URL, so
		// the first call's result is dropped.
		View row = list.gv1.getAdapter().getView(0, null, list.gv1);
		list.gv1.getAdapter().getView(1, row, list.gv1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.loader, shadowOf(((ImageView) row.findViewById(R.id.photo)).getDrawable()).getCreatedFromResId());
	}

	@Test
	@Config(qualifiers = "h1400dp-large")
	public void largeAndExtraLargeScreensAskForFourteenAPage() throws Exception {
		NewAndUpcomingVideosList list = openList(R.id.btnEnglish);
		settle(list);
		assertEquals(10, titles(list).size());
		// The new qualifiers apply to activities built afterwards, so the second openList runs on
		// an xlarge screen.
		RuntimeEnvironment.setQualifiers("h1400dp-xlarge");
		list = openList(R.id.btnEnglish);
		settle(list);
		assertEquals(10, titles(list).size());
	}

	@Test
	public void loadMoreShowsTheNextPage_backThePageBeforeThenCloses() throws Exception {
		NewAndUpcomingVideosList list = openList(R.id.btnEnglish);
		settle(list);
		// Load more fetches the next page, and settle waits again until its loading dialog closes.
		list.findViewById(R.id.btnloadmore).performClick();
		settle(list);
		assertEquals(asList("Detour", "Charade", "The Last Man on Earth", "Night of the Living Dead"), titles(list));
		assertEquals("http://img.youtube.com/vi/detour19451/0.jpg", ((ItemDetails) list.gv1.getItemAtPosition(0)).getImageURL());
		// The first Back returns to the previous page instead of leaving; only the second Back
		// finishes the activity.
		list.onBackPressed();
		settle(list);
		assertEquals(FIRST_PAGE, titles(list));
		assertFalse(list.isFinishing());
		list.onBackPressed();
		assertTrue(list.isFinishing());
	}

	@Test
	public void homeAndCellTapToast() throws Exception {
		NewAndUpcomingVideosList list = openList(R.id.btnEnglish);
		settle(list);
		// The cell tap toasts the wait text, then a CRLF, then the tapped title.
		list.gv1.performItemClick(list.gv1.getChildAt(3), 3, 3);
		assertEquals("Please wait loading movie...\r\n Sherlock Jr.", ShadowToast.getTextOfLatestToast());
		list.findViewById(R.id.imageButton1).performClick();
		assertEquals("Please wait loading...", ShadowToast.getTextOfLatestToast());
		assertTrue(list.isFinishing());
	}

	@Test
	public void playStartsTheTrailer_orSaysThereIsNone() throws Exception {
		NewAndUpcomingVideosList list = openList(R.id.btnEnglish);
		settle(list);
		cellButton(list, 0, R.id.btnplay).performClick();
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals("Nosferatu", intent.getStringExtra("Video_Title"));
		PopUpPlayVideo play = Robolectric.buildActivity(PopUpPlayVideo.class, intent).setup().get();
		assertEquals("Nosferatu", play.getTitle());
		// The player loads the YouTube embed address with the movie's video id appended.
		assertEquals("https://www.youtube.com/embed/nosferatu22", loadedUrl(play));

		// For cell 2, play starts no activity and raises a No Trailer alert instead.
		cellButton(list, 2, R.id.btnplay).performClick();
		assertNull(shadowOf(list).getNextStartedActivity());
		assertEquals("No Trailer", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void infoShowsThePlot() throws Exception {
		NewAndUpcomingVideosList list = openList(R.id.btnEnglish);
		settle(list);
		cellButton(list, 4, R.id.btninfo).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Movie : The Kid", shadowOf(dialog).getTitle());
		assertEquals("A tramp raises a child he found abandoned in an alley.", ((TextView) dialog.findViewById(R.id.movplot)).getText().toString());
	}

	@Test
	public void sliderShowsTheAppsAndATapOpensItsPage() throws Exception {
		NewAndUpcomingVideosList list = openList(R.id.btnEnglish);
		settle(list);
		List<String> names = new ArrayList<String>();
		// Each flipper child is one app page, and its txtTitle holds the app's name.
		for (int i = 0; i < list.imageViewFlipper.getChildCount(); i++) {
			names.add(((TextView) list.imageViewFlipper.getChildAt(i).findViewById(R.id.txtTitle)).getText().toString());
		}
		assertEquals(asList("Free Songs", "Daily Quotes"), names);

		list.imageViewFlipper.getChildAt(1).findViewById(R.id.ImageView3_Left).performClick();
		Intent intent = shadowOf(list).getNextStartedActivity();
		AppDetailsActivity details = Robolectric.buildActivity(AppDetailsActivity.class, intent).setup().get();
		assertEquals("Daily Quotes", details.getTitle());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.quotes", loadedUrl(details));

		// The title of a page starts the details activity just as its picture does, carrying that
		// app's title.
		list.imageViewFlipper.getChildAt(0).findViewById(R.id.txtTitle).performClick();
		assertEquals("Free Songs", shadowOf(list).getNextStartedActivity().getStringExtra("appTitle"));
	}

	@Test
	public void withoutNetworkTheListFetchesNothing() throws Exception {
		// With no active network, ConnectionDetector reports false before anything is fetched, so
		// neither a loading dialog nor an adapter is created.
		networkOff();
		NewAndUpcomingVideosList list = openList(R.id.btnEnglish);
		assertEquals("No Internet connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(list.pDialog);
		assertNull(list.gv1.getAdapter());
	}

	@Test
	public void networkLostAfterLoading_playInfoAndAdsAlert() throws Exception {
		NewAndUpcomingVideosList list = openList(R.id.btnEnglish);
		settle(list);
		// Once the network is off, play, info and an ad tap each raise a dialog instead of
		// starting anything.
		networkOff();
		cellButton(list, 0, R.id.btnplay).performClick();
		assertNull(shadowOf(list).getNextStartedActivity());
		assertEquals("No Internet connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		cellButton(list, 0, R.id.btninfo).performClick();
		assertEquals("Network Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

		list.imageViewFlipper.getChildAt(0).findViewById(R.id.ImageView3_Left).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Dialog button clicks arrive through a handler message, so the looper must idle before
		// the started intent shows up.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(list).getNextStartedActivity().getAction());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(list).getNextStartedActivity().getAction());
	}

	@Test
	public void unreachableServerShowsConnectionIssue() throws Exception {
		// Calling serve first makes http.proxyPort hold the server's port. The port is saved here
		// and restored in finally, because system properties outlive the test and the server is
		// not started again.
		FreeMovies.serve();
		String port = System.getProperty("http.proxyPort");
		// Binding port 0 and then closing the socket leaves a port where nothing listens, so every
		// proxied request is refused.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		try {
			NewAndUpcomingVideosList list = openList(R.id.btnEnglish);
			settle(list);
			assertEquals("Connection Issue", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
			assertNull(list.gv1.getAdapter());
			// the server is back: the next page loads
			System.setProperty("http.proxyPort", port);
			// After the failed first page the list can still load more, and with the proxy
			// restored it fetches the second page.
			list.findViewById(R.id.btnloadmore).performClick();
			settle(list);
			assertEquals("Detour", titles(list).get(0));
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	/**
	 * Reads the names from the grid's current child views, which are only the rows the grid has
	 * laid out.
	 */
	static List<String> titles(NewAndUpcomingVideosList list) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.gv1.getChildCount(); i++) {
			titles.add(((TextView) list.gv1.getChildAt(i).findViewById(R.id.name)).getText().toString());
		}
		return titles;
	}

	static ImageView poster(NewAndUpcomingVideosList list, int position) {
		return (ImageView) list.gv1.getChildAt(position).findViewById(R.id.photo);
	}

	static View cellButton(NewAndUpcomingVideosList list, int position, int id) {
		return list.gv1.getChildAt(position).findViewById(id);
	}

	/**
	 * The activity's WebView is the first child of android.R.id.content, and its shadow records
	 * the last URL it loaded.
	 */
	static String loadedUrl(Activity activity) {
		WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		return shadowOf(web).getLastLoadedUrl();
	}

	static void networkOff() {
		// Clearing the active network info makes ConnectionDetector's null check report no
		// connection.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}
}
