/*
 * Base for inbound handlers that are customized through small hook methods. Most Netty callbacks
 * call a hook and then pass the lifecycle event on themselves, so an override of onActive or the
 * like cannot forget to fire it. Reads and errors work the other way: their hooks do the
 * forwarding, so overriding onRead, readMsg or onError decides whether the message or exception
 * goes on at all.
 */
package quaderen.nettio;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

/**
 * Inbound handler whose proxies override hooks rather than Netty's callbacks. A read goes
 * channelRead -> onRead(ctx,ch,msg) -> onRead(ctx,msg) -> readMsg(ctx,msg) -> next handler, so a
 * proxy of either generation is reached.
 */
public abstract class InboundHandler extends ChannelInboundHandlerAdapter {

  // one instance may serve many pipelines when set
  private final boolean sharable;

  protected InboundHandler(boolean sharable) {
    this.sharable = sharable;
  }

  protected InboundHandler() {
    this(false);
  }

  public boolean isSharable() {
    return sharable || super.isSharable();
  }

  public void channelRead(ChannelHandlerContext ctx, Object msg) {
    onRead(ctx, ctx.channel(), msg);
  }

  public void onRead(ChannelHandlerContext ctx, Channel ch, Object msg) {
    onRead(ctx, msg);
  }

  public void onRead(ChannelHandlerContext ctx, Object msg) {
    readMsg(ctx, msg);
  }

  public void readMsg(ChannelHandlerContext ctx, Object msg) {
    ctx.fireChannelRead(msg);
  }

  public void channelRegistered(ChannelHandlerContext ctx) {
    onReg(ctx);
    ctx.fireChannelRegistered();
  }

  public void channelUnregistered(ChannelHandlerContext ctx) {
    onUnreg(ctx);
    ctx.fireChannelUnregistered();
  }

  public void channelActive(ChannelHandlerContext ctx) {
    onActive(ctx);
    ctx.fireChannelActive();
  }

  public void channelInactive(ChannelHandlerContext ctx) {
    onInactive(ctx);
    ctx.fireChannelInactive();
  }

  public void channelWritabilityChanged(ChannelHandlerContext ctx) {
    onWriteChanged(ctx);
    ctx.fireChannelWritabilityChanged();
  }

  public void channelReadComplete(ChannelHandlerContext ctx) {
    ctx.fireChannelReadComplete();
  }

  public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
    ctx.fireUserEventTriggered(evt);
  }

  public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
    onError(ctx, cause);
  }

  /**
   * Runs only the hook and forwards nothing, because handlerAdded is not a pipeline event.
   */
  public void handlerAdded(ChannelHandlerContext ctx) {
    onHandlerAdded(ctx);
  }

  public void handlerRemoved(ChannelHandlerContext ctx) {
  }

  /**
   * Widened to public so the proxies can call it. It throws when isSharable is true.
   */
  public void ensureNotSharable() {
    super.ensureNotSharable();
  }

  public void onError(ChannelHandlerContext ctx, Throwable cause) {
    ctx.fireExceptionCaught(cause);
  }

  public void onReg(ChannelHandlerContext ctx) {}
  public void onUnreg(ChannelHandlerContext ctx) {}
  public void onActive(ChannelHandlerContext ctx) {}
  public void onInactive(ChannelHandlerContext ctx) {}
  public void onWriteChanged(ChannelHandlerContext ctx) {}
  public void onHandlerAdded(ChannelHandlerContext ctx) {}

}
