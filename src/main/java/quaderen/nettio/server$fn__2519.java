package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.MultiFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;

/**
 * The web server module type: start and stop answer modules whose :module-type is
 * :quaderen.nettio.server/tcp.
 */
public final class server$fn__2519 extends AFunction {

  static final Keyword TCP = Keyword.intern("quaderen.nettio.server", "tcp");

  public Object invoke() {
    return addType(TCP, "start<tcp>");
  }

  // start takes the module and, optionally, the options; stop is stop-server for every type
  static Object addType(Keyword type, final String starter) {
    ((MultiFn) RT.var("quaderen.niou.core", "start").deref()).addMethod(type, new AFunction() {
      public Object invoke(Object server) {
        return invoke(server, PersistentArrayMap.EMPTY);
      }
      public Object invoke(Object server, Object options) {
        return RT.var("quaderen.nettio.server", starter).invoke(server, options);
      }
    });
    return ((MultiFn) RT.var("quaderen.niou.core", "stop").deref())
        .addMethod(type, RT.var("quaderen.nettio.server", "stop-server"));
  }

}
