/*
 * Fills each new channel's pipeline once. Netty's initializer calls initChannel, which hands the
 * pipeline to the proxy's onInitChannel, and the initializer then takes itself out of the
 * pipeline. Events that reach it in the meantime are passed on unchanged.
 */
package quaderen.nettio;

import clojure.lang.Util;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;

/**
 * Channel initializer whose proxies fill the pipeline in onInitChannel. Netty's callbacks are
 * overridden without throws, so the proxies may call them outside a try.
 */
public abstract class PipelineConfigurator extends ChannelInitializer<Channel> {

  public abstract void onInitChannel(ChannelPipeline pipeline);

  public void initChannel(Channel ch) {
    onInitChannel(ch.pipeline());
  }

  public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
    onError(ctx, cause);
  }

  /**
   * Falls back to the initializer's default handling, which logs the error and closes the channel.
   * An override decides whether that still happens.
   */
  public void onError(ChannelHandlerContext ctx, Throwable err) {
    try { super.exceptionCaught(ctx, err); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void handlerAdded(ChannelHandlerContext ctx) {
    // the initializer runs from here once the channel is registered
    try { super.handlerAdded(ctx); } catch (Exception e) { throw Util.sneakyThrow(e); }
    // Runs after super, so onHandlerAdded sees the filled pipeline whenever the channel was
    // already registered.
    onHandlerAdded(ctx);
  }

  public void onHandlerAdded(ChannelHandlerContext ctx) {}

  public void handlerRemoved(ChannelHandlerContext ctx) {
    try { super.handlerRemoved(ctx); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void channelRead(ChannelHandlerContext ctx, Object msg) {
    ctx.fireChannelRead(msg);
  }

  public void channelReadComplete(ChannelHandlerContext ctx) {
    ctx.fireChannelReadComplete();
  }

  public void channelActive(ChannelHandlerContext ctx) {
    ctx.fireChannelActive();
  }

  public void channelInactive(ChannelHandlerContext ctx) {
    ctx.fireChannelInactive();
  }

  public void channelUnregistered(ChannelHandlerContext ctx) {
    ctx.fireChannelUnregistered();
  }

  public void channelWritabilityChanged(ChannelHandlerContext ctx) {
    ctx.fireChannelWritabilityChanged();
  }

  public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
    ctx.fireUserEventTriggered(evt);
  }

  public void ensureNotSharable() {
    super.ensureNotSharable();
  }

}
