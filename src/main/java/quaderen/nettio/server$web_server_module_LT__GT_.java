package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;

/**
 * A web server module over args (:user-cb and the rest, see the README); start binds it.
 */
public final class server$web_server_module_LT__GT_ extends AFunction {

  static final Keyword MODULE_TYPE = Keyword.intern("module-type");

  public Object invoke() {
    return invoke(PersistentArrayMap.EMPTY);
  }

  public Object invoke(Object args) {
    return RT.map(MODULE_TYPE, server$fn__2519.TCP, server$build_LT_tcp_GT_.K_ARGS, args);
  }

}
