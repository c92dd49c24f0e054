/*
 * Tests the options panel that linear10 opens over BrowserActivity's page. The panel hides the
 * "simple" page view, and most actions close it again. Covers closing and back, settings, copy,
 * share, adding a favorite, search, incognito, exit, and the dark-theme checkbox that repaints the
 * top bar.
 */
package com.cytevio.browser;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OptionsPanelTest extends Screens {

	private BrowserActivity withPanelOpen() {
		put("url", "0");
		put("browser", "0");
		BrowserActivity browser = start(BrowserActivity.class);
		click(browser, R.id.linear10);
		assertEquals(VISIBLE, shown(browser, R.id.options));
		assertEquals(GONE, shown(browser, R.id.simple));
		return browser;
	}

	/**
	 * The page view is back only when simple is visible and both the options and history panels
	 * are gone.
	 */
	private void pageShows(BrowserActivity browser) {
		assertEquals(VISIBLE, shown(browser, R.id.simple));
		assertEquals(GONE, shown(browser, R.id.options));
		assertEquals(GONE, shown(browser, R.id.history));
	}

	@Test
	public void closeAndBackReturnToThePage() {
		BrowserActivity browser = withPanelOpen();
		click(browser, R.id.a10);
		pageShows(browser);

		click(browser, R.id.linear10);
		// Back while the panel is open must close the panel without calling goBack on the page,
		// and must leave "1" in "a" of the "v" file.
		browser.onBackPressed();
		pageShows(browser);
		assertEquals("1", file("v").getString("a", ""));
		assertEquals(0, web(browser, R.id.webview1).getGoBackInvocations());
	}

	@Test
	public void settingsOpenedHereComeBackOnBack() {
		BrowserActivity browser = withPanelOpen();
		click(browser, R.id.a7);
		// Settings opened from the panel leave "2" in "start", and back there only finishes the
		// settings screen.
		assertEquals("2", get("start"));
		SettingsActivity settings = follow(SettingsActivity.class);
		settings.onBackPressed();
		assertTrue(settings.isFinishing());
	}

	@Test
	public void copyShareAndAddToFavorites() {
		BrowserActivity browser = withPanelOpen();
		// a8 copies the current address to the clipboard, shows a toast and closes the panel.
		click(browser, R.id.a8);
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("https://www.google.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Link Copied", ShadowToast.getTextOfLatestToast());
		pageShows(browser);

		click(browser, R.id.a3);
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("https://www.google.com", share.getStringExtra(Intent.EXTRA_TEXT));

		click(browser, R.id.linear10);
		click(browser, R.id.a2);
		// Favorites are stored as JSON text under "a" of the "d" file, so the check looks for the
		// quoted "Url" pair.
		assertTrue(file("d").getString("a", "").contains("\"Url\":\"https://www.google.com\""));
		assertEquals("Added to favorites!", ShadowToast.getTextOfLatestToast());
		pageShows(browser);
	}

	@Test
	public void searchIncognitoAndExit() {
		BrowserActivity browser = withPanelOpen();
		click(browser, R.id.a1);
		started(SearchActivity.class);
		click(browser, R.id.a4);
		started(IcognitotabActivity.class);
		click(browser, R.id.a5);
		started(IncognitoSearchActivity.class);
		click(browser, R.id.a6);
		assertTrue(browser.isFinishing());
	}

	@Test
	public void darkThemeCheckboxRepaintsAndStoresTheTheme() {
		BrowserActivity browser = withPanelOpen();
		CheckBox dark = browser.findViewById(R.id.checkbox1);
		// Checking writes "0" to "change" and unchecking writes "1". Each change repaints
		// linear1's background with the color shown, and the page view returns.
		dark.setChecked(true);
		assertEquals("0", get("change"));
		assertEquals(0xFF161823, ((ColorDrawable) browser.findViewById(R.id.linear1).getBackground()).getColor());
		pageShows(browser);
		dark.setChecked(false);
		assertEquals("1", get("change"));
		assertEquals(0xFF1565C0, ((ColorDrawable) browser.findViewById(R.id.linear1).getBackground()).getColor());
	}
}
