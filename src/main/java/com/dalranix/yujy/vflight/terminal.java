/*
 * Looks up flights for a single search term and lists each flight's number, origin, destination
 * and type. A click shows a progress dialog, and a worker thread fetches the URL built from the
 * input and posts the result to a handler on the UI looper, which renders it and dismisses the
 * dialog. The reply is ';'-separated with a flight count first, and '-1' in that slot signals no
 * result. A second part without the record shape is shown as a message in the title instead of a
 * list.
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

public class terminal extends Activity {
    private MyHttpGet myHttpGet = null;
    private Handler mHandler = null;	
	private ProgressDialog progressDialog = null;    
    
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.terminal);
		Button query = (Button) findViewById(R.id.btn);
		
		query.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Kept in a field so the handler and onDestroy can dismiss it.
				progressDialog = ProgressDialog.show(terminal.this, null, "正在查询,请稍候！");
				new Thread() {
					public void run() {
						EditText et = (EditText) findViewById(R.id.et);					
						// Only one value is sent, encoded so characters such as '&' or ';' in the
						// input cannot break up the query string.
						String urlStr =								
							getString(R.string.url) +
							"cmd=" + "terminal&" + 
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
        LinearLayout lLayout = (LinearLayout) findViewById(R.id.adview_terminal);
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
			showList(msg.obj == null ? "-1" : msg.obj.toString());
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
		// Each key here is paired by index with the view id at the same position in eltid, and
		// getData fills maps with exactly these keys.
		String[] eltname = new String[] {
				"flight","org","dst","type"
		};
		int[] eltid = new int[] {
				R.id.terminal_tv_fn,
				R.id.terminal_tv_org,
				R.id.terminal_tv_dst,
				R.id.terminal_tv_type
		};		
		
		// myHttpGet is the instance the latest worker thread created, so this only runs after a
		// query; a '-1' first part, including the one substituted for a null result, means nothing
		// was found.
		String[] strGroup = myHttpGet.HttpParse(response,";");
		TextView title = (TextView) findViewById(R.id.terminal_title);
		if (strGroup[0].equals("-1")) {
			title.setText("抱歉，未查询到您需要的信息，请检查输入是否正确！");
			title.setTextColor(Color.RED);
		}
		else {
			// 第2项不是完整的航班记录时，作为提示信息显示
			if (strGroup[1].indexOf("&") == strGroup[1].lastIndexOf("&")) {
				title.setText(strGroup[1]);
				title.setTextColor(Color.RED);
			}
			else {
				// The count is taken straight from the first part, not from the number of records
				// parsed.
				title.setText("共找到" + strGroup[0] + "个航班");
				
				ListView lv = (ListView)findViewById(R.id.lv);
		        // A new adapter is built on each successful query, replacing any previous list.
		        SimpleAdapter adapter = new SimpleAdapter(
		        		this,
		        		getData(strGroup),
		        		R.layout.listterminal,
		        		eltname,
		        		eltid
		        		);
		        lv.setAdapter(adapter);
			}
		}
	}
	
	private ArrayList<HashMap<String,Object>> getData(
			String[] strGroup) {
		ArrayList<HashMap<String,Object>> al = 
			new ArrayList<HashMap<String,Object>>();
		
		// 第1项为航班数量，其后为航班记录
		int iSize = strGroup.length;
		// Each record must yield at least four '&'-separated fields, and any extra fields are
		// ignored.
		for (int i=1;i<iSize;i++) {
			HashMap<String,Object> tempHashMap = new HashMap<String,Object>();
			String[] strTmp = myHttpGet.HttpParse(strGroup[i],"&");
			tempHashMap.put("flight",strTmp[0]);
			tempHashMap.put("org",strTmp[1]);
			tempHashMap.put("dst",strTmp[2]);
			tempHashMap.put("type",strTmp[3]);
			
			al.add(tempHashMap);
		}
		
		return al;
	}
}
