/*
 * Base of the screen tests: it keeps FlightInfoService running on its fixed port for each test
 * class and drives screens as a user would. open builds the start menu, clicks an entry and builds
 * the activity from the Intent that the click started. query types into fields, clicks a button
 * and runs the main looper until the progress dialog closes. text, color, row and rows read back
 * what a screen shows. The server is static state shared by every test in a class, so a test that
 * stops it must start it again.
 */
package com.dalranix.yujy.vflight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import flightinfo.FlightInfoService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Runs the app's screens as a user reaches them, from the start menu, with the flight information
 * service's stand-in answering their queries. The three shadows with no methods of their own replace
 * Robolectric's fake tabs, so that flight_status runs the framework's real TabActivity and TabHost.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ScreenTest.RealTabActivity.class, ScreenTest.RealTabHost.class, ScreenTest.RealTabSpec.class })
public abstract class ScreenTest {
	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivityGroup {
	}

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	// Replaced on each startService call, and stopService acts on whichever server was started
	// last.
	private static HttpServer service;

	@BeforeClass
	public static void startService() throws Exception {
		// start binds PORT on the loopback address, so it fails with a BindException while another
		// server still holds that port.
		service = FlightInfoService.start(FlightInfoService.PORT);
	}

	@AfterClass
	public static void stopService() {
		// A delay of 0 closes the server without waiting for exchanges that are still in progress.
		service.stop(0);
	}

	/** Clicks the start menu's entry at position and opens the screen that it starts. */
	static <T extends Activity> T open(int position, Class<T> screen) {
		// setup() takes main through create, start, postCreate, resume and visible, so its list
		// already has its adapter.
		main menu = Robolectric.buildActivity(main.class).setup().get();
		ListView lv = (ListView) menu.findViewById(R.id.main_lview);
		// getView builds a fresh row for the click, and the position is passed as the item id too.
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
		// Takes the next Intent from Robolectric's record of started activities. If the click
		// started none, this is null and the next line fails.
		Intent it = shadowOf(menu).getNextStartedActivity();
		assertEquals(screen.getName(), it.getComponent().getClassName());
		// The screen is built with that Intent, so it sees whatever extras the menu put in it.
		return Robolectric.buildActivity(screen, it).setup().get();
	}

	/** Types each text into the field before it, clicks the button and waits until the query ends. */
	static void query(Activity screen, int button, Object... fieldsAndTexts) throws InterruptedException {
		// fieldsAndTexts alternates a view id and its text. For example, (et_from, "北京", et_to,
		// "上海") fills two fields, and an odd length throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < fieldsAndTexts.length; i += 2) {
			((TextView) screen.findViewById((Integer) fieldsAndTexts[i])).setText((String) fieldsAndTexts[i + 1]);
		}
		screen.findViewById(button).performClick();
		// The latest dialog is taken as the click's progress dialog. If the click showed none,
		// this is an older dialog or null.
		Dialog progress = ShadowDialog.getLatestDialog();
		// Each round sleeps 50 ms and then runs the tasks queued on the main looper, which
		// Robolectric holds until idle() is called. The 100 rounds cap the wait at about 5
		// seconds.
		for (int i = 0; i < 100 && progress.isShowing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse("the query never ended", progress.isShowing());
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static int color(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getCurrentTextColor();
	}

	/** The text that the list's row at position shows in the view id. */
	static String row(Activity screen, int list, int position, int id) {
		ListView lv = (ListView) screen.findViewById(list);
		// A new row view is built from the adapter, so rows that were never laid out can still be
		// read.
		return ((TextView) lv.getAdapter().getView(position, null, lv).findViewById(id)).getText().toString();
	}

	static int rows(Activity screen, int list) {
		ListView lv = (ListView) screen.findViewById(list);
		// A list whose adapter was never set counts as empty instead of throwing.
		return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount();
	}
}
