package quaderen.nettio;

import clojure.lang.PersistentHashMap;

import io.netty.handler.codec.http2.Http2Headers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request's HTTP/2 headers to the std map: pseudo-headers (:method, :path ...) are left out,
 * and repeated names are joined with "," (cookie crumbs with "; ", as RFC 9113 asks).
 */
public final class http2$headers__GT_std extends clojure.lang.AFunction {

  public Object invoke(Object hds) {
    Map<String, String> m = new LinkedHashMap<>();
    for (Map.Entry<CharSequence, CharSequence> e : (Http2Headers) hds) {
      String n = e.getKey().toString().toLowerCase();
      if (!n.startsWith(":"))
        m.merge(n, e.getValue().toString(), (a, b) -> a + (n.equals("cookie") ? "; " : ",") + b);
    }
    return PersistentHashMap.create(m);
  }

}
