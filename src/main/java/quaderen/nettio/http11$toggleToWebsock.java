package quaderen.nettio;

import clojure.lang.AFunction;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketFrameAggregator;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshakerFactory;

/**
 * Upgrades the channel to WebSocket. The handshake puts the frame codecs where the HTTP codec is
 * and removes the HttpObjectAggregator itself, so frames then reach this same handler.
 */
public final class http11$toggleToWebsock extends AFunction {

  public Object invoke(Object ctx, Object self, Object req) {
    Channel ch = ((ChannelHandlerContext)ctx).channel();
    FullHttpRequest r = (FullHttpRequest)req;
    String url = "ws://" + r.headers().get(HttpHeaderNames.HOST) + new QueryStringDecoder(r.uri()).path();
    WebSocketServerHandshaker hs = new WebSocketServerHandshakerFactory(url, null, true).newHandshaker(r);
    if (hs == null) return WebSocketServerHandshakerFactory.sendUnsupportedVersionResponse(ch);
    // a message sent in fragments reaches this handler whole, within the limit set for requests
    ch.pipeline().addBefore(((ChannelHandlerContext)ctx).name(), null,
        new WebSocketFrameAggregator(ch.pipeline().get(HttpObjectAggregator.class).maxContentLength()));
    return hs.handshake(ch, r);
  }
}
