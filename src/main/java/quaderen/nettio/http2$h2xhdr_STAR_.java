package quaderen.nettio;

import clojure.lang.Named;
import clojure.lang.RT;
import clojure.lang.Symbol;

/**
 * Macro: (h2xhdr* STREAM_ID) expands to the text of that HttpConversionUtil extension header as a
 * String ("x-http2-stream-id"), which serves both as a Netty header name and as a map key.
 */
public final class http2$h2xhdr_STAR_ extends clojure.lang.AFunction {

  public Object invoke(Object form, Object env, Object name) {
    return RT.list(Symbol.intern("clojure.core", "str"),
                   RT.list(Symbol.intern("."),
                           Symbol.intern("io.netty.handler.codec.http2.HttpConversionUtil$ExtensionHeaderNames",
                                         ((Named) name).getName()),
                           Symbol.intern("text")));
  }

}
