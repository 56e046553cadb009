/*
 * Queries flight status in two tabs, by flight number or by a departure and arrival pair. Each
 * button shows a progress dialog, creates a Handler on the UI looper and starts a worker thread
 * that builds the URL. The thread calls getData(String,int), which fetches with MyHttpGet and
 * posts the body, with what set to MSG_NO or MSG_FROMTO. The handler gives the text to showList,
 * which splits it on ';' into groups. Group 1 is a title, and groups from 2 on are '&' records
 * that getData(String[],int) turns into list rows.
 */
package com.dalranix.yujy.vflight;

import android.app.ProgressDialog;
import android.app.TabActivity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class flight_status extends TabActivity {
	private TabHost tabHost = null;
	private ProgressDialog pd = null;
	private MyHttpGet myHttpGet = null;
	private Handler mHandler = null;
	/**
	 * Sent as Message.what so the handler knows which tab's views to fill; getData(String[],int)
	 * switches on the same codes.
	 */
	private static final int MSG_NO = 0;
	private static final int MSG_FROMTO = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tabHost = this.getTabHost();
		LayoutInflater.from(this).inflate(R.layout.flight_status,
				tabHost.getTabContentView(), true);
		// Both tabs come from the one inflated layout; setContent picks each tab's part by its
		// container id.
		tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator("按航班号").setContent(
				R.id.flight_status_linearLayout1));
		tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator("按航段").setContent(
				R.id.flight_status_linearLayout2));

		Button btn_no = (Button) findViewById(R.id.flight_status_btn_no);
		Button btn_fromto = (Button) findViewById(R.id.flight_status_btn_fromto);
		// One listener serves both buttons and dispatches on the clicked view's id.
		BtnListener listener = new BtnListener();
		btn_no.setOnClickListener(listener);
		btn_fromto.setOnClickListener(listener);
		
		AdView adView = new AdView(this, AdSize.BANNER, "a14da436a4523a5");
		LinearLayout layout = (LinearLayout) findViewById(R.id.adview_status);
		layout.addView(adView);
		adView.loadAd(new AdRequest());
	}

	public class BtnListener implements View.OnClickListener {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.flight_status_btn_no:
				flight_status_no_proc();
				break;
			case R.id.flight_status_btn_fromto:
				flight_status_fromto();
				break;
			default:
				break;
			}
		}
	}

	private void flight_status_no_proc() {
		pd = ProgressDialog.show(flight_status.this, null, "正在查询,请稍候！");
		// Made on the UI thread, so its looper is the main one and the reply is handled where
		// views can be changed.
		mHandler = new MessageHandler(Looper.myLooper());
		new Thread() {
			public void run() {
				EditText et = (EditText) findViewById(R.id.flight_status_et_no);
				String url = flight_status.this.getString(R.string.url)
						+ "cmd=flight_status_num&" + "cont=" + Uri.encode(et.getText().toString());
				getData(url, MSG_NO);
			}
		}.start();
	}

	private void flight_status_fromto() {
		pd = ProgressDialog.show(flight_status.this, null, "正在查询,请稍候！");
		mHandler = new MessageHandler(Looper.myLooper());
		new Thread() {
			public void run() {
				EditText et1 = (EditText) findViewById(R.id.flight_status_et_from);
				EditText et2 = (EditText) findViewById(R.id.flight_status_et_to);
				// Uri.encode escapes ';' inside each input, so the literal ';' added between them
				// is the only separator, e.g. inputs A and B give cont=A;B.
				String url = flight_status.this.getString(R.string.url)
						+ "cmd=flight_status_from_to&" + "cont=" + Uri.encode(et1.getText().toString())
						+ ";" + Uri.encode(et2.getText().toString());
				getData(url, MSG_FROMTO);
			}
		}.start();
	}

	/**
	 * Posts the result, null for a failed request, so that the handler always dismisses pd.
	 */
	private void getData(String url, int msg_what) {
		// The field stays set after this call because showList reads it for HttpParse.
		myHttpGet = new MyHttpGet(url);
		Message msg = Message.obtain();
		msg.what = msg_what;
		msg.obj = myHttpGet.HttpGet();
		mHandler.sendMessage(msg);
	}

	private void showList(String str, int type) {
		// Split drops trailing empty groups, so a reply ending in ';' gives no extra empty record.
		String[] strGroup = myHttpGet.HttpParse(str, ";");
		switch (type) {
		case MSG_NO:
			TextView tv = (TextView) findViewById(R.id.flight_status_tv_no_title);
			// A "0" in group 0 is the not-found reply, and it is also what the handler's fallback
			// for a failed request produces.
			if (strGroup[0].equals("0")) {
				tv.setText("抱歉，没有查询到您需要的信息，请检查输入！");
				tv.setTextColor(Color.RED);
				break;
			}
			tv.setText(strGroup[1]);
			String[] eltname = { "flight", "status", "from", "to",
					"estimated_takeoff", "estimated_landing", "actual_takeoff",
					"actual_landing", "departure", "arrival" };
			ListView lv = (ListView) findViewById(R.id.flight_status_lv_no);
			// Keys in eltname pair by position with the view ids below and must match the keys
			// that getData(String[],int) puts in each map.
			SimpleAdapter adapter = new SimpleAdapter(
					this,
					getData(strGroup, type),
					R.layout.listfilght_status_no,
					eltname,
					new int[] { R.id.flight_status_no_tv_flight,
							R.id.flight_status_no_tv_status,
							R.id.flight_status_no_tv_from,
							R.id.flight_status_no_tv_to,
							R.id.flight_status_tv_estimated_takeoff,
							R.id.flight_status_no_tv_estimated_landing,
							R.id.flight_status_no_tv_actual_takeoff,
							R.id.flight_status_no_tv_actual_landing,
							R.id.flight_status_no_tv_departure,
							R.id.flight_status_no_tv_arrival });
			lv.setAdapter(adapter);
			break;
		case MSG_FROMTO:
			tv = (TextView) findViewById(R.id.flight_status_tv_fromto_title);
			
			// indexOf equals lastIndexOf only when group 2 holds at most one '&'. The fallback
			// text has none, so -1 equals -1, and the group is shown in red as a message, not
			// parsed as a record.
			if(strGroup[2].indexOf("&") == strGroup[2].lastIndexOf("&")){
				tv.setText(strGroup[2]);
				tv.setTextColor(Color.RED);
				break;
			}
			
			tv.setText(strGroup[1]);
			String[] eltname2 = { "flight", "status", "estimated_takeoff",
					"estimated_landing", "actual_takeoff", "actual_landing",
					"departure", "arrival" };
			ListView lv2 = (ListView) findViewById(R.id.flight_status_lv_fromto);
			SimpleAdapter adapter2 = new SimpleAdapter(
					this,
					getData(strGroup, type),
					R.layout.listflight_status_fromto,
					eltname2,
					new int[] { R.id.flight_status_fromto_tv_flight,
							R.id.flight_status_fromto_tv_status,
							R.id.flight_status_fromto_tv_estimated_takeoff,
							R.id.flight_status_fromto_tv_estimated_landing,
							R.id.flight_status_fromto_tv_actual_takeoff,
							R.id.flight_status_fromto_tv_actual_landing,
							R.id.flight_status_fromto_tv_departure,
							R.id.flight_status_fromto_tv_arrival });
			lv2.setAdapter(adapter2);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds one map per record group, starting at index 2, because groups 0 and 1 are the flag
	 * and the title.
	 */
	private ArrayList<HashMap<String, Object>> getData(String[] strGroup,
			int type) {
		ArrayList<HashMap<String, Object>> al = new ArrayList<HashMap<String, Object>>();
		String[] strTmp;
		switch (type) {
		case MSG_NO:
			// Records start at group 2. Each needs at least ten '&' fields, and status is the last
			// one, index 9; a trailing empty field is kept.
			for (int i = 2; i < strGroup.length; i++) {
				HashMap<String, Object> tempHashMap = new HashMap<String, Object>();
				strTmp = strGroup[i].split("&", -1);

				tempHashMap.put("flight", strTmp[0]);
				tempHashMap.put("status", strTmp[9]);
				tempHashMap.put("from", strTmp[1]);
				tempHashMap.put("to", strTmp[2]);
				tempHashMap.put("estimated_takeoff", strTmp[3]);
				tempHashMap.put("estimated_landing", strTmp[4]);
				tempHashMap.put("actual_takeoff", strTmp[5]);
				tempHashMap.put("actual_landing", strTmp[6]);
				tempHashMap.put("departure", strTmp[7]);
				tempHashMap.put("arrival", strTmp[8]);
				al.add(tempHashMap);
			}
			break;
		case MSG_FROMTO:
			for (int i = 2; i < strGroup.length; i++) {
				HashMap<String, Object> tempHashMap = new HashMap<String, Object>();
				// Records here need at least eight fields, with status last at index 7; a limit of
				// -1 keeps an empty status, e.g. "F&t1&t2&a1&a2&d&a&" gives eight fields, the last
				// one "".
				strTmp = strGroup[i].split("&", -1);
				tempHashMap.put("flight", strTmp[0]);
				tempHashMap.put("status", strTmp[7]);
				tempHashMap.put("estimated_takeoff", strTmp[1]);
				tempHashMap.put("estimated_landing", strTmp[2]);
				tempHashMap.put("actual_takeoff", strTmp[3]);
				tempHashMap.put("actual_landing", strTmp[4]);
				tempHashMap.put("departure", strTmp[5]);
				tempHashMap.put("arrival", strTmp[6]);
				al.add(tempHashMap);
			}
			break;
		default:
			break;
		}
		return al;
	}

	class MessageHandler extends Handler {
		public MessageHandler(Looper looper) {
			super(looper);
		}

		/**
		 * Runs on the UI thread, where msg.what selects which tab's title and list showList fills.
		 */
		public void handleMessage(Message msg) {
			// a failed request yields no body; show the "not found" text instead
			showList(msg.obj == null ? "0;;抱歉，没有查询到您需要的信息，请检查输入！" : msg.obj.toString(),
					msg.what);
			// Dismissed after showList, so the dialog stays up until the list or the message is
			// shown.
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
}
