/*
 * A macro expander: after form and env it returns the list (. (. rsp headers) set
 * HttpHeaderNames/ACCESS_CONTROL_ALLOW_ORIGIN origin). The header is therefore set when that
 * expansion runs, not during this call.
 */
package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Symbol;

/** Macro: (setOrigin rsp origin) sets Access-Control-Allow-Origin on rsp's headers. */
public final class http11$setOrigin extends AFunction {

  public Object invoke(Object form, Object env, Object rsp, Object origin) {
    Symbol dot = Symbol.intern(".");
    return RT.list(dot, RT.list(dot, rsp, Symbol.intern("headers")), Symbol.intern("set"),
        Symbol.intern("io.netty.handler.codec.http.HttpHeaderNames", "ACCESS_CONTROL_ALLOW_ORIGIN"), origin);
  }
}
