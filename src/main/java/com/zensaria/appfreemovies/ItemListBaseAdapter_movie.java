/*
 * Feeds a grid of movie rows from a list of ItemDetails: it inflates item_movie and fills in each
 * row's title and poster. Every poster goes through this adapter's single ImageLoader, which shows
 * the loader drawable until the download finishes.
 */
package com.zensaria.appfreemovies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ItemListBaseAdapter_movie extends BaseAdapter {

	private ArrayList<ItemDetails> itemDetailsArrayList;
	private LayoutInflater l_Inflater;
	private ImageLoader imgLoader;

	public ItemListBaseAdapter_movie(Context context, ArrayList<ItemDetails> results) {
		// a copy: the activity clears and refills its list off the main thread for the next page
		itemDetailsArrayList = new ArrayList<ItemDetails>(results);
		l_Inflater = LayoutInflater.from(context);
		imgLoader = new ImageLoader(context);
	}

	public int getCount() {
		return itemDetailsArrayList.size();
	}

	public Object getItem(int position) {
		return itemDetailsArrayList.get(position);
	}

	public long getItemId(int position) {
		// Positions double as ids; this holds because the copied list is private and no method
		// here changes it.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, and its title and poster are always overwritten
		// below.
		if (convertView == null) {
			convertView = l_Inflater.inflate(R.layout.item_movie, parent, false);
		}
		ItemDetails item = itemDetailsArrayList.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(item.getName());
		// Rebinding a recycled row registers the new URL, so an older download still running for
		// that view is dropped when it ends.
		imgLoader.DisplayImage(item.getImageURL(), R.drawable.loader, (ImageView) convertView.findViewById(R.id.photo));
		return convertView;
	}
}
