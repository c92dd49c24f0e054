/*
 * Tests the settings screen's checkboxes against string values seeded with put and read back with
 * get, creating a new SettingsActivity through start wherever seeded values must be in place
 * before the screen is built. The tests check which switches are enabled, what clicks store, which
 * boxes start checked, and where back and header navigation lead.
 */
package com.cytevio.browser;

import android.widget.CheckBox;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends Screens {

	private static CheckBox box(SettingsActivity settings, int id) {
		return settings.findViewById(id);
	}

	@Test
	public void eachSwitchStoresItsFile() {
		put("password", "0");
		SettingsActivity settings = start(SettingsActivity.class);
		// The two arrays are parallel: index n pairs a checkbox with its key, so their lengths
		// must match.
		int[] switches = {R.id.checkbox1, R.id.checkbox2, R.id.checkbox4, R.id.checkbox5, R.id.checkbox6};
		String[] files = {"lock", "change", "locker", "history", "recent"};
		for (int n = 0; n < switches.length; n++) {
			box(settings, switches[n]).performClick();
			assertEquals(files[n], "0", get(files[n]));
			box(settings, switches[n]).performClick();
			assertEquals(files[n], "1", get(files[n]));
		}
		// The loop's second click leaves "lock" at "1", so this checks that clicking checkbox3
		// writes only "website".
		box(settings, R.id.checkbox3).performClick();
		assertEquals("0", get("website"));
		assertEquals("the app lock stays as it was", "1", get("lock"));
	}

	@Test
	public void lockSwitchesNeedAPassword() {
		// With no "password" seeded, checkboxes 1, 3 and 4 must be disabled while checkbox2 stays
		// enabled.
		SettingsActivity settings = start(SettingsActivity.class);
		assertFalse(box(settings, R.id.checkbox1).isEnabled());
		assertFalse(box(settings, R.id.checkbox3).isEnabled());
		assertFalse(box(settings, R.id.checkbox4).isEnabled());
		assertTrue(box(settings, R.id.checkbox2).isEnabled());
		click(settings, R.id.l2);
		started(PrivacyPasswordActivity.class);
	}

	@Test
	public void historyAndWebsiteLocksShowWhatWasStored() {
		put("password", "0");
		put("locker", "0");
		put("website", "1");
		SettingsActivity settings = start(SettingsActivity.class);
		assertTrue(box(settings, R.id.checkbox4).isChecked());
		assertFalse(box(settings, R.id.checkbox3).isChecked());
		// For both keys "0" means checked, so swapping the values must flip both boxes on a fresh
		// start.
		put("locker", "1");
		put("website", "0");
		settings = start(SettingsActivity.class);
		assertFalse(box(settings, R.id.checkbox4).isChecked());
		assertTrue(box(settings, R.id.checkbox3).isChecked());
	}

	@Test
	public void backAndHeaderFollowWhereSettingsWasOpened() {
		put("start", "0");
		SettingsActivity settings = start(SettingsActivity.class);
		settings.onBackPressed();
		started(BrowserMenuActivity.class);
		click(settings, R.id.linear31);
		started(BrowserMenuActivity.class);

		// "start" changes after launch yet back now leads elsewhere, so the value is read when
		// back is pressed.
		put("start", "1");
		settings.onBackPressed();
		started(MoreOptionsActivity.class);
		click(settings, R.id.imageview1);
		assertTrue(settings.isFinishing());

		// With an empty "start", neither back nor the header opens a screen or finishes this one.
		put("start", "");
		settings = start(SettingsActivity.class);
		settings.onBackPressed();
		click(settings, R.id.linear31);
		assertNull(shadowOf(app).getNextStartedActivity());
		assertFalse(settings.isFinishing());
	}
}
