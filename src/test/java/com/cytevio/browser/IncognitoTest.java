/*
 * Tests the private-browsing screens. IcognitotabActivity offers site tiles and a search box.
 * IncognitoSearchActivity turns typed text into an address or a Google search.
 * IncognitoBrowserActivity shows the page in webview2. Both private screens must set FLAG_SECURE
 * on their window. Further tests cover hiding and showing the top and bottom bars, the toolbar
 * buttons, back handling, the offline panel, and cancelling the private "timer" progress task.
 */
package com.cytevio.browser;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

import java.util.TimerTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IncognitoTest extends Screens {

	/**
	 * True when the window's layout flags contain the FLAG_SECURE bit.
	 */
	private static boolean secure(android.app.Activity screen) {
		return (screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
	}

	@Test
	public void tabTilesOpenThePrivateBrowserOnTheirSite() {
		// Parallel arrays: tile n writes String.valueOf(n) to "url" and must load sites[n] in a
		// secured window.
		int[] tiles = {R.id.linear16, R.id.linear37, R.id.linear39, R.id.linear41, R.id.linear36, R.id.linear38,
			R.id.linear40, R.id.linear42, R.id.linear51, R.id.linear52, R.id.linear53, R.id.linear54};
		String[] sites = {"https://www.google.com", "https://www.facebook.com", "https://www.instagram.com",
			"https://www.youtube.com", "https://www.twitter.com", "https://www.flipkart.com", "https://www.amazon.in",
			"https://www.wikipedia.com", "https://www.gaana.com", "https://www.netflix.com", "https://www.hotstar.com",
			"https://www.olx.com"};
		IcognitotabActivity tabs = start(IcognitotabActivity.class);
		for (int n = 0; n < tiles.length; n++) {
			click(tabs, tiles[n]);
			assertEquals(String.valueOf(n), get("url"));
			IncognitoBrowserActivity browser = follow(IncognitoBrowserActivity.class);
			assertEquals(sites[n], web(browser, R.id.webview2).getLastLoadedUrl());
			assertTrue(secure(browser));
		}
	}

	@Test
	public void tabScreenSearchHomeAndBack() {
		IcognitotabActivity tabs = start(IcognitotabActivity.class);
		click(tabs, R.id.searchbox);
		started(IncognitoSearchActivity.class);
		click(tabs, R.id.imageview6);
		started(BrowserMenuActivity.class);
		tabs.onBackPressed();
		started(BrowserMenuActivity.class);
	}

	@Test
	public void privateSearchOpensAnAddressOrSearchesByButtonAndKeyboard() {
		IncognitoSearchActivity search = start(IncognitoSearchActivity.class);
		assertTrue(secure(search));
		EditText box = search.findViewById(R.id.search);
		box.setText("example.com");
		click(search, R.id.linear18);
		assertEquals("12", get("url"));
		IncognitoBrowserActivity browser = follow(IncognitoBrowserActivity.class);
		assertEquals("https://www.example.com", web(browser, R.id.webview2).getLastLoadedUrl());

		// Spaces and "&" in a search must be percent-encoded as %20 and %26. "a b&c" becomes
		// q=a%20b%26c.
		box.setText("a b&c");
		// Focus is put on the box, as the keyboard would have it, before the search action is
		// sent.
		shadowOf(search).setCurrentFocus(box);
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("https://www.google.com/search?q=a%20b%26c", started(IncognitoBrowserActivity.class).getStringExtra("a"));
	}

	@Test
	public void privateSearchPrefixesAnAddressOnlyWithWhatItLacks() {
		IncognitoSearchActivity search = start(IncognitoSearchActivity.class);
		EditText box = search.findViewById(R.id.search);
		box.setText("http://example.com/a");
		click(search, R.id.linear18);
		assertEquals("http://example.com/a", started(IncognitoBrowserActivity.class).getStringExtra("a"));
		box.setText("www.example.com");
		click(search, R.id.linear18);
		assertEquals("https://www.example.com", started(IncognitoBrowserActivity.class).getStringExtra("a"));
		box.setText("cheap .com names");
		shadowOf(search).setCurrentFocus(box);
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("https://www.google.com/search?q=cheap%20.com%20names", started(IncognitoBrowserActivity.class).getStringExtra("a"));
	}

	@Test
	public void privateBrowserBarsButtonsAndBack() {
		put("url", "12");
		// The address to load arrives in the "a" extra.
		IncognitoBrowserActivity browser = start(IncognitoBrowserActivity.class, new Intent().putExtra("a", "https://example.com/"));
		ShadowWebView page = web(browser, R.id.webview2);
		// htop hides the top bar linear1 and stop shows it again. hbot and sbot do the same for
		// bottom_margin.
		click(browser, R.id.htop);
		assertEquals(GONE, shown(browser, R.id.linear1));
		click(browser, R.id.stop);
		assertEquals(VISIBLE, shown(browser, R.id.linear1));
		click(browser, R.id.hbot);
		assertEquals(GONE, shown(browser, R.id.bottom_margin));
		click(browser, R.id.sbot);
		assertEquals(VISIBLE, shown(browser, R.id.bottom_margin));

		// Clicking linear12 and then refresh must add up to two reloads.
		click(browser, R.id.linear12);
		click(browser, R.id.refresh);
		assertEquals(2, page.getReloadInvocations());
		click(browser, R.id.linear10);
		assertEquals("https://www.youtube.com", page.getLastLoadedUrl());
		click(browser, R.id.home);
		started(IcognitotabActivity.class);
		click(browser, R.id.imageview1);
		started(IcognitotabActivity.class);

		// With no back history, back returns to the tab screen. After two entries are pushed, back
		// must call goBack once instead.
		browser.onBackPressed();
		started(IcognitotabActivity.class);
		page.pushEntryToHistory("https://example.com/1");
		page.pushEntryToHistory("https://example.com/2");
		browser.onBackPressed();
		assertEquals(1, page.getGoBackInvocations());
		click(browser, R.id.linear15);
		assertTrue(browser.isFinishing());
	}

	@Test
	public void aHiddenTopBarCanBeShownAfterReturningInTheDarkTheme() {
		// "change" at "0" selects the dark theme. After the top bar is hidden and the screen
		// restarts, the bar or its show button must still be visible, so the bar can always be
		// restored.
		put("change", "0");
		ActivityController<IncognitoBrowserActivity> controller = Robolectric.buildActivity(IncognitoBrowserActivity.class).setup();
		IncognitoBrowserActivity browser = controller.get();
		click(browser, R.id.htop);
		controller.pause().stop().restart().start().resume();
		assertTrue(shown(browser, R.id.linear1) == VISIBLE || shown(browser, R.id.stop) == VISIBLE);
	}

	@Test
	public void theOfflinePanelGoesWhenWiFiIsBack() {
		ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the error panel errl shows. Once Wi-Fi is connected, refresh must
		// hide it and show the address bar and page.
		shadowOf(network).setActiveNetworkInfo(null);
		IncognitoBrowserActivity browser = start(IncognitoBrowserActivity.class);
		assertEquals(VISIBLE, shown(browser, R.id.errl));
		shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
			ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		click(browser, R.id.refresh);
		assertEquals(GONE, shown(browser, R.id.errl));
		assertEquals(VISIBLE, shown(browser, R.id.url));
		assertEquals(VISIBLE, shown(browser, R.id.webview2));
	}

	@Test
	public void onlyTheLastPagesProgressTaskRunsAndItEndsWithTheScreen() throws ReflectiveOperationException {
		ActivityController<IncognitoBrowserActivity> controller = Robolectric.buildActivity(IncognitoBrowserActivity.class).setup();
		WebView page = controller.get().findViewById(R.id.webview2);
		shadowOf(page).getWebViewClient().onPageStarted(page, "https://example.com/1", null);
		// Reads the private "timer" field. TimerTask.cancel returns false when the task can no
		// longer be stopped, so each false below means the task was already stopped: the first by
		// the next page start, the last by destroy.
		TimerTask first = field(controller.get(), "timer");
		shadowOf(page).getWebViewClient().onPageStarted(page, "https://example.com/2", null);
		assertFalse("cancelled already", first.cancel());
		TimerTask last = field(controller.get(), "timer");
		controller.pause().stop().destroy();
		assertFalse("cancelled already", last.cancel());
	}
}
