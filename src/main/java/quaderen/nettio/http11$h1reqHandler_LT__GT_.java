package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import io.netty.handler.codec.http.FullHttpRequest;

import quaderen.nettio.http11.proxy$quaderen.nettio.DuplexHandler$ff19274a;

/** The HTTP/1.1 stage: a new http11 DuplexHandler proxy for each pipeline. */
public final class http11$h1reqHandler_LT__GT_ extends AFunction {

  static final Var REQUEST = RT.var("quaderen.nettio.http11", "processRequest");
  static final Var OTHER = RT.var("quaderen.nettio.http11", "processOther");
  static final Var WRITE = RT.var("quaderen.nettio.http11", "processWrite");

  // the fns keep no state, so every handler shares the one map
  static final IPersistentMap FNS = RT.map(
      "onRead", new AFunction() {
        public Object invoke(Object self, Object ctx, Object msg) {
          // requests come aggregated; after an upgrade only WebSocket frames arrive
          return msg instanceof FullHttpRequest ? REQUEST.invoke(self, ctx, msg) : OTHER.invoke(ctx, msg);
        }
      },
      "onWrite", new AFunction() {
        public Object invoke(Object self, Object ctx, Object msg, Object promise) {
          return WRITE.invoke(ctx, msg, promise);
        }
      });

  public Object invoke() {
    DuplexHandler$ff19274a h = new DuplexHandler$ff19274a();
    h.__initClojureFnMappings(FNS);
    return h;
  }
}
