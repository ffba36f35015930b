/*
 * Sets Access-Control-Max-Age to :max-age exactly as given, e.g. 600 lets a browser reuse the
 * preflight for ten minutes. No conversion is done. A nil value sets nothing and returns nil.
 */
package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpMessage;

/** Access-Control-Max-Age from :max-age, in seconds. */
public final class http11$setMaxAge extends AFunction {

  static final Keyword KEY = Keyword.intern(null, "max-age");

  public Object invoke(Object rsp, Object corsCfg) {
    Object v = RT.get(corsCfg, KEY);
    return v == null ? null : ((HttpMessage)rsp).headers().set(HttpHeaderNames.ACCESS_CONTROL_MAX_AGE, v);
  }
}
