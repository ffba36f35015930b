package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** Macro: (setAnyOrigin rsp) allows every origin with "*". */
public final class http11$setAnyOrigin extends AFunction {

  public Object invoke(Object form, Object env, Object rsp) {
    return RT.var("quaderen.nettio.http11", "setOrigin").invoke(form, env, rsp, "*");
  }
}
