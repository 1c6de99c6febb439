/*
 * Writes messages under one fixed tag through android.util.Log and filters them by priority. The
 * constructor ignores its argument, so every instance uses the same tag.
 */
package crash.reporting;

import android.util.Log;

public class CrashLogger {
  public static final CrashLogger LOGGER = new CrashLogger("FirebaseCrashlytics");

  public CrashLogger(String str) {
  }

  // Info and above are always logged.
  public final boolean isLoggable(int level) {
    // Priorities follow Log, where 4 is INFO. Warn (5) and error (6) always pass this check. Debug
    // (3) and verbose (2) pass only when Log.isLoggable enables the tag at that level.
    return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
  }

  public void debug(String str) {
    if (isLoggable(3)) {
      Log.d("FirebaseCrashlytics", str, null);
    }
  }

  public void error(String str) {
    if (isLoggable(6)) {
      Log.e("FirebaseCrashlytics", str, null);
    }
  }

  public void verbose(String str) {
    if (isLoggable(2)) {
      Log.v("FirebaseCrashlytics", str, null);
    }
  }

  public void warn(String str) {
    if (isLoggable(5)) {
      Log.w("FirebaseCrashlytics", str, null);
    }
  }

  public void warnWithThrowable(String str, Throwable th) {
    if (isLoggable(5)) {
      Log.w("FirebaseCrashlytics", str, th);
    }
  }
}
