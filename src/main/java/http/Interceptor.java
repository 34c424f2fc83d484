package http;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import javax.annotation.Nullable;

/**
 * Produces a follow-up request for a route and response, or null to give up.
 */
public interface Interceptor {
  @Nullable Request intercept(Route route, Response response) throws IOException;

  Interceptor NO_OP = new Interceptor() {
    @Nullable @Override public Request intercept(Route route, Response response) {
      return null;
    }
  };
}
