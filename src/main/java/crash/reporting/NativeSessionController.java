/*
 * Stands in for a native session component that arrives later through a deferred provider.
 * hasSessionFile, isReady and getSessionFile read the delegate atomically; while it is absent they
 * answer false or return an empty placeholder. openSession and discardSession pass callbacks to
 * the provider so that the work is handed over to it. The constructor registers a callback that
 * holds this controller.
 */
package crash.reporting;

import a9.o_2;

import android.util.Log;

import com.google.firebase.crashlytics.internal.model.a0_2;

import i.f_2;

import java.util.concurrent.atomic.AtomicReference;

import u5.g_2;

import y9.a_2;

/**
 * Forwards native session calls to a native component that becomes available later.
 */
public final class NativeSessionController implements NativeSessionBridge {
  /**
   * Null until the native component is supplied. AtomicReference lets any thread read the current
   * value without locking.
   */
  public final AtomicReference<NativeSessionBridge> delegate = new AtomicReference<>(null);

  /**
   * The placeholder getSessionFile returns while no delegate exists, so callers never receive null
   * from this class.
   */
  public static final NativeSessionFile EMPTY_SESSION_FILE =
      new EmptySessionFile();

  public final a_2<NativeSessionBridge> publisher;

  public NativeSessionController(a_2<NativeSessionBridge> nativeSessionDeferredContract) {
    this.publisher = nativeSessionDeferredContract;
    // Deferred until the native component is available.
    ((o_2) nativeSessionDeferredContract).a(
        new u4.d_2(this));
  }

  @Override
  public void openSession(
      String sessionId, String generator, long startedAtSeconds, a0_2 staticSessionData) {
    // The deferral is logged only when verbose logging is enabled for the tag.
    String msg = f_2.a("Deferring native open session: ", sessionId);
    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
      Log.v("FirebaseCrashlytics", msg, null);
    }

    ((o_2) publisher).a(
        new g_2(
            sessionId, generator, startedAtSeconds, staticSessionData));
  }

  @Override
  public boolean hasSessionFile(String sessionId) {
    NativeSessionBridge delegate = this.delegate.get();
    // Returns false before the delegate arrives, so callers treat the session file as absent
    // instead of waiting for it.
    return (delegate != null && delegate.hasSessionFile(sessionId));
  }

  @Override
  public NativeSessionFile getSessionFile(String sessionId) {
    NativeSessionBridge delegate = this.delegate.get();
    return delegate == null ? EMPTY_SESSION_FILE : delegate.getSessionFile(sessionId);
  }

  @Override
  public boolean isReady() {
    NativeSessionBridge delegate = this.delegate.get();
    return (delegate != null && delegate.isReady());
  }

  @Override
  public void discardSession(String sessionId) {
    ((o_2) publisher).a(
        new r3.d_2(sessionId, 2));
  }

  /**
   * The private constructor means EMPTY_SESSION_FILE is the only instance.
   */
  public static final class EmptySessionFile implements NativeSessionFile {
    private EmptySessionFile() {}
  }
}
