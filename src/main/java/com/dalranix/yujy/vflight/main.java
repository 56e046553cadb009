/*
 * Shows the app's menu from the main_list array resource and opens the matching screen when an
 * entry is tapped, and loads a banner ad into the adview_main container.
 */
package com.dalranix.yujy.vflight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class main extends Activity {
    ListView lv = null;
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        // Each string in R.array.main_list becomes one row laid out with R.layout.listview.
        ArrayAdapter<?> adapter = ArrayAdapter.createFromResource(
                this,
                R.array.main_list,
                R.layout.listview);
        lv = (ListView) findViewById(R.id.main_lview);
        lv.setAdapter(adapter);
        
        lv.setOnItemClickListener(new ListView.OnItemClickListener() {
        	public void onItemClick(
        			AdapterView<?> parent,View view,int position,long id) {
        		Intent it = null;
        		
        		// Positions map to screens by index, so this switch must follow the order of the
        		// entries in main_list; position 4, for example, opens flight_time.
        		switch (position) {
        		case 0:
        			it = new Intent(main.this, about.class);
        			break;
        		case 1:
        			it = new Intent(main.this, terminal.class);
        			break;
        		case 2:
        			it = new Intent(main.this, flight_status.class);
        			break;
        		case 3:
        			it = new Intent(main.this, weather.class);
        			break;
        		case 4:
        			it = new Intent(main.this, flight_time.class);
        			break;
        		case 5:
        			it = new Intent(main.this, airport_phone.class);
        			break;
        		// Any position past 5 opens nothing, which also keeps startActivity from getting a
        		// null intent.
        		default:
        			return;
        		}

        		startActivity(it);
        	}
        });
        
		// The ad view is built in code and added to its container before the ad request is made.
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		LinearLayout lLayout = (LinearLayout) findViewById(R.id.adview_main);
		lLayout.addView(adView);
		adView.loadAd(new AdRequest());	        
	}
}
