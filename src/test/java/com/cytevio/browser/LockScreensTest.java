/*
 * Tests the password screens and the favorites flow. PrivacyPasswordActivity saves a password in
 * the "b" key of the "password" file and marks the lock as set. PrivacyLockActivity finishes only
 * when that password is typed, and back on it leaves the app. A favorite added from the browser's
 * options panel must appear in BrowserAccessoriesActivity and reopen in the browser.
 */
package com.cytevio.browser;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LockScreensTest extends Screens {

	/**
	 * Both lock screens use edittext1 as their password field.
	 */
	private static void type(android.app.Activity screen, String text) {
		((EditText) screen.findViewById(R.id.edittext1)).setText(text);
	}

	@Test
	public void aSavedPasswordTurnsTheLockSwitchesOn() {
		PrivacyPasswordActivity password = start(PrivacyPasswordActivity.class);
		// An empty save must show a toast, leave "password" empty and keep the screen open.
		click(password, R.id.save);
		assertEquals("Enter a password", ShadowToast.getTextOfLatestToast());
		assertEquals("", get("password"));
		assertFalse(password.isFinishing());

		type(password, "1234");
		click(password, R.id.save);
		// A saved password lands in "b" of the password file, "password" becomes "0", and the
		// settings screen then enables its lock checkbox.
		assertEquals("1234", file("password").getString("b", ""));
		assertEquals("0", get("password"));
		assertTrue(password.isFinishing());
		SettingsActivity settings = follow(SettingsActivity.class);
		assertTrue(((CheckBox) settings.findViewById(R.id.checkbox1)).isEnabled());
	}

	@Test
	public void theLockOpensOnlyForTheRightPassword() {
		// Writes the same file contents a completed save leaves: "a" at "0" and "b" holding the
		// password.
		file("password").edit().putString("a", "0").putString("b", "1234").commit();
		put("browser", "0");
		PrivacyLockActivity lock = start(PrivacyLockActivity.class);
		click(lock, R.id.unlock);
		assertEquals("Enter the password", ShadowToast.getTextOfLatestToast());
		type(lock, "4321");
		click(lock, R.id.unlock);
		assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
		assertFalse(lock.isFinishing());
		type(lock, "1234");
		click(lock, R.id.unlock);
		assertTrue(lock.isFinishing());
		// The right password finishes the lock screen without starting anything new.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void backOnTheLockLeavesTheApp() {
		PrivacyLockActivity lock = start(PrivacyLockActivity.class);
		lock.onBackPressed();
		assertTrue(lock.isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void aFavoriteAddedInTheBrowserOpensFromMoreOptions() {
		put("url", "13");
		put("browser", "0");
		BrowserActivity browser = start(BrowserActivity.class, new android.content.Intent().putExtra("a", "https://example.com/recipes"));
		// linear10 opens the options panel and a2 adds the current page to favorites. a9 on the
		// more-options screen then opens the favorites list.
		click(browser, R.id.linear10);
		click(browser, R.id.a2);
		click(start(MoreOptionsActivity.class), R.id.a9);
		BrowserAccessoriesActivity favorites = follow(BrowserAccessoriesActivity.class);
		assertEquals("https://example.com/recipes", ((TextView) favorites.findViewById(R.id.url)).getText().toString());
		assertEquals(GONE, shown(favorites, R.id.empty));

		// Opening a favorite writes "14" to "url" and "0" to "browser", then the browser loads
		// that address.
		click(favorites, R.id.favorite);
		assertEquals("14", get("url"));
		assertEquals("0", get("browser"));
		BrowserActivity reopened = follow(BrowserActivity.class);
		assertEquals("https://example.com/recipes", web(reopened, R.id.webview1).getLastLoadedUrl());
	}

	@Test
	public void noFavoriteSavedSaysSo() {
		// With no favorite saved, the empty notice shows and the favorite row is gone.
		BrowserAccessoriesActivity favorites = start(BrowserAccessoriesActivity.class);
		assertEquals(VISIBLE, shown(favorites, R.id.empty));
		assertEquals(GONE, shown(favorites, R.id.favorite));
	}
}
