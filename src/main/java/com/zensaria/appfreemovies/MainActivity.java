/*
 * Shows the launcher layout. A tapped button opens the movie list and passes the button's own
 * label as the PageTitle extra.
 */
package com.zensaria.appfreemovies;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
	}

	public void onClick_ShowMovies(View v) {
		Intent intent = new Intent(this, NewAndUpcomingVideosList.class);
		// The tests show the label arriving unchanged, for example "Hindi movies".
		intent.putExtra("PageTitle", ((Button) v).getText().toString());
		startActivity(intent);
	}
}
