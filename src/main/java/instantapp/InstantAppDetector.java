/*
 * Reports whether the app runs as an instant app and caches the answer in two static fields keyed
 * by the application context. On Android O and above it asks the PackageManager; on older versions
 * it probes for the instant-apps runtime class. The method is synchronized so that both fields
 * change together.
 */
package instantapp;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.util.PlatformVersion;

public class InstantAppDetector {

  public static Context cachedContext;

  public static Boolean cachedInstantFlag;

  public static synchronized boolean isInstantApp2(@RecentlyNonNull Context context) {
    Context applicationContext = context.getApplicationContext();

    // The cached flag is reused only for the same application context instance; any other context
    // forces a new check.
    if (cachedContext != null && cachedInstantFlag != null && cachedContext == applicationContext) {
      // cache hit.
      return cachedInstantFlag.booleanValue();
    }

    cachedInstantFlag = null;

    if (PlatformVersion.isAtLeastO()) {
      cachedInstantFlag = applicationContext.getPackageManager().isInstantApp();
    } else {
      try {
        // The probe uses the given context's class loader; a successful load counts as running as
        // an instant app.
        context
            .getClassLoader()
            .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
        // hit
        cachedInstantFlag = Boolean.TRUE;
      } catch (ClassNotFoundException e) {
        // miss
        cachedInstantFlag = Boolean.FALSE;
      }
    }
    cachedContext = applicationContext;
    return cachedInstantFlag;
  }
}
