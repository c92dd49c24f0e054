/*
 * Tests BrowserMenuActivity, the launcher screen. Each home tile writes its index to the "url"
 * setting and "0" to "browser", then opens BrowserActivity on that site. The search box and the
 * mic both open SearchActivity, and they differ by the "search" setting they leave. The "lock"
 * setting decides whether a launcher start first goes through PrivacyLockActivity. The remaining
 * buttons open the incognito, more-options and settings screens.
 */
package com.cytevio.browser;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends Screens {

	/**
	 * Screens.start copies the intent it is given, so this shared launcher intent can be reused
	 * across tests.
	 */
	private static final Intent LAUNCH = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

	@Test
	public void launcherOpensTheHomeScreen() {
		// Asks the package manager which activity in this package answers the launcher intent; the
		// first match must be the menu screen.
		ResolveInfo launcher = app.getPackageManager().queryIntentActivities(new Intent(LAUNCH).setPackage(app.getPackageName()), 0).get(0);
		assertEquals(BrowserMenuActivity.class.getName(), launcher.activityInfo.name);
		BrowserMenuActivity home = start(BrowserMenuActivity.class, LAUNCH);
		assertTrue(home.findViewById(R.id.searchbox).isShown());
		assertTrue(home.findViewById(R.id.google).isShown());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void tilesOpenTheBrowserOnTheirSite() {
		int[] tiles = {R.id.google, R.id.facebook, R.id.instagram, R.id.youtube, R.id.twitter, R.id.flipkart,
			R.id.amazon, R.id.wikipedia, R.id.gaana, R.id.netflix, R.id.hotstar, R.id.olx};
		String[] sites = {"https://www.google.com", "https://www.facebook.com", "https://www.instagram.com",
			"https://www.youtube.com", "https://www.twitter.com", "https://www.flipkart.com", "https://www.amazon.in",
			"https://www.wikipedia.com", "https://www.gaana.com", "https://www.netflix.com", "https://www.hotstar.com",
			"https://www.olx.in"};
		BrowserMenuActivity home = start(BrowserMenuActivity.class);
		// "browser" starts at "1", so the check below proves that each tile resets it to "0".
		put("browser", "1");
		for (int n = 0; n < tiles.length; n++) {
			click(home, tiles[n]);
			assertEquals(String.valueOf(n), get("url"));
			assertEquals("0", get("browser"));
			BrowserActivity browser = follow(BrowserActivity.class);
			assertEquals(sites[n], web(browser, R.id.webview1).getLastLoadedUrl());
		}
	}

	@Test
	public void searchBoxTypesAndMicSpeaks() {
		BrowserMenuActivity home = start(BrowserMenuActivity.class);
		click(home, R.id.searchbox);
		// The box leaves "1" in "search" and the mic leaves "0". Only the mic path makes
		// SearchActivity start a speech-recognition request.
		assertEquals("1", get("search"));
		follow(SearchActivity.class);
		assertNull(shadowOf(app).getNextStartedActivity());

		click(home, R.id.mic);
		assertEquals("0", get("search"));
		follow(SearchActivity.class);
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void appLockGuardsOnlyTheStartFromTheLauncher() {
		// "lock" at "0" sends a launcher start to the lock screen and resets "browser" to "0". A
		// start without the launcher intent, or with "lock" at "1", opens nothing.
		put("lock", "0");
		put("browser", "1");
		start(BrowserMenuActivity.class, LAUNCH);
		started(PrivacyLockActivity.class);
		assertEquals("0", get("browser"));

		start(BrowserMenuActivity.class);
		assertNull(shadowOf(app).getNextStartedActivity());

		put("lock", "1");
		start(BrowserMenuActivity.class, LAUNCH);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void buttonsOpenIncognitoMoreOptionsAndSettings() {
		BrowserMenuActivity home = start(BrowserMenuActivity.class);
		click(home, R.id.incognito);
		started(IcognitotabActivity.class);
		click(home, R.id.more);
		started(MoreOptionsActivity.class);
		click(home, R.id.settings);
		// Settings opened from here leave "0" in "start", and back from settings must return to
		// the menu.
		assertEquals("0", get("start"));
		SettingsActivity settings = follow(SettingsActivity.class);
		settings.onBackPressed();
		started(BrowserMenuActivity.class);

		home.onBackPressed();
		assertTrue(home.isFinishing());
	}
}
