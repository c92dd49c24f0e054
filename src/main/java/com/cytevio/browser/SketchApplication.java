/*
 * Installs a process-wide handler for uncaught exceptions. It schedules DebugActivity with the
 * full stack trace one second later and then kills the process, so a crash reopens on that screen.
 */
package com.cytevio.browser;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SketchApplication extends Application {

  @Override
  public void onCreate() {
    // Read before the replacement below, so it refers to whatever default handler was installed
    // earlier.
    final Thread.UncaughtExceptionHandler uncaughtExceptionHandlerOLD = Thread.getDefaultUncaughtExceptionHandler();
    
    Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
      
      @Override
      public void uncaughtException(Thread thread, Throwable e) {
        // Schedule the debug screen with the stack trace, then kill the process
        Intent emailApplicationCrashIntent = new Intent(getApplicationContext(), DebugActivity.class);
        emailApplicationCrashIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        emailApplicationCrashIntent.putExtra("error", getStackTrace(e));

        // FLAG_ONE_SHOT lets this pending intent be used only once; request code 11111
        // distinguishes it from other pending intents aimed at the same activity.
        PendingIntent pendingEmailApplicationCrashIntent = PendingIntent.getActivity(getApplicationContext(), 11111, emailApplicationCrashIntent, PendingIntent.FLAG_ONE_SHOT);

        AlarmManager mgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        // The alarm goes off one second from now on the elapsed-since-boot clock, and it can wake
        // the device.
        mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1000, pendingEmailApplicationCrashIntent);

        Process.killProcess(Process.myPid());
        System.exit(2);
        
        uncaughtExceptionHandlerOLD.uncaughtException(thread, e);
      }
    });
    
    super.onCreate();
  }
  
  
  /**
   * Concatenates the traces down the cause chain; printStackTrace already prints "Caused by"
   * sections, so with A caused by B, B's trace appears inside A's and then again on its own.
   */
  private String getStackTrace(Throwable exc) {
    StringWriter stackTrace = new StringWriter();
    PrintWriter printWriter = new PrintWriter(stackTrace);
    
    Throwable currentExc = exc;
    while (currentExc != null) {
      currentExc.printStackTrace(printWriter);
      currentExc = currentExc.getCause();
    }
    
    String getStackTraceStr = stackTrace.toString();
    printWriter.close();
    
    return getStackTraceStr;
  }
}
