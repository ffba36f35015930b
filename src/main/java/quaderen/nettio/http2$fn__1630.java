package quaderen.nettio;

import clojure.lang.Namespace;
import clojure.lang.RT;

/**
 * Imports the project's class that on-h2-write's tag names, as fn__1627 does for Netty's.
 */
public final class http2$fn__1630 extends clojure.lang.AFunction {

  public Object invoke() {
    return ((Namespace) RT.CURRENT_NS.deref()).importClass(H2Handler.class);
  }

}
