/*
 * Checks the crash path. The default uncaught-exception handler kills the process, exits with
 * status 2 and schedules an alarm whose intent opens DebugActivity with the stack trace. A
 * SecurityManager turns the exit into an exception so the test can continue. The saved alarm
 * intent is then started so the shown text can be read.
 */
package com.cytevio.browser;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class CrashTest extends Screens {

	@Test
	@SuppressWarnings("removal")
	public void uncaughtExceptionShowsItsTraceOnTheDebugScreen() {
		// The previous manager is saved and restored in finally, so later tests run with normal
		// exits.
		SecurityManager before = System.getSecurityManager();
		// the handler ends the process; here that exit is stopped so that the test can go on
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom", new RuntimeException("cause")));
			// Reached only if the handler returns without calling exit.
			fail("the process should end");
		} catch (SecurityException exit) {
			assertEquals("exit 2", exit.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));

		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		Intent crash = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
		assertEquals(DebugActivity.class.getName(), crash.getComponent().getClassName());
		DebugActivity debug = start(DebugActivity.class, crash);
		String shown = ((TextView) debug.findViewById(R.id.error)).getText().toString();
		// Both the exception and its cause must appear, so the shown trace includes the cause
		// chain and not just the top exception.
		assertTrue(shown, shown.contains("IllegalStateException: boom") && shown.contains("RuntimeException: cause"));
	}
}
