package quaderen.nettio;

import clojure.lang.RT;
import clojure.lang.Symbol;

/**
 * Run in a LockingTransaction by the loader: marks quaderen.nettio.http2 as loaded, so a later
 * require does not load it again.
 */
public final class http2$fn__1625 extends clojure.lang.AFunction {

  public Object invoke() {
    return RT.var("clojure.core", "commute").invoke(RT.var("clojure.core", "*loaded-libs*").deref(),
                                                    RT.var("clojure.core", "conj").deref(),
                                                    Symbol.intern("quaderen.nettio.http2"));
  }

}
