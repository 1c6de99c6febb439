package tokens;

import com.google.android.gms.tasks.Task;

/**
 * Supplies the current token and a Task of tokens. Listener declares no methods.
 */
public interface TokenStore {
   String getToken();

   Task<String> getTokens();

   void registerListener(Listener listener);

   public interface Listener {
   }
}
