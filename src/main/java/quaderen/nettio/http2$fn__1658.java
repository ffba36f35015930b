package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.RT;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http2.Http2Settings;

import quaderen.nettio.http2.proxy$quaderen.nettio.InboundHandler$ff19274a;

/**
 * Builds h2-settings<>, the one handler every H2->H1 pipeline shares (hence sharable). It takes
 * the Http2Settings that InboundH2ToH1 propagates, so the HTTP/1.1 stages never see them, and
 * passes everything else on.
 */
public final class http2$fn__1658 extends clojure.lang.AFunction {

  public Object invoke() {
    InboundHandler$ff19274a h = new InboundHandler$ff19274a(true);
    h.__initClojureFnMappings(RT.map("onRead", new AFunction() {
      public Object invoke(Object self, Object ctx, Object ch, Object msg) {
        if (!(msg instanceof Http2Settings))
          ((ChannelHandlerContext) ctx).fireChannelRead(msg);
        return null;
      }
    }));
    return h;
  }

}
