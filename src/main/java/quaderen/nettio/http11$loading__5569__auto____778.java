package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import io.netty.channel.ChannelHandler;

/**
 * The ns form's loading step: refers clojure.core, requires the namespaces http11 calls and
 * imports the class its arglist tags name, with this loader bound as Compiler.LOADER.
 */
public final class http11$loading__5569__auto____778 extends AFunction {

  public Object invoke() {
    Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
    try {
      RT.var("clojure.core", "refer").invoke(Symbol.intern("clojure.core"));
      // core for map->Http1xMsg, clojure.string to join CORS header lists
      RT.var("clojure.core", "require").invoke(Symbol.intern("quaderen.niou.core"), Symbol.intern("clojure.string"));
      return ((Namespace)RT.CURRENT_NS.deref()).importClass(ChannelHandler.class);
    } finally {
      Var.popThreadBindings();
    }
  }
}
