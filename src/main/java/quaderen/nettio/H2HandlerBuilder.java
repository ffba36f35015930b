package quaderen.nettio;

import io.netty.handler.codec.http2.AbstractHttp2ConnectionHandlerBuilder;
import io.netty.handler.codec.http2.Http2Connection;
import io.netty.handler.codec.http2.Http2ConnectionDecoder;
import io.netty.handler.codec.http2.Http2ConnectionEncoder;
import io.netty.handler.codec.http2.Http2ConnectionHandler;
import io.netty.handler.codec.http2.Http2Settings;

/**
 * Builds H2Handlers. Raw builder type, because the proxy's overrides return it. The handler made
 * by newHandler listens to its own frames.
 */
@SuppressWarnings("rawtypes")
public abstract class H2HandlerBuilder extends AbstractHttp2ConnectionHandlerBuilder {

  /**
   * The connection decides the side; server(true) may not be set as well, Netty refuses both.
   */
  protected H2HandlerBuilder(Http2Connection connection) {
    connection(connection);
  }

  public abstract H2Handler newHandler(Http2ConnectionDecoder decoder, Http2ConnectionEncoder encoder,
                                       Http2Settings settings);

  public Http2ConnectionHandler build(Http2ConnectionDecoder decoder, Http2ConnectionEncoder encoder,
                                      Http2Settings settings) {
    return build_2(decoder, encoder, settings);
  }

  public H2Handler build_2(Http2ConnectionDecoder decoder, Http2ConnectionEncoder encoder, Http2Settings settings) {
    H2Handler h = newHandler(decoder, encoder, settings);
    decoder.frameListener(h);
    return h;
  }

  public H2Handler buildEx() {
    return (H2Handler) super.build();
  }

}
