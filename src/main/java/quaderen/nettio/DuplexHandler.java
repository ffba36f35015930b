package quaderen.nettio;

import io.netty.channel.Channel;
import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

import java.net.SocketAddress;

/**
 * Duplex handler with the same inbound hooks as InboundHandler. A write goes
 * write -> onWrite(ctx,msg,promise) -> preWrite(ctx,msg) -> next handler.
 */
public abstract class DuplexHandler extends ChannelDuplexHandler {

  // one instance may serve many pipelines when set
  private final boolean sharable;

  protected DuplexHandler(boolean sharable) {
    this.sharable = sharable;
  }

  protected DuplexHandler() {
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

  public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) {
    onWrite(ctx, msg, promise);
  }

  public void onWrite(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) {
    ctx.write(preWrite(ctx, msg), promise);
  }

  public Object preWrite(ChannelHandlerContext ctx, Object msg) {
    return msg;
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

  public void handlerAdded(ChannelHandlerContext ctx) {
    onHandlerAdded(ctx);
  }

  public void handlerRemoved(ChannelHandlerContext ctx) {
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
