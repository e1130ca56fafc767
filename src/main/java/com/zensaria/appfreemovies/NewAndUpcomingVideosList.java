/*
 * Shows a paged grid of movie trailers for the language chosen by the "PageTitle" intent extra,
 * plus a flipping banner of promoted apps. onCreate sets the page size from the screen class,
 * builds the request URL with getUrl and starts loadMoreListView. That task fetches JSON, fills
 * the parallel mov* lists and the results list, and binds the grid. When it succeeds it points
 * _strvurl at the ads endpoint and runs loadAddsforApps, which fills the app* lists and feeds
 * setImagesToFlipper. Because that step overwrites the shared URL, every page change (load more,
 * back) calls getUrl again before starting a new load.
 */
package com.zensaria.appfreemovies;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewAndUpcomingVideosList extends Activity  {

	/**
	 * Request URL read by both background tasks. getUrl sets it for movie pages, and it is
	 * replaced with the ads endpoint after each successful page load.
	 */
	private String _strvurl;
	/**
	 * Progress dialog shared by both tasks; each task's onPreExecute creates a new one and its
	 * onPostExecute dismisses it.
	 */
	ProgressDialog pDialog;

	 
	WebView web;
	
	 ItemListBaseAdapter_movie adapter;
	 GridView gv1;
	 
	 /**
	  * Parallel lists that loadMoreListView refills for each page; index i in every list describes
	  * the same movie and matches grid position i.
	  */
	 private List<String> movposter = new ArrayList<String>();
	 private List<String> movvid = new ArrayList<String>();
	 private List<String> movtitle = new ArrayList<String>();
	 private List<String> movdesc = new ArrayList<String>();
		 
	 ConnectionDetector cd;
	 Handler handler;
	 Runnable runnable;
	    
	 public String strIsMenu="showmenu";
	 final Context context = this;

	 String _mediatype;
	 /**
	  * _sfm is the offset sent as showfrom and _sto the value sent as showto, which is always the
	  * page size here. _pagesize is the step set from the screen size.
	  */
	 int _sto=0;
	 int _sfm=0;
	 int _pagesize=0;
	 int _pageno=0;
	 String _error;
	 String _screensize;
	 ProgressBar progressBar;
	 ProgressBar progressBar2;
   
	 String pageTitle;
	 
	 
	 
		/**
		 * Parallel app lists for the banner; an index matches the tag on each flipper view. They
		 * are only ever appended to, so they hold every entry loaded since the activity started.
		 */
		private List<String> appName = new ArrayList<String>();
		private List<String> appDesc = new ArrayList<String>();
		private List<String> appDownloadUrl = new ArrayList<String>();
		private List<String> appImage = new ArrayList<String>();
		private List<String> appMediatype = new ArrayList<String>();
		 
		RelativeLayout rl;
		
		 ViewFlipper imageViewFlipper;
		 ImageAdapter imgadapter;
		 String _iserror="noerror";

    /**
     * Item rows for the grid adapter. Each page load clears and refills them, and they are set to
     * null when back finishes the activity.
     */
    ArrayList<ItemDetails> results;
	    
    private ImageButton btnHome;
    private ImageButton btnloadmore;
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
	        setContentView(R.layout.newandupcomingvideos_layout);

	        rl = (RelativeLayout) findViewById(R.id.topRLayout);
	        imageViewFlipper = (ViewFlipper) findViewById(R.id.main_flipper);
			
	        gv1 = (GridView) findViewById(R.id.listV_topsongs);
	                
			btnHome = (ImageButton)findViewById(R.id.imageButton1);
			btnloadmore = (ImageButton)findViewById(R.id.btnloadmore);
	 
	 
			// The screen class picks the page size: large or extra-large loads 14 items, normal
			// and small load 6. Any other class returns "n/a", which matches no branch, so
			// _pagesize and _sto stay 0.
			_screensize = getScreenType();
			if(_screensize.contains("L")){
				
				_sfm=0;
				_pagesize = 14;
			  _sto=_pagesize;
			}else if(_screensize.contains("N")){
				
				_sfm=0;
				_pagesize = 6;
			  _sto=_pagesize;
			
			}else if(_screensize.contains("S")){
				
				_sfm=0;
				_pagesize = 6;
			  _sto=_pagesize;
			
			}
			
	        // The launching intent must supply "PageTitle"; it selects the language in getUrl and
	        // becomes the window title.
	        pageTitle = getIntent().getStringExtra("PageTitle").trim();
			setTitle(pageTitle);
	
			// Builds the first URL with _sfm at 0, e.g. for a large screen showfrom=0&showto=14.
			getUrl(pageTitle);
			
			 // Must exist before loadMoreListView runs, since its doInBackground adds rows to it.
			 results = new ArrayList<ItemDetails>();
			 
			    btnHome.setOnClickListener(new View.OnClickListener() {
			      

					@Override
					public void onClick(View v) {
						
						Toast.makeText(getApplicationContext(), "Please wait loading...",Toast.LENGTH_LONG).show();
						
						finish();
						 
					}
			    });
			    

			    btnloadmore.setOnClickListener(new View.OnClickListener() {
			      
			    	@Override
					public void onClick(View v) {
					
						// Advances one page: on a large screen _sfm goes 0 → 14 → 28 while showto
						// stays 14. getUrl must run again because a finished page load replaced
						// _strvurl with the ads URL.
						_sfm= (_sfm + _pagesize);
						_sto = _pagesize;
						
						getUrl( pageTitle);
						
						Log.e("LMore",_sfm +"--" +_pagesize);
						
						 new loadMoreListView().execute();
						
					}
			        
			    });
			    

			  
			    
			    cd = new ConnectionDetector(getApplicationContext());
			    if ( cd.isConnectingToInternet()){
			    	// The banner stays hidden until setImagesToFlipper adds its first image.
			    	rl.setVisibility(View.INVISIBLE);
			    new loadMoreListView().execute();
			    
			    }else{
			    	
			    	// Without a connection nothing is loaded; only the dialog is shown.
			    	alertMsg("ni","Network Error", "No Internet connection");
			    }
			    
			   
	    
	}

	/**
	 * Shows a dialog with a Close button. msgtype is matched by substring to choose the icon,
	 * falling back to the info icon. The dialog is skipped when the activity is finishing, so a
	 * late task result does not show on a closing window.
	 */
	public void alertMsg(String msgtype, String title, String msg) {
		 
		   AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		   // Setting Dialog Title
		   alertDialog.setTitle(title);
		   // Setting Dialog Message
		   alertDialog.setMessage(msg);
			alertDialog.setIcon(R.drawable.info);

			if (msgtype.contains("ni")){
				alertDialog.setIcon(R.drawable.ni_ico);
			 }else if (msgtype.contains("nv")){ 
				 alertDialog.setIcon(R.drawable.nv_icon);
			 }else if (msgtype.contains("nt")){ 
				 alertDialog.setIcon(R.drawable.nt_icon);
			 }
			 
			alertDialog.setNegativeButton("Close", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		            dialog.cancel();
		           }
		        });
			
			if (!isFinishing()){
				alertDialog.show();
			}
	}
	
	/**
	 * Handler for a play button inside a grid cell; the cell is the button's parent, and its grid
	 * position indexes the mov* lists.
	 */
	public void onClick_PlayMovie(View v) {
       
        
		 
		 int position = gv1.getPositionForView((View) v.getParent());
	   	
		       // "novideo" marks a movie with no trailer; this check runs before the connection
		       // check.
		       if( movvid.get(position).equalsIgnoreCase("novideo")){
		        	alertMsg("nt","No Trailer","Trailer of this movie is not available");
		    	   
		       }else{
		       
		    	   
		        if ( cd.isConnectingToInternet()) {
   
				  
			   	String title = movtitle.get(position).trim();
					String videoid = movvid.get(position).trim();
			   
					// The window title changes to the movie title even when the id is blank and
					// nothing is launched.
					setTitle(title);
					
			   if (videoid!=null && !videoid.trim().equals("")){
			   
			   
		        	Log.e("title", title);
		        	  Log.e("VID", videoid );
		        	  
		        	   // Hands the trimmed id and title to PopUpPlayVideo as extras.
		        	   Intent intent = new Intent(this, PopUpPlayVideo.class);
		        	    intent.putExtra("Video_ID",videoid);
		        	    intent.putExtra("Video_Title",title);
						startActivity(intent);


			   }
		    	   
		        }else{
		        	
		        	alertMsg("ni","Network Error", "No Internet connection");
		        }
		        
	      
	        }
    }
	
	
	/**
	 * Opens the info box for the tapped cell. Release date, cast and director are passed empty,
	 * and showMoreInfo only uses the title, plot and poster.
	 */
	public void onClick1_ShowMoreOptions(View v) {
		  
		   int position = gv1.getPositionForView((View) v.getParent());
		 
		     if (cd.isConnectingToInternet()) 
		     { 
		      
	        	   showMoreInfo(context, movtitle.get(position),"","","",movdesc.get(position),movposter.get(position));
	    
		     }else{
		    	 
		    	 alertMsg("ni","Network Error", "No Internet connection");
		    	 
		     }
}
	
 
 
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
          super.onConfigurationChanged(newConfig);
     
    }
     
   
    /**
     * Builds the movie feed URL from the current _sfm and _sto. "English movies" and "Hindi
     * movies" are matched case-insensitively; any other title leaves _strvurl unchanged.
     */
    public void  getUrl(String strtitle) 
	{
    	
		 Log.e("My Tag", strtitle);
			
			if (strtitle.equalsIgnoreCase("English movies"))
			{
				_strvurl = "http://media.example/emultimediapps/getmultimedi.aspx?reqfor=freemovies&lang=en&showfrom=" + _sfm + "&showto=" + _sto;
				
			}else if(strtitle.equalsIgnoreCase("Hindi movies"))
			{
				_strvurl = "http://media.example/emultimediapps/getmultimedi.aspx?reqfor=freemovies&lang=hn&showfrom=" + _sfm + "&showto=" + _sto;
				
			}
	}	
    
                
    /**
     * Adds one slider view per image URL, in list order, then starts flipping. The count comes
     * from appImages while titles come from appName, so both lists must be the same length.
     */
    private void setImagesToFlipper(ViewFlipper flipper, List<String> appImages)
	    { 
	    	
	    	int imageCount = appImages.size();
	    	
	    	Log.e("XXX",imageCount+"");
	        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        for (int count = 0; count < imageCount; count++) {
	            View view = inflater.inflate(R.layout.slider_layout, imageViewFlipper, false);
	 
	             ImageView imageView = (ImageView) view.findViewById(R.id.ImageView3_Left);
	             TextView txttitle = (TextView) view.findViewById(R.id.txtTitle);
	            
	             txttitle.setText(appName.get(count));
	             // The index tag is read back by onClick_showDetails and onClick_showDetails2 to
	             // find the app.
	             imageView.setTag(count);
	             txttitle.setTag(count);
	             int loader = R.drawable.loader; 
	             
	    		 String image_url = appImages.get(count);
	    		 ImageLoader imgLoader = new ImageLoader(getBaseContext());
	    			
	    		 // Shows the loader drawable until the image at image_url arrives.
	    		 imgLoader.DisplayImage(image_url, loader, imageView);
	    		 
	            imageViewFlipper.addView(view);
	            rl.setVisibility(View.VISIBLE);
	        }
	        // Now lets take care of the flipper
	        flipper.startFlipping();
	    }
    
     
	
	   /**
	    * Banner image tap; the Integer tag set in setImagesToFlipper gives the app index.
	    */
	   public void onClick_showDetails(View v1){
		 
		      ImageView r = (ImageView) v1;
		      int position = (Integer)r.getTag(); 
		      Log.e("position", " " + position);
		      Show_Adds(position);
	   } 
	   

	   /**
	    * Same lookup as onClick_showDetails, for the title text under a banner image.
	    */
	   public void onClick_showDetails2(View v1){
	   
		   
		      TextView r = (TextView) v1;
		      int position = (Integer)r.getTag(); 
		      Log.e("position", " " + position);
		      Show_Adds(position);
	   } 

	   /**
	    * Opens AppDetailsActivity for the app at position, passing its download URL and name. With
	    * no apps loaded it shows a toast and a dialog, waits two seconds on the calling thread,
	    * then finishes. Exceptions from any step are caught and dropped.
	    */
	   public void Show_Adds(int position){
		  
		   String appurl;
		   try
		   {
			   if (appImage.size()>0 && !appImage.isEmpty())
			   {
			   
			 	   Log.e("size", " " + appImage.size());
				   if ( cd.isConnectingToInternet()) { 
					 
						  appurl = appDownloadUrl.get(position);
						  
						  Log.e("appurl", " " + appurl);
						  
						  Intent intent = new Intent(getApplicationContext() , AppDetailsActivity.class);
						    	intent.putExtra("thisAppPage",  appDownloadUrl.get(position));
						    	intent.putExtra("appTitle", appName.get(position));

							startActivity(intent);
							
							Log.e("startActivity", " " + appName.get(position));
							 
				  }else{
				    	   alertNetworkMsg("ni","Network Error", "No Internet connection");
				    }
				 }else{
				   
				   Toast.makeText(this, "Closing Application. Try later.",Toast.LENGTH_LONG).show();
					 try {
						    	alertMsg("ni","Closing Window","Closing Application.\r\n\r\nTry later.");
					     Thread.sleep(2000);
					    finish();
					    
					} catch (InterruptedException e) {
							e.printStackTrace();
				    	}
			   }//If empty
		   }catch(Exception ex){
			    
		   }
	   }
	   
		/**
		 * Dialog whose two buttons open the system wireless or Wi-Fi settings; unlike alertMsg it
		 * does not check isFinishing.
		 */
		public void alertNetworkMsg(String msgtype, String title, String msg) {
			  
			   AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
			   // Setting Dialog Title
			   alertDialog.setTitle(title);
			   // Setting Dialog Message
			   alertDialog.setMessage(msg);
			    alertDialog.setPositiveButton("Enable Network",
		                new DialogInterface.OnClickListener() {
		                    public void onClick(DialogInterface dialog, int id) {
		                    	startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
		                    }
		                })
		            .setNegativeButton("Enable Wi-Fi",
		                    new DialogInterface.OnClickListener() {
		                        public void onClick(DialogInterface dialog, int id) {
		                        	startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
		                        }
		                    });
			   
			   alertDialog.show();
				
		}
	   
	   
	   
	    /**
	     * Back steps one page toward the start, e.g. _sfm 28 → 14 with showto 14, and reloads
	     * through getUrl. At offset 0 or below it finishes and releases the result rows.
	     */
	    @Override
	    public void onBackPressed() { 
	    	
	    	_sto = _pagesize;
	       if(_sfm<=0){
	    	     finish();

               if (results !=null){
	    	     results.clear();
                   results =null;
               }

		     }else{
		    	 
		    	 _sfm = _sfm - _pagesize;
		    	 _sto= _pagesize;
		    	 getUrl( pageTitle);
		    	 new loadMoreListView().execute();
		     }
	    } 
	    
     
	    @Override
	    protected void onDestroy() {
	        super.onDestroy();
	        // Stops method tracing when the activity is destroyed.
	        Debug.stopMethodTracing();
	 
	       
	    }
	    
	    /**
	     * Builds the info box from infobox_m: the poster goes in photo, the plot in movplot and
	     * the title in the dialog title. rdate, staring and director are not read.
	     */
	    public void showMoreInfo(Context context,String title, String rdate, String staring, String director, String plot,  String imgurl)
	    {

		    	LayoutInflater li = LayoutInflater.from(context); 
				View promptsView = li.inflate(R.layout.infobox_m, null);
				
				
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
					   
				alertDialog.setView(promptsView);
		 
				alertDialog.setTitle("Movie : "+title);
				
				ImageView im = (ImageView) promptsView.findViewById(R.id.photo);
				int loader = R.drawable.loader; 
		 
				ImageLoader imgLoader = new ImageLoader(context);
					
				imgLoader.DisplayImage(imgurl, loader, im);
					
				TextView lblplot = (TextView) promptsView.findViewById(R.id.movplot);
				lblplot.setText(plot);
		     
							   // Setting Icon to Dialog
								alertDialog.setIcon(R.drawable.info);
							   alertDialog.setNegativeButton("Close", new DialogInterface.OnClickListener() {
						           public void onClick(DialogInterface dialog, int id) {
						            dialog.cancel();
						           }
						        });
							   
							   // Showing Alert Message
						    
							   alertDialog.show();
	    	
	    	
	    }
	    
	    
		/**
		 * Reduces the configuration's screen-size bits to "L", "N" or "S", with extra-large
		 * counted as "L". Any other value shows a toast and returns "n/a".
		 */
		public String getScreenType(){
		    	String scrnsize="n/a";

		    	int screenSize = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
		    	switch(screenSize) {
		    	    case Configuration.SCREENLAYOUT_SIZE_XLARGE:
		    	    case Configuration.SCREENLAYOUT_SIZE_LARGE:
		    	      scrnsize="L";
		    	        break;
		    	    case Configuration.SCREENLAYOUT_SIZE_NORMAL:
		    	        scrnsize="N";
		    	        break;
		    	    case Configuration.SCREENLAYOUT_SIZE_SMALL:
		    	        scrnsize="S";
		    	        break;
		    	    default:
		    	        Toast.makeText(this, "Screen size is neither large, normal or small",Toast.LENGTH_LONG).show();
		    	}
				return scrnsize;
			}
	    
    /**
     * Loads promoted apps from _strvurl into the app* lists and shows them in the banner. It runs
     * after a successful page load, once _strvurl holds the ads URL.
     */
    private class loadAddsforApps extends AsyncTask<Void, String, Void>  {


    	@Override
       	protected void onPreExecute() {
    		pDialog = new ProgressDialog(NewAndUpcomingVideosList.this);
    		
    		
    		pDialog.setMessage("Please wait...");
    		pDialog.setIndeterminate(true);
    	    pDialog.setCancelable(false);
    	    pDialog.show();
    	   
    	}

    	@Override
    	protected Void doInBackground(Void... unused) {
    			
    			// An empty URL skips the request; the dialog is still dismissed in onPostExecute.
    			if (_strvurl.length() ==0 ) return null;
    		  
    			
       			try{
    			
    				  JSONObject json = JSONfunctions.getJSONfromURL(_strvurl);
    	
    		  		if (json !=null ){
    		  			
    		  			
    		      publishProgress("Loading...");
    		      
        		    // Throws JSONException when the key is missing; the catch then reports the
        		    // message through the dialog.
        		    JSONArray multimedia = json.getJSONArray("Best3CorporatiosApps");
        		  
        		  if (multimedia.length() > 0) {
                  
        		    for (int i = 0; i < multimedia.length(); i++) {
        		      JSONObject entry = multimedia.getJSONObject(i);
        		        
        		      appName.add(entry.getString("appsname"));
        		      appDownloadUrl.add(entry.getString("appsdownloadurl"));
        		      appImage.add(entry.getString("appsimg"));
        		      appDesc.add(entry.getString("appsdesc"));
        		      // Each entry appends one item to every app list, so the indexes stay
        		      // aligned.
        		      appMediatype.add(_mediatype);
        		      
        		    
  
        		    }

        		    
        		    return null;
        		  
        		  }
        		  
        		  
    		  }else{

					// doInBackground runs off the main thread, so the dialog is posted to the UI
					// thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							alertMsg("ni","Http Connection Issue",
									"Remote server may be down or an Internet connection may not be available.Please check and try again.");
						}
					});
    		    	  
    		    	 
    		   }	  
    		  
    		}catch(JSONException e){
    		        Log.e("log_tag", "Error parsing data "+e.toString());
    		           _iserror=e.getMessage();
    		        		publishProgress("ERROR..." + _iserror);
    		        		
    		}
 
  	
    

		return null;
    	}

    	
    	/**
    	 * Replaces the dialog text with the message passed to publishProgress, e.g. "Loading..."
    	 * or an error message.
    	 */
    	protected void onProgressUpdate(String... msg) {
			
             
			  pDialog.setMessage(msg[0]);
	 	      pDialog.setIndeterminate(true);
	 	      pDialog.setCancelable(false);
	 	      pDialog.show();
	 	    
	 	      
	     }
    	
    	@Override
    	protected void onPostExecute(Void unused) {
    		pDialog.dismiss();
  
    		// An empty app list after the request, for any reason, is reported as a connection
    		// problem.
    		if (appName.size() <=0){
    		
    		    alertMsg("ni","Http Connection Issue",
					    "Remote server may be down or an Internet connection may not be available. Please check and try again.");
    		    
    		    
    		}else{
    			
    			setImagesToFlipper(imageViewFlipper,appImage);
   			
    			
    		}


    	} 
    	
    	
    	
    	
    }
    
    /**
     * Fetches one page of movies from _strvurl, refills the mov* lists and results, then binds the
     * grid and chains the ad load.
     */
    private class loadMoreListView extends AsyncTask<Void, Void, Void> {         
        
        @Override
        protected void onPreExecute() { 
            
        	// Cleared here so an error from an earlier run does not block this one.
        	_error = null;
        	pDialog = new ProgressDialog(NewAndUpcomingVideosList.this);
    		pDialog.setMessage("Please wait..");
    		pDialog.setIndeterminate(true);
    	    pDialog.setCancelable(false);
    	    
    	    if (!isFinishing()){
    	  	    pDialog.show();
    	    }
    	    
    	  
        }
        
        @Override
        protected Void doInBackground(Void... unused) {
            
        	// All lists are cleared before the request, so each page replaces the previous one
        	// rather than adding to it.
        	if (results !=null){
        		results.clear(); 
        	}
         
        	movtitle.clear();
        	movvid.clear();
        	movposter.clear();
        	movdesc.clear();
        	
         Log.e("runBack", _strvurl);
    	 Log.e("runBack",_sfm +"--" +_pagesize);
    	 
    	  JSONObject json = JSONfunctions.getJSONfromURL(_strvurl);
    	        
    	 if (json !=null ){
    	    			
    	 try{
    		      
    		        // Entries must have video_id, video_poster, plot_summary and film_album. A
    		        // missing key throws and stops the loop, keeping the entries added so far.
    		        JSONArray multimedia = json.getJSONArray("MyAppseTender");
    		  
    		      Log.e("multimedia", "" + multimedia.length());
    		  
    		  if (multimedia.length() > 0) {
           
    		    for (int i = 0; i < multimedia.length(); i++) {
    		      JSONObject entry = multimedia.getJSONObject(i);
    		        
    		      String videoid = entry.getString("video_id");
    		      String poster = entry.getString("video_poster");
    		      String desc = entry.getString("plot_summary");

    		      movvid.add(videoid);
    		    
    		      movtitle.add(entry.getString("film_album"));
    		  
    		      if (poster.contains("n/a")){
    		    	  poster = "http://img.youtube.com/vi/" + videoid +"/0.jpg" ;
    		      }
    		      
    		      if (poster.contains(".gif")){
    		    	  
    		    	  poster = "http://img.youtube.com/vi/" + videoid +"/0.jpg" ;
    		      }
    		      
    		      movposter.add(poster);
    		      movdesc.add(desc);
    		    
    		      
    	                ItemDetails item_details = new ItemDetails();
  	              
    	                Log.e("film_album", entry.getString("film_album"));
    	                Log.e("VID", videoid);
    	                Log.e("videoimg", poster);
    	    
    	                
    	                
    	                item_details.setName(entry.getString("film_album"));
    	                item_details.setItemDescription("");
    	                // The row's image number is its index within this page.
    	                item_details.setImageNumber(i);
    	                item_details.setPrice("");
    	              
    	                item_details.setImageURL(poster);
    	                item_details.setVideoID(videoid);
    	                
    	                results.add(item_details);
    		      
    		    
    		
    		    }//End FOR
    
    		    return null;
    		  
    		  }
    		  
    	 }catch(JSONException e){
    		        Log.e("log_tag", "Error parsing data "+e.toString());
    		       
    		        }
    	 
    	         
    	    }else{
    	    	  // Only a null response sets _error. A parse failure leaves it null, so
    	    	  // onPostExecute binds whatever rows were added.
    	    	  _error="Found error";
    	      }
    	     
              return null;  
    		
            
        }
         
        
        @Override
        protected void onProgressUpdate(Void... unused) {  
      
             
		  pDialog.setMessage("Please wait loading images..");
	 	      pDialog.setIndeterminate(true);
	 	      pDialog.setCancelable(false);
	 	      
	 	     if (!isFinishing()){
	 	      pDialog.show();
	 	     }
	 	      
	     }
          
        @Override
        protected void onPostExecute(Void unused) {  
                           
        	if (_error!=null){
        		
        		pDialog.dismiss();
        		alertMsg("ni","Connection Issue",
					    "Remote server may be down or an Internet connection may not be available.Please check and try again.");
        		
        	}else{
        	
        	     
                 // A new adapter is built over results for every page, so the grid shows the
                 // refreshed rows.
                 adapter = new ItemListBaseAdapter_movie(NewAndUpcomingVideosList.this, results );
                 
                 gv1.setAdapter(adapter);
                 gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              	 @Override
                 public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                 gv1.getItemAtPosition(position);
          
                 
                                  // "notavailable" marks a missing trailer here; the toast only
                                  // reports status and does not start playback.
                                  if ("notavailable".equals(movvid.get(position))) {
            		                    Toast.makeText(NewAndUpcomingVideosList.this, "Sorry Trailer of the movie \r\n " + movtitle.get(position) + " is not available.",Toast.LENGTH_LONG).show();
                   
                  }else{
                   
                   Toast.makeText(NewAndUpcomingVideosList.this, "Please wait loading movie...\r\n " + movtitle.get(position),Toast.LENGTH_LONG).show();
              	   }
                 }
              });
               
              pDialog.dismiss();
        		
           
       	   // Overwrites the shared URL with the ads endpoint, which is why page changes call
       	   // getUrl before loading again.
       	   _strvurl = "http://media.example/emultimediapps/adsApps.aspx";
        	  	
                // Ads load only with a connection; without one no ad request is made.
                if ( cd.isConnectingToInternet()){
        			
    			    new loadAddsforApps().execute();
        		}
                
        		
           }   	
        	
       
        	
        }
    }

	}
