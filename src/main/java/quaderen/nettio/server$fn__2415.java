/*
 * Records quaderen.nettio.server as loaded by conj-ing its symbol onto the *loaded-libs* ref.
 */
package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Symbol;

/**
 * Adds quaderen.nettio.server to *loaded-libs*; runs inside the loader's transaction.
 */
public final class server$fn__2415 extends AFunction {

  public Object invoke() {
    // commute throws unless a transaction is running.
    return ((Ref) RT.var("clojure.core", "*loaded-libs*").deref()).commute(
        (IFn) RT.var("clojure.core", "conj").deref(), RT.list(Symbol.intern("quaderen.nettio.server")));
  }

}
