/*
 * Robolectric tests of BrowserActivity, driven through the settings it reads at start. "url" picks
 * the start page, "browser" picks where back leads, and "website" and "secure" control the site
 * lock. Most tests start the activity through open, then click its views or call its WebViewClient
 * directly. They check the address bar, view visibilities, loaded URLs and which screen was
 * started. Network state comes from the shadow ConnectivityManager, and the progress test reads
 * the private timer field by reflection.
 */
package com.cytevio.browser;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

import java.util.TimerTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BrowserTest extends Screens {

	/**
	 * "browser" is set to "0" so that back from the browser leads to the home screen.
	 */
	private BrowserActivity open(String url) {
		put("url", url);
		put("browser", "0");
		return start(BrowserActivity.class);
	}

	/**
	 * Calls onPageStarted, with no favicon, on the client the activity installed, as the WebView
	 * does when a load begins. The address bar, the progress task and the site lock all react
	 * there.
	 */
	private void pageStarts(BrowserActivity browser, String url) {
		WebView page = browser.findViewById(R.id.webview1);
		shadowOf(page).getWebViewClient().onPageStarted(page, url, null);
	}

	@Test
	public void startPageFollowsTheUrlSetting() {
		// Code "12" loads a fixed page, "13" the URL in extra "a" and "14" the URL in extra "b".
		// An empty code loads nothing at all.
		assertEquals("https://m.youtube.com/feed/trending", web(open("12"), R.id.webview1).getLastLoadedUrl());
		put("url", "13");
		BrowserActivity searched = start(BrowserActivity.class, new Intent().putExtra("a", "https://www.google.com/search?q=maps"));
		assertEquals("https://www.google.com/search?q=maps", web(searched, R.id.webview1).getLastLoadedUrl());
		put("url", "14");
		BrowserActivity fromHistory = start(BrowserActivity.class, new Intent().putExtra("b", "https://example.org/"));
		assertEquals("https://example.org/", web(fromHistory, R.id.webview1).getLastLoadedUrl());
		assertNull(web(open(""), R.id.webview1).getLastLoadedUrl());
	}

	@Test
	public void thePageLoadsOnceTheStorageQuestionIsAnswered() {
		// With storage denied, the activity asks with request code 1000 and loads nothing yet. Any
		// answer to that request, even a denial, then loads the start page of code "0".
		shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		BrowserActivity browser = open("0");
		assertEquals(1000, shadowOf(browser).getLastRequestedPermission().requestCode);
		assertNull(web(browser, R.id.webview1).getLastLoadedUrl());
		browser.onRequestPermissionsResult(1000, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
		assertEquals("https://www.google.com", web(browser, R.id.webview1).getLastLoadedUrl());
	}

	@Test
	public void addressBarShowsTheUrlThenTheTitle() {
		BrowserActivity browser = open("0");
		WebView page = browser.findViewById(R.id.webview1);
		TextView address = browser.findViewById(R.id.url);
		WebViewClient client = shadowOf(page).getWebViewClient();
		// While a page loads, the bar shows its URL and the progress bar is visible. When it
		// finishes, the bar shows the page title and the progress bar is gone.
		client.onPageStarted(page, "https://example.com/news", null);
		assertEquals("https://example.com/news", address.getText().toString());
		assertEquals(VISIBLE, shown(browser, R.id.progressbar1));
		client.onPageFinished(page, "https://example.com/news");
		assertEquals(page.getTitle(), address.getText().toString());
		assertEquals(GONE, shown(browser, R.id.progressbar1));
	}

	@Test
	public void backForwardReloadAndHome() {
		BrowserActivity browser = open("0");
		ShadowWebView page = web(browser, R.id.webview1);
		// With no history, both the back button and the back key leave for the home screen.
		click(browser, R.id.linear8);
		started(BrowserMenuActivity.class);
		browser.onBackPressed();
		started(BrowserMenuActivity.class);

		// After two pushed entries, the back button (linear8) and the forward button (linear9)
		// move within history. The back key then goes back too, so goBack has run twice: once for
		// the button and once for the key.
		page.pushEntryToHistory("https://example.com/1");
		page.pushEntryToHistory("https://example.com/2");
		click(browser, R.id.linear8);
		assertEquals("https://example.com/1", ((WebView) browser.findViewById(R.id.webview1)).getUrl());
		click(browser, R.id.linear9);
		assertEquals("https://example.com/2", ((WebView) browser.findViewById(R.id.webview1)).getUrl());
		browser.onBackPressed();
		assertEquals(2, page.getGoBackInvocations());
		// linear12 reloads once and imageview1 goes home. With "browser" at "1", the back key
		// leads to MoreOptionsActivity instead.
		click(browser, R.id.linear12);
		assertEquals(1, page.getReloadInvocations());
		click(browser, R.id.imageview1);
		started(BrowserMenuActivity.class);

		put("browser", "1");
		browser.onBackPressed();
		started(MoreOptionsActivity.class);
	}

	@Test
	public void topAndBottomBarsHideAndShow() {
		// Hiding the top bar with htop shows the stop handle, and stop restores both. The bottom
		// pair, hbot and sbot, works the same way on bottom_margin.
		BrowserActivity browser = open("0");
		assertEquals(GONE, shown(browser, R.id.stop));
		click(browser, R.id.htop);
		assertEquals(GONE, shown(browser, R.id.linear1));
		assertEquals(VISIBLE, shown(browser, R.id.stop));
		click(browser, R.id.stop);
		assertEquals(VISIBLE, shown(browser, R.id.linear1));
		assertEquals(VISIBLE, shown(browser, R.id.htop));

		assertEquals(GONE, shown(browser, R.id.sbot));
		click(browser, R.id.hbot);
		assertEquals(GONE, shown(browser, R.id.bottom_margin));
		assertEquals(VISIBLE, shown(browser, R.id.sbot));
		click(browser, R.id.sbot);
		assertEquals(VISIBLE, shown(browser, R.id.bottom_margin));
		assertEquals(VISIBLE, shown(browser, R.id.hbot));
	}

	@Test
	public void offlinePanelShowsWithoutNetworkAndGoesOnRefresh() {
		ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network counts as offline. At start the error panel replaces the page and
		// the address bar, and its home button leads home.
		shadowOf(network).setActiveNetworkInfo(null);
		BrowserActivity browser = open("0");
		assertEquals(VISIBLE, shown(browser, R.id.errl));
		assertEquals(GONE, shown(browser, R.id.webview1));
		assertEquals(GONE, shown(browser, R.id.url));
		click(browser, R.id.home);
		started(BrowserMenuActivity.class);

		// Refresh on a connected mobile network reloads once and restores the page. After a
		// refresh while offline, a connected Wi-Fi network restores it too.
		shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
			ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		click(browser, R.id.refresh);
		assertEquals(1, web(browser, R.id.webview1).getReloadInvocations());
		assertEquals(GONE, shown(browser, R.id.errl));
		assertEquals(VISIBLE, shown(browser, R.id.webview1));

		shadowOf(network).setActiveNetworkInfo(null);
		click(browser, R.id.refresh);
		shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
			ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		click(browser, R.id.refresh);
		assertEquals(GONE, shown(browser, R.id.errl));
		assertEquals(VISIBLE, shown(browser, R.id.url));
	}

	@Test
	public void onlyTheLastPagesProgressTaskRunsAndItEndsWithTheScreen() throws ReflectiveOperationException {
		// Built through a controller instead of open, so the test can later pause, stop and
		// destroy it.
		put("url", "0");
		put("browser", "0");
		ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
		pageStarts(controller.get(), "https://example.com/1");
		TimerTask first = field(controller.get(), "timer");
		pageStarts(controller.get(), "https://example.com/2");
		// TimerTask.cancel returns false when the task can no longer run. So the second page start
		// has already cancelled the first page's task.
		assertFalse("cancelled already", first.cancel());
		TimerTask last = field(controller.get(), "timer");
		// Destroying the screen cancels the task still held, so the timer task does not outlive
		// the activity.
		controller.pause().stop().destroy();
		assertFalse("cancelled already", last.cancel());
	}

	@Test
	public void siteLockGuardsFacebookInstagramAndTwitter() {
		// "website" at "0" turns the lock on. Each of the five guarded URLs, on three hosts,
		// starts PrivacyLockActivity, and another host starts nothing. "1" turns the lock off.
		put("website", "0");
		BrowserActivity browser = open("0");
		for (String site : new String[] {"https://www.facebook.com/", "https://m.facebook.com/home", "https://www.instagram.com/",
			"https://www.twitter.com/", "https://mobile.twitter.com/home"}) {
			pageStarts(browser, site);
			started(PrivacyLockActivity.class);
		}
		pageStarts(browser, "https://www.google.com/");
		assertNull(shadowOf(app).getNextStartedActivity());

		put("website", "1");
		pageStarts(browser, "https://www.facebook.com/");
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void secureFlagClearsTheSiteLock() {
		put("website", "0");
		// With "secure" also at "0", starting the activity clears "website" to the empty string. A
		// guarded page then opens no lock.
		put("secure", "0");
		BrowserActivity browser = open("0");
		assertEquals("", get("website"));
		pageStarts(browser, "https://www.facebook.com/");
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
