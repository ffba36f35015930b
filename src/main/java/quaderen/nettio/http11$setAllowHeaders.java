/*
 * Copies :allowed-headers into Access-Control-Allow-Headers, using a String as is and joining any
 * other value with clojure.string/join. For example, ["x-a" "x-b"] gives "x-a,x-b". A nil value
 * sets nothing and returns nil.
 */
package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpMessage;

/** Access-Control-Allow-Headers from :allowed-headers, a string or a coll joined with ",". */
public final class http11$setAllowHeaders extends AFunction {

  static final Keyword KEY = Keyword.intern(null, "allowed-headers");

  public Object invoke(Object rsp, Object corsCfg) {
    Object v = RT.get(corsCfg, KEY);
    return v == null ? null : ((HttpMessage)rsp).headers().set(HttpHeaderNames.ACCESS_CONTROL_ALLOW_HEADERS,
        v instanceof String ? v : RT.var("clojure.string", "join").invoke(",", v));
  }
}
