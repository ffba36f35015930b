/*
 * Configures Netty's HTTP/2 connection handler builder so every instance logs frames at INFO
 * level. Callers register a frame listener with setListener, then call newHandler to build a
 * handler for the client or server side.
 */
package quaderen.nettio;

import io.netty.handler.codec.http2.AbstractHttp2ConnectionHandlerBuilder;
import io.netty.handler.codec.http2.Http2ConnectionHandler;
import io.netty.handler.codec.http2.Http2FrameListener;
import io.netty.handler.codec.http2.Http2FrameLogger;
import io.netty.handler.logging.LogLevel;

/**
 * HTTP2 Connection Builder.
 */
public abstract class H2ConnBuilder
  extends AbstractHttp2ConnectionHandlerBuilder {

  /**
   * One logger is shared by all builders and reports frames under the Http2ConnectionHandler
   * category.
   */
  private static Http2FrameLogger _log = new Http2FrameLogger(LogLevel.INFO, Http2ConnectionHandler.class);

  protected H2ConnBuilder() {
    frameLogger(_log);
  }

  public Http2ConnectionHandler newHandler(boolean server) {
    super.server(server);
    return super.build();
  }

  public H2ConnBuilder setListener(Http2FrameListener listen) {
    return (H2ConnBuilder) super.frameListener(listen);
  }


}


/* EOF */
