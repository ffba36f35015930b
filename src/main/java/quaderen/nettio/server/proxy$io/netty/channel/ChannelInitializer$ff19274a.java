/*
 * Routes Netty's ChannelInitializer handler methods to functions stored under each method's name
 * in a swappable persistent map. On every call a method reads the volatile map and, if it finds a
 * function under its own name, calls that function with this instance first and the original
 * arguments after; otherwise the inherited behaviour runs. initChannel is the exception: with no
 * function it throws UnsupportedOperationException, so the map must supply one before the handler
 * reaches a channel. Mappings are installed with __initClojureFnMappings and later merged in with
 * __updateClojureFnMappings.
 */
package quaderen.nettio.server.proxy$io.netty.channel;

import io.netty.channel.ChannelInitializer;

public class ChannelInitializer$ff19274a extends ChannelInitializer   implements clojure.lang.IProxy {

	public ChannelInitializer$ff19274a() {
		super();
	}

	/**
	 * Netty's ChannelInitializer calls this when the channel is set up. A mapped function receives
	 * (this, channel), and with none the exception's message is the missing key "initChannel".
	 */
	public void initChannel(io.netty.channel.Channel channel) {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "initChannel");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  channel );
		else throw new java.lang.UnsupportedOperationException("initChannel");
	}

	/**
	 * Keys are method-name strings and values are functions. The field is volatile, so a map
	 * installed on one thread is seen by the event-loop thread on its next call. Until
	 * __initClojureFnMappings runs the field is null, and every lookup then finds nothing.
	 */
	private volatile  clojure.lang.IPersistentMap __clojureFnMap;

	public  void __initClojureFnMappings( clojure.lang.IPersistentMap m )   { __clojureFnMap = m; }
	/**
	 * Needs a non-null current map, because it calls cons on it. Consing a map onto a persistent
	 * map adds each of its entries, so a key present in both ends up bound to the function from m,
	 * and keys found only in the old map are kept.
	 */
	public  void __updateClojureFnMappings( clojure.lang.IPersistentMap m )   { __clojureFnMap = (clojure.lang.IPersistentMap)((clojure.lang.IPersistentCollection)__clojureFnMap).cons(m); }
	public  clojure.lang.IPersistentMap __getClojureFnMappings()  { return __clojureFnMap; }

	/**
	 * A mapped function replaces the inherited handling rather than wrapping it, so passing the
	 * event on through ctx is then up to that function.
	 */
	public void channelActive(io.netty.channel.ChannelHandlerContext ctx) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "channelActive");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx );
		else super.channelActive( ctx );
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

	public void userEventTriggered(io.netty.channel.ChannelHandlerContext ctx, java.lang.Object evt) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "userEventTriggered");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx, evt );
		else super.userEventTriggered( ctx, evt );
	}

	public java.lang.String toString() {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "toString");
		// The function's result is cast to String, so a result of any other non-null type throws
		// ClassCastException here.
		if ( f != null ) return (java.lang.String)((clojure.lang.IFn)f).invoke(this );
		else return super.toString();
	}

	public void channelUnregistered(io.netty.channel.ChannelHandlerContext ctx) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "channelUnregistered");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx );
		else super.channelUnregistered( ctx );
	}

	public void exceptionCaught(io.netty.channel.ChannelHandlerContext ctx, java.lang.Throwable cause) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "exceptionCaught");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx, cause );
		else super.exceptionCaught( ctx, cause );
	}

	/**
	 * When a function is mapped here, the inherited handlerAdded is skipped, and in Netty's
	 * ChannelInitializer that method is one of the points that triggers initChannel.
	 */
	public void handlerAdded(io.netty.channel.ChannelHandlerContext ctx) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "handlerAdded");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx );
		else super.handlerAdded( ctx );
	}

	public int hashCode() {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "hashCode");
		// The function must return a java.lang.Number. A Long of 42 becomes the int 42 through
		// intValue, and values outside the int range wrap around.
		if ( f != null ) return ((java.lang.Number)((clojure.lang.IFn)f).invoke(this )).intValue();
		else return super.hashCode();
	}

	public void ensureNotSharable() {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "ensureNotSharable");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this );
		else super.ensureNotSharable();
	}

	public void channelInactive(io.netty.channel.ChannelHandlerContext ctx) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "channelInactive");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx );
		else super.channelInactive( ctx );
	}

	public void channelReadComplete(io.netty.channel.ChannelHandlerContext ctx) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "channelReadComplete");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx );
		else super.channelReadComplete( ctx );
	}

	/**
	 * The result is returned without a cast, so an object of any type passes through.
	 */
	public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "clone");
		if ( f != null ) return ((clojure.lang.IFn)f).invoke(this );
		else return super.clone();
	}

	public void handlerRemoved(io.netty.channel.ChannelHandlerContext ctx) throws java.lang.Exception {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "handlerRemoved");
		if ( f != null ) ((clojure.lang.IFn)f).invoke(this,  ctx );
		else super.handlerRemoved( ctx );
	}

	public boolean isSharable() {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "isSharable");
		// The result must be a java.lang.Boolean. A nil result survives the cast but makes
		// booleanValue throw NullPointerException.
		if ( f != null ) return ((java.lang.Boolean)((clojure.lang.IFn)f).invoke(this )).booleanValue();
		else return super.isSharable();
	}

	public boolean equals(java.lang.Object other) {
		Object f =  clojure.lang.RT.get(__clojureFnMap, "equals");
		if ( f != null ) return ((java.lang.Boolean)((clojure.lang.IFn)f).invoke(this,  other )).booleanValue();
		else return super.equals( other );
	}

}
