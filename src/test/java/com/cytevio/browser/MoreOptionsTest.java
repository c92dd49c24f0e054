/*
 * Tests MoreOptionsActivity: which screen each button starts and the settings each button writes,
 * how history is reached with and without the privacy lock, and how the dark-theme checkbox stores
 * the "change" setting.
 */
package com.cytevio.browser;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoreOptionsTest extends Screens {

	@Test
	public void buttonsOpenTheirScreens() {
		MoreOptionsActivity more = start(MoreOptionsActivity.class);
		click(more, R.id.a1);
		started(SearchActivity.class);
		click(more, R.id.a8);
		// Settings opened from here leave "1" in "start", and back from settings returns to this
		// screen.
		assertEquals("1", get("start"));
		follow(SettingsActivity.class).onBackPressed();
		started(MoreOptionsActivity.class);
		click(more, R.id.a9);
		started(BrowserAccessoriesActivity.class);
		click(more, R.id.a3);
		started(IcognitotabActivity.class);
		click(more, R.id.a4);
		// a4 opens the browser with "12" in "url" and "0" in "browser".
		assertEquals("12", get("url"));
		assertEquals("0", get("browser"));
		started(BrowserActivity.class);
		click(more, R.id.a5);
		started(IncognitoSearchActivity.class);
		click(more, R.id.a6);
		// a6 starts a chooser, and the wrapped share intent's text must carry this package's id.
		Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.cytevio.browser"));
		click(more, R.id.linear42);
		started(BrowserMenuActivity.class);
		more.onBackPressed();
		started(BrowserMenuActivity.class);
		click(more, R.id.a7);
		assertTrue(more.isFinishing());
	}

	@Test
	public void historyOpensStraightWithoutTheLock() {
		MoreOptionsActivity more = start(MoreOptionsActivity.class);
		// With no lock set, starting the screen leaves "history" at "1", and a2 goes straight to
		// the history view.
		assertEquals("1", get("history"));
		click(more, R.id.a2);
		assertEquals("1", get("browser"));
		BrowserActivity browser = follow(BrowserActivity.class);
		assertEquals(VISIBLE, shown(browser, R.id.history));
	}

	@Test
	public void lockedHistoryOpensOnlyWithThePassword() {
		file("password").edit().putString("a", "0").putString("b", "1234").commit();
		// A saved password plus "locker" at "0" makes the screen leave "history" at "0", so a2
		// opens the lock screen first.
		put("locker", "0");
		MoreOptionsActivity more = start(MoreOptionsActivity.class);
		assertEquals("0", get("history"));
		click(more, R.id.a2);
		assertEquals("1", get("browser"));
		PrivacyLockActivity lock = follow(PrivacyLockActivity.class);
		((EditText) lock.findViewById(R.id.edittext1)).setText("1234");
		click(lock, R.id.unlock);
		assertTrue(lock.isFinishing());
		BrowserActivity browser = follow(BrowserActivity.class);
		assertEquals(VISIBLE, shown(browser, R.id.history));
	}

	@Test
	public void darkThemeCheckboxStoresTheTheme() {
		put("change", "0");
		MoreOptionsActivity more = start(MoreOptionsActivity.class);
		CheckBox dark = more.findViewById(R.id.checkbox1);
		// "change" at "0" starts the box checked. Unchecking writes "1" and checking writes "0"
		// again.
		assertTrue(dark.isChecked());
		dark.setChecked(false);
		assertEquals("1", get("change"));
		dark.setChecked(true);
		assertEquals("0", get("change"));
	}
}
