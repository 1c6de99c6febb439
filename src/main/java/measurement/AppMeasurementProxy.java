/*
 * Implements MeasurementApi by turning each call into a task run on the connection's executor.
 * Setters and event logging post the task and return at once. Queries pass a ResultHolder to the
 * task and block the calling thread until it answers or a timeout passes. With no value they fall
 * back to an empty list, an empty map, a fixed count or a locally made id. One connection is
 * shared by every call, including the id counter used by nextId.
 */
package measurement;

import android.os.Bundle;

import analytics.MeasurementApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import measurementclient.ConditionalPropertyTask;
import measurementclient.ConnectionTask;
import measurementclient.EventTask;
import measurementclient.MaxUserPropertiesTask;
import measurementclient.MeasurementConnection;
import measurementclient.ResultHolder;
import measurementclient.StringTask;
import measurementclient.UserPropertiesTask;

public final class AppMeasurementProxy implements MeasurementApi {
   public final MeasurementConnection connection;

   public AppMeasurementProxy(MeasurementConnection connection) {
      this.connection = connection;
   }

   @Override
   public final void clearUserId(String userId) {
      MeasurementConnection connection = this.connection;
      // The last argument selects the action: setUserId passes 0 and clearUserId passes 1 with the
      // same task type.
      StringTask task = new StringTask(connection, userId, 1);
      connection.executor.execute(task);
   }

   @Override
   public final void logEventInternal(String origin, String name, Bundle params) {
      // Runs on the caller's thread rather than through the executor.
      this.connection.logEventInternal(origin, name, params, true, true, (Long)null);
   }

   @Override
   public final List<Bundle> getConditionalUserProperties(String origin, String name) {
      MeasurementConnection connection = this.connection;
      ResultHolder holder = new ResultHolder();
      EventTask task = new EventTask(connection, origin, name, holder);
      connection.executor.execute(task);
      // Waits at most 5000 ms, and a null result becomes an empty list, so this method never
      // returns null.
      List properties = (List)ResultHolder.castTo(holder.awaitBundle(5000L), List.class);
      Object result;
      if (properties == null) {
         result = Collections.emptyList();
      } else {
         result = properties;
      }

      return (List)result;
   }

   @Override
   public final String getAppInstanceId() {
      MeasurementConnection connection = this.connection;
      ResultHolder holder = new ResultHolder();
      // The int picks the query: getUserId uses 0, this method 1, nextId 2, getGmpAppId 3 and
      // getCurrentScreenClass 4. This one waits only 50 ms, the shortest timeout here.
      ConnectionTask task = new ConnectionTask(connection, holder, 1);
      connection.executor.execute(task);
      return holder.awaitString(50L);
   }

   @Override
   public final String getCurrentScreenClass() {
      MeasurementConnection connection = this.connection;
      ResultHolder holder = new ResultHolder();
      ConnectionTask task = new ConnectionTask(connection, holder, 4);
      connection.executor.execute(task);
      return holder.awaitString(500L);
   }

   @Override
   public final void logEvent(String origin, String name, Bundle params) {
      MeasurementConnection connection = this.connection;
      // Same task class as getConditionalUserProperties, selected here by the Bundle constructor
      // overload; nothing is awaited.
      EventTask task = new EventTask(connection, origin, name, params);
      connection.executor.execute(task);
   }

   @Override
   public final String getGmpAppId() {
      MeasurementConnection connection = this.connection;
      ResultHolder holder = new ResultHolder();
      ConnectionTask task = new ConnectionTask(connection, holder, 3);
      connection.executor.execute(task);
      return holder.awaitString(500L);
   }

   @Override
   public final Map<String, Object> getUserProperties(String origin, String name, boolean includeInternal) {
      MeasurementConnection connection = this.connection;
      ResultHolder holder = new ResultHolder();
      UserPropertiesTask task = new UserPropertiesTask(connection, origin, name, includeInternal, holder);
      connection.executor.execute(task);
      Bundle bundle = holder.awaitBundle(5000L);
      Map result;
      // A null bundle and an empty bundle both yield an immutable empty map.
      if (bundle != null && bundle.size() != 0) {
         HashMap properties = new HashMap(bundle.size());
         Iterator keys = bundle.keySet().iterator();

         // Only doubles, longs and strings are passed on.
         while(keys.hasNext()) {
            String key = (String)keys.next();
            Object value = bundle.get(key);
            // For example, a bundle {a: 3L, b: true, c: "x"} yields {a: 3L, c: "x"}. The map is
            // sized to the full bundle even when entries are dropped.
            if (value instanceof Double || value instanceof Long || value instanceof String) {
               properties.put(key, value);
            }
         }

         result = properties;
      } else {
         result = Collections.emptyMap();
      }

      return result;
   }

   @Override
   public final int getMaxUserProperties(String origin) {
      MeasurementConnection connection = this.connection;
      ResultHolder holder = new ResultHolder();
      MaxUserPropertiesTask task = new MaxUserPropertiesTask(connection, origin, holder);
      connection.executor.execute(task);
      // Waits up to 10000 ms, the longest timeout here; with no Integer answer the limit defaults
      // to 25.
      Integer count = (Integer)ResultHolder.castTo(holder.awaitBundle(10000L), Integer.class);
      int max;
      if (count == null) {
         max = 25;
      } else {
         max = count;
      }

      return max;
   }

   @Override
   public final void setConditionalUserProperty(Bundle properties) {
      MeasurementConnection connection = this.connection;
      ConditionalPropertyTask task = new ConditionalPropertyTask(connection, properties);
      connection.executor.execute(task);
   }

   @Override
   public final long nextId() {
      MeasurementConnection connection = this.connection;
      ResultHolder holder = new ResultHolder();
      ConnectionTask task = new ConnectionTask(connection, holder, 2);
      connection.executor.execute(task);
      Long result = (Long)ResultHolder.castTo(holder.awaitBundle(500L), Long.class);
      long id;
      if (result == null) {
         // No answer in time: derive an id locally.
         connection.idCounter++;
         // The counter goes up on each fallback, and a new Random seeded from nanoTime XOR
         // currentTimeMillis adds a random long. The sum wraps in long arithmetic, so the id may
         // be negative: a counter at 4 becomes 5, and a draw of -10 gives -5.
         id = connection.idCounter + (new Random(System.nanoTime() ^ System.currentTimeMillis())).nextLong();
      } else {
         id = result;
      }

      return id;
   }

   @Override
   public final void setUserId(String userId) {
      MeasurementConnection connection = this.connection;
      StringTask task = new StringTask(connection, userId, 0);
      connection.executor.execute(task);
   }

   @Override
   public final String getUserId() {
      MeasurementConnection connection = this.connection;
      ResultHolder holder = new ResultHolder();
      ConnectionTask task = new ConnectionTask(connection, holder, 0);
      connection.executor.execute(task);
      return holder.awaitString(500L);
   }
}
