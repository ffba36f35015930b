/*
 * Builds an unbound Netty Bootstrap for datagrams whose handler turns each packet into a map of
 * channel, sender and body bytes, then passes it to the :user-cb taken from the server's args.
 */
package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBufUtil;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.DatagramPacket;
import io.netty.channel.socket.nio.NioDatagramChannel;

import quaderen.nettio.server.proxy$quaderen.nettio.InboundHandler$ff19274a;

/**
 * Makes the UDP server's Bootstrap: each datagram reaches :user-cb as {:socket :sender :body}.
 */
public final class server$build_LT_udp_GT_ extends AFunction {

  static final Keyword SOCKET = Keyword.intern("socket");
  static final Keyword SENDER = Keyword.intern("sender");
  static final Keyword BODY = Keyword.intern("body");

  public Object invoke(Object server) {
    // The callback is read once, when the Bootstrap is built.
    final IFn cb = (IFn) RT.get(RT.get(server, server$build_LT_tcp_GT_.K_ARGS), server$build_LT_tcp_GT_.USER_CB);
    InboundHandler$ff19274a h = new InboundHandler$ff19274a();
    h.__initClojureFnMappings(RT.map("readMsg", new AFunction() {
      public Object invoke(Object self, Object ctx, Object msg) {
        DatagramPacket p = (DatagramPacket) msg;
        try {
          // getBytes copies the readable bytes, so the body stays usable after the packet is
          // released.
          return cb.invoke(RT.map(SOCKET, ((ChannelHandlerContext) ctx).channel(),
              SENDER, p.sender(), BODY, ByteBufUtil.getBytes(p.content())));
        } finally {
          // Released in finally, so the buffer is freed even when the callback throws.
          p.release();
        }
      }
    }));
    // Each build makes its own event loop group, which stop-server shuts down.
    return new Bootstrap().group(new NioEventLoopGroup())
        .channel(NioDatagramChannel.class).handler(h);
  }

}
