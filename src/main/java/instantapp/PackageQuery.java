/*
 * Forwards application and package lookups to the held context's PackageManager, so an unknown
 * package raises NameNotFoundException to the caller. isCallerInstantApp checks the Binder caller.
 * For this process's own uid it uses the cached InstantAppDetector answer; for any other uid on O
 * and above it maps the uid to a package name and asks about that package.
 */
package instantapp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.util.PlatformVersion;

/** Thin wrapper around {@link PackageManager} queries for application and package information. */
public class PackageQuery {

  public final Context context;

  public PackageQuery(@RecentlyNonNull Context context) {
    this.context = context;
  }

  @RecentlyNonNull
  public ApplicationInfo getApplicationInfo2(@RecentlyNonNull String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getApplicationInfo(packageName, flags);
  }

  @RecentlyNonNull
  public PackageInfo getPackageInfo2(@RecentlyNonNull String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getPackageInfo(packageName, flags);
  }

  public boolean isCallerInstantApp() {
    // Outside a Binder transaction the calling uid equals the process's own uid, so local calls
    // also take this cached path.
    if (Binder.getCallingUid() == Process.myUid()) {
      return InstantAppDetector.isInstantApp2(context);
    }
    if (PlatformVersion.isAtLeastO()) {
      final String packageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
      if (packageName != null) {
        return context.getPackageManager().isInstantApp(packageName);
      }
    }
    // Reached below O, or when the uid has no package name, so such callers are never reported as
    // instant apps.
    return false;
  }
}
