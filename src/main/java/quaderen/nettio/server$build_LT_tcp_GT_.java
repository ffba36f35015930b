/*
 * Builds, without binding, the ServerBootstrap for the web server: a one-thread acceptor group and
 * a worker group of Netty's default size. When :server-key names a PKCS12 file, the TLS context is
 * built once up front, so a bad key or password fails here rather than per connection. Each
 * accepted channel stores the args under "args" and then gets one of two setups. The first is the
 * plain HTTP/1.1 stages. The second is TLS followed by ALPN, which picks HTTP/1.1, direct HTTP/2,
 * or HTTP/2 converted to HTTP/1.1 according to :h2-via-h1?.
 */
package quaderen.nettio;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http2.Http2SecurityUtil;
import io.netty.handler.ssl.ApplicationProtocolConfig;
import io.netty.handler.ssl.ApplicationProtocolNames;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.ssl.SupportedCipherSuiteFilter;
import io.netty.util.AttributeKey;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;

import quaderen.nettio.server.proxy$io.netty.channel.ChannelInitializer$ff19274a;
import quaderen.nettio.server.proxy$io.netty.handler.ssl.ApplicationProtocolNegotiationHandler$ff19274a;
import quaderen.nettio.server.proxy$quaderen.nettio.InboundHandler$ff19274a;

/**
 * Makes the web server's ServerBootstrap. Each new channel keeps the args (read by http11) and
 * gets TLS with ALPN when :server-key is set, else the HTTP/1.1 stages.
 */
public final class server$build_LT_tcp_GT_ extends AFunction {

  /**
   * The same name the http11 functions pass when they read the cors config back from the channel.
   */
  static final AttributeKey<Object> ARGS = AttributeKey.valueOf("args");
  static final Keyword K_ARGS = Keyword.intern("args");
  static final Keyword USER_CB = Keyword.intern("user-cb");
  static final Keyword MAX_MEM = Keyword.intern("max-mem-size");
  static final Keyword SERVER_KEY = Keyword.intern("server-key");
  static final Keyword PASSWD = Keyword.intern("passwd");
  static final Keyword H2_VIA_H1 = Keyword.intern("h2-via-h1?");
  /**
   * 4 * 1024 * 1024 = 4194304 bytes: the default for the HTTP/1.1 aggregator and for both HTTP/2
   * pipelines' limits.
   */
  static final int DEF_MAX_MEM = 4 * 1024 * 1024;

  public Object invoke(Object server) {
    final Object args = RT.get(server, K_ARGS);
    final SslContext ssl = RT.get(args, SERVER_KEY) == null ? null : sslContext(args);
    ChannelInitializer$ff19274a init = new ChannelInitializer$ff19274a();
    init.__initClojureFnMappings(RT.map("initChannel", new AFunction() {
      public Object invoke(Object self, Object c) {
        Channel ch = (Channel) c;
        // Stored before any handler is added, so every later stage finds the args from the
        // channel's first event on.
        ch.attr(ARGS).set(args);
        if (ssl == null) {
          h1(ch.pipeline(), args);
        } else {
          // The SslHandler goes first so the ALPN handler learns the negotiated protocol; the
          // protocol stages are added only when the handshake completes.
          ch.pipeline().addLast(ssl.newHandler(ch.alloc()), alpn(args));
        }
        return null;
      }
    }));
    // The single-thread group accepts connections; the second group serves the accepted channels.
    return new ServerBootstrap()
        .group(new NioEventLoopGroup(1), new NioEventLoopGroup())
        .channel(NioServerSocketChannel.class)
        .childHandler(init);
  }

  // h2 goes to the http2 namespace, http/1.1 (the fallback) to the HTTP/1.1 stages
  static ApplicationProtocolNegotiationHandler$ff19274a alpn(final Object args) {
    ApplicationProtocolNegotiationHandler$ff19274a h =
        new ApplicationProtocolNegotiationHandler$ff19274a(ApplicationProtocolNames.HTTP_1_1);
    h.__initClojureFnMappings(RT.map("configurePipeline", new AFunction() {
      public Object invoke(Object self, Object ctx, Object protocol) {
        ChannelPipeline p = ((ChannelHandlerContext) ctx).pipeline();
        // Any protocol other than h2, including the fallback http/1.1, gets the same HTTP/1.1
        // stages as a plain connection.
        if (!ApplicationProtocolNames.HTTP_2.equals(protocol)) {
          h1(p, args);
        } else if (RT.booleanCast(RT.get(args, H2_VIA_H1))) {
          RT.var("quaderen.nettio.http2", "hx-pipeline").invoke(p, args);
          // hx-pipeline adds no user stage of its own, so one goes here after its handlers; the
          // direct h2 path calls the callback from its H2Handler instead.
          p.addLast(userStage(args));
        } else {
          RT.var("quaderen.nettio.http2", "h2-pipeline").invoke(p, args);
        }
        return null;
      }
    }));
    return h;
  }

  static void h1(ChannelPipeline p, Object args) {
    Object max = RT.get(args, MAX_MEM);
    // Order matters: the codec decodes bytes into HTTP parts, the aggregator joins them into one
    // FullHttpRequest up to the limit, and the request handler then passes messages to the user
    // stage.
    p.addLast(new HttpServerCodec(),
        new HttpObjectAggregator(max == null ? DEF_MAX_MEM : RT.intCast(max)),
        (io.netty.channel.ChannelHandler) RT.var("quaderen.nettio.http11", "h1reqHandler<>").invoke(),
        userStage(args));
  }

  // the last stage: every message that reaches it goes to the user's callback
  static InboundHandler$ff19274a userStage(Object args) {
    // Read from args when the stage is built, once per pipeline.
    final IFn cb = (IFn) RT.get(args, USER_CB);
    InboundHandler$ff19274a h = new InboundHandler$ff19274a();
    h.__initClojureFnMappings(RT.map("readMsg", new AFunction() {
      public Object invoke(Object self, Object ctx, Object msg) {
        return cb.invoke(msg);
      }
    }));
    return h;
  }

  static SslContext sslContext(Object args) {
    try {
      // One password unlocks both the key store and the private keys inside it.
      char[] pwd = String.valueOf(RT.get(args, PASSWD)).toCharArray();
      KeyStore ks = KeyStore.getInstance("PKCS12");
      try (InputStream in = new FileInputStream(String.valueOf(RT.get(args, SERVER_KEY)))) {
        ks.load(in, pwd);
      }
      KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      kmf.init(ks, pwd);
      // Ciphers are limited to Netty's HTTP/2 list, filtered by what the TLS engine supports. ALPN
      // offers h2 first, then http/1.1. NO_ADVERTISE and ACCEPT let the handshake go on when no
      // protocol matches.
      return SslContextBuilder.forServer(kmf)
          .ciphers(Http2SecurityUtil.CIPHERS, SupportedCipherSuiteFilter.INSTANCE)
          .applicationProtocolConfig(new ApplicationProtocolConfig(
              ApplicationProtocolConfig.Protocol.ALPN,
              ApplicationProtocolConfig.SelectorFailureBehavior.NO_ADVERTISE,
              ApplicationProtocolConfig.SelectedListenerFailureBehavior.ACCEPT,
              ApplicationProtocolNames.HTTP_2, ApplicationProtocolNames.HTTP_1_1))
          .build();
    } catch (Exception e) {
      // Checked key-store and TLS exceptions are rethrown without wrapping, so callers see the
      // original exception type.
      throw clojure.lang.Util.sneakyThrow(e);
    }
  }

}
