/*
 * Assembles each HTTP/2 stream into one full HTTP/1.1 message through Netty's adapter, which
 * buffers headers and data per stream and fires the finished message up the pipeline. It tightens
 * one rule: a stream whose body grows past maxContentLength is reset on its own instead of failing
 * the connection. A proxy can override onSettings to act on the peer's settings before, or instead
 * of, handing them to the adapter.
 */
package quaderen.nettio;

import clojure.lang.Util;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.FullHttpMessage;
import io.netty.handler.codec.http2.Http2Connection;
import io.netty.handler.codec.http2.Http2Error;
import io.netty.handler.codec.http2.Http2Exception;
import io.netty.handler.codec.http2.Http2Flags;
import io.netty.handler.codec.http2.Http2Headers;
import io.netty.handler.codec.http2.Http2Settings;
import io.netty.handler.codec.http2.Http2Stream;
import io.netty.handler.codec.http2.InboundHttp2ToHttpAdapter;

/**
 * Turns HTTP/2 frames into full HTTP/1.1 messages. Settings go through onSettings. Netty's
 * methods that throw checked exceptions are overridden without throws, because the proxies call
 * them from methods that declare none.
 */
public abstract class InboundH2ToH1 extends InboundHttp2ToHttpAdapter {

  // the adapter keeps its own copy private
  private final int maxContentLength;

  /**
   * The connection must be the one the handler's decoder uses. Streams are looked up in it by id,
   * and its removal events discard pending messages.
   */
  protected InboundH2ToH1(Http2Connection connection, int maxContentLength,
                          boolean validateHttpHeaders, boolean propagateSettings) {
    super(connection, maxContentLength, validateHttpHeaders, propagateSettings);
    // Kept here because onDataRead needs the limit before the adapter sees the frame.
    this.maxContentLength = maxContentLength;
    // as Netty's adapter builder does: a stream's message is dropped when the stream goes
    connection.addListener(this);
  }

  public void onSettingsRead(ChannelHandlerContext ctx, Http2Settings settings) {
    onSettings(ctx, ctx.channel(), settings);
  }

  /**
   * Hands the settings to the adapter, which fires them up the pipeline when propagateSettings was
   * true. A proxy that overrides this without calling it drops them.
   */
  public void onSettings(ChannelHandlerContext ctx, Channel ch, Http2Settings settings) {
    try { super.onSettingsRead(ctx, settings); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  /**
   * The adapter answers a body over maxContentLength with a connection error, which kills every
   * stream. A stream error resets only this one; the others go on.
   */
  public int onDataRead(ChannelHandlerContext ctx, int streamId, ByteBuf data, int padding, boolean endOfStream) {
    // connection is the adapter's field. A missing stream, or one with no message in progress,
    // skips the check and leaves the frame to the adapter.
    Http2Stream stream = connection.stream(streamId);
    FullHttpMessage msg = stream == null ? null : getMessage(stream);
    try {
      // Written as content > max - incoming so that no sum can overflow. With a limit of 1000, 900
      // bytes buffered and a 200-byte frame, 900 > 800 holds and the stream is reset. With a
      // 100-byte frame, 900 > 900 fails and the data is appended.
      if (msg != null && msg.content().readableBytes() > maxContentLength - data.readableBytes())
        throw Http2Exception.streamError(streamId, Http2Error.INTERNAL_ERROR,
                "Content length exceeded max of %d for stream id %d", maxContentLength, streamId);
      // The checked Http2Exception, whether thrown here or by the adapter, leaves through
      // sneakyThrow unchanged. Netty's connection handler can therefore still tell a stream error
      // from a connection error.
      return super.onDataRead(ctx, streamId, data, padding, endOfStream);
    } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  /**
   * newMessage and processHeadersBegin are protected hooks of the adapter. They are widened to
   * public and freed of throws so that a proxy can override or call them.
   */
  public FullHttpMessage newMessage(Http2Stream stream, Http2Headers headers, boolean validateHttpHeaders,
                                    ByteBufAllocator alloc) {
    try { return super.newMessage(stream, headers, validateHttpHeaders, alloc); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public FullHttpMessage processHeadersBegin(ChannelHandlerContext ctx, Http2Stream stream, Http2Headers headers,
                                             boolean endOfStream, boolean allowAppend, boolean appendToTrailer) {
    try {
      return super.processHeadersBegin(ctx, stream, headers, endOfStream, allowAppend, appendToTrailer);
    } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void onHeadersRead(ChannelHandlerContext ctx, int streamId, Http2Headers headers,
                            int padding, boolean endOfStream) {
    try { super.onHeadersRead(ctx, streamId, headers, padding, endOfStream); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void onHeadersRead(ChannelHandlerContext ctx, int streamId, Http2Headers headers, int dependency,
                            short weight, boolean exclusive, int padding, boolean endOfStream) {
    try {
      super.onHeadersRead(ctx, streamId, headers, dependency, weight, exclusive, padding, endOfStream);
    } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void onRstStreamRead(ChannelHandlerContext ctx, int streamId, long errorCode) {
    try { super.onRstStreamRead(ctx, streamId, errorCode); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  public void onPushPromiseRead(ChannelHandlerContext ctx, int streamId, int promisedId, Http2Headers headers, int padding) {
    try { super.onPushPromiseRead(ctx, streamId, promisedId, headers, padding); } catch (Exception e) { throw Util.sneakyThrow(e); }
  }

  // The frames below do nothing in the adapter.
  public void onPriorityRead(ChannelHandlerContext ctx, int streamId, int dependency, short weight, boolean exclusive) {}
  public void onSettingsAckRead(ChannelHandlerContext ctx) {}
  public void onPingRead(ChannelHandlerContext ctx, long data) {}
  public void onPingAckRead(ChannelHandlerContext ctx, long data) {}
  public void onGoAwayRead(ChannelHandlerContext ctx, int lastStreamId, long errorCode, ByteBuf debugData) {}
  public void onWindowUpdateRead(ChannelHandlerContext ctx, int streamId, int increment) {}
  public void onUnknownFrame(ChannelHandlerContext ctx, byte frameType, int streamId, Http2Flags flags, ByteBuf payload) {}

}
