/*
 * Shows a web page in a full-screen WebView, with the title and address taken from the appTitle
 * and thisAppPage extras of the starting intent.
 */
package com.zensaria.appfreemovies;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class AppDetailsActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("appTitle"));
		WebView web = new WebView(this);
		web.loadUrl(getIntent().getStringExtra("thisAppPage"));
		setContentView(web);
	}
}
