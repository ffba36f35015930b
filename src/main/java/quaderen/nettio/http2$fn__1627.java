package quaderen.nettio;

import clojure.lang.Namespace;
import clojure.lang.RT;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.handler.codec.Headers;
import io.netty.handler.codec.http2.Http2Headers;

/**
 * Imports the Netty classes that the namespace's var tags name by their short names, so the tags
 * resolve for callers compiled against these vars.
 */
public final class http2$fn__1627 extends clojure.lang.AFunction {

  public Object invoke() {
    Namespace ns = (Namespace) RT.CURRENT_NS.deref();
    ns.importClass(Headers.class);
    ns.importClass(Http2Headers.class);
    ns.importClass(ChannelHandlerContext.class);
    return ns.importClass(ChannelPromise.class);
  }

}
