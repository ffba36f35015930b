/*
 * Adds one handler at the pipeline's end, built by h2-handler<> from the args' :user-cb and
 * :max-mem-size, so each finished stream goes straight to the user callback.
 */
package quaderen.nettio;

import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelPipeline;

/**
 * Configure a H2 pipeline: one H2Handler that hands each stream to (:user-cb args).
 */
public final class http2$h2_pipeline extends clojure.lang.AFunction {

  private static final Keyword USER_CB = Keyword.intern(null, "user-cb");
  private static final Keyword MAX_MEM_SIZE = Keyword.intern(null, "max-mem-size");
  private static final Var H2_HANDLER = RT.var("quaderen.nettio.http2", "h2-handler<>");

  public Object invoke(Object p, Object args) {
    // A missing :max-mem-size falls back to 4194304 bytes, the same default the HTTP/1.1
    // aggregator uses; here it caps each stream's buffered body.
    Object mx = RT.get(args, MAX_MEM_SIZE);
    return ((ChannelPipeline) p).addLast((ChannelHandler) H2_HANDLER.invoke(RT.get(args, USER_CB),
                                                                            mx == null ? server$build_LT_tcp_GT_.DEF_MAX_MEM : mx));
  }

}
