package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaders;
import io.netty.handler.codec.http.HttpMessage;

/** Sets Access-Control-Allow-Origin when the stored origin is accepted; truthy when it did. */
public final class http11$setOrigin_QMARK_ extends AFunction {

  static final Var VALID = RT.var("quaderen.nettio.http11", "validOrigin?");

  public Object invoke(Object ctx, Object rsp, Object corsCfg) {
    if (!RT.booleanCast(VALID.invoke(ctx, corsCfg))) return Boolean.FALSE;
    Object origin = http11$processRequest.attr((ChannelHandlerContext)ctx, "origin");
    HttpHeaders h = ((HttpMessage)rsp).headers();
    if (RT.booleanCast(RT.get(corsCfg, http11$validOrigin_QMARK_.ANY))) h.set(HttpHeaderNames.ACCESS_CONTROL_ALLOW_ORIGIN, "*");
    else if ("null".equals(origin)) h.set(HttpHeaderNames.ACCESS_CONTROL_ALLOW_ORIGIN, "null");
    // an echoed origin makes the reply differ by origin, so caches must key on it
    else h.set(HttpHeaderNames.ACCESS_CONTROL_ALLOW_ORIGIN, origin).set(HttpHeaderNames.VARY, HttpHeaderNames.ORIGIN);
    return Boolean.TRUE;
  }
}
