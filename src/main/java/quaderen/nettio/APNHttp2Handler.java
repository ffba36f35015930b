/*
 * Chooses the pipeline for a TLS channel once ALPN has settled: configurePipeline hands the
 * pipeline to cfgH2 when h2 was agreed and throws for any other protocol. The callbacks that
 * delegate to the parent are wrapped so that checked exceptions leave through Util.sneakyThrow.
 * The plain lifecycle callbacks skip the parent and only fire the event to the next handler.
 */
package quaderen.nettio;

import clojure.lang.Util;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.ssl.ApplicationProtocolNames;
import io.netty.handler.ssl.ApplicationProtocolNegotiationHandler;

/**
 * ALPN handler for a server that speaks only h2: once TLS has chosen the protocol, cfgH2 fills
 * the pipeline. Netty's callbacks are overridden without throws for the proxies.
 */
public abstract class APNHttp2Handler extends ApplicationProtocolNegotiationHandler {

  protected APNHttp2Handler() {
    // This is the fallback protocol, so a handshake without ALPN still reaches configurePipeline
    // with http/1.1. This class rejects that protocol; only a subclass that handles http/1.1
    // accepts it.
    super(ApplicationProtocolNames.HTTP_1_1);
  }

  public abstract void cfgH2(ChannelPipeline pipeline);

  public void configurePipeline(ChannelHandlerContext ctx, String protocol) {
    if (ApplicationProtocolNames.HTTP_2.equals(protocol)) {
      cfgH2(ctx.pipeline());
    } else {
      // Also reached for http/1.1 unless a subclass handles it before calling up.
      throw new IllegalStateException("unknown protocol: " + protocol);
    }
  }

  public void handshakeFailure(ChannelHandlerContext ctx, Throwable cause) {
    try { super.handshakeFailure(ctx, cause); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void channelRead(ChannelHandlerContext ctx, Object msg) {
    try { super.channelRead(ctx, msg); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
    try { super.userEventTriggered(ctx, evt); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
    try { super.exceptionCaught(ctx, cause); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void channelInactive(ChannelHandlerContext ctx) {
    try { super.channelInactive(ctx); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void handlerAdded(ChannelHandlerContext ctx) {
    try { super.handlerAdded(ctx); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void handlerRemoved(ChannelHandlerContext ctx) {
    try { super.handlerRemoved(ctx); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  /**
   * Unlike the wrapped callbacks above, these do not call the parent and only pass the event on.
   */
  public void channelActive(ChannelHandlerContext ctx) {
    ctx.fireChannelActive();
  }

  public void channelRegistered(ChannelHandlerContext ctx) {
    ctx.fireChannelRegistered();
  }

  public void channelUnregistered(ChannelHandlerContext ctx) {
    ctx.fireChannelUnregistered();
  }

  public void channelReadComplete(ChannelHandlerContext ctx) {
    ctx.fireChannelReadComplete();
  }

  public void channelWritabilityChanged(ChannelHandlerContext ctx) {
    ctx.fireChannelWritabilityChanged();
  }

  /**
   * Widened from protected to public so the proxies can call it. The parent throws
   * IllegalStateException when the handler reports itself sharable.
   */
  public void ensureNotSharable() {
    super.ensureNotSharable();
  }

}
