package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.RT;

import io.netty.buffer.ByteBufUtil;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;

/** WebSocket frames after the upgrade: data goes on as {:socket :body}, ping and close answered. */
public final class http11$processOther extends AFunction {

  public Object invoke(Object ctx, Object msg) {
    ChannelHandlerContext c = (ChannelHandlerContext)ctx;
    if (msg instanceof TextWebSocketFrame || msg instanceof BinaryWebSocketFrame) {
      WebSocketFrame f = (WebSocketFrame)msg;
      Object body = f instanceof TextWebSocketFrame ? ((TextWebSocketFrame)f).text() : ByteBufUtil.getBytes(f.content());
      f.release();
      return c.fireChannelRead(RT.mapUniqueKeys(http11$processRequest.SOCKET, c.channel(), http11$processRequest.BODY, body));
    }
    // the pong takes over the ping's content, the echoed close frame is freed by its write
    if (msg instanceof PingWebSocketFrame) return c.writeAndFlush(new PongWebSocketFrame(((PingWebSocketFrame)msg).content()));
    if (msg instanceof CloseWebSocketFrame) return c.writeAndFlush(msg).addListener(ChannelFutureListener.CLOSE);
    return c.fireChannelRead(msg);
  }
}
