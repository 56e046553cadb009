/*
 * Drives flight_status, the third start-menu entry, through its by-number and by-route tabs
 * against the running FlightInfoService. It checks titles, list rows and the red notice shown for
 * a miss. The last test stops the shared server so that both tabs meet a failed request, and
 * restarts it in finally so the other tests in the class still get replies.
 */
package com.dalranix.yujy.vflight;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;

/** Both tabs of flight_status, opened from the start menu. */
public class flight_statusTest extends ScreenTest {
	@Test
	public void byNumberListsTheFlightAndTellsAnUnknownNumberInRed() throws Exception {
		// Position 2 of the start menu, and open also checks that the entry launches
		// flight_status.
		flight_status screen = open(2, flight_status.class);
		query(screen, R.id.flight_status_btn_no, R.id.flight_status_et_no, "MU5102");
		assertEquals("航班MU5102动态", text(screen, R.id.flight_status_tv_no_title));
		assertEquals(1, rows(screen, R.id.flight_status_lv_no));
		int lv = R.id.flight_status_lv_no;
		assertEquals("MU5102", row(screen, lv, 0, R.id.flight_status_no_tv_flight));
		assertEquals("延误", row(screen, lv, 0, R.id.flight_status_no_tv_status));
		assertEquals("上海", row(screen, lv, 0, R.id.flight_status_no_tv_from));
		assertEquals("09:40", row(screen, lv, 0, R.id.flight_status_tv_estimated_takeoff));
		assertEquals("首都机场", row(screen, lv, 0, R.id.flight_status_no_tv_arrival));

		// A second query on the same screen replaces what row 0 shows, and HU7805's status cell is
		// empty.
		query(screen, R.id.flight_status_btn_no, R.id.flight_status_et_no, "HU7805");
		assertEquals("HU7805", row(screen, lv, 0, R.id.flight_status_no_tv_flight));
		assertEquals("", row(screen, lv, 0, R.id.flight_status_no_tv_status));

		// An unknown number turns the title into a red notice.
		query(screen, R.id.flight_status_btn_no, R.id.flight_status_et_no, "XX0000");
		assertEquals("抱歉，没有查询到您需要的信息，请检查输入！", text(screen, R.id.flight_status_tv_no_title));
		assertEquals(Color.RED, color(screen, R.id.flight_status_tv_no_title));
	}

	@Test
	public void byRouteListsTheFlightsAndTellsAnEmptyRouteInRed() throws Exception {
		flight_status screen = open(2, flight_status.class);
		// Shows the route tab. setCurrentTab works here only because ScreenTest lets the
		// framework's real TabHost run.
		screen.getTabHost().setCurrentTab(1);
		query(screen, R.id.flight_status_btn_fromto, R.id.flight_status_et_from, "北京",
				R.id.flight_status_et_to, "上海 ");
		assertEquals("北京至上海航班动态", text(screen, R.id.flight_status_tv_fromto_title));
		int lv = R.id.flight_status_lv_fromto;
		assertEquals(2, rows(screen, lv));
		assertEquals("CA1501", row(screen, lv, 0, R.id.flight_status_fromto_tv_flight));
		assertEquals("起飞", row(screen, lv, 0, R.id.flight_status_fromto_tv_status));
		assertEquals("08:07", row(screen, lv, 0, R.id.flight_status_fromto_tv_actual_takeoff));
		assertEquals("虹桥机场", row(screen, lv, 0, R.id.flight_status_fromto_tv_arrival));

		query(screen, R.id.flight_status_btn_fromto, R.id.flight_status_et_from, "上海",
				R.id.flight_status_et_to, "拉萨");
		// An empty route gives a red notice in the title instead of flights.
		assertEquals("抱歉，该航段今天没有航班！", text(screen, R.id.flight_status_tv_fromto_title));
		assertEquals(Color.RED, color(screen, R.id.flight_status_tv_fromto_title));
	}

	@Test
	public void bothTabsEndAQueryThatGetsNoReply() throws Exception {
		flight_status screen = open(2, flight_status.class);
		// Stopping the server makes every request fail. The finally block restarts it even when an
		// assertion fails.
		stopService();
		try {
			query(screen, R.id.flight_status_btn_no, R.id.flight_status_et_no, "MU5102");
			assertEquals("抱歉，没有查询到您需要的信息，请检查输入！", text(screen, R.id.flight_status_tv_no_title));
			// The route tab shows the same notice as the number tab when nothing answers.
			screen.getTabHost().setCurrentTab(1);
			query(screen, R.id.flight_status_btn_fromto, R.id.flight_status_et_from, "北京",
					R.id.flight_status_et_to, "上海");
			assertEquals("抱歉，没有查询到您需要的信息，请检查输入！", text(screen, R.id.flight_status_tv_fromto_title));
		} finally {
			startService();
		}
	}
}
