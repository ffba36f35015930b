package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** Macro: (setNullOrigin rsp) allows the origin "null". */
public final class http11$setNullOrigin extends AFunction {

  public Object invoke(Object form, Object env, Object rsp) {
    return RT.var("quaderen.nettio.http11", "setOrigin").invoke(form, env, rsp, "null");
  }
}
