package tokens;

import goals.GoalSection;

/**
 * Supplies the current token and a GoalSection of tokens. Listener declares no methods.
 */
public interface TokenStore {
   String getToken();

   GoalSection<String> getTokens();

   void registerListener(Listener listener);

   public interface Listener {
   }
}
