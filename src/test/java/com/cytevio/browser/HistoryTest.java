/*
 * Tests the history list that BrowserActivity keeps, under Robolectric. Visits are made by calling
 * the WebView client's onPageStarted directly on a browser screen. The list is then read from a
 * second BrowserActivity, opened with the "browser" setting at "1", or from the saved "x" string
 * in the "m" preferences file. Settings are written with put before a screen is set up, because
 * setup creates the screen. The tests also cover the order and timestamp of entries, turning
 * history off, reopening an entry, and clearing one entry or all of them.
 */
package com.cytevio.browser;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HistoryTest extends Screens {

	/**
	 * Writes "url" and "browser" as "0" before setup, so both are in place when the screen is
	 * created. Returns the controller so the caller can drive later lifecycle steps, such as pause
	 * and stop.
	 */
	private ActivityController<BrowserActivity> browse(String... urls) {
		put("url", "0");
		put("browser", "0");
		ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
		visit(controller.get(), urls);
		return controller;
	}

	private static void visit(BrowserActivity browser, String... urls) {
		WebView page = browser.findViewById(R.id.webview1);
		for (String url : urls) {
			// Robolectric loads no pages, so each URL is reported to the client as started, in the
			// order given.
			shadowOf(page).getWebViewClient().onPageStarted(page, url, null);
		}
	}

	private BrowserActivity historyView() {
		// With "browser" at "1", a freshly started BrowserActivity shows its history panel instead
		// of the page, as the first test's visibility checks confirm.
		put("browser", "1");
		return start(BrowserActivity.class);
	}

	private static String url(ListView list, int row) {
		// Each adapter row is a HashMap, and this reads its "Url" value as text.
		return ((HashMap<?, ?>) list.getAdapter().getItem(row)).get("Url").toString();
	}

	@Test
	public void visitsAreRecordedNewestFirstAndKeptAcrossScreens() {
		ActivityController<BrowserActivity> controller = browse("https://example.com/1", "https://example.com/2");
		// The saved history is read only after pause and stop, the point at which the test expects
		// the list to be in file "m".
		controller.pause().stop();
		assertTrue(file("m").getString("x", "").contains("https://example.com/1"));

		BrowserActivity history = historyView();
		assertEquals(VISIBLE, shown(history, R.id.history));
		assertEquals(GONE, shown(history, R.id.simple));
		ListView list = history.findViewById(R.id.listview1);
		assertEquals(2, list.getAdapter().getCount());
		// Newest first: example.com/2 was visited last, so it is row 0 and example.com/1 is row 1.
		assertEquals("https://example.com/2", url(list, 0));
		HashMap<?, ?> entry = (HashMap<?, ?>) list.getAdapter().getItem(1);
		assertTrue(entry.containsKey("Title") && entry.containsKey("Time") && entry.containsKey("Date"));
	}

	@Test
	public void visitsAfterTheScreenHasStoppedAreAllKept() {
		ActivityController<BrowserActivity> controller = browse("https://example.com/1");
		// A full stop and restart before two more visits; all three must be listed, with the
		// latest two on top.
		controller.pause().stop().restart().start().resume();
		visit(controller.get(), "https://example.com/2", "https://example.com/3");
		ListView list = historyView().findViewById(R.id.listview1);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("https://example.com/3", url(list, 0));
		assertEquals("https://example.com/2", url(list, 1));
	}

	@Test
	public void aVisitCarriesTheTimeItWasMade() throws InterruptedException {
		BrowserActivity browser = browse().get();
		// The 20 ms wait puts a stamp taken while the screen was set up before "moment", so the >=
		// check passes only if "timeInMS" comes from the visit itself.
		Thread.sleep(20);
		long moment = Calendar.getInstance().getTimeInMillis();
		visit(browser, "https://example.com/1");
		HashMap<?, ?> entry = (HashMap<?, ?>) ((ListView) browser.findViewById(R.id.listview1)).getAdapter().getItem(0);
		assertTrue(Long.parseLong(entry.get("timeInMS").toString()) >= moment);
	}

	@Test
	public void nothingIsRecordedWhenHistoryIsOff() {
		// "history" at "0" turns recording off, so a visit leaves the adapter empty.
		put("history", "0");
		BrowserActivity browser = browse("https://example.com/1").get();
		assertEquals(0, ((ListView) browser.findViewById(R.id.listview1)).getAdapter().getCount());
	}

	@Test
	public void tappingAnEntryReopensItsPage() {
		browse("https://example.com/1", "https://example.com/2").pause().stop();
		ListView list = historyView().findViewById(R.id.listview1);
		// Row 1 is the older visit, example.com/1. Clicking it must store "14" in "url" and "0" in
		// "browser" before the browser reopens on that address.
		list.performItemClick(null, 1, 1);
		assertEquals("14", get("url"));
		assertEquals("0", get("browser"));
		BrowserActivity reopened = follow(BrowserActivity.class);
		assertEquals("https://example.com/1", web(reopened, R.id.webview1).getLastLoadedUrl());
		assertEquals(VISIBLE, shown(reopened, R.id.simple));
	}

	@Test
	public void aRowsClearRemovesItsEntry() {
		browse("https://example.com/1", "https://example.com/2").pause().stop();
		ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class, new Intent());
		// The setting is written after buildActivity but before setup, because the screen is only
		// created during setup.
		put("browser", "1");
		controller.setup();
		ListView list = controller.get().findViewById(R.id.listview1);
		// Builds row 0's view, the newest entry example.com/2, and clicks its linear3 child to
		// remove that entry.
		list.getAdapter().getView(0, null, list).findViewById(R.id.linear3).performClick();
		assertEquals(1, list.getCount());
		// Android creates the screen it opens before this one stops
		ListView opened = follow(BrowserActivity.class).findViewById(R.id.listview1);
		// The screen opened by the clear already sees only example.com/1.
		assertEquals(1, opened.getAdapter().getCount());
		assertEquals("https://example.com/1", url(opened, 0));
		assertEquals("1", get("browser"));
		// Stopping the first screen must save the shortened list, without example.com/2.
		controller.pause().stop();
		String saved = file("m").getString("x", "");
		assertFalse(saved.contains("https://example.com/2"));
		assertTrue(saved.contains("https://example.com/1"));
	}

	@Test
	public void clearAllAsksFirst() {
		browse("https://example.com/1").pause().stop();
		BrowserActivity history = historyView();
		ListView list = history.findViewById(R.id.listview1);
		click(history, R.id.linear32);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button must keep the entry. Idling the main looper runs any work the dialog
		// posted before the count is checked.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list.getAdapter().getCount());
		click(history, R.id.linear32);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list.getAdapter().getCount());
		// After Clear all, one new visit must give exactly one row, so the cleared entries do not
		// come back.
		visit(history, "https://example.com/2");
		assertEquals("the cleared entries stay gone", 1, ((ListView) history.findViewById(R.id.listview1)).getAdapter().getCount());
	}
}
