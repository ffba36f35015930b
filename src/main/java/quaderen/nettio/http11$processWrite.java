/*
 * Turns a reply map that carries its :request into a complete HTTP/1.1 response on the channel's
 * write path, and writes any other message unchanged. The body becomes the content, the reply's
 * headers are copied over and Content-Length is set from the byte count. The request's stream id
 * header is echoed back. CORS headers are added only when the channel args hold a cors config and
 * the request sent an Origin. Without keep-alive the channel closes once the write completes.
 */
package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.Named;
import clojure.lang.RT;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaders;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http2.HttpConversionUtil;
import io.netty.util.AttributeKey;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Outbound: a result map (written by reply-result with its :request) becomes a FullHttpResponse
 * with content length, stream id, CORS headers, closing unless keep-alive; other messages pass.
 */
public final class http11$processWrite extends AFunction {

  static final String NS = "quaderen.nettio.http11";
  static final Keyword REQUEST = Keyword.intern(null, "request");
  static final Keyword STATUS = Keyword.intern(null, "status");

  public Object invoke(Object ctx, Object msg, Object promise) {
    ChannelHandlerContext c = (ChannelHandlerContext)ctx;
    // Only a map with a non-nil :request is a reply; any other object, including a map without
    // :request, is written as is.
    Object req = msg instanceof IPersistentMap ? RT.get(msg, REQUEST) : null;
    if (req == null) return c.write(msg, (ChannelPromise)promise);
    Object status = RT.get(msg, STATUS), body = RT.get(msg, http11$processRequest.BODY);
    byte[] bytes = body == null ? new byte[0]
        : body instanceof String ? ((String)body).getBytes(StandardCharsets.UTF_8) : (byte[])body;
    FullHttpResponse rsp = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
        HttpResponseStatus.valueOf(status == null ? 200 : ((Number)status).intValue()), Unpooled.wrappedBuffer(bytes));
    HttpHeaders h = rsp.headers();
    Map<?, ?> hm = (Map<?, ?>)RT.get(msg, http11$processRequest.HEADERS);
    if (hm != null) for (Map.Entry<?, ?> e : hm.entrySet()) {
      String n = e.getKey() instanceof Named ? ((Named)e.getKey()).getName() : e.getKey().toString();
      // An Iterable value, such as a vector of two Set-Cookie strings, sets one header per
      // element; any other value is set as a single header.
      if (e.getValue() instanceof Iterable) h.set(n, (Iterable<?>)e.getValue());
      else h.set(n, e.getValue());
    }
    // Set after the reply's own headers, so a Content-Length in the reply map is replaced by the
    // real count, e.g. 5 for "hello".
    HttpUtil.setContentLength(rsp, bytes.length);
    Object reqHeaders = RT.get(req, http11$processRequest.HEADERS);
    // HTTP/2 streams reach these handlers as HTTP/1.1 (job 3): the reply names its stream
    Object sid = RT.get(reqHeaders, HttpConversionUtil.ExtensionHeaderNames.STREAM_ID.text().toString());
    if (sid != null) h.set(HttpConversionUtil.ExtensionHeaderNames.STREAM_ID.text(), sid);
    Object cors = RT.get(http11$processRequest.attr(c, "args"), http11$processRequest.CORS);
    // checked against this request's own origin, not the one read last on the channel
    c.channel().attr(AttributeKey.valueOf("origin")).set(RT.get(reqHeaders, "origin"));
    if (cors != null && RT.get(reqHeaders, "origin") != null
        && RT.booleanCast(RT.var(NS, "setOrigin?").invoke(c, rsp, cors))) {
      RT.var(NS, "setAllowCredentials").invoke(rsp, cors);
      RT.var(NS, "setExposeHeaders").invoke(rsp, cors);
    }
    // A missing :keep-alive? counts as false, so the connection closes after this reply.
    boolean keepAlive = RT.booleanCast(RT.get(req, Keyword.intern(null, "keep-alive?")));
    HttpUtil.setKeepAlive(rsp, keepAlive);
    ChannelFuture f = c.write(rsp, (ChannelPromise)promise);
    // CLOSE is chained to the write's future, so the response is written before the channel
    // closes.
    return keepAlive ? f : f.addListener(ChannelFutureListener.CLOSE);
  }
}
