/*
 * Builds the reply to a CORS preflight and writes and flushes it at once. setOrigin? decides
 * acceptance from the origin stored on the channel and sets Access-Control-Allow-Origin. The other
 * CORS headers are added only after that, and each is skipped when its cors key is absent.
 */
package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.RT;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpRequest;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http2.HttpConversionUtil;

/** Answers a preflight: 200 with the CORS headers for an accepted origin, else 403; empty body. */
public final class http11$replyPreflight extends AFunction {

  static final String NS = "quaderen.nettio.http11";

  public Object invoke(Object ctx, Object req) {
    ChannelHandlerContext c = (ChannelHandlerContext)ctx;
    HttpRequest r = (HttpRequest)req;
    Object cors = RT.get(http11$processRequest.attr(c, "args"), http11$processRequest.CORS);
    FullHttpResponse rsp = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.OK);
    // setOrigin? runs first because its result chooses between the 200 with CORS headers and the
    // bare 403.
    if (RT.booleanCast(RT.var(NS, "setOrigin?").invoke(c, rsp, cors))) {
      RT.var(NS, "setAllowMethods").invoke(rsp, cors);
      RT.var(NS, "setAllowHeaders").invoke(rsp, cors);
      RT.var(NS, "setMaxAge").invoke(rsp, cors);
      RT.var(NS, "setAllowCredentials").invoke(rsp, cors);
    } else rsp.setStatus(HttpResponseStatus.FORBIDDEN);
    // a preflight that came over HTTP/2 (job 3) must go back on its stream
    String sid = r.headers().get(HttpConversionUtil.ExtensionHeaderNames.STREAM_ID.text());
    if (sid != null) rsp.headers().set(HttpConversionUtil.ExtensionHeaderNames.STREAM_ID.text(), sid);
    // The body is always empty, so a length of 0 lets a keep-alive client see where the response
    // ends.
    HttpUtil.setContentLength(rsp, 0);
    // Follows the request's own headers and version; e.g. HTTP/1.0 without a keep-alive Connection
    // header gives false, and the channel closes after the write.
    boolean keepAlive = HttpUtil.isKeepAlive(r);
    HttpUtil.setKeepAlive(rsp, keepAlive);
    ChannelFuture f = c.writeAndFlush(rsp);
    return keepAlive ? f : f.addListener(ChannelFutureListener.CLOSE);
  }
}
