package com.cytevio.browser;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: the settings files, starting screens as the app starts them, and
 * reading what a screen started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

	protected Application app;

	@Before
	public void grantStorage() {
		app = RuntimeEnvironment.getApplication();
		// as a device does once the user says yes to the storage request
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	protected SharedPreferences file(String name) {
		return app.getSharedPreferences(name, Activity.MODE_PRIVATE);
	}

	protected void put(String name, String value) {
		file(name).edit().putString("a", value).commit();
	}

	protected String get(String name) {
		return file(name).getString("a", "");
	}

	protected <T extends Activity> T start(Class<T> screen) {
		return start(screen, new Intent());
	}

	protected <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, new Intent(intent).setClass(app, screen)).setup().get();
	}

	/** The screen the last action started, which must be the given one. */
	protected Intent started(Class<? extends Activity> screen) {
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return new Intent(intent);
	}

	/** Starts the screen that the last action started, as Android would. */
	protected <T extends Activity> T follow(Class<T> screen) {
		return start(screen, started(screen));
	}

	protected void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	protected int shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	/** A field that the screen keeps to itself. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) throws ReflectiveOperationException {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	protected ShadowWebView web(Activity activity, int id) {
		return shadowOf((WebView) activity.findViewById(id));
	}

	protected static final int VISIBLE = View.VISIBLE;
	protected static final int GONE = View.GONE;
}
