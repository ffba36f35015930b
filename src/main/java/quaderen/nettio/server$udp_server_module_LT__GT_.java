package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;

/**
 * A UDP server module over args (:user-cb); start binds it.
 */
public final class server$udp_server_module_LT__GT_ extends AFunction {

  public Object invoke() {
    return invoke(PersistentArrayMap.EMPTY);
  }

  public Object invoke(Object args) {
    return RT.map(server$web_server_module_LT__GT_.MODULE_TYPE, server$fn__2540.UDP, server$build_LT_tcp_GT_.K_ARGS, args);
  }

}
