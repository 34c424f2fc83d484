/*
 * Declares the hooks an implementation supplies to OkHttp's package-private parts: pooling,
 * reusing, deduplicating and idling connections; checked URL parsing; reading a response builder's
 * code; adding lenient header lines; applying connection specs to TLS sockets; and reaching a
 * call's stream allocation. Callers go through the static instance, so it must be assigned before
 * any hook runs. initializeInstanceForTests only builds an OkHttpClient and discards it, and this
 * class never assigns instance itself.
 */
package tormeVik;

import okhttp3.Address;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.internal.cache.InternalCache;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RouteDatabase;
import okhttp3.internal.connection.StreamAllocation;

import java.net.MalformedURLException;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;


public abstract class Internal {

  /**
   * Read without locking, so whoever assigns it must do so before the first hook call.
   */
  public static Internal instance;

  public static void initializeInstanceForTests() {
    new OkHttpClient();
  }

  public abstract void put(ConnectionPool pool,
      RealConnection connection);

  public abstract HttpUrl getHttpUrlChecked(String url) throws MalformedURLException, UnknownHostException;

  public abstract int code(Response.Builder responseBuilder);

  public abstract RouteDatabase routeDatabase(ConnectionPool pool);

  public abstract RealConnection get(ConnectionPool pool,
      Address address, StreamAllocation streamAllocation, Route route);

  public abstract Socket deduplicate(ConnectionPool pool,
      Address address, StreamAllocation streamAllocation);

  public abstract Call newWebSocketCall(OkHttpClient client, Request request);

  public abstract void setCache(OkHttpClient.Builder builder, InternalCache internalCache);

  public abstract void apply(ConnectionSpec spec, SSLSocket sslSocket,
      boolean isFallback);

  public abstract void addLenient(Headers.Builder builder, String line);

  public abstract void addLenient(Headers.Builder builder, String name,
      String value);

  public abstract boolean connectionBecameIdle(ConnectionPool pool,
      RealConnection connection);

  public abstract boolean equalsNonHost(Address a, Address b);

  public abstract StreamAllocation streamAllocation(Call call);
}
