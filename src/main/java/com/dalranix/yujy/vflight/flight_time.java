/*
 * Queries a remote service for flight schedules between two places typed by the user and shows
 * them as a list under a title. A button click shows a progress dialog and starts a worker thread
 * that builds the request URL, runs the blocking fetch and posts the result to a handler bound to
 * the UI looper. That handler fills the title and list and then closes the dialog. The myHttpGet
 * field is set by the worker and read later by showList and getData, so those two only work after
 * a query has posted its message.
 */
package com.dalranix.yujy.vflight;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class flight_time extends Activity {
	private MyHttpGet myHttpGet = null;
	private Handler mHandler = null;
	private ProgressDialog pd = null;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_time);
		Button query = (Button) findViewById(R.id.flight_time_btn);
		query.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Kept in pd so the message handler and onDestroy can dismiss it.
				pd = ProgressDialog.show(flight_time.this, null, "正在查询,请稍候！");
				new Thread() {
					public void run() {
						EditText et1 = (EditText) 
							findViewById(R.id.flight_time_et_from);
						EditText et2 = (EditText) 
							findViewById(R.id.flight_time_et_to);
						// Uri.encode escapes any ';' inside the inputs, so the literal ';' between
						// them stays the only separator; for example, inputs A and B give cont=A;B
						// after the base URL resource and cmd=flight_time&.
						String urlStr =								
							getString(R.string.url) +
							"cmd=" + "flight_time&" + 
							"cont=" + Uri.encode(et1.getText().toString()) + ";" +
							Uri.encode(et2.getText().toString());
						
						myHttpGet = new MyHttpGet(urlStr);
						Message message = Message.obtain();
						// The blocking fetch runs here, off the UI thread, and its result, which
						// may be null, travels as the message object.
						message.obj = myHttpGet.HttpGet();
						// mHandler is assigned in onCreate right after the listener is set, so it
						// exists before any click can start this thread.
						mHandler.sendMessage(message);
					}
				}.start();
			}
		});
		
		// onCreate runs on the UI thread, so this is the main looper and handleMessage may touch
		// views.
		mHandler = new MessageHandler(Looper.myLooper());			
		
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		LinearLayout lLayout = (LinearLayout) findViewById(R.id.adview_time);
		lLayout.addView(adView);
		adView.loadAd(new AdRequest());		
	}
	
	/**
	 * Receives the worker's result on the UI thread and hands it to showList before dismissing the
	 * dialog.
	 */
	class MessageHandler extends Handler {

		public MessageHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			// a failed request yields no body; show the "not found" text instead
			showList(msg.obj == null ? "" : msg.obj.toString());
			pd.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		// a query still running must not leave its dialog on a screen that is gone
		if (pd != null) {
			pd.dismiss();
		}
		super.onDestroy();
	}
	
	private void showList(String response) {
		// Each key here is paired by index with the view id at the same position in eltid, so the
		// two arrays must keep the same order and length.
		String[] eltname = new String[] {"no","schudle","takeoff","landing","expire"};
		int[] eltid = new int[] {
			R.id.flight_time_tv_no,
			R.id.flight_time_tv_schudle,
			R.id.flight_time_tv_takeoff,
			R.id.flight_time_tv_landing,
			R.id.flight_time_tv_expire
		};		
		
		String[] strGroup = myHttpGet.HttpParse(response,";");
		TextView title = (TextView) findViewById(
				R.id.flight_time_tv_title);
		// A first part equal to the empty string, which is what a null result is mapped to, is
		// treated as no result.
		if (strGroup[0].equals("")) {
			title.setText("抱歉，未查询到您需要的信息，请检查输入是否正确！");
			title.setTextColor(Color.RED);
		}
		else {
			title.setText(strGroup[0]);
			
			ListView lv = (ListView)findViewById(R.id.flight_time_lv);
	        // A new adapter is built on each successful query, replacing whatever list was shown
	        // before.
	        SimpleAdapter adapter = new SimpleAdapter(
	        		this,
	        		getData(strGroup),
	        		R.layout.listflight_time,
	        		eltname,
	        		eltid
	        		);
	        lv.setAdapter(adapter);
		}
	}
	
	private ArrayList<HashMap<String,Object>> getData(
			String[] strGroup) {
		ArrayList<HashMap<String,Object>> al = 
			new ArrayList<HashMap<String,Object>>();
		
		// 从第4项起为航班记录
		int iSize = strGroup.length;
		// Each record must yield at least five '&'-separated fields for the reads below to
		// succeed.
		for (int i=3;i<iSize;i++) {
			HashMap<String,Object> tempHashMap = new HashMap<String,Object>();
			String[] strTmp = myHttpGet.HttpParse(strGroup[i],"&");
			tempHashMap.put("no",strTmp[0]);
			tempHashMap.put("schudle",strTmp[1]);
			tempHashMap.put("takeoff",strTmp[2]);
			tempHashMap.put("landing",strTmp[3].trim());
			tempHashMap.put("expire",strTmp[4]);
			al.add(tempHashMap);
		}
		
		return al;
	}	
}
