package quaderen.nettio;

import clojure.lang.Keyword;
import clojure.lang.RT;

import io.netty.channel.Channel;

/**
 * reply-result for Http2xMsg: the result goes out with its request, whose :stream-id lets the
 * H2Handler's write (on-h2-write) answer on that stream.
 */
public final class http2$fn__1633 extends clojure.lang.AFunction {

  private static final Keyword SOCKET = Keyword.intern(null, "socket");
  private static final Keyword REQUEST = Keyword.intern(null, "request");

  public Object invoke(Object msg, Object res) {
    return ((Channel) RT.get(msg, SOCKET)).writeAndFlush(RT.assoc(res, REQUEST, msg));
  }

}
