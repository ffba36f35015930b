/*
 * Handles an HTTP/2 connection and receives its own decoded frames. Netty's connection handler
 * decodes the bytes, and H2HandlerBuilder.build_2 registers this object as the decoder's frame
 * listener, so HEADERS and DATA come back here and go to the abstract onHeaders and onData. Every
 * other frame type reaches an empty listener method and is ignored. On the way out, write
 * delegates to parWrite, which reaches the connection handler's own write, so an override of write
 * can still send through the encoder by calling parWrite.
 */
package quaderen.nettio;

import clojure.lang.Util;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.handler.codec.http2.Http2ConnectionDecoder;
import io.netty.handler.codec.http2.Http2ConnectionEncoder;
import io.netty.handler.codec.http2.Http2ConnectionHandler;
import io.netty.handler.codec.http2.Http2Flags;
import io.netty.handler.codec.http2.Http2FrameListener;
import io.netty.handler.codec.http2.Http2Headers;
import io.netty.handler.codec.http2.Http2Settings;

import java.net.SocketAddress;
import java.util.List;

/**
 * HTTP/2 connection handler that is its own frame listener. Both HEADERS forms go to onHeaders and
 * DATA to onData; write goes to parWrite, the connection handler's own write, unless remapped.
 * Netty's methods that throw checked exceptions are overridden without throws, because the
 * proxies call them from methods that declare none.
 */
public abstract class H2Handler extends Http2ConnectionHandler implements Http2FrameListener {

  /**
   * The decoder still has to be given this instance as its frame listener, as build_2 does. Until
   * then no frame reaches onHeaders or onData.
   */
  protected H2Handler(Http2ConnectionDecoder decoder, Http2ConnectionEncoder encoder, Http2Settings settings) {
    super(decoder, encoder, settings);
  }

  public abstract void onHeaders(ChannelHandlerContext ctx, int streamId, Http2Headers headers,
                                 int padding, boolean endOfStream);

  /**
   * The data buffer stays owned by the decoder, so an implementation that keeps it past the call
   * has to retain it first.
   */
  public abstract void onData(ChannelHandlerContext ctx, int streamId, ByteBuf data,
                              int padding, boolean endOfStream);

  public void onHeadersRead(ChannelHandlerContext ctx, int streamId, Http2Headers headers,
                            int padding, boolean endOfStream) {
    onHeaders(ctx, streamId, headers, padding, endOfStream);
  }

  /**
   * The priority fields are dropped, so onHeaders sees both HEADERS forms with the same arguments.
   */
  public void onHeadersRead(ChannelHandlerContext ctx, int streamId, Http2Headers headers, int dependency,
                            short weight, boolean exclusive, int padding, boolean endOfStream) {
    onHeaders(ctx, streamId, headers, padding, endOfStream);
  }

  /**
   * The return value tells flow control how many bytes were consumed. A frame with 1000 data bytes
   * and 10 bytes of padding returns 1010, so the window is restored in full without a later
   * explicit consume.
   */
  public int onDataRead(ChannelHandlerContext ctx, int streamId, ByteBuf data, int padding, boolean endOfStream) {
    // counted before onData reads it; all of it is processed, so flow control returns it at once
    int processed = data.readableBytes() + padding;
    onData(ctx, streamId, data, padding, endOfStream);
    return processed;
  }

  /**
   * The listener hooks for the remaining frame types do nothing, so SETTINGS, PING, GOAWAY,
   * RST_STREAM and the rest cause no callback to subclasses.
   */
  public void onPriorityRead(ChannelHandlerContext ctx, int streamId, int dependency, short weight, boolean exclusive) {}
  public void onRstStreamRead(ChannelHandlerContext ctx, int streamId, long errorCode) {}
  public void onSettingsAckRead(ChannelHandlerContext ctx) {}
  public void onSettingsRead(ChannelHandlerContext ctx, Http2Settings settings) {}
  public void onPingRead(ChannelHandlerContext ctx, long data) {}
  public void onPingAckRead(ChannelHandlerContext ctx, long data) {}
  public void onPushPromiseRead(ChannelHandlerContext ctx, int streamId, int promisedId, Http2Headers headers, int padding) {}
  public void onGoAwayRead(ChannelHandlerContext ctx, int lastStreamId, long errorCode, ByteBuf debugData) {}
  public void onWindowUpdateRead(ChannelHandlerContext ctx, int streamId, int increment) {}
  public void onUnknownFrame(ChannelHandlerContext ctx, byte frameType, int streamId, Http2Flags flags, ByteBuf payload) {}

  public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) {
    parWrite(ctx, msg, promise);
  }

  /**
   * super.write declares Exception. sneakyThrow rethrows a checked exception as it is, without a
   * throws clause, so callers still see its original type.
   */
  public void parWrite(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) {
    try { super.write(ctx, msg, promise); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  /**
   * The outbound pass-throughs below keep the parent's behaviour and differ only in declaring no
   * checked exceptions.
   */
  public void bind(ChannelHandlerContext ctx, SocketAddress local, ChannelPromise promise) {
    try { super.bind(ctx, local, promise); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void connect(ChannelHandlerContext ctx, SocketAddress remote, SocketAddress local, ChannelPromise promise) {
    try { super.connect(ctx, remote, local, promise); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void disconnect(ChannelHandlerContext ctx, ChannelPromise promise) {
    try { super.disconnect(ctx, promise); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void close(ChannelHandlerContext ctx, ChannelPromise promise) {
    try { super.close(ctx, promise); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void deregister(ChannelHandlerContext ctx, ChannelPromise promise) {
    try { super.deregister(ctx, promise); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void read(ChannelHandlerContext ctx) {
    try { super.read(ctx); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  /**
   * The inbound callbacks likewise reach the connection handler unchanged. An override has to keep
   * calling them, because the parent sets up its decoding state in handlerAdded and drives the
   * connection from these events.
   */
  public void channelRegistered(ChannelHandlerContext ctx) {
    try { super.channelRegistered(ctx); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void channelUnregistered(ChannelHandlerContext ctx) {
    try { super.channelUnregistered(ctx); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void channelActive(ChannelHandlerContext ctx) {
    try { super.channelActive(ctx); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void channelInactive(ChannelHandlerContext ctx) {
    try { super.channelInactive(ctx); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void channelRead(ChannelHandlerContext ctx, Object msg) {
    try { super.channelRead(ctx, msg); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void channelReadComplete(ChannelHandlerContext ctx) {
    try { super.channelReadComplete(ctx); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void channelWritabilityChanged(ChannelHandlerContext ctx) {
    try { super.channelWritabilityChanged(ctx); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void handlerAdded(ChannelHandlerContext ctx) {
    try { super.handlerAdded(ctx); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  /**
   * handlerRemoved0, decode and decodeLast are protected in Netty and are widened to public here
   * so the proxies can call them.
   */
  public void handlerRemoved0(ChannelHandlerContext ctx) {
    try { super.handlerRemoved0(ctx); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {
    try { super.decode(ctx, in, out); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void decodeLast(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {
    try { super.decodeLast(ctx, in, out); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  /**
   * Both upgrade entry points declare Http2Exception in Netty; here it surfaces unchecked.
   */
  public void onHttpClientUpgrade() {
    try { super.onHttpClientUpgrade(); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void onHttpServerUpgrade(Http2Settings settings) {
    try { super.onHttpServerUpgrade(settings); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

}
