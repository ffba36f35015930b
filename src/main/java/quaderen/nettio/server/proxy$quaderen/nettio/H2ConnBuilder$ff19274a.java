/*
 * Lets Clojure functions replace the behaviour of H2ConnBuilder one method at a time;
 * H2ConnBuilder is a builder for Netty HTTP/2 connection handlers. On every call, each overriding
 * method looks up its own name in the shared fnMap. If it finds a function, it invokes it with
 * this builder as the first argument, followed by the method's own arguments; if not, the
 * superclass method runs. Until __initClojureFnMappings installs a map, every lookup in the null
 * map finds nothing, so all calls fall through to the superclass. Overloads with the same name
 * share one key, so the function mapped to that name must accept every arity it will be called
 * with.
 */
package quaderen.nettio.server.proxy$quaderen.nettio;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.Numbers;
import clojure.lang.RT;

import quaderen.nettio.H2ConnBuilder;

import io.netty.handler.codec.http2.AbstractHttp2ConnectionHandlerBuilder;
import io.netty.handler.codec.http2.Http2Connection;
import io.netty.handler.codec.http2.Http2ConnectionDecoder;
import io.netty.handler.codec.http2.Http2ConnectionEncoder;
import io.netty.handler.codec.http2.Http2ConnectionHandler;
import io.netty.handler.codec.http2.Http2FrameListener;
import io.netty.handler.codec.http2.Http2FrameLogger;
import io.netty.handler.codec.http2.Http2HeadersEncoder;
import io.netty.handler.codec.http2.Http2Settings;

public class H2ConnBuilder$ff19274a extends H2ConnBuilder implements IProxy {
  /**
   * Maps method-name strings to IFn. It is volatile and read afresh on every call, so a map
   * swapped in by one thread is used by the next call on any thread.
   */
  private volatile IPersistentMap fnMap;

  public void __initClojureFnMappings(IPersistentMap map) {
    this.fnMap = map;
  }

  public void __updateClojureFnMappings(IPersistentMap map) {
    // Consing a map onto a persistent map merges its entries. A name present in both maps ends up
    // bound to the new function, and the other names keep theirs. The current map must already be
    // non-null, or cons cannot be called on it.
    this.fnMap = (IPersistentMap)((IPersistentCollection)this.fnMap).cons(map);
  }

  public IPersistentMap __getClojureFnMappings() {
    return this.fnMap;
  }

  public boolean isServer() {
    // A primitive result is recovered by casting the function's return value. Here it must be a
    // Boolean; any other object raises ClassCastException, and nil raises NullPointerException at
    // booleanValue.
    IFn fn = (IFn)RT.get(this.fnMap, "isServer");
    return fn != null ? ((Boolean)fn.invoke(this)).booleanValue() : super.isServer();
  }

  public AbstractHttp2ConnectionHandlerBuilder connection(Http2Connection connection) {
    IFn fn = (IFn)RT.get(this.fnMap, "connection");
    // The key "connection" also serves the getter connection() further down, so the mapped
    // function is called with one argument (this) or with two, and it must handle both.
    return fn != null ? (AbstractHttp2ConnectionHandlerBuilder)fn.invoke(this, connection) : super.connection(connection);
  }

  public Http2HeadersEncoder.SensitivityDetector headerSensitivityDetector() {
    IFn fn = (IFn)RT.get(this.fnMap, "headerSensitivityDetector");
    return fn != null ? (Http2HeadersEncoder.SensitivityDetector)fn.invoke(this) : super.headerSensitivityDetector();
  }

  public Http2FrameLogger frameLogger() {
    IFn fn = (IFn)RT.get(this.fnMap, "frameLogger");
    // Shares the key with frameLogger(logger). A single function receives just this for the
    // getter, or this and the logger for the setter.
    return fn != null ? (Http2FrameLogger)fn.invoke(this) : super.frameLogger();
  }

  public AbstractHttp2ConnectionHandlerBuilder initialSettings(Http2Settings settings) {
    IFn fn = (IFn)RT.get(this.fnMap, "initialSettings");
    // Shares the key with initialSettings(): the function gets two arguments for this setter and
    // one for the getter.
    return fn != null ? (AbstractHttp2ConnectionHandlerBuilder)fn.invoke(this, settings) : super.initialSettings(settings);
  }

  public Http2ConnectionDecoder decoder() {
    IFn fn = (IFn)RT.get(this.fnMap, "decoder");
    return fn != null ? (Http2ConnectionDecoder)fn.invoke(this) : super.decoder();
  }

  public H2ConnBuilder setListener(Http2FrameListener listener) {
    IFn fn = (IFn)RT.get(this.fnMap, "setListener");
    // The result is cast to H2ConnBuilder, so the function must return that subclass, not merely
    // any AbstractHttp2ConnectionHandlerBuilder.
    return fn != null ? (H2ConnBuilder)fn.invoke(this, listener) : super.setListener(listener);
  }

  public AbstractHttp2ConnectionHandlerBuilder codec(Http2ConnectionDecoder decoder, Http2ConnectionEncoder encoder) {
    IFn fn = (IFn)RT.get(this.fnMap, "codec");
    return fn != null ? (AbstractHttp2ConnectionHandlerBuilder)fn.invoke(this, decoder, encoder) : super.codec(decoder, encoder);
  }

  public String toString() {
    IFn fn = (IFn)RT.get(this.fnMap, "toString");
    return fn != null ? (String)fn.invoke(this) : super.toString();
  }

  public AbstractHttp2ConnectionHandlerBuilder validateHeaders(boolean validate) {
    IFn fn = (IFn)RT.get(this.fnMap, "validateHeaders");
    // The boolean is autoboxed to a Boolean before it reaches the function.
    return fn != null ? (AbstractHttp2ConnectionHandlerBuilder)fn.invoke(this, validate) : super.validateHeaders(validate);
  }

  public AbstractHttp2ConnectionHandlerBuilder frameLogger(Http2FrameLogger logger) {
    IFn fn = (IFn)RT.get(this.fnMap, "frameLogger");
    return fn != null ? (AbstractHttp2ConnectionHandlerBuilder)fn.invoke(this, logger) : super.frameLogger(logger);
  }

  public Http2Settings initialSettings() {
    IFn fn = (IFn)RT.get(this.fnMap, "initialSettings");
    return fn != null ? (Http2Settings)fn.invoke(this) : super.initialSettings();
  }

  public int maxReservedStreams() {
    IFn fn = (IFn)RT.get(this.fnMap, "maxReservedStreams");
    // Any Number is accepted. intValue keeps only the low 32 bits, so a Long of 4294967297 (2^32 +
    // 1) becomes 1.
    return fn != null ? ((Number)fn.invoke(this)).intValue() : super.maxReservedStreams();
  }

  public int hashCode() {
    IFn fn = (IFn)RT.get(this.fnMap, "hashCode");
    return fn != null ? ((Number)fn.invoke(this)).intValue() : super.hashCode();
  }

  public Http2ConnectionEncoder encoder() {
    IFn fn = (IFn)RT.get(this.fnMap, "encoder");
    return fn != null ? (Http2ConnectionEncoder)fn.invoke(this) : super.encoder();
  }

  public AbstractHttp2ConnectionHandlerBuilder encoderEnforceMaxConcurrentStreams(boolean enforce) {
    IFn fn = (IFn)RT.get(this.fnMap, "encoderEnforceMaxConcurrentStreams");
    return fn != null ? (AbstractHttp2ConnectionHandlerBuilder)fn.invoke(this, enforce) : super.encoderEnforceMaxConcurrentStreams(enforce);
  }

  public AbstractHttp2ConnectionHandlerBuilder frameListener(Http2FrameListener listener) {
    IFn fn = (IFn)RT.get(this.fnMap, "frameListener");
    return fn != null ? (AbstractHttp2ConnectionHandlerBuilder)fn.invoke(this, listener) : super.frameListener(listener);
  }

  public AbstractHttp2ConnectionHandlerBuilder initialHuffmanDecodeCapacity(int capacity) {
    IFn fn = (IFn)RT.get(this.fnMap, "initialHuffmanDecodeCapacity");
    // The capacity arrives as an Integer, not the Long that Clojure produces for its own integer
    // literals, so code comparing it by type must allow for this.
    return fn != null ? (AbstractHttp2ConnectionHandlerBuilder)fn.invoke(this, Integer.valueOf(capacity)) : super.initialHuffmanDecodeCapacity(capacity);
  }

  public AbstractHttp2ConnectionHandlerBuilder server(boolean isServer) {
    IFn fn = (IFn)RT.get(this.fnMap, "server");
    return fn != null ? (AbstractHttp2ConnectionHandlerBuilder)fn.invoke(this, isServer) : super.server(isServer);
  }

  public boolean encoderEnforceMaxConcurrentStreams() {
    IFn fn = (IFn)RT.get(this.fnMap, "encoderEnforceMaxConcurrentStreams");
    return fn != null ? ((Boolean)fn.invoke(this)).booleanValue() : super.encoderEnforceMaxConcurrentStreams();
  }

  public AbstractHttp2ConnectionHandlerBuilder maxReservedStreams(int maxStreams) {
    IFn fn = (IFn)RT.get(this.fnMap, "maxReservedStreams");
    return fn != null ? (AbstractHttp2ConnectionHandlerBuilder)fn.invoke(this, Integer.valueOf(maxStreams)) : super.maxReservedStreams(maxStreams);
  }

  public long gracefulShutdownTimeoutMillis() {
    IFn fn = (IFn)RT.get(this.fnMap, "gracefulShutdownTimeoutMillis");
    // longValue accepts any Number, so either an Integer or a Long returned by the function works.
    return fn != null ? ((Number)fn.invoke(this)).longValue() : super.gracefulShutdownTimeoutMillis();
  }

  public Http2ConnectionHandler newHandler(boolean isServer) {
    IFn fn = (IFn)RT.get(this.fnMap, "newHandler");
    return fn != null ? (Http2ConnectionHandler)fn.invoke(this, isServer) : super.newHandler(isServer);
  }

  public AbstractHttp2ConnectionHandlerBuilder headerSensitivityDetector(Http2HeadersEncoder.SensitivityDetector detector) {
    IFn fn = (IFn)RT.get(this.fnMap, "headerSensitivityDetector");
    return fn != null ? (AbstractHttp2ConnectionHandlerBuilder)fn.invoke(this, detector) : super.headerSensitivityDetector(detector);
  }

  public boolean equals(Object other) {
    IFn fn = (IFn)RT.get(this.fnMap, "equals");
    return fn != null ? ((Boolean)fn.invoke(this, other)).booleanValue() : super.equals(other);
  }

  public Http2Connection connection() {
    IFn fn = (IFn)RT.get(this.fnMap, "connection");
    return fn != null ? (Http2Connection)fn.invoke(this) : super.connection();
  }

  public AbstractHttp2ConnectionHandlerBuilder gracefulShutdownTimeoutMillis(long millis) {
    IFn fn = (IFn)RT.get(this.fnMap, "gracefulShutdownTimeoutMillis");
    // Numbers.num boxes the millisecond count as a Long for the function.
    return fn != null ? (AbstractHttp2ConnectionHandlerBuilder)fn.invoke(this, Numbers.num(millis)) : super.gracefulShutdownTimeoutMillis(millis);
  }

  public Http2ConnectionHandler build() {
    IFn fn = (IFn)RT.get(this.fnMap, "build");
    // "build" is also the key for the three-argument build overload below, so a function mapped
    // here is also called with this, decoder, encoder and settings.
    return fn != null ? (Http2ConnectionHandler)fn.invoke(this) : super.build();
  }

  public boolean isValidateHeaders() {
    IFn fn = (IFn)RT.get(this.fnMap, "isValidateHeaders");
    return fn != null ? ((Boolean)fn.invoke(this)).booleanValue() : super.isValidateHeaders();
  }

  public Http2FrameListener frameListener() {
    IFn fn = (IFn)RT.get(this.fnMap, "frameListener");
    return fn != null ? (Http2FrameListener)fn.invoke(this) : super.frameListener();
  }

  public AbstractHttp2ConnectionHandlerBuilder encoderIgnoreMaxHeaderListSize(boolean ignore) {
    IFn fn = (IFn)RT.get(this.fnMap, "encoderIgnoreMaxHeaderListSize");
    return fn != null ? (AbstractHttp2ConnectionHandlerBuilder)fn.invoke(this, ignore) : super.encoderIgnoreMaxHeaderListSize(ignore);
  }

  public Object clone() {
    try {
        IFn fn = (IFn)RT.get(this.fnMap, "clone");
        // super.clone can throw the checked CloneNotSupportedException. The catch passes it, or
        // anything the function throws, on unchanged through rethrow.
        return fn != null ? fn.invoke(this) : super.clone();
    } catch (Throwable e) {
        throw rethrow(e);
    }
  }

  public Http2ConnectionHandler build(Http2ConnectionDecoder decoder, Http2ConnectionEncoder encoder, Http2Settings settings) {
    IFn fn = (IFn)RT.get(this.fnMap, "build");
    // This overload has no superclass fallback: without a "build" function, every call throws
    // UnsupportedOperationException carrying the method name.
    if(fn != null) {
      return (Http2ConnectionHandler)fn.invoke(this, decoder, encoder, settings);
    } else {
      throw new UnsupportedOperationException("build");
    }
  }

  // rethrows any throwable without it having to be declared
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type parameter is unchecked and erased, so the original throwable leaves as
    // it is, unwrapped. The RuntimeException return type only lets callers write throw rethrow(e)
    // so that the branch ends there.
    throw (T) thrown;
  }
}
