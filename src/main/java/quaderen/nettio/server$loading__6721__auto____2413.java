package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of quaderen.nettio.server: refers clojure.core and requires what the namespace
 * calls, with this class's loader as the one that finds their classes.
 */
public final class server$loading__6721__auto____2413 extends AFunction {

  public Object invoke() {
    Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
    try {
      RT.var("clojure.core", "refer").invoke(Symbol.intern("clojure.core"));
      return RT.var("clojure.core", "require").invoke(Symbol.intern("quaderen.niou.core"),
          Symbol.intern("quaderen.nettio.http11"), Symbol.intern("quaderen.nettio.http2"));
    } finally {
      Var.popThreadBindings();
    }
  }

}
