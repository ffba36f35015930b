package quaderen.nettio;

import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.http2.Http2ConnectionDecoder;
import io.netty.handler.codec.http2.Http2ConnectionEncoder;
import io.netty.handler.codec.http2.Http2ConnectionHandler;
import io.netty.handler.codec.http2.Http2Settings;
import io.netty.handler.codec.http2.HttpToHttp2ConnectionHandler;

import quaderen.nettio.http2.proxy$quaderen.nettio.InboundH2ToH1$ff19274a;

/**
 * Configure a H2->H1 pipeline: frames become full HTTP/1.1 requests for the HTTP/1.1 handlers, and
 * their FullHttpResponses go back as frames on the stream that x-http2-stream-id names.
 */
public final class http2$hx_pipeline extends clojure.lang.AFunction {

  private static final Keyword MAX_MEM_SIZE = Keyword.intern(null, "max-mem-size");
  private static final Var H2_SETTINGS = RT.var("quaderen.nettio.http2", "h2-settings<>");
  private static final Var H1REQ_HANDLER = RT.var("quaderen.nettio.http11", "h1reqHandler<>");

  public Object invoke(Object p, Object args) {
    Object mx = RT.get(args, MAX_MEM_SIZE);
    int max = mx == null ? server$build_LT_tcp_GT_.DEF_MAX_MEM : ((Number) mx).intValue();
    H2ConnBuilder b = new H2ConnBuilder() {
      protected Http2ConnectionHandler build(Http2ConnectionDecoder d, Http2ConnectionEncoder e, Http2Settings s) {
        // Netty refuses server(true) on a builder already given a connection, so the adapter
        // shares the one newHandler(true) made, and is set as listener before build returns.
        setListener(new InboundH2ToH1$ff19274a(d.connection(), max, true, true));
        return new HttpToHttp2ConnectionHandler(d, e, s, true) {};
      }
    };
    return ((ChannelPipeline) p).addLast(b.newHandler(true), (ChannelHandler) H2_SETTINGS.deref(),
                                         (ChannelHandler) H1REQ_HANDLER.invoke());
  }

}
