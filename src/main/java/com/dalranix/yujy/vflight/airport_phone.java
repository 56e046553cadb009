/*
 * Looks up airport phone numbers. A click shows a progress dialog, and a worker thread builds the
 * query URL from the text field and fetches it with MyHttpGet. The result goes as a Message to a
 * Handler on the UI thread, which splits it on '&' into list rows and dismisses the dialog.
 */
package com.dalranix.yujy.vflight;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class airport_phone extends Activity {
	/**
	 * Replaced on each query; showList uses it only for HttpParse, which does not read uri.
	 */
	private MyHttpGet myHttpGet = null;
	private Handler mHandler = null;
	private ProgressDialog pd = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.airport_phone);

		Button query = (Button) findViewById(R.id.airport_phone_btn);
		query.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				pd = ProgressDialog.show(airport_phone.this, null, "正在查询,请稍候！");
				new Thread() {
					public void run() {
						EditText et = (EditText) findViewById(R.id.airport_phone_et);
						// Uri.encode escapes the input, so a space or '&' typed by the user cannot
						// break the query string.
						String url = airport_phone.this
								.getString(R.string.url)
								+ "cmd=airport_phone&" + "cont=" + Uri.encode(et.getText().toString());
						myHttpGet = new MyHttpGet(url);
						Message message = Message.obtain();
						message.obj = myHttpGet.HttpGet();
						mHandler.sendMessage(message);
					}
				}.start();
			}
		});

		// onCreate runs on the UI thread, so this is the main looper and handleMessage may touch
		// views; onCreate finishes before any click is delivered, so the field is set first.
		mHandler = new MessageHandler(Looper.myLooper());
		
		AdView adView = new AdView(this, AdSize.BANNER, "a14da436a4523a5");
		LinearLayout layout = (LinearLayout) findViewById(R.id.adview_phone);
		layout.addView(adView);
		adView.loadAd(new AdRequest());
	}

	private void showList(String str) {
		if (str.equals("")) {
			// The trailing '&' is dropped by split, leaving a one-row list with this message.
			str = "抱歉，未查询到您需要的信息，请检查输入是否正确！&";
		}

		String[] strGroup = myHttpGet.HttpParse(str, "&");
		ListView lv = (ListView) findViewById(R.id.airport_phone_lv);
		ArrayAdapter<?> adapter = new ArrayAdapter<Object>(this,
				R.layout.listairport_phone, strGroup);
		lv.setAdapter(adapter);
	}

	class MessageHandler extends Handler {
		public MessageHandler(Looper looper) {
			super(looper);
		}

		public void handleMessage(Message msg) {
			// a failed request yields no body; show the "not found" text instead
			showList(msg.obj == null ? "" : msg.obj.toString());
			// Dismissed after the list is filled, on the same thread that showed the dialog.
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
