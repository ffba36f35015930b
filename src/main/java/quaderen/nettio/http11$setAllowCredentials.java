/*
 * Adds Access-Control-Allow-Credentials: true when the cors config's :allow-creds? is truthy and
 * returns the headers object. Otherwise it leaves the response untouched and returns nil.
 */
package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpMessage;

/** Access-Control-Allow-Credentials: true when :allow-creds? is set. */
public final class http11$setAllowCredentials extends AFunction {

  static final Keyword CREDS = Keyword.intern(null, "allow-creds?");

  public Object invoke(Object rsp, Object corsCfg) {
    return RT.booleanCast(RT.get(corsCfg, CREDS))
        ? ((HttpMessage)rsp).headers().set(HttpHeaderNames.ACCESS_CONTROL_ALLOW_CREDENTIALS, "true") : null;
  }
}
