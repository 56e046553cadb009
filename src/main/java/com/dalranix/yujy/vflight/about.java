/*
 * Shows an about screen as a one-row list filled from five string resources, with a banner ad
 * added to a container below it.
 */
package com.dalranix.yujy.vflight;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class about extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		// These keys must equal the map keys in getData and pair by position with the view id
		// array, so "author", the third key, fills about_author, the third id.
		String[] eltname = {"title","version","author","disclaimer","content"};  
		
		ListView lv = (ListView)findViewById(R.id.about_lv);
		
		SimpleAdapter adapter = new SimpleAdapter(
				this, getData(), R.layout.listabout, eltname, 
				new int[]{R.id.about_title,R.id.about_version,R.id.about_author,R.id.about_disclaimer,R.id.about_content} );
		
		lv.setAdapter(adapter);
		
		// The ad view is made in code and placed into the adview_about container from the layout;
		// loadAd starts fetching an ad for it.
		AdView adView = new AdView(this, AdSize.BANNER, "a14da436a4523a5");
		LinearLayout layout = (LinearLayout) findViewById(R.id.adview_about);
		layout.addView(adView);
		adView.loadAd(new AdRequest());
	
	}
	
	/**
	 * Returns a list with one map, so the ListView shows exactly one row holding all five texts.
	 */
	private ArrayList<HashMap<String, Object>> getData() {
    	ArrayList<HashMap<String, Object>> al = new ArrayList<HashMap<String, Object>>();
    	HashMap<String,Object> tempHashMap = new HashMap<String,Object>();
    	 
    	tempHashMap .put("title",this.getString(R.string.about_title));
    	tempHashMap .put("version",this.getString(R.string.about_version));
    	tempHashMap .put("author",this.getString(R.string.about_author));
    	tempHashMap .put("disclaimer", this.getString(R.string.about_disclaimer));
    	tempHashMap .put("content", this.getString(R.string.about_content));
    	al.add(tempHashMap);
		return al;
	}
	
	
}
