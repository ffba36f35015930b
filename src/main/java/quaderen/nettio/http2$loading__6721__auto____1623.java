package quaderen.nettio;

import clojure.lang.RT;
import clojure.lang.Symbol;

/**
 * The ns form of quaderen.nettio.http2. quaderen.niou.core must be loaded before load() reads its
 * protocol and extends Http2xMsg; http11 gives hx-pipeline its h1reqHandler<>.
 */
public final class http2$loading__6721__auto____1623 extends clojure.lang.AFunction {

  public Object invoke() {
    RT.var("clojure.core", "refer").invoke(Symbol.intern("clojure.core"));
    return RT.var("clojure.core", "require").invoke(Symbol.intern("quaderen.niou.core"),
                                                    Symbol.intern("quaderen.nettio.http11"));
  }

}
