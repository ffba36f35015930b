package quaderen.nettio;

import clojure.lang.ISeq;
import clojure.lang.Named;
import clojure.lang.RT;

import io.netty.handler.codec.http2.DefaultHttp2Headers;

import java.util.Collections;
import java.util.Map;

/**
 * A result's headers map to HTTP/2 headers. Names are lower-cased, as HTTP/2 requires; a seq
 * value gives one header per element.
 */
public final class http2$std__GT_headers extends clojure.lang.AFunction {

  public Object invoke(Object hds) {
    DefaultHttp2Headers out = new DefaultHttp2Headers();
    for (ISeq s = RT.seq(hds); s != null; s = s.next()) {
      Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
      Object k = e.getKey(), v = e.getValue();
      String n = (k instanceof Named ? ((Named) k).getName() : k.toString()).toLowerCase();
      for (Object x : v instanceof Iterable ? (Iterable<?>) v : Collections.singletonList(v))
        out.add(n, String.valueOf(x));
    }
    return out;
  }

}
