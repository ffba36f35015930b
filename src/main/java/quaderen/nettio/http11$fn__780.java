package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Symbol;

/** Run in a LockingTransaction by the loader: records the namespace in *loaded-libs*. */
public final class http11$fn__780 extends AFunction {

  public Object invoke() {
    return RT.var("clojure.core", "commute").invoke(RT.var("clojure.core", "*loaded-libs*").deref(),
        RT.var("clojure.core", "conj"), Symbol.intern("quaderen.nettio.http11"));
  }
}
