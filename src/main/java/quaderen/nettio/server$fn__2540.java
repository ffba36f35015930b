package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.Keyword;

/**
 * The UDP server module type: start and stop answer modules whose :module-type is
 * :quaderen.nettio.server/udp.
 */
public final class server$fn__2540 extends AFunction {

  static final Keyword UDP = Keyword.intern("quaderen.nettio.server", "udp");

  public Object invoke() {
    return server$fn__2519.addType(UDP, "start<udp>");
  }

}
