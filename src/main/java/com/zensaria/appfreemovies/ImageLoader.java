/*
 * Loads a picture from a URL into an ImageView on AsyncTask's thread pool and shows a placeholder
 * resource until it arrives. The view first gets the placeholder and is registered with its URL.
 * The background step then decodes the stream, and the main-thread step sets the bitmap only if
 * the view still maps to that same URL.
 */
package com.zensaria.appfreemovies;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class ImageLoader {

	// the url each view last asked for: a row rebound while an older download runs keeps its new picture
	private Map<ImageView, String> imageViews = new WeakHashMap<ImageView, String>();

	public ImageLoader(Context context) {
	}

	public void DisplayImage(final String url, int loader, final ImageView imageView) {
		imageView.setImageResource(loader);
		imageViews.put(imageView, url);
		new AsyncTask<Void, Void, Bitmap>() {

			@Override
			protected Bitmap doInBackground(Void... unused) {
				try {
					InputStream is = new URL(url).openStream();
					try {
						return BitmapFactory.decodeStream(is);
					} finally {
						is.close();
					}
				} catch (IOException e) {
					Log.e("ImageLoader", e.toString());
					// A failed download returns null, and onPostExecute skips null, so the
					// placeholder stays.
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null && url.equals(imageViews.get(imageView))) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
