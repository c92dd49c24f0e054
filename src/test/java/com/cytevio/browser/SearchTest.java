/*
 * Tests SearchActivity. Text that looks like an address opens as an address, and other text
 * becomes a Google search with spaces encoded. Each site button searches its own site. Spoken
 * results are handled like typed text. The go button and the menu button swap as the box fills and
 * empties. Every opening is checked by following the started BrowserActivity, which must find "13"
 * in "url" and "0" in "browser".
 */
package com.cytevio.browser;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends Screens {

	/**
	 * "search" at "1" is written before start, then the box is filled with the given text.
	 */
	private SearchActivity search(String text) {
		put("search", "1");
		SearchActivity search = start(SearchActivity.class);
		((EditText) search.findViewById(R.id.search)).setText(text);
		return search;
	}

	/** The browser that the last action opened, and the address it loads. */
	private String opened() {
		assertEquals("13", get("url"));
		assertEquals("0", get("browser"));
		// Follows the started browser and returns the last address its WebView loaded.
		return web(follow(BrowserActivity.class), R.id.webview1).getLastLoadedUrl();
	}

	@Test
	public void goOpensAnAddressOrSearchesTheWords() {
		SearchActivity search = search("wikipedia.org");
		click(search, R.id.s);
		assertEquals("https://www.wikipedia.org", opened());
		((EditText) search.findViewById(R.id.search)).setText("weather today");
		click(search, R.id.s);
		assertEquals("https://www.google.com/search?q=weather%20today", opened());
	}

	@Test
	public void anAddressIsPrefixedOnlyWithWhatItLacks() {
		// Each input gains only the prefix it lacks. Text with spaces is searched even when it
		// contains ".com".
		SearchActivity search = search("https://example.com/a");
		click(search, R.id.s);
		assertEquals("https://example.com/a", opened());
		((EditText) search.findViewById(R.id.search)).setText("www.wikipedia.org");
		click(search, R.id.s);
		assertEquals("https://www.wikipedia.org", opened());
		((EditText) search.findViewById(R.id.search)).setText("cheap .com names");
		click(search, R.id.s);
		assertEquals("https://www.google.com/search?q=cheap%20.com%20names", opened());
	}

	@Test
	public void theKeyboardsActionOpensWhatGoOpens() {
		SearchActivity search = search("news");
		EditText box = search.findViewById(R.id.search);
		// The keyboard's search action must open the same address as the go button, for both words
		// and domains.
		shadowOf(search).setCurrentFocus(box);
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("https://www.google.com/search?q=news", opened());
		box.setText("wikipedia.org");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("https://www.wikipedia.org", opened());
	}

	@Test
	public void eachSiteButtonSearchesItsSite() {
		// Parallel arrays: button n appends the raw text to sites[n], so "cats" on linear26 gives
		// the YouTube results URL ending in "cats".
		int[] buttons = {R.id.linear26, R.id.linear20, R.id.linear21, R.id.linear28, R.id.linear22, R.id.linear30, R.id.linear23, R.id.linear32};
		String[] sites = {"https://m.youtube.com/results?search_query=", "https://mobile.twitter.com/search?q=", "https://www.amazon.in/s?k=",
			"https://www.yahoo.com/search?q=", "https://en.m.wikipedia.org/wiki/", "https://www.flipkart.com/search?q=",
			"https://m.facebook.com/public/", "https://www.bing.com/search?q="};
		SearchActivity search = search("cats");
		for (int n = 0; n < buttons.length; n++) {
			click(search, buttons[n]);
			assertEquals(sites[n] + "cats", opened());
		}
	}

	@Test
	public void aSpokenQueryIsSearched() {
		SearchActivity search = search("");
		ShadowActivity shadow = shadowOf(search);
		click(search, R.id.imageview17);
		ShadowActivity.IntentForResult voice = shadow.getNextStartedActivityForResult();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.intent.getAction());
		// Clears the recognizer request from the application's queue, so the null check below sees
		// only what the results start.
		shadowOf(app).clearNextStartedActivities();
		// A cancelled result must open nothing.
		shadow.receiveResult(voice.intent, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(app).getNextStartedActivity());

		shadow.receiveResult(voice.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
			new ArrayList<>(Arrays.asList("youtube.com", "you tube"))));
		assertEquals("youtube.com", ((EditText) search.findViewById(R.id.search)).getText().toString());
		assertEquals("https://www.youtube.com", opened());
		shadow.receiveResult(voice.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
			new ArrayList<>(Arrays.asList("funny cats"))));
		assertEquals("https://www.google.com/search?q=funny%20cats", opened());
	}

	@Test
	public void menuButtonShowsUntilTextIsTypedAndGoesHome() {
		SearchActivity search = search("");
		// With the box empty, c is shown and opens the menu. Typing swaps c for the go button s,
		// and clearing the text swaps them back.
		click(search, R.id.c);
		started(BrowserMenuActivity.class);
		((EditText) search.findViewById(R.id.search)).setText("m");
		assertEquals(GONE, shown(search, R.id.c));
		assertEquals(VISIBLE, shown(search, R.id.s));
		((EditText) search.findViewById(R.id.search)).setText("");
		assertEquals(VISIBLE, shown(search, R.id.c));
		assertEquals(GONE, shown(search, R.id.s));
	}
}
