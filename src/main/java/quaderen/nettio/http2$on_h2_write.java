/*
 * Writes a reply map as HTTP/2 frames on the stream named by its request's :stream-id, and passes
 * any message without one to the handler's parent write. Status, headers and an exact
 * content-length go in one HEADERS frame. A non-empty body follows in a single DATA frame that
 * ends the stream, and both are flushed at once.
 */
package quaderen.nettio;

import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http2.Http2ConnectionEncoder;
import io.netty.handler.codec.http2.Http2Headers;

import java.nio.charset.StandardCharsets;

/**
 * The H2Handler's write. A result whose :request names a stream goes out on that stream as a
 * HEADERS frame and, when there is a body, a DATA frame that ends it; anything else is written
 * by the connection handler itself.
 */
public final class http2$on_h2_write extends clojure.lang.AFunction {

  private static final Keyword REQUEST = Keyword.intern(null, "request");
  private static final Keyword STREAM_ID = Keyword.intern(null, "stream-id");
  private static final Keyword STATUS = Keyword.intern(null, "status");
  private static final Keyword HEADERS = Keyword.intern(null, "headers");
  private static final Keyword BODY = Keyword.intern(null, "body");
  private static final Var STD_TO_HEADERS = RT.var("quaderen.nettio.http2", "std->headers");

  public Object invoke(Object self, Object ctx, Object msg, Object cp) {
    H2Handler h = (H2Handler) self;
    ChannelHandlerContext c = (ChannelHandlerContext) ctx;
    ChannelPromise p = (ChannelPromise) cp;
    // A reply without :request, or a message that is not a map, yields nil here and falls through
    // to parWrite.
    Object sid = RT.get(RT.get(msg, REQUEST), STREAM_ID);
    if (sid == null) {
      h.parWrite(c, msg, p);
      return null;
    }
    int id = ((Number) sid).intValue();
    Object b = RT.get(msg, BODY), st = RT.get(msg, STATUS);
    byte[] body = b == null ? new byte[0]
        : b instanceof String ? ((String) b).getBytes(StandardCharsets.UTF_8) : (byte[]) b;
    // A nil :status gives "200"; other values are rendered with String.valueOf, so 413 becomes
    // ":status: 413".
    Http2Headers hs = ((Http2Headers) STD_TO_HEADERS.invoke(RT.get(msg, HEADERS)))
        .status(String.valueOf(st == null ? 200 : st))
        .setInt(HttpHeaderNames.CONTENT_LENGTH, body.length);
    Http2ConnectionEncoder enc = h.encoder();
    boolean empty = body.length == 0;
    // With an empty body the HEADERS frame ends the stream and completes the caller's promise.
    // Otherwise it gets a fresh promise, and the caller's promise goes to the DATA frame, so it
    // completes with the last frame.
    enc.writeHeaders(c, id, hs, 0, empty, empty ? p : c.newPromise());
    if (!empty)
      enc.writeData(c, id, Unpooled.wrappedBuffer(body), 0, true, p);
    h.flush(c);
    return null;
  }

}
