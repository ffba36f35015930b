/*
 * Adds the outbound side to InboundHandler. Every outbound operation except write is passed
 * straight to the context. A write runs through two overridable hooks, so a proxy can either
 * replace the whole write or only transform the message.
 */
package quaderen.nettio;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundHandler;
import io.netty.channel.ChannelPromise;

import java.net.SocketAddress;

/**
 * InboundHandler that also sees outbound events. A write goes
 * write -> onWrite(ctx,msg,promise) -> preWrite(ctx,msg) -> next handler.
 */
public abstract class DuplexHandler extends InboundHandler implements ChannelOutboundHandler {

  /**
   * The flag goes to InboundHandler, where isSharable reports it.
   */
  protected DuplexHandler(boolean sharable) {
    super(sharable);
  }

  protected DuplexHandler() {
  }

  public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) {
    onWrite(ctx, msg, promise);
  }

  /**
   * Overriding this replaces the whole write and bypasses preWrite. The override then has to pass
   * the promise on or complete it, or the writer waits on it forever.
   */
  public void onWrite(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) {
    ctx.write(preWrite(ctx, msg), promise);
  }

  public Object preWrite(ChannelHandlerContext ctx, Object msg) {
    return msg;
  }

  public void bind(ChannelHandlerContext ctx, SocketAddress local, ChannelPromise promise) {
    ctx.bind(local, promise);
  }

  public void connect(ChannelHandlerContext ctx, SocketAddress remote, SocketAddress local, ChannelPromise promise) {
    ctx.connect(remote, local, promise);
  }

  public void disconnect(ChannelHandlerContext ctx, ChannelPromise promise) {
    ctx.disconnect(promise);
  }

  public void close(ChannelHandlerContext ctx, ChannelPromise promise) {
    ctx.close(promise);
  }

  public void deregister(ChannelHandlerContext ctx, ChannelPromise promise) {
    ctx.deregister(promise);
  }

  public void read(ChannelHandlerContext ctx) {
    ctx.read();
  }

  public void flush(ChannelHandlerContext ctx) {
    ctx.flush();
  }

}
