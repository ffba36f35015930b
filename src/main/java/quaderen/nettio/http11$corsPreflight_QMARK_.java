/*
 * Tests whether an HTTP/1.1 request is a CORS preflight and returns a Boolean for Clojure callers;
 * any req that is not an HttpRequest fails the cast.
 */
package quaderen.nettio;

import clojure.lang.AFunction;

import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaders;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpRequest;

/** A CORS preflight: OPTIONS carrying Origin and Access-Control-Request-Method. */
public final class http11$corsPreflight_QMARK_ extends AFunction {

  public Object invoke(Object req) {
    HttpRequest r = (HttpRequest)req;
    HttpHeaders h = r.headers();
    // Only the presence of the headers is checked, not their values.
    return HttpMethod.OPTIONS.equals(r.method()) && h.contains(HttpHeaderNames.ORIGIN)
        && h.contains(HttpHeaderNames.ACCESS_CONTROL_REQUEST_METHOD);
  }
}
