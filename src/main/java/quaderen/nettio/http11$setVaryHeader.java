/*
 * A macro expander returning (. (. rsp headers) set HttpHeaderNames/VARY HttpHeaderNames/ORIGIN).
 * The rsp form is spliced in unevaluated, so it is evaluated wherever the expansion runs.
 */
package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Symbol;

/** Macro: (setVaryHeader rsp) sets "Vary: Origin" on rsp's headers. */
public final class http11$setVaryHeader extends AFunction {

  public Object invoke(Object form, Object env, Object rsp) {
    Symbol dot = Symbol.intern(".");
    String names = "io.netty.handler.codec.http.HttpHeaderNames";
    return RT.list(dot, RT.list(dot, rsp, Symbol.intern("headers")), Symbol.intern("set"),
        Symbol.intern(names, "VARY"), Symbol.intern(names, "ORIGIN"));
  }
}
