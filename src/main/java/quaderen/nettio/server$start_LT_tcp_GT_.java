package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

import io.netty.bootstrap.AbstractBootstrap;
import io.netty.channel.ChannelFuture;

/**
 * Builds the web server and binds it to the :host and :port of options; the bound channel is
 * kept under :channel.
 */
public final class server$start_LT_tcp_GT_ extends AFunction {

  static final Keyword HOST = Keyword.intern("host");
  static final Keyword PORT = Keyword.intern("port");

  public Object invoke(Object server, Object options) {
    return bind(server, (AbstractBootstrap<?, ?>) RT.var("quaderen.nettio.server", "build<tcp>").invoke(server), options);
  }

  // no :host binds every interface
  static Object bind(Object server, AbstractBootstrap<?, ?> b, Object options) {
    Object host = RT.get(options, HOST);
    int port = RT.intCast(RT.get(options, PORT, 0));
    ChannelFuture f = (host == null ? b.bind(port) : b.bind(String.valueOf(host), port)).awaitUninterruptibly();
    Object started = RT.assoc(RT.assoc(server, server$stop_server.BOOTSTRAP, b), server$stop_server.CHANNEL, f.channel());
    // a failed bind (port in use) must not leave the event loops running; then its cause is thrown
    if (!f.isSuccess()) RT.var("quaderen.nettio.server", "stop-server").invoke(started);
    f.syncUninterruptibly();
    return started;
  }

}
