package quaderen.nettio;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.ssl.ApplicationProtocolNames;

/**
 * ALPN handler for a server that speaks h2 and http/1.1: cfgH1 fills the pipeline for the latter.
 */
public abstract class APNHttpXHandler extends APNHttp2Handler {

  public abstract void cfgH1(ChannelPipeline pipeline);

  public void configurePipeline(ChannelHandlerContext ctx, String protocol) {
    if (ApplicationProtocolNames.HTTP_1_1.equals(protocol)) {
      cfgH1(ctx.pipeline());
    } else {
      super.configurePipeline(ctx, protocol);
    }
  }

}
