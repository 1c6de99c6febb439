package crash.reporting;

import com.google.firebase.crashlytics.internal.model.a0_2;

/**
 * An interface to interact with a native session, without exposing native classes to the rest of
 * CrashlyticsCore.
 */
public interface NativeSessionBridge {
  /**
   * Opens a session on the native side.
   */
  void openSession(
      String sessionId, String generator, long startedAtSeconds, a0_2 staticSessionData);

  /**
   * Checks whether a native session file exists for the given {@code sessionId}.
   */
  boolean hasSessionFile(String sessionId);

  /**
   * Fetches the {@link NativeSessionFile} tied to the given session.
   */
  NativeSessionFile getSessionFile(String sessionId);

  /* True if the native side is ready. */
  boolean isReady();

  /**
   * Discards the native session specified by {@code sessionId}.
   */
  void discardSession(String sessionId);
}
