/*
 * Robolectric tests of BrowserActivity's download listener and of the CustomWebClient it installs
 * as its WebChromeClient. They cover queued downloads and their toasts, both file-chooser paths,
 * the case with no picker, full-screen video and the default poster. Each test starts the activity
 * on start page "0" and calls the listener or client directly. It then checks the shadows of
 * DownloadManager, the started activities, the toasts and the decor view. The newer chooser test
 * swaps in proxy WebView provider statics, because parsing a picker result goes through them.
 */
package com.cytevio.browser;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewFactory;
import android.webkit.WebViewFactoryProvider;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.function.BiFunction;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DownloadsTest extends Screens {

	private BrowserActivity browser() {
		put("url", "0");
		put("browser", "0");
		return start(BrowserActivity.class);
	}

	/**
	 * The cast to the activity's own client class lets the test call openFileChooser, which
	 * WebChromeClient does not declare.
	 */
	private static BrowserActivity.CustomWebClient chrome(BrowserActivity browser) {
		return (BrowserActivity.CustomWebClient) shadowOf((WebView) browser.findViewById(R.id.webview1)).getWebChromeClient();
	}

	/** What a page's file field asks for. */
	private static final WebChromeClient.FileChooserParams ANY_FILE = new WebChromeClient.FileChooserParams() {
		// Single-file mode; the picker intent below asks for content of any type.
		@Override public int getMode() { return MODE_OPEN; }
		@Override public String[] getAcceptTypes() { return new String[] {"*/*"}; }
		@Override public boolean isCaptureEnabled() { return false; }
		@Override public CharSequence getTitle() { return null; }
		@Override public String getFilenameHint() { return null; }
		@Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
	};

	@Test
	public void aDownloadIsQueuedIntoDownloadAndSaysSo() {
		BrowserActivity browser = browser();
		// The file name from the content disposition becomes both the destination file under
		// Download and the request title.
		web(browser, R.id.webview1).getDownloadListener().onDownloadStart("https://example.com/files/report.pdf", "TestAgent",
			"attachment; filename=report.pdf", "application/pdf", 100);
		ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
		assertEquals(1, downloads.getRequestCount());
		DownloadManager.Request request = downloads.getRequest(0);
		assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/report.pdf"));
		assertEquals("report.pdf", shadowOf(request).getTitle());
		assertEquals("Downloading File....", ShadowToast.getTextOfLatestToast());

		// Broadcasts are delivered through the main looper, so it is idled before each toast is
		// read. The count of 2 is the queue toast plus the first completion toast, so the repeated
		// broadcast shows nothing.
		Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L);
		app.sendBroadcast(done);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Download Complete!", ShadowToast.getTextOfLatestToast());
		app.sendBroadcast(done);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void aPickedFileGoesBackToThePage() {
		BrowserActivity browser = browser();
		List<Uri[]> first = new ArrayList<>();
		List<Uri[]> second = new ArrayList<>();
		WebView page = browser.findViewById(R.id.webview1);
		// Returning true means the activity took the request and will answer the callback.
		assertTrue(chrome(browser).onShowFileChooser(page, first::add, ANY_FILE));
		// a second request answers the one still open with nothing
		assertTrue(chrome(browser).onShowFileChooser(page, second::add, ANY_FILE));
		assertEquals(1, first.size());
		assertNull(first.get(0));

		ShadowActivity shadow = shadowOf(browser);
		// The picker is started for a result with request code REQUEST_SELECT_FILE.
		ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
		assertEquals(BrowserActivity.REQUEST_SELECT_FILE, picker.requestCode);
		Uri file = Uri.parse("content://media/external/file/7");
		// the device's WebView reads the picker's answer; here it takes the picked URI as Android does
		WebViewFactoryProvider.Statics statics = proxy(WebViewFactoryProvider.Statics.class, (method, args) ->
			(int) args[0] == Activity.RESULT_OK ? new Uri[] {((Intent) args[1]).getData()} : null);
		// Every Statics method answers with the intent's data on RESULT_OK and null otherwise, and
		// every provider method answers with these statics. The static field is reset in finally
		// so no other test sees the proxy provider.
		ReflectionHelpers.setStaticField(WebViewFactory.class, "sProviderInstance",
			proxy(WebViewFactoryProvider.class, (method, args) -> statics));
		try {
			shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(file));
		} finally {
			ReflectionHelpers.setStaticField(WebViewFactory.class, "sProviderInstance", null);
		}
		// The picked URI reaches the second callback, the one still open.
		assertArrayEquals(new Uri[] {file}, second.get(0));
	}

	/**
	 * Builds a dynamic proxy of the given interface in which every call, Object methods included,
	 * goes to answer with the method and its arguments.
	 */
	private <T> T proxy(Class<T> type, BiFunction<Method, Object[], Object> answer) {
		return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type}, (self, method, args) -> answer.apply(method, args)));
	}

	@Test
	public void theOlderFileFieldGetsThePickOrNothing() {
		BrowserActivity browser = browser();
		List<Uri> picked = new ArrayList<>();
		ValueCallback<Uri> field = picked::add;
		// The older chooser answers with one URI per pick: the file on RESULT_OK and null on
		// cancel.
		chrome(browser).openFileChooser(field, "*/*", "");
		ShadowActivity shadow = shadowOf(browser);
		Intent chooser = shadow.getNextStartedActivityForResult().intent;
		Uri file = Uri.parse("file:///sdcard/a.txt");
		shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
		assertEquals(file, picked.get(0));

		chrome(browser).openFileChooser(field, "*/*", "");
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertNull(picked.get(1));
	}

	@Test
	public void noPickerMeansNoChooser() {
		BrowserActivity browser = browser();
		// checkActivities(true) makes starting an intent that no activity resolves throw, so the
		// picker cannot open. The client then returns false and shows a toast.
		shadowOf(app).checkActivities(true);
		assertFalse(chrome(browser).onShowFileChooser(browser.findViewById(R.id.webview1), uris -> { }, ANY_FILE));
		assertEquals("Cannot Open File Chooser", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void fullScreenVideoShowsAndHides() {
		BrowserActivity browser = browser();
		ViewGroup decor = (ViewGroup) browser.getWindow().getDecorView();
		View video = new View(browser);
		boolean[] hidden = {false};
		// Showing a video attaches its view to the decor view and sets the decor's system UI flags
		// to 3846.
		chrome(browser).onShowCustomView(video, () -> hidden[0] = true);
		assertEquals(decor, video.getParent());
		assertEquals(3846, decor.getSystemUiVisibility());

		// a second request while one shows hides it
		chrome(browser).onShowCustomView(new View(browser), () -> { });
		// The hide detaches the first view, runs its callback and resets the flags to 0.
		assertNull(video.getParent());
		assertTrue(hidden[0]);
		assertEquals(0, decor.getSystemUiVisibility());
	}

	@Test
	public void theDefaultVideoPosterDecodes() {
		// The poster decodes to a bitmap 48 pixels wide.
		Bitmap poster = chrome(browser()).getDefaultVideoPoster();
		assertNotNull(poster);
		assertEquals(48, poster.getWidth());
	}
}
