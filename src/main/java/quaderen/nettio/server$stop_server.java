package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

import io.netty.bootstrap.AbstractBootstrap;
import io.netty.bootstrap.AbstractBootstrapConfig;
import io.netty.bootstrap.ServerBootstrapConfig;
import io.netty.channel.Channel;
import io.netty.channel.EventLoopGroup;

import java.util.concurrent.TimeUnit;

/**
 * Closes the server's channel and shuts its event loops down; returns the server without them.
 */
public final class server$stop_server extends AFunction {

  static final Keyword CHANNEL = Keyword.intern("channel");
  static final Keyword BOOTSTRAP = Keyword.intern("bootstrap");

  public Object invoke(Object server) {
    Channel ch = (Channel) RT.get(server, CHANNEL);
    if (ch == null) { return server; }
    ch.close().syncUninterruptibly();
    AbstractBootstrapConfig<?, ?> cfg = ((AbstractBootstrap<?, ?>) RT.get(server, BOOTSTRAP)).config();
    shutdown(cfg.group());
    if (cfg instanceof ServerBootstrapConfig) { shutdown(((ServerBootstrapConfig) cfg).childGroup()); }
    return RT.dissoc(RT.dissoc(server, CHANNEL), BOOTSTRAP);
  }

  // no quiet period: the channel is closed already, so nothing more is queued
  private static void shutdown(EventLoopGroup g) {
    g.shutdownGracefully(0, 5, TimeUnit.SECONDS).syncUninterruptibly();
  }

}
