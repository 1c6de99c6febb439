/*
 * Tracks failed network responses and decides when the next attempt may be made. Call
 * recordResponseCode after each response and canAttempt before each try. A success resets the
 * failure count. A 429 or 5xx response sets a short jittered backoff capped at 30 minutes, and any
 * other failure waits 24 hours.
 */
package net.lanmetro;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import com.google.firebase.installations.Utils;

/** Records response codes and computes when the next attempt may be made. */
public class RetryBackoff {
  public final Utils clock;
  /**
   * Applies to failures that are not 429 or 5xx; for example, a 400 blocks attempts for 24 hours.
   */
  public static final long DEFAULT_DELAY_MS = TimeUnit.HOURS.toMillis(24);
  // Half hour backoff is max we'll attempt
  public static final long MAX_BACKOFF_MS = TimeUnit.MINUTES.toMillis(30);
  public int failureCount;
  public long nextAttemptTimeMs;

  public RetryBackoff() {
    this.failureCount = 0;
    this.nextAttemptTimeMs = 0;
    this.clock = Utils.getInstance();
  }

  /**
   * Resets the failure count on success, otherwise schedules the next allowed attempt.
   */
  public synchronized void recordResponseCode(int code) {
    // 2xx, 401 and 404 all count as success; for example, a 404 clears earlier failures.
    if (isOkResponse(code)) {
      synchronized (this) {
        this.failureCount = 0;
      }
    } else {
      this.failureCount++;
      long backoffTime;
      synchronized (this) {
        if (is429Response(code) || isGatekeeperErrorResponse(code)) {
          // The delay in ms is 2^failureCount plus 0 to 999 of jitter. For example, at the third
          // failure it is 8 plus up to 999, so about 8 to 1007 ms. The 1,800,000 ms cap only takes
          // effect once the count reaches 21.
          double exponentialBackoff =
              Math.pow(2.0, failureCount) + (long) (Math.random() * 1000.0); // Jitter
          Utils h2 = this.clock;
          Objects.requireNonNull(h2);
          backoffTime = (long) Math.min(exponentialBackoff, MAX_BACKOFF_MS);
        } else {
          backoffTime = DEFAULT_DELAY_MS;
        }
      }
      // The time is updated only on failures. After a success the old value remains, but
      // canAttempt ignores it because failureCount is 0.
      this.nextAttemptTimeMs =
              this.clock.currentTimeInMillis() + backoffTime;
    }
  }

  private static boolean isOkResponse(int status) {
    return status >= 200 && status < 300 || status == 401 || status == 404;
  }

  private static boolean isServerErrorResponse(int status) {
    return status >= 500 && status < 600;
  }

  private static boolean isGatekeeperErrorResponse(int status) {
    return isServerErrorResponse(status) || status == 429;
  }

  private static boolean is429Response(int status) {
    return status == 429;
  }

	public synchronized boolean canAttempt() {
		// The comparison is strict, so at exactly nextAttemptTimeMs this still returns false.
		return this.failureCount == 0 || this.clock.currentTimeInMillis() > nextAttemptTimeMs;
	}
}
