package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Symbol;

/** Macro: echoes the request's origin and adds "Vary: Origin", since the reply depends on it. */
public final class http11$echoRequestOrigin extends AFunction {

  public Object invoke(Object form, Object env, Object rsp, Object origin) {
    return RT.list(Symbol.intern("do"),
        RT.var("quaderen.nettio.http11", "setOrigin").invoke(form, env, rsp, origin),
        RT.var("quaderen.nettio.http11", "setVaryHeader").invoke(form, env, rsp));
  }
}
