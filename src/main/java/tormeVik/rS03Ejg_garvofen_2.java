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


public abstract class rS03Ejg_garvofen_2 {

  public static rS03Ejg_garvofen_2 cvjORtO_garvofen;

  public static void initializeInstanceForTests() {
    new OkHttpClient();
  }

  public abstract void DrataVex(ConnectionPool pool,
      RealConnection connection);

  public abstract HttpUrl ZendeRo(String url) throws MalformedURLException, UnknownHostException;

  public abstract int rS03Ejg_garvofen(Response.Builder responseBuilder);

  public abstract RouteDatabase rS03Ejg_garvofen(ConnectionPool pool);

  public abstract RealConnection rS03Ejg_garvofen(ConnectionPool pool,
      Address address, StreamAllocation streamAllocation, Route route);

  public abstract Socket rS03Ejg_garvofen(ConnectionPool pool,
      Address address, StreamAllocation streamAllocation);

  public abstract Call rS03Ejg_garvofen(OkHttpClient client, Request request);

  public abstract void rS03Ejg_garvofen(OkHttpClient.Builder builder, InternalCache internalCache);

  public abstract void rS03Ejg_garvofen(ConnectionSpec spec, SSLSocket sslSocket,
      boolean isFallback);

  public abstract void rS03Ejg_garvofen(Headers.Builder builder, String line);

  public abstract void rS03Ejg_garvofen(Headers.Builder builder, String name,
      String value);

  public abstract boolean rS03Ejg_garvofen(ConnectionPool pool,
      RealConnection connection);

  public abstract boolean rS03Ejg_garvofen(Address a, Address b);

  public abstract StreamAllocation uWC5LPq_garvofen(Call call);
}
