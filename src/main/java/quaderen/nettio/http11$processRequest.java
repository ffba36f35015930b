/*
 * Routes one aggregated HTTP/1.1 request. It first stores the request's Origin on the channel,
 * then either calls the http11 preflight or WebSocket functions through Var lookup, or builds an
 * Http1xMsg map and fires it up the pipeline. CORS and WebSocket handling are off when the
 * channel's args map lacks their keys.
 */
package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Var;

import io.netty.buffer.ByteBufUtil;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.util.AttributeKey;
import io.netty.util.ReferenceCountUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * One aggregated request: a CORS preflight is answered, a WebSocket upgrade on :wsock-path
 * switches the channel, anything else goes on as an Http1xMsg. The request is released here.
 */
public final class http11$processRequest extends AFunction {

  static final String NS = "quaderen.nettio.http11";
  static final Keyword CORS = Keyword.intern(null, "cors-cfg");
  static final Keyword WSOCK = Keyword.intern(null, "wsock-path");
  /**
   * processOther uses SOCKET and BODY as keys too.
   */
  static final Keyword SOCKET = Keyword.intern(null, "socket");
  static final Keyword HEADERS = Keyword.intern(null, "headers");
  static final Keyword BODY = Keyword.intern(null, "body");
  static final Var MSG = RT.var("quaderen.niou.core", "map->Http1xMsg");

  /** A channel attribute by name: "args" (kept by server) or "origin" (kept here). */
  static Object attr(ChannelHandlerContext ctx, String name) {
    // valueOf returns one pooled key per name, so equal names reach the same attribute; an unset
    // attribute gives null.
    return ctx.channel().attr(AttributeKey.valueOf(name)).get();
  }

  public Object invoke(Object self, Object ctx, Object req) {
    ChannelHandlerContext c = (ChannelHandlerContext)ctx;
    FullHttpRequest r = (FullHttpRequest)req;
    try {
      // the origin validOrigin? and setOrigin? check a preflight against; processWrite sets each reply's own
      c.channel().attr(AttributeKey.<String>valueOf("origin")).set(r.headers().get(HttpHeaderNames.ORIGIN));
      Object args = attr(c, "args");
      Object path = RT.get(args, WSOCK);
      if (RT.get(args, CORS) != null && RT.booleanCast(RT.var(NS, "corsPreflight?").invoke(r)))
        return RT.var(NS, "replyPreflight").invoke(c, r);
      // The query is ignored: a uri of /ws?x=1 decodes to the path /ws and matches a :wsock-path
      // of "/ws". The Upgrade value is matched ignoring case.
      if (path != null && r.headers().containsValue(HttpHeaderNames.UPGRADE, HttpHeaderValues.WEBSOCKET, true)
          && path.equals(new QueryStringDecoder(r.uri()).path()))
        return RT.var(NS, "toggleToWebsock").invoke(c, self, r);
      Map<String, String> hs = new HashMap<>();
      for (Map.Entry<String, String> e : r.headers())
        hs.merge(e.getKey().toLowerCase(Locale.ROOT), e.getValue(), (a, b) -> a + "," + b);
      return c.fireChannelRead(MSG.invoke(RT.mapUniqueKeys(SOCKET, c.channel(),
          Keyword.intern(null, "method"), r.method().name(), Keyword.intern(null, "uri"), r.uri(),
          Keyword.intern(null, "version"), r.protocolVersion().text(), HEADERS, PersistentHashMap.create(hs),
          BODY, ByteBufUtil.getBytes(r.content()), Keyword.intern(null, "keep-alive?"), HttpUtil.isKeepAlive(r))));
    } finally {
      // Runs on every return path, including the preflight and upgrade calls. Anything that keeps
      // r beyond this call has to retain it first; the body has already been copied out by
      // getBytes.
      ReferenceCountUtil.release(r);
    }
  }
}
