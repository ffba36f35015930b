package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http2.DefaultHttp2Connection;
import io.netty.handler.codec.http2.Http2ConnectionDecoder;
import io.netty.handler.codec.http2.Http2ConnectionEncoder;
import io.netty.handler.codec.http2.Http2Error;
import io.netty.handler.codec.http2.Http2Headers;
import io.netty.handler.codec.http2.Http2Settings;

import quaderen.nettio.http2.proxy$quaderen.nettio.H2HandlerBuilder$ff19274a;
import quaderen.nettio.http2.proxy$quaderen.nettio.H2Handler$ff19274a;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * A server-side H2Handler for one connection. Each stream's HEADERS and DATA make one Http2xMsg,
 * handed to rcp when the stream ends; replies written on the channel go out through on-h2-write.
 */
public final class http2$h2_handler_LT__GT_ extends clojure.lang.AFunction {

  private static final Keyword SOCKET = Keyword.intern(null, "socket");
  private static final Keyword STREAM_ID = Keyword.intern(null, "stream-id");
  private static final Keyword METHOD = Keyword.intern(null, "method");
  private static final Keyword URI = Keyword.intern(null, "uri");
  private static final Keyword HEADERS = Keyword.intern(null, "headers");
  private static final Keyword BODY = Keyword.intern(null, "body");
  private static final Keyword STATUS = Keyword.intern(null, "status");
  private static final Keyword REQUEST = Keyword.intern(null, "request");
  private static final Var HEADERS_TO_STD = RT.var("quaderen.nettio.http2", "headers->std");
  private static final Var ON_H2_WRITE = RT.var("quaderen.nettio.http2", "on-h2-write");
  private static final Var TO_MSG = RT.var("quaderen.niou.core", "map->Http2xMsg");

  public Object invoke(Object rcp, Object maxMemSize) {
    IFn cb = (IFn) rcp;
    long max = ((Number) maxMemSize).longValue();
    // Per connection, touched only on its event loop: stream id -> {fields of the msg, body so far}.
    Map<Object, Object[]> streams = new HashMap<>();

    IFn onHeaders = new AFunction() {
      public Object invoke(Object self, Object ctx, Object id, Object hds, Object padding, Object eos) {
        Http2Headers h = (Http2Headers) hds;
        // a second HEADERS on a stream is its trailers, which the msg does not carry
        streams.putIfAbsent(id, new Object[]{
            RT.map(SOCKET, ((ChannelHandlerContext) ctx).channel(), STREAM_ID, id,
                   METHOD, String.valueOf(h.method()), URI, String.valueOf(h.path()),
                   HEADERS, HEADERS_TO_STD.invoke(h)),
            new ByteArrayOutputStream()});
        if ((Boolean) eos) deliver(cb, streams.remove(id));
        return null;
      }
    };

    IFn onData = new AFunction() {
      public Object invoke(Object self, Object ctx, Object id, Object data, Object padding, Object eos) {
        Object[] st = streams.get(id);
        if (st == null) return null; // refused stream: the rest of its body is dropped
        ByteArrayOutputStream body = (ByteArrayOutputStream) st[1];
        ByteBuf buf = (ByteBuf) data;
        if (body.size() + buf.readableBytes() > max) {
          // Only this stream is refused: a complete 413 response (RFC 9113 allows it before the
          // request ends), then RST_STREAM NO_ERROR so the client stops sending.
          streams.remove(id);
          H2Handler h = (H2Handler) self;
          ChannelHandlerContext c = (ChannelHandlerContext) ctx;
          ON_H2_WRITE.invoke(h, c, RT.map(STATUS, 413, REQUEST, RT.map(STREAM_ID, id)), c.newPromise());
          h.resetStream(c, (Integer) id, Http2Error.NO_ERROR.code(), c.newPromise());
          h.flush(c);
          return null;
        }
        body.writeBytes(ByteBufUtil.getBytes(buf));
        if ((Boolean) eos) deliver(cb, streams.remove(id));
        return null;
      }
    };

    H2HandlerBuilder$ff19274a b = new H2HandlerBuilder$ff19274a(new DefaultHttp2Connection(true));
    b.__initClojureFnMappings(RT.map("newHandler", new AFunction() {
      public Object invoke(Object self, Object d, Object e, Object s) {
        H2Handler$ff19274a h = new H2Handler$ff19274a((Http2ConnectionDecoder) d,
            (Http2ConnectionEncoder) e, (Http2Settings) s);
        h.__initClojureFnMappings(RT.map("onHeaders", onHeaders, "onData", onData, "write", ON_H2_WRITE));
        return h;
      }
    }));
    return b.buildEx();
  }

  private static void deliver(IFn cb, Object[] st) {
    byte[] body = ((ByteArrayOutputStream) st[1]).toByteArray();
    cb.invoke(TO_MSG.invoke(((IPersistentMap) st[0]).assoc(BODY, body)));
  }

}
