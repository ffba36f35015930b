/*
 * Subclasses H2HandlerBuilder as a Clojure proxy so that each overridden builder method can be
 * swapped at run time for a Clojure function. Every override reads fnMap, a map from method-name
 * strings to IFn values. When an entry exists, the override invokes it with this first, followed
 * by the call's arguments; otherwise it falls through to the superclass. The map is installed by
 * __initClojureFnMappings and merged by __updateClojureFnMappings, and until then every call
 * reaches the superclass behaviour. Several getter and setter overloads share one key, so a
 * function mapped under such a name must accept both arities.
 */
package quaderen.nettio.http2.proxy$quaderen.nettio;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.Numbers;
import clojure.lang.RT;

import quaderen.nettio.H2Handler;
import quaderen.nettio.H2HandlerBuilder;

import io.netty.handler.codec.http2.AbstractHttp2ConnectionHandlerBuilder;
import io.netty.handler.codec.http2.Http2Connection;
import io.netty.handler.codec.http2.Http2ConnectionDecoder;
import io.netty.handler.codec.http2.Http2ConnectionEncoder;
import io.netty.handler.codec.http2.Http2ConnectionHandler;
import io.netty.handler.codec.http2.Http2FrameListener;
import io.netty.handler.codec.http2.Http2FrameLogger;
import io.netty.handler.codec.http2.Http2HeadersEncoder;
import io.netty.handler.codec.http2.Http2PromisedRequestVerifier;
import io.netty.handler.codec.http2.Http2Settings;

/**
 * Implements IProxy so that Clojure's proxy helpers can read, install and merge the function map
 * through the three double-underscore methods below.
 */
public class H2HandlerBuilder$ff19274a
	extends H2HandlerBuilder implements IProxy {

	/**
	 * fnMap is still null while super(connection) runs, and RT.get on a null map yields null, so
	 * any override the superclass constructor calls takes the superclass path.
	 */
	public H2HandlerBuilder$ff19274a(Http2Connection connection) {
		super(connection);
	}
	 /**
	  * Volatile, so a map installed on one thread is seen by other threads calling the overrides.
	  * Each override reads it once per call, so one call never mixes two maps.
	  */
	 private volatile IPersistentMap fnMap;
	 /**
	  * Replaces the whole map. Keys are method names as strings, for example "build", and values
	  * must be IFn, because each override casts the looked-up value to IFn before invoking it.
	  */
	 public void __initClojureFnMappings(IPersistentMap m) {
		 fnMap = m;
	 }
	 /**
	  * Merges m into the current map via cons: entries in m replace existing ones with the same
	  * key, and other entries stay. This calls cons on fnMap directly, so a map must already be
	  * installed.
	  */
	 public void __updateClojureFnMappings(IPersistentMap m) {
		 fnMap =(IPersistentMap)
			 ((IPersistentCollection)fnMap).cons(m);
	 }
	 public IPersistentMap __getClojureFnMappings() {
		 return fnMap;
	 }

	/**
	 * Forwards to build_2, which looks up the "build" key; the catch passes any Throwable on
	 * unchanged through rethrow.
	 */
	public Http2ConnectionHandler build(Http2ConnectionDecoder decoder,
			Http2ConnectionEncoder encoder, Http2Settings settings) {
		try {return build_2(decoder, encoder, settings);} catch(Throwable t) {throw rethrow(t);}
	}

	/**
	 * The getter here and the setter connection(Http2Connection) both look up "connection", so a
	 * mapped function is called as (f this) here and (f this conn) there.
	 */
	public Http2Connection connection() {
		Object fld = RT.get(fnMap, "connection");
		return (fld!=null ? (Http2Connection)((IFn)fld).invoke(this) : super.connection());
	}

	public Http2HeadersEncoder.SensitivityDetector headerSensitivityDetector() {
		Object fld = RT.get(fnMap, "headerSensitivityDetector");
		return fld!=null ? (Http2HeadersEncoder.SensitivityDetector)((IFn)fld).invoke(this) : super.headerSensitivityDetector();
	}

	@SuppressWarnings(value = "rawtypes")
	public AbstractHttp2ConnectionHandlerBuilder promisedRequestVerifier(Http2PromisedRequestVerifier verifier) {
		Object fld = RT.get(fnMap, "promisedRequestVerifier");
		// The result is cast to the raw builder type, so the mapped function must return a builder
		// or nil; anything else throws ClassCastException.
		return fld!=null ? (AbstractHttp2ConnectionHandlerBuilder)((IFn)fld).invoke(this,verifier) : super.promisedRequestVerifier(verifier);
	}

	/**
	 * The result is cast to H2Handler; a nil result passes through the cast as null.
	 */
	public H2Handler buildEx() {
		Object fld = RT.get(fnMap, "buildEx");
		return fld!=null ? (H2Handler)((IFn)fld).invoke(this) : super.buildEx();
	}

	public boolean equals(Object other) {
		Object fld = RT.get(fnMap, "equals");
		// The mapped function must return a java.lang.Boolean: nil throws NullPointerException on
		// unboxing, and other types fail the cast.
		return fld!=null ? ((Boolean)((IFn)fld).invoke(this,other)).booleanValue() : super.equals(other);
	}

	public int decoderEnforceMaxConsecutiveEmptyDataFrames() {
		Object fld = RT.get(fnMap, "decoderEnforceMaxConsecutiveEmptyDataFrames");
		// Any Number is accepted as the result: a Clojure Long 8 becomes int 8 through intValue,
		// while values outside int range lose their high bits in that narrowing.
		return fld!=null ? ((Number)((IFn)fld).invoke(this)).intValue() : super.decoderEnforceMaxConsecutiveEmptyDataFrames();
	}

	@SuppressWarnings(value = "rawtypes")
	public AbstractHttp2ConnectionHandlerBuilder decoderEnforceMaxConsecutiveEmptyDataFrames(int value) {
		Object fld = RT.get(fnMap, "decoderEnforceMaxConsecutiveEmptyDataFrames");
		// The int argument is autoboxed to Integer, so the function receives an Integer rather
		// than the Long that Clojure literals usually produce.
		return fld!=null ? (AbstractHttp2ConnectionHandlerBuilder)((IFn)fld).invoke(this,value) : super.decoderEnforceMaxConsecutiveEmptyDataFrames(value);
	}

	public int maxReservedStreams() {
		Object fld = RT.get(fnMap, "maxReservedStreams");
		return fld!=null ? ((Number)((IFn)fld).invoke(this)).intValue() : super.maxReservedStreams();
	}

	@SuppressWarnings(value = "rawtypes")
	public AbstractHttp2ConnectionHandlerBuilder connection(Http2Connection connection) {
		Object fld = RT.get(fnMap, "connection");
		return fld!=null ? (AbstractHttp2ConnectionHandlerBuilder)((IFn)fld).invoke(this,connection) : super.connection(connection);
	}

	@SuppressWarnings(value = "rawtypes")
	public AbstractHttp2ConnectionHandlerBuilder decoupleCloseAndGoAway(boolean flag) {
		Object fld = RT.get(fnMap, "decoupleCloseAndGoAway");
		// The flag is passed as the canonical Boolean.TRUE or Boolean.FALSE, so Clojure's truth
		// test, which treats only the canonical false as false, reads it correctly.
		return fld!=null ? (AbstractHttp2ConnectionHandlerBuilder)((IFn)fld).invoke(this,flag?Boolean.TRUE:Boolean.FALSE) : super.decoupleCloseAndGoAway(flag);
	}

	/**
	 * Shares the "build" key with build(), so a mapped function receives either (this) or (this
	 * decoder encoder settings). With no entry, the call defers to the superclass build_2. The try
	 * lets checked exceptions from the function escape unwrapped without a throws clause.
	 */
	public H2Handler build_2(Http2ConnectionDecoder decoder, Http2ConnectionEncoder encoder, Http2Settings settings) {
		try {
		Object fld = RT.get(fnMap, "build");
		return fld!=null ? (H2Handler)((IFn)fld).invoke(this,decoder,encoder,settings) : super.build_2(decoder, encoder, settings);
		} catch(Throwable t) {throw rethrow(t);}
	}

	@SuppressWarnings(value = "rawtypes")
	public AbstractHttp2ConnectionHandlerBuilder autoAckSettingsFrame(boolean flag) {
		Object fld = RT.get(fnMap, "autoAckSettingsFrame");
		return fld!=null ? (AbstractHttp2ConnectionHandlerBuilder)((IFn)fld).invoke(this,flag?Boolean.TRUE:Boolean.FALSE) : super.autoAckSettingsFrame(flag);
	}

	/**
	 * The try lets checked exceptions from the mapped function or super.clone leave through
	 * rethrow unwrapped.
	 */
	public Object clone() {
		try {
		Object fld = RT.get(fnMap, "clone");
		return fld!=null ? ((IFn)fld).invoke(this) : super.clone();
		} catch(Throwable t) {throw rethrow(t);}
	}

	@SuppressWarnings(value = "rawtypes")
	public AbstractHttp2ConnectionHandlerBuilder encoderEnforceMaxQueuedControlFrames(int value) {
		Object fld = RT.get(fnMap, "encoderEnforceMaxQueuedControlFrames");
		return fld!=null ? (AbstractHttp2ConnectionHandlerBuilder)((IFn)fld).invoke(this,value) : super.encoderEnforceMaxQueuedControlFrames(value);
	}

	public String toString() {
		Object fld = RT.get(fnMap, "toString");
		// A non-String result from the function fails the cast with ClassCastException.
		return fld!=null ? ((String)((IFn)fld).invoke(this)) : super.toString();
	}

	@SuppressWarnings(value = "rawtypes")
	public AbstractHttp2ConnectionHandlerBuilder initialHuffmanDecodeCapacity(int value) {
		Object fld = RT.get(fnMap, "initialHuffmanDecodeCapacity");
		return fld!=null ? (AbstractHttp2ConnectionHandlerBuilder)((IFn)fld).invoke(this,value) : super.initialHuffmanDecodeCapacity(value);
	}

	public Http2FrameLogger frameLogger() {
		Object fld = RT.get(fnMap, "frameLogger");
		// Shares the "frameLogger" key with the one-argument setter below, so the function must
		// handle (f this) and (f this logger).
		return fld!=null ? (Http2FrameLogger)((IFn)fld).invoke(this) : super.frameLogger();
	}

	@SuppressWarnings(value = "rawtypes")
	public AbstractHttp2ConnectionHandlerBuilder maxReservedStreams(int value) {
		Object fld = RT.get(fnMap, "maxReservedStreams");
		return fld!=null ? (AbstractHttp2ConnectionHandlerBuilder)((IFn)fld).invoke(this,value) : super.maxReservedStreams(value);
	}

	@SuppressWarnings(value = "rawtypes")
	public AbstractHttp2ConnectionHandlerBuilder frameListener(Http2FrameListener listener) {
		Object fld = RT.get(fnMap, "frameListener");
		// Shares the "frameListener" key with the getter below; a function mapped here also
		// answers frameListener().
		return fld!=null ? (AbstractHttp2ConnectionHandlerBuilder)((IFn)fld).invoke(this,listener) : super.frameListener(listener);
	}

	/**
	 * Uses its own key, separate from "codec", so mapping codec alone leaves this getter on the
	 * superclass.
	 */
	public Http2ConnectionDecoder decoder() {
		Object fld = RT.get(fnMap, "decoder");
		return fld!=null ? (Http2ConnectionDecoder)((IFn)fld).invoke(this) : super.decoder();
	}

	public Http2ConnectionHandler build() {
		Object fld = RT.get(fnMap, "build");
		// Casts to Http2ConnectionHandler, wider than build_2's H2Handler, so the same "build"
		// function may return any handler on this path but must return an H2Handler on the
		// three-argument path.
		return fld!=null ? (Http2ConnectionHandler)((IFn)fld).invoke(this) : super.build();
	}

	public Http2FrameListener frameListener() {
		Object fld = RT.get(fnMap, "frameListener");
		return fld!=null ? (Http2FrameListener)((IFn)fld).invoke(this) : super.frameListener();
	}

	/**
	 * Uses a key distinct from the autoAckSettingsFrame setter, so overriding one leaves the other
	 * on the superclass.
	 */
	public boolean isAutoAckSettingsFrame() {
		Object fld = RT.get(fnMap, "isAutoAckSettingsFrame");
		return fld!=null ? ((Boolean)((IFn)fld).invoke(this)).booleanValue() : super.isAutoAckSettingsFrame();
	}

	@SuppressWarnings(value = "rawtypes")
	public AbstractHttp2ConnectionHandlerBuilder frameLogger(Http2FrameLogger logger) {
		Object fld = RT.get(fnMap, "frameLogger");
		return fld!=null ? (AbstractHttp2ConnectionHandlerBuilder)((IFn)fld).invoke(this,logger) : super.frameLogger(logger);
	}

	public boolean isValidateHeaders() {
		Object fld = RT.get(fnMap, "isValidateHeaders");
		return fld!=null ? ((Boolean)((IFn)fld).invoke(this)).booleanValue() : super.isValidateHeaders();
	}

	@SuppressWarnings(value = "rawtypes")
	public AbstractHttp2ConnectionHandlerBuilder gracefulShutdownTimeoutMillis(long millis) {
		Object fld = RT.get(fnMap, "gracefulShutdownTimeoutMillis");
		// Numbers.num boxes millis as a Long, so 5000 reaches the function as 5000L, Clojure's
		// usual integer type.
		return fld!=null ? (AbstractHttp2ConnectionHandlerBuilder)((IFn)fld).invoke(this,Numbers.num(millis)) : super.gracefulShutdownTimeoutMillis(millis);
	}

	@SuppressWarnings(value = "rawtypes")
	public AbstractHttp2ConnectionHandlerBuilder encoderEnforceMaxConcurrentStreams(boolean flag) {
		Object fld = RT.get(fnMap, "encoderEnforceMaxConcurrentStreams");
		return fld!=null ? (AbstractHttp2ConnectionHandlerBuilder)((IFn)fld).invoke(this,flag?Boolean.TRUE:Boolean.FALSE) : super.encoderEnforceMaxConcurrentStreams(flag);
	}

	public Http2PromisedRequestVerifier promisedRequestVerifier() {
		Object fld = RT.get(fnMap, "promisedRequestVerifier");
		return fld!=null ? (Http2PromisedRequestVerifier)((IFn)fld).invoke(this) : super.promisedRequestVerifier();
	}

	@SuppressWarnings(value = "rawtypes")
	public AbstractHttp2ConnectionHandlerBuilder autoAckPingFrame(boolean flag) {
		Object fld = RT.get(fnMap, "autoAckPingFrame");
		return fld!=null ? (AbstractHttp2ConnectionHandlerBuilder)((IFn)fld).invoke(this,flag?Boolean.TRUE:Boolean.FALSE) : super.autoAckPingFrame(flag);
	}

	public int hashCode() {
		Object fld = RT.get(fnMap, "hashCode");
		// Mapping equals without hashCode leaves this on the superclass. The result goes through
		// the same Number-to-int narrowing as the other int getters.
		return fld!=null ? ((Number)((IFn)fld).invoke(this)).intValue() : super.hashCode();
	}

	@SuppressWarnings(value = "rawtypes")
	public AbstractHttp2ConnectionHandlerBuilder encoderIgnoreMaxHeaderListSize(boolean flag) {
		Object fld = RT.get(fnMap, "encoderIgnoreMaxHeaderListSize");
		return fld!=null ? (AbstractHttp2ConnectionHandlerBuilder)((IFn)fld).invoke(this,flag?Boolean.TRUE:Boolean.FALSE) : super.encoderIgnoreMaxHeaderListSize(flag);
	}

	public boolean isAutoAckPingFrame() {
		Object fld = RT.get(fnMap, "isAutoAckPingFrame");
		return fld!=null ? ((Boolean)((IFn)fld).invoke(this)).booleanValue() : super.isAutoAckPingFrame();
	}

	public boolean decoupleCloseAndGoAway() {
		Object fld = RT.get(fnMap, "decoupleCloseAndGoAway");
		// Shares its key with the decoupleCloseAndGoAway(boolean) setter, so the function is
		// called with either one or two arguments.
		return fld!=null ? ((Boolean)((IFn)fld).invoke(this)).booleanValue() : super.decoupleCloseAndGoAway();
	}

	@SuppressWarnings(value = "rawtypes")
	public AbstractHttp2ConnectionHandlerBuilder validateHeaders(boolean flag) {
		Object fld = RT.get(fnMap, "validateHeaders");
		return fld!=null ? (AbstractHttp2ConnectionHandlerBuilder)((IFn)fld).invoke(this,flag?Boolean.TRUE:Boolean.FALSE) : super.validateHeaders(flag);
	}

	public Http2Settings initialSettings() {
		Object fld = RT.get(fnMap, "initialSettings");
		return fld!=null ? (Http2Settings)((IFn)fld).invoke(this) : super.initialSettings();
	}

	public long gracefulShutdownTimeoutMillis() {
		Object fld = RT.get(fnMap, "gracefulShutdownTimeoutMillis");
		// Reads the result back with longValue, so an Integer or Double result is also accepted;
		// 1.5 would become 1.
		return fld!=null ? ((Number)((IFn)fld).invoke(this)).longValue() : super.gracefulShutdownTimeoutMillis();
	}

	public boolean encoderEnforceMaxConcurrentStreams() {
		Object fld = RT.get(fnMap, "encoderEnforceMaxConcurrentStreams");
		return fld!=null ? ((Boolean)((IFn)fld).invoke(this)).booleanValue() : super.encoderEnforceMaxConcurrentStreams();
	}

	@SuppressWarnings(value = "rawtypes")
	public AbstractHttp2ConnectionHandlerBuilder codec(Http2ConnectionDecoder decoder, Http2ConnectionEncoder encoder) {
		Object fld = RT.get(fnMap, "codec");
		// Passes both arguments in declaration order, as (f this decoder encoder).
		return fld!=null ? (AbstractHttp2ConnectionHandlerBuilder)((IFn)fld).invoke(this,decoder,encoder) : super.codec(decoder, encoder);
	}

	@SuppressWarnings(value = "rawtypes")
	public AbstractHttp2ConnectionHandlerBuilder headerSensitivityDetector(Http2HeadersEncoder.SensitivityDetector detector) {
		Object fld = RT.get(fnMap, "headerSensitivityDetector");
		return fld!=null ? (AbstractHttp2ConnectionHandlerBuilder)((IFn)fld).invoke(this,detector) : super.headerSensitivityDetector(detector);
	}

	public Http2ConnectionEncoder encoder() {
		Object fld = RT.get(fnMap, "encoder");
		return fld!=null ? (Http2ConnectionEncoder)((IFn)fld).invoke(this) : super.encoder();
	}

	@SuppressWarnings(value = "rawtypes")
	public AbstractHttp2ConnectionHandlerBuilder initialSettings(Http2Settings settings) {
		Object fld = RT.get(fnMap, "initialSettings");
		// Shares "initialSettings" with the getter, so a mapped function must tell the calls apart
		// by arity.
		return fld!=null ? (AbstractHttp2ConnectionHandlerBuilder)((IFn)fld).invoke(this,settings) : super.initialSettings(settings);
	}

	public int encoderEnforceMaxQueuedControlFrames() {
		Object fld = RT.get(fnMap, "encoderEnforceMaxQueuedControlFrames");
		return fld!=null ? ((Number)((IFn)fld).invoke(this)).intValue() : super.encoderEnforceMaxQueuedControlFrames();
	}

	@SuppressWarnings(value = "rawtypes")
	public AbstractHttp2ConnectionHandlerBuilder server(boolean flag) {
		Object fld = RT.get(fnMap, "server");
		// The flag is boxed to a canonical Boolean, as in the other boolean setters.
		return fld!=null ? (AbstractHttp2ConnectionHandlerBuilder)((IFn)fld).invoke(this,flag?Boolean.TRUE:Boolean.FALSE) : super.server(flag);
	}

	public boolean isServer() {
		Object fld = RT.get(fnMap, "isServer");
		return fld!=null ? ((Boolean)((IFn)fld).invoke(this)).booleanValue() : super.isServer();
	}

	/**
	 * Has no superclass fallback: without a "newHandler" entry it throws
	 * UnsupportedOperationException naming the method, so the map must supply that entry before
	 * any call path reaches here.
	 */
	public H2Handler newHandler(Http2ConnectionDecoder decoder, Http2ConnectionEncoder encoder, Http2Settings settings) {
		Object fld = RT.get(fnMap, "newHandler");
		if (fld!=null) { return (H2Handler)((IFn)fld).invoke(this,decoder,encoder,settings); } else { throw new UnsupportedOperationException("newHandler"); }
	}
	// throws any Throwable without declaring it, so checked exceptions pass through unwrapped
	@SuppressWarnings("unchecked")
	private static <T extends Throwable>RuntimeException rethrow(Throwable t) throws T {throw (T)t;}
}
