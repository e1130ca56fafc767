/*
 * Plays a YouTube video in a WebView by loading the embed page for the Video_ID extra, with
 * Video_Title as the screen title.
 */
package com.zensaria.appfreemovies;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class PopUpPlayVideo extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("Video_Title"));
		WebView web = new WebView(this);
		// The embed player runs on JavaScript.
		web.getSettings().setJavaScriptEnabled(true);
		web.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("Video_ID"));
		setContentView(web);
	}
}
