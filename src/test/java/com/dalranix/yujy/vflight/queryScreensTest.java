/*
 * Tests terminal, weather, flight_time and airport_phone by opening each from the start menu,
 * querying FlightInfoService and checking what the screen shows for a hit and for a miss. Two
 * tests check how screens end a query: one leaves flight_time while its progress dialog shows, and
 * one stops the shared server and restarts it in finally. The last test calls MyHttpGet directly
 * with a command the server does not know.
 */
package com.dalranix.yujy.vflight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.graphics.Color;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** terminal, weather, flight_time and airport_phone, each opened from the start menu. */
public class queryScreensTest extends ScreenTest {
	@Test
	public void terminalListsTheAirlinesFlightsAndTellsAnUnknownOne() throws Exception {
		terminal screen = open(1, terminal.class);
		// Lowercase "ca" matches as an airline code, because the server compares a flight number's
		// first two letters ignoring case. The reply holds all three CA flights, and the title
		// counts them.
		query(screen, R.id.btn, R.id.et, "ca");
		assertEquals("共找到3个航班", text(screen, R.id.terminal_title));
		assertEquals(3, rows(screen, R.id.lv));
		// Row 2 is the third match, in the order of the server's rows.
		assertEquals("CA1301", row(screen, R.id.lv, 2, R.id.terminal_tv_fn));
		assertEquals("广州", row(screen, R.id.lv, 2, R.id.terminal_tv_dst));
		assertEquals("T3", row(screen, R.id.lv, 2, R.id.terminal_tv_type));

		// An unknown code turns the title into a red notice.
		query(screen, R.id.btn, R.id.et, "ZZ999");
		assertEquals("抱歉，未查询到您需要的信息，请检查输入是否正确！", text(screen, R.id.terminal_title));
		assertEquals(Color.RED, color(screen, R.id.terminal_title));
	}

	@Test
	public void terminalShowsTheServicesNoticeForAnEmptyQuery() throws Exception {
		terminal screen = open(1, terminal.class);
		// The server answers an empty query with its own notice, and the screen shows that in red
		// with no list.
		query(screen, R.id.btn, R.id.et, "");
		assertEquals("请输入航班号或航空公司代码！", text(screen, R.id.terminal_title));
		assertEquals(Color.RED, color(screen, R.id.terminal_title));
		// rows gives 0 here whether the adapter was never set or has no items.
		assertEquals(0, rows(screen, R.id.lv));
	}

	@Test
	public void weatherShowsAllSevenFieldsAndClearsThemForAnUnknownCity() throws Exception {
		weather screen = open(3, weather.class);
		// The trailing space is trimmed before matching, because the server trims the query.
		query(screen, R.id.btn, R.id.et, "上海 ");
		int[] ids = { R.id.tv_current, R.id.tv_tempure, R.id.tv_farsight, R.id.tv_delay, R.id.tv_today,
				R.id.tv_tomorrow, R.id.tv_aftertom };
		// These are expected in the order of ids: current, temperature, visibility, delay, and
		// then today, tomorrow and the day after with their prefixes.
		String[] shown = { "小雨", "6℃~10℃", "能见度4公里", "部分航班延误", "今天：小雨 6℃~10℃",
				"明天：阴 5℃~11℃", "后天：多云 4℃~12℃" };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(shown[i], text(screen, ids[i]));
		}

		// An unknown city puts the red notice in the first field and blanks the other six, so
		// nothing from 上海 is left.
		query(screen, R.id.btn, R.id.et, "火星");
		assertEquals("抱歉，没有查询到您需要的信息，请检查输入！", text(screen, R.id.tv_current));
		assertEquals(Color.RED, color(screen, R.id.tv_current));
		for (int i = 1; i < ids.length; i++) {
			assertEquals("", text(screen, ids[i]));
		}
	}

	@Test
	public void flightTimeListsTheRoutesFlightsAndTellsAnUnknownRoute() throws Exception {
		flight_time screen = open(4, flight_time.class);
		query(screen, R.id.flight_time_btn, R.id.flight_time_et_from, "北京", R.id.flight_time_et_to, "上海");
		assertEquals("北京至上海航班时刻", text(screen, R.id.flight_time_tv_title));
		assertEquals(2, rows(screen, R.id.flight_time_lv));
		// Row 1 is the route's second flight. 135 is the weekly schedule field, passed through as
		// text.
		assertEquals("CA1519", row(screen, R.id.flight_time_lv, 1, R.id.flight_time_tv_no));
		assertEquals("135", row(screen, R.id.flight_time_lv, 1, R.id.flight_time_tv_schudle));
		assertEquals("15:10", row(screen, R.id.flight_time_lv, 1, R.id.flight_time_tv_landing));
		assertEquals("2026-10-25至2027-03-27", row(screen, R.id.flight_time_lv, 1, R.id.flight_time_tv_expire));

		// An unknown route turns the title into a red notice.
		query(screen, R.id.flight_time_btn, R.id.flight_time_et_from, "上海", R.id.flight_time_et_to, "拉萨");
		assertEquals("抱歉，未查询到您需要的信息，请检查输入是否正确！", text(screen, R.id.flight_time_tv_title));
		assertEquals(Color.RED, color(screen, R.id.flight_time_tv_title));
	}

	@Test
	public void airportPhoneListsTheCitysNumbersAndTellsAnUnknownOne() throws Exception {
		airport_phone screen = open(5, airport_phone.class);
		query(screen, R.id.airport_phone_btn, R.id.airport_phone_et, "上海 ");
		// Each of the city's three phone rows shows one "name: number" text.
		assertEquals(3, rows(screen, R.id.airport_phone_lv));
		assertEquals("浦东机场失物招领: 021-60000003", row(screen, R.id.airport_phone_lv, 2, R.id.airport_phone_list_tv));

		query(screen, R.id.airport_phone_btn, R.id.airport_phone_et, "火星");
		// A miss shows the notice as the list's only row, not in a title.
		assertEquals(1, rows(screen, R.id.airport_phone_lv));
		assertEquals("抱歉，未查询到您需要的信息，请检查输入是否正确！",
				row(screen, R.id.airport_phone_lv, 0, R.id.airport_phone_list_tv));
	}

	@Test
	public void flightTimeClosesItsDialogWhenTheScreenIsLeftDuringAQuery() {
		// Built without the menu, and the progress dialog is read straight after the click.
		ActivityController<flight_time> leaving = Robolectric.buildActivity(flight_time.class).setup();
		leaving.get().findViewById(R.id.flight_time_btn).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		// The activity is destroyed without idling the main looper, so the dialog can only close
		// through the screen's own lifecycle code, not through the query ending.
		leaving.pause().stop().destroy();
		assertFalse(progress.isShowing());
	}

	@Test
	public void terminalWeatherAndFlightTimeEndAQueryThatGetsNoReply() throws Exception {
		// All three screens are opened before the server stops, so only their queries meet the
		// failure.
		terminal terminalScreen = open(1, terminal.class);
		weather weatherScreen = open(3, weather.class);
		flight_time timeScreen = open(4, flight_time.class);
		stopService();
		try {
			query(terminalScreen, R.id.btn, R.id.et, "CA1501");
			assertEquals("抱歉，未查询到您需要的信息，请检查输入是否正确！", text(terminalScreen, R.id.terminal_title));
			query(weatherScreen, R.id.btn, R.id.et, "北京");
			assertEquals("抱歉，没有查询到您需要的信息，请检查输入！", text(weatherScreen, R.id.tv_current));
			query(timeScreen, R.id.flight_time_btn, R.id.flight_time_et_from, "北京", R.id.flight_time_et_to, "上海");
			assertEquals("抱歉，未查询到您需要的信息，请检查输入是否正确！", text(timeScreen, R.id.flight_time_tv_title));
		} finally {
			startService();
		}
	}

	@Test
	public void httpGetGivesNullForAReplyThatIsNot200() {
		String url = RuntimeEnvironment.getApplication().getString(R.string.url);
		// The command unknown reaches the server's default case, which answers 404, and for that
		// reply MyHttpGet gives null.
		assertNull(new MyHttpGet(url + "cmd=unknown&cont=x").HttpGet());
	}
}
