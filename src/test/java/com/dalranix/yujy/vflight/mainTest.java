/*
 * Checks that the start menu lists six entries, labelled with the screens' title strings in menu
 * order, and that a click on each opens its screen. It also checks that the about screen shows its
 * five texts in a single row. Neither test needs a reply from the server.
 */
package com.dalranix.yujy.vflight;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class mainTest extends ScreenTest {

	@Test
	public void startMenuListsSixEntriesAndEachOpensItsScreen() {
		main menu = Robolectric.buildActivity(main.class).setup().get();
		ListView lv = (ListView) menu.findViewById(R.id.main_lview);
		assertEquals(6, lv.getAdapter().getCount());
		// each entry's label names the screen that a click on it opens
		int[] labels = { R.string.about, R.string.terminal, R.string.flight_status, R.string.weather,
				R.string.flight_time, R.string.airport_phone };
		Class<?>[] screens = { about.class, terminal.class, flight_status.class, weather.class,
				flight_time.class, airport_phone.class };
		for (int i = 0; i < screens.length; i++) {
			// Compares the item's toString with the label resource, so each adapter item must be
			// the label or print as it.
			assertEquals(menu.getString(labels[i]), lv.getAdapter().getItem(i).toString());
			// asSubclass narrows Class<?> for open and throws ClassCastException for a class that
			// is not an Activity.
			open(i, screens[i].asSubclass(Activity.class));
		}
	}

	@Test
	public void aboutShowsOneRowWithTheFiveAboutTexts() {
		about screen = open(0, about.class);
		assertEquals(1, rows(screen, R.id.about_lv));
		int[] ids = { R.id.about_title, R.id.about_version, R.id.about_author, R.id.about_disclaimer,
				R.id.about_content };
		int[] texts = { R.string.about_title, R.string.about_version, R.string.about_author,
				R.string.about_disclaimer, R.string.about_content };
		for (int i = 0; i < ids.length; i++) {
			// Each view id in row 0 must show the string resource at the same index.
			assertEquals(screen.getString(texts[i]), row(screen, R.id.about_lv, 0, ids[i]));
		}
	}
}
