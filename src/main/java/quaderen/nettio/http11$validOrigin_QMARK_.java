package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

import io.netty.channel.ChannelHandlerContext;

import java.util.Collection;

/** Whether the cors config accepts the Origin kept on the channel (by processRequest, or processWrite for a reply). */
public final class http11$validOrigin_QMARK_ extends AFunction {

  static final Keyword ANY = Keyword.intern(null, "any-origin?");
  static final Keyword NULL = Keyword.intern(null, "null-origin?");
  static final Keyword ORIGINS = Keyword.intern(null, "origins");

  public Object invoke(Object ctx, Object corsCfg) {
    Object origin = http11$processRequest.attr((ChannelHandlerContext)ctx, "origin");
    if (RT.booleanCast(RT.get(corsCfg, ANY))) return Boolean.TRUE;
    if (origin == null) return Boolean.FALSE;
    // a sandboxed page or file sends the literal "null", allowed only on request
    if ("null".equals(origin)) return RT.booleanCast(RT.get(corsCfg, NULL));
    Object origins = RT.get(corsCfg, ORIGINS);
    return origins instanceof Collection && ((Collection<?>)origins).contains(origin);
  }
}
