/*
 * Fetches the reply for a place typed by the user and fills seven fixed text views with the
 * '&'-separated fields of that reply. A click shows a progress dialog and starts a worker thread
 * that fetches the URL with cmd=weather and posts the reply to a handler on the UI looper, which
 * renders it and dismisses the dialog. An empty parse result clears the views and puts a not-found
 * message, in red, into the first one.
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
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class weather extends Activity {
    private MyHttpGet myHttpGet = null;
    private Handler mHandler = null;	
	private ProgressDialog progressDialog = null;  
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weather);
		Button query = (Button) findViewById(R.id.btn);
		
		query.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				progressDialog = ProgressDialog.show(weather.this, null, "正在查询,请稍候！");
				new Thread() {
					public void run() {
						EditText et = (EditText) findViewById(R.id.et);					
						// The input is encoded so it stays a single cont value in the query
						// string.
						String urlStr =								
							getString(R.string.url) +
							"cmd=" + "weather&" + 
							"cont=" + Uri.encode(et.getText().toString());
						
						myHttpGet = new MyHttpGet(urlStr);						
						Message message = Message.obtain();
						message.obj = myHttpGet.HttpGet();
						// mHandler is set in onCreate before any click can start this thread.
						mHandler.sendMessage(message);
					}
				}.start();
			}
		});
		mHandler = new MessageHandler(Looper.myLooper());		
		
		//创建一个AdView，并指定广告大小和广告单元ID
        AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
        //取得用来摆放AdView的LinearLayout
        LinearLayout lLayout = (LinearLayout) findViewById(R.id.adview_weather);
        //将这个AdView添加到LinearLayout中
        lLayout.addView(adView);
        adView.loadAd(new AdRequest());		
	}
	
	/**
	 * Runs on the UI looper passed from onCreate, so showList can update views directly.
	 */
	class MessageHandler extends Handler {

		public MessageHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			// a failed request yields no body; show the "not found" text instead
			showList(msg.obj == null ? "&" : msg.obj.toString());
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		// a query still running must not leave its dialog on a screen that is gone
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}
	
	private void showList(String response) {
		// A null reply reaches here as '&', and only a zero-length parse result takes the
		// not-found branch.
		String[] elm = myHttpGet.HttpParse(response, "&");
		if (elm.length == 0) {
			// Clearing the other six views keeps values from an earlier successful query from
			// staying beside the error message.
			TextView tv = (TextView) findViewById(R.id.tv_current);
			tv.setText("抱歉，没有查询到您需要的信息，请检查输入！");
			tv.setTextColor(Color.RED);

			tv = (TextView) findViewById(R.id.tv_tempure);
			tv.setText("");
			tv = (TextView) findViewById(R.id.tv_farsight);
			tv.setText("");
			tv = (TextView) findViewById(R.id.tv_delay);
			tv.setText("");
			tv = (TextView) findViewById(R.id.tv_today);
			tv.setText("");
			tv = (TextView) findViewById(R.id.tv_tomorrow);
			tv.setText("");
			tv = (TextView) findViewById(R.id.tv_aftertom);
			tv.setText("");			
		}
		else {
			// A non-empty reply must yield at least seven parts, which are written in order to the
			// seven views.
			TextView tv = (TextView) findViewById(R.id.tv_current);
			tv.setText(elm[0]);			
			// The current view may still be red from an earlier failure, so its colour is reset by
			// copying the colour list of the temperature view.
			tv.setTextColor(((TextView) findViewById(R.id.tv_tempure)).getTextColors());
			tv = (TextView) findViewById(R.id.tv_tempure);
			tv.setText(elm[1]);
			tv = (TextView) findViewById(R.id.tv_farsight);
			tv.setText(elm[2]);
			tv = (TextView) findViewById(R.id.tv_delay);
			tv.setText(elm[3]);
			tv = (TextView) findViewById(R.id.tv_today);
			tv.setText(elm[4]);
			tv = (TextView) findViewById(R.id.tv_tomorrow);
			tv.setText(elm[5]);
			tv = (TextView) findViewById(R.id.tv_aftertom);
			tv.setText(elm[6]);
		}
	}
	
}
