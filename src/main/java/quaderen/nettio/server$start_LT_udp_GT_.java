package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.RT;

import io.netty.bootstrap.AbstractBootstrap;

/**
 * Builds the UDP server and binds it to the :host and :port of options.
 */
public final class server$start_LT_udp_GT_ extends AFunction {

  public Object invoke(Object server, Object options) {
    return server$start_LT_tcp_GT_.bind(server,
        (AbstractBootstrap<?, ?>) RT.var("quaderen.nettio.server", "build<udp>").invoke(server), options);
  }

}
