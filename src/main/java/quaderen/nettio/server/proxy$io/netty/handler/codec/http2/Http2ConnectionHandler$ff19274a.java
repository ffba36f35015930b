/*
 * Lets each channel-handler, byte-decoding and HTTP/2 lifecycle method of Netty's
 * Http2ConnectionHandler be served by a function stored under the method's name in a swappable
 * persistent map. On every call an override reads the volatile map. If it finds a function, it
 * calls it with this instance followed by the arguments, boxing primitives first; if not, it
 * defers to the superclass, so an empty map leaves the plain Netty behaviour in place. Results are
 * cast back to the declared return type, so a function of the wrong result type fails with
 * ClassCastException at the call site. Overloads share a single key, so one function must accept
 * every arity it is called with.
 */
package quaderen.nettio.server.proxy$io.netty.handler.codec.http2;

import io.netty.handler.codec.http2.Http2ConnectionHandler;

public class Http2ConnectionHandler$ff19274a extends Http2ConnectionHandler   implements clojure.lang.IProxy {

	/**
	 * The decoder, encoder and initial settings go straight to the superclass. The function map is
	 * still null at this point, so any overridden method reached during construction finds no
	 * function and runs its inherited version.
	 */
	public Http2ConnectionHandler$ff19274a(io.netty.handler.codec.http2.Http2ConnectionDecoder decoder, io.netty.handler.codec.http2.Http2ConnectionEncoder encoder, io.netty.handler.codec.http2.Http2Settings initialSettings) {
		super(decoder, encoder, initialSettings);
	}

	/**
	 * This map holds the per-method functions and is read afresh by every override, so swapping it
	 * changes behaviour from the next call on. Being volatile, a replacement made on another
	 * thread is visible to the event loop without locking.
	 */
	private volatile  clojure.lang.IPersistentMap __clojureFnMap;

	/**
	 * Replaces the whole map in one step, dropping every entry of the earlier map.
	 * __updateClojureFnMappings keeps them instead.
	 */
	public  void __initClojureFnMappings( clojure.lang.IPersistentMap m )   { __clojureFnMap = m; }
	/**
	 * Calls cons on the current value, so __initClojureFnMappings must have stored a non-null map
	 * first. Example: a current map with "read" and "flush", updated with a map holding only
	 * "flush", keeps the old "read" and takes the new "flush".
	 */
	public  void __updateClojureFnMappings( clojure.lang.IPersistentMap m )   { __clojureFnMap = (clojure.lang.IPersistentMap)((clojure.lang.IPersistentCollection)__clojureFnMap).cons(m); }
	/**
	 * Returns the map reference itself. Because the map is persistent, later updates swap the
	 * field rather than change the map a caller already holds.
	 */
	public  clojure.lang.IPersistentMap __getClojureFnMappings()  { return __clojureFnMap; }

	public void channelActive(io.netty.channel.ChannelHandlerContext ctx) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "channelActive");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx );
		else super.channelActive( ctx );
	}

	/**
	 * In ByteToMessageDecoder, decode is reached from callDecode as inbound bytes accumulate. A
	 * mapped function receives (this, ctx, in, out) and must read from in and add its results to
	 * out itself, because the superclass's HTTP/2 frame decoding is then bypassed.
	 */
	public void decode(io.netty.channel.ChannelHandlerContext ctx, io.netty.buffer.ByteBuf in, java.util.List out) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "decode");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx, in, out );
		else super.decode( ctx, in, out );
	}

	/**
	 * The function receives only the Http2Settings. Without one, the superclass applies the
	 * upgrade using those settings.
	 */
	public void onHttpServerUpgrade(io.netty.handler.codec.http2.Http2Settings settings) throws io.netty.handler.codec.http2.Http2Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "onHttpServerUpgrade");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  settings );
		else super.onHttpServerUpgrade( settings );
	}

	public void channelRead(io.netty.channel.ChannelHandlerContext ctx, java.lang.Object msg) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "channelRead");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx, msg );
		else super.channelRead( ctx, msg );
	}

	public void channelWritabilityChanged(io.netty.channel.ChannelHandlerContext ctx) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "channelWritabilityChanged");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx );
		else super.channelWritabilityChanged( ctx );
	}

	/**
	 * A mapped disconnect replaces the inherited one entirely, so completing promise becomes the
	 * function's job.
	 */
	public void disconnect(io.netty.channel.ChannelHandlerContext ctx, io.netty.channel.ChannelPromise promise) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "disconnect");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx, promise );
		else super.disconnect( ctx, promise );
	}

	public void userEventTriggered(io.netty.channel.ChannelHandlerContext ctx, java.lang.Object evt) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "userEventTriggered");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx, evt );
		else super.userEventTriggered( ctx, evt );
	}

	/**
	 * This setter shares its key with the no-argument getter further down, so one function must
	 * handle both arities. Here it gets (this, value): for example, 30000L is boxed by Numbers.num
	 * into a Long of 30000.
	 */
	public void gracefulShutdownTimeoutMillis(long timeoutMillis) {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "gracefulShutdownTimeoutMillis");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,   clojure.lang.Numbers.num(timeoutMillis) );
		else super.gracefulShutdownTimeoutMillis( timeoutMillis );
	}

	/**
	 * Mapping callDecode replaces the loop that drives decode, so a function under "decode" is
	 * then reached only if the callDecode function calls it.
	 */
	public void callDecode(io.netty.channel.ChannelHandlerContext ctx, io.netty.buffer.ByteBuf in, java.util.List out) {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "callDecode");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx, in, out );
		else super.callDecode( ctx, in, out );
	}

	public void handleServerHeaderDecodeSizeError(io.netty.channel.ChannelHandlerContext ctx, io.netty.handler.codec.http2.Http2Stream stream) {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "handleServerHeaderDecodeSizeError");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx, stream );
		else super.handleServerHeaderDecodeSizeError( ctx, stream );
	}

	/**
	 * The result is cast to Http2ConnectionDecoder. A function that returns nil therefore makes
	 * this method return null, rather than the decoder given to the constructor.
	 */
	public io.netty.handler.codec.http2.Http2ConnectionDecoder decoder() {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "decoder");
		if ( f != null ) return (io.netty.handler.codec.http2.Http2ConnectionDecoder)((clojure.lang.IFn)f).invoke(this );
		else return super.decoder();
	}

	public java.lang.String toString() {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "toString");
		if ( f != null ) return (java.lang.String)((clojure.lang.IFn)f).invoke(this );
		else return super.toString();
	}

	/**
	 * The primitive outbound flag is autoboxed, so the function sees a Boolean. The cause and the
	 * StreamException are passed through as they are.
	 */
	public void onStreamError(io.netty.channel.ChannelHandlerContext ctx, boolean outbound, java.lang.Throwable cause, io.netty.handler.codec.http2.Http2Exception.StreamException streamException) {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "onStreamError");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx, outbound, cause, streamException );
		else super.onStreamError( ctx, outbound, cause, streamException );
	}

	public void closeStreamRemote(io.netty.handler.codec.http2.Http2Stream stream, io.netty.channel.ChannelFuture future) {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "closeStreamRemote");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  stream, future );
		else super.closeStreamRemote( stream, future );
	}

	/**
	 * With a function mapped, super.close is not run, so the function decides whether to close at
	 * all and when to complete promise. Any caller waiting on that promise is notified only if the
	 * function completes it.
	 */
	public void close(io.netty.channel.ChannelHandlerContext ctx, io.netty.channel.ChannelPromise promise) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "close");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx, promise );
		else super.close( ctx, promise );
	}

	public void closeStreamLocal(io.netty.handler.codec.http2.Http2Stream stream, io.netty.channel.ChannelFuture future) {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "closeStreamLocal");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  stream, future );
		else super.closeStreamLocal( stream, future );
	}

	public void channelUnregistered(io.netty.channel.ChannelHandlerContext ctx) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "channelUnregistered");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx );
		else super.channelUnregistered( ctx );
	}

	public void onHttpClientUpgrade() throws io.netty.handler.codec.http2.Http2Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "onHttpClientUpgrade");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this );
		else super.onHttpClientUpgrade();
	}

	public void exceptionCaught(io.netty.channel.ChannelHandlerContext ctx, java.lang.Throwable cause) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "exceptionCaught");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx, cause );
		else super.exceptionCaught( ctx, cause );
	}

	public void handlerAdded(io.netty.channel.ChannelHandlerContext ctx) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "handlerAdded");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx );
		else super.handlerAdded( ctx );
	}

	/**
	 * The cumulator is passed through unchanged. The superclass stores it for merging later
	 * inbound buffers, and a mapped function replaces that storing step.
	 */
	public void setCumulator(io.netty.handler.codec.ByteToMessageDecoder.Cumulator cumulator) {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "setCumulator");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  cumulator );
		else super.setCumulator( cumulator );
	}

	/**
	 * The result must be a java.lang.Boolean, and a nil result throws NullPointerException in
	 * booleanValue.
	 */
	public boolean isSingleDecode() {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "isSingleDecode");
		if ( f != null ) return ((java.lang.Boolean)((clojure.lang.IFn)f).invoke(this )).booleanValue();
		else return super.isSingleDecode();
	}

	public io.netty.buffer.ByteBuf internalBuffer() {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "internalBuffer");
		if ( f != null ) return (io.netty.buffer.ByteBuf)((clojure.lang.IFn)f).invoke(this );
		else return super.internalBuffer();
	}

	/**
	 * The function must return a Number, which is narrowed to int.
	 */
	public int hashCode() {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "hashCode");
		if ( f != null ) return ((java.lang.Number)((clojure.lang.IFn)f).invoke(this )).intValue();
		else return super.hashCode();
	}

	public void ensureNotSharable() {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "ensureNotSharable");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this );
		else super.ensureNotSharable();
	}

	public void connect(io.netty.channel.ChannelHandlerContext ctx, java.net.SocketAddress remoteAddress, java.net.SocketAddress localAddress, io.netty.channel.ChannelPromise promise) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "connect");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx, remoteAddress, localAddress, promise );
		else super.connect( ctx, remoteAddress, localAddress, promise );
	}

	public io.netty.handler.codec.http2.Http2ConnectionEncoder encoder() {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "encoder");
		if ( f != null ) return (io.netty.handler.codec.http2.Http2ConnectionEncoder)((clojure.lang.IFn)f).invoke(this );
		else return super.encoder();
	}

	public void decodeLast(io.netty.channel.ChannelHandlerContext ctx, io.netty.buffer.ByteBuf in, java.util.List out) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "decodeLast");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx, in, out );
		else super.decodeLast( ctx, in, out );
	}

	/**
	 * The int reaches the function autoboxed as an Integer, so 16 arrives as Integer 16, whereas
	 * long arguments elsewhere in this class arrive as Long.
	 */
	public void setDiscardAfterReads(int discardAfterReads) {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "setDiscardAfterReads");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,   discardAfterReads );
		else super.setDiscardAfterReads( discardAfterReads );
	}

	public void channelInactive(io.netty.channel.ChannelHandlerContext ctx) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "channelInactive");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx );
		else super.channelInactive( ctx );
	}

	public void flush(io.netty.channel.ChannelHandlerContext ctx) {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "flush");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx );
		else super.flush( ctx );
	}

	/**
	 * The function is called as (this, ctx, Integer lastStreamId, Long errorCode, debugData,
	 * promise). For goAway(ctx, 3, 0L, buf, p), that is Integer 3 and Long 0. The result is cast
	 * to ChannelFuture, so nil passes through as null.
	 */
	public io.netty.channel.ChannelFuture goAway(io.netty.channel.ChannelHandlerContext ctx, int lastStreamId, long errorCode, io.netty.buffer.ByteBuf debugData, io.netty.channel.ChannelPromise promise) {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "goAway");
		if ( f != null ) return (io.netty.channel.ChannelFuture)((clojure.lang.IFn)f).invoke(this,  ctx,  lastStreamId,  clojure.lang.Numbers.num(errorCode), debugData, promise );
		else return super.goAway( ctx, lastStreamId, errorCode, debugData, promise );
	}

	public void channelRegistered(io.netty.channel.ChannelHandlerContext ctx) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "channelRegistered");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx );
		else super.channelRegistered( ctx );
	}

	public void closeStream(io.netty.handler.codec.http2.Http2Stream stream, io.netty.channel.ChannelFuture future) {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "closeStream");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  stream, future );
		else super.closeStream( stream, future );
	}

	public void channelReadComplete(io.netty.channel.ChannelHandlerContext ctx) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "channelReadComplete");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx );
		else super.channelReadComplete( ctx );
	}

	/**
	 * A function here replaces the inherited cleanup that runs when this handler leaves the
	 * pipeline.
	 */
	public void handlerRemoved0(io.netty.channel.ChannelHandlerContext ctx) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "handlerRemoved0");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx );
		else super.handlerRemoved0( ctx );
	}

	public io.netty.handler.codec.http2.Http2FrameWriter frameWriter() {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "frameWriter");
		if ( f != null ) return (io.netty.handler.codec.http2.Http2FrameWriter)((clojure.lang.IFn)f).invoke(this );
		else return super.frameWriter();
	}

	public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "clone");
		if ( f != null ) return ((clojure.lang.IFn)f).invoke(this );
		else return super.clone();
	}

	/**
	 * The primitive is mapped explicitly to RT.T or RT.F, so the function always sees one of the
	 * two canonical Boolean values.
	 */
	public void setSingleDecode(boolean singleDecode) {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "setSingleDecode");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,    singleDecode ?  clojure.lang.RT.T :  clojure.lang.RT.F );
		else super.setSingleDecode( singleDecode );
	}

	public void deregister(io.netty.channel.ChannelHandlerContext ctx, io.netty.channel.ChannelPromise promise) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "deregister");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx, promise );
		else super.deregister( ctx, promise );
	}

	/**
	 * This getter uses the same key as the setter above, but here the function is called with this
	 * alone. It must return a Number, whose longValue is returned. A function written for only one
	 * arity throws an arity error when the other overload is called.
	 */
	public long gracefulShutdownTimeoutMillis() {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "gracefulShutdownTimeoutMillis");
		if ( f != null ) return ((java.lang.Number)((clojure.lang.IFn)f).invoke(this )).longValue();
		else return super.gracefulShutdownTimeoutMillis();
	}

	/**
	 * The result must be a Number and is narrowed to int.
	 */
	public int actualReadableBytes() {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "actualReadableBytes");
		if ( f != null ) return ((java.lang.Number)((clojure.lang.IFn)f).invoke(this )).intValue();
		else return super.actualReadableBytes();
	}

	/**
	 * With a function mapped, super.write is skipped, so forwarding msg and completing promise are
	 * up to that function.
	 */
	public void write(io.netty.channel.ChannelHandlerContext ctx, java.lang.Object msg, io.netty.channel.ChannelPromise promise) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "write");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx, msg, promise );
		else super.write( ctx, msg, promise );
	}

	public boolean isSharable() {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "isSharable");
		if ( f != null ) return ((java.lang.Boolean)((clojure.lang.IFn)f).invoke(this )).booleanValue();
		else return super.isSharable();
	}

	/**
	 * The outbound flag is autoboxed to a Boolean, while cause and http2Exception pass through
	 * unchanged.
	 */
	public void onConnectionError(io.netty.channel.ChannelHandlerContext ctx, boolean outbound, java.lang.Throwable cause, io.netty.handler.codec.http2.Http2Exception http2Exception) {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "onConnectionError");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx, outbound, cause, http2Exception );
		else super.onConnectionError( ctx, outbound, cause, http2Exception );
	}

	public void read(io.netty.channel.ChannelHandlerContext ctx) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "read");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx );
		else super.read( ctx );
	}

	public boolean equals(java.lang.Object other) {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "equals");
		if ( f != null ) return ((java.lang.Boolean)((clojure.lang.IFn)f).invoke(this,  other )).booleanValue();
		else return super.equals( other );
	}

	public io.netty.handler.codec.http2.Http2Connection connection() {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "connection");
		if ( f != null ) return (io.netty.handler.codec.http2.Http2Connection)((clojure.lang.IFn)f).invoke(this );
		else return super.connection();
	}

	/**
	 * The function is called as (this, ctx, Integer streamId, Long errorCode, promise). For
	 * example, streamId 5 with errorCode 8L arrive as Integer 5 and Long 8. The result is cast to
	 * ChannelFuture.
	 */
	public io.netty.channel.ChannelFuture resetStream(io.netty.channel.ChannelHandlerContext ctx, int streamId, long errorCode, io.netty.channel.ChannelPromise promise) {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "resetStream");
		if ( f != null ) return (io.netty.channel.ChannelFuture)((clojure.lang.IFn)f).invoke(this,  ctx,  streamId,  clojure.lang.Numbers.num(errorCode), promise );
		else return super.resetStream( ctx, streamId, errorCode, promise );
	}

	/**
	 * The result must be a java.lang.Boolean. A nil result passes the cast but throws
	 * NullPointerException in booleanValue.
	 */
	public boolean isGracefulShutdownComplete() {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "isGracefulShutdownComplete");
		if ( f != null ) return ((java.lang.Boolean)((clojure.lang.IFn)f).invoke(this )).booleanValue();
		else return super.isGracefulShutdownComplete();
	}

	/**
	 * In the superclass, onError picks between onConnectionError and onStreamError according to
	 * the exception. A mapped onError bypasses that choice, so functions under those two keys are
	 * then reached only if it calls them.
	 */
	public void onError(io.netty.channel.ChannelHandlerContext ctx, boolean outbound, java.lang.Throwable cause) {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "onError");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx, outbound, cause );
		else super.onError( ctx, outbound, cause );
	}

	/**
	 * With no function mapped, binding is forwarded through the superclass, and promise travels
	 * with it.
	 */
	public void bind(io.netty.channel.ChannelHandlerContext ctx, java.net.SocketAddress localAddress, io.netty.channel.ChannelPromise promise) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "bind");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx, localAddress, promise );
		else super.bind( ctx, localAddress, promise );
	}

}
