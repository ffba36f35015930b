/*
 * Copies :exposed-headers into Access-Control-Expose-Headers, using a String as is and joining any
 * other value with clojure.string/join. For example, ["etag" "x-id"] gives "etag,x-id". A nil
 * value sets nothing and returns nil.
 */
package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpMessage;

/** Access-Control-Expose-Headers from :exposed-headers, a string or a coll joined with ",". */
public final class http11$setExposeHeaders extends AFunction {

  static final Keyword KEY = Keyword.intern(null, "exposed-headers");

  public Object invoke(Object rsp, Object corsCfg) {
    Object v = RT.get(corsCfg, KEY);
    return v == null ? null : ((HttpMessage)rsp).headers().set(HttpHeaderNames.ACCESS_CONTROL_EXPOSE_HEADERS,
        v instanceof String ? v : RT.var("clojure.string", "join").invoke(",", v));
  }
}
