/*
 * Routes each overridden callback of InboundH2ToH1 through a per-instance map from method name to
 * Clojure function, so behavior can be changed while the handler is live. Each method looks up its
 * own name in __clojureFnMap. If a function is found, it is called with this followed by the
 * arguments, primitives boxed, and its result is cast back to the declared return type; otherwise
 * the superclass method runs. The map is installed by __initClojureFnMappings and extended by
 * __updateClojureFnMappings. RT.get on a null map returns null, so until a map is set every call
 * reaches the superclass.
 */
package quaderen.nettio.http2.proxy$quaderen.nettio;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.Numbers;
import clojure.lang.RT;

import quaderen.nettio.InboundH2ToH1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.FullHttpMessage;
import io.netty.handler.codec.http2.Http2Connection;
import io.netty.handler.codec.http2.Http2Flags;
import io.netty.handler.codec.http2.Http2Headers;
import io.netty.handler.codec.http2.Http2Settings;
import io.netty.handler.codec.http2.Http2Stream;

public class InboundH2ToH1$ff19274a extends InboundH2ToH1 implements IProxy
{	public void __initClojureFnMappings(IPersistentMap m)
	{
		// Replaces the whole map, dropping every earlier entry; methods read the field on each
		// call, so the change applies to the next callback on any thread.
		__clojureFnMap = m;
	}
	public void __updateClojureFnMappings(IPersistentMap m)
	{
		// cons with a map argument adds each of its entries, so names in m override existing ones
		// and other names keep their functions; for example {onPingRead f} merged into {onPingRead
		// g, toString h} leaves f and h. The field must already hold a map, because calling cons
		// on null throws NullPointerException.
		__clojureFnMap = (IPersistentMap) ((IPersistentCollection) __clojureFnMap).cons(m);
	}
	public IPersistentMap __getClojureFnMappings()
	{
		// The map is persistent, so a caller's copy never changes; later updates swap the field
		// instead.
		return __clojureFnMap;
	}
	public InboundH2ToH1$ff19274a(Http2Connection connection, int maxContentLength, boolean validateHttpHeaders, boolean propagateSettings)
	{
		// Only forwards the four settings; no map is set here, so callbacks use the superclass
		// behavior until __initClojureFnMappings runs.
		super(connection,maxContentLength,validateHttpHeaders,propagateSettings);
	}
	public void onSettings(ChannelHandlerContext ctx, Channel channel, Http2Settings settings)
	{
		// The lookup runs on every call with no caching, so a map change takes effect at once; a
		// key mapped to nil counts as absent.
		Object fn = RT.get(__clojureFnMap, "onSettings");
		if(fn != null)
			((IFn)fn).invoke(this,ctx, channel, settings);
		else
			super.onSettings(ctx,channel,settings);
	}
	public FullHttpMessage newMessage(Http2Stream stream, Http2Headers headers, boolean validateHttpHeaders, ByteBufAllocator alloc)
	{
		Object fn = RT.get(__clojureFnMap, "newMessage");
		// The boolean becomes the shared Boolean.TRUE or Boolean.FALSE. A result that is not a
		// FullHttpMessage throws ClassCastException, while nil passes through as null.
		return fn != null?(FullHttpMessage)((IFn)fn).invoke(this,stream, headers,validateHttpHeaders?Boolean.TRUE:Boolean.FALSE, alloc):super.newMessage(stream,headers,validateHttpHeaders,alloc);
	}
	public void fireChannelRead(ChannelHandlerContext ctx, FullHttpMessage msg, boolean release, Http2Stream stream)
	{
		Object fn = RT.get(__clojureFnMap, "fireChannelRead");
		if(fn != null)
			((IFn)fn).invoke(this,ctx, msg,release?Boolean.TRUE:Boolean.FALSE, stream);
		else
			super.fireChannelRead(ctx,msg,release,stream);
	}
	public FullHttpMessage processHeadersBegin(ChannelHandlerContext ctx, Http2Stream stream, Http2Headers headers, boolean endOfStream, boolean allowAppend, boolean appendToTrailer)
	{
		Object fn = RT.get(__clojureFnMap, "processHeadersBegin");
		// The function receives seven arguments: this, ctx, stream and headers, then the three
		// flags boxed in the order endOfStream, allowAppend, appendToTrailer.
		return fn != null?(FullHttpMessage)((IFn)fn).invoke(this,ctx, stream, headers,endOfStream?Boolean.TRUE:Boolean.FALSE,allowAppend?Boolean.TRUE:Boolean.FALSE,appendToTrailer?Boolean.TRUE:Boolean.FALSE):super.processHeadersBegin(ctx,stream,headers,endOfStream,allowAppend,appendToTrailer);
	}
	public void onStreamRemoved(Http2Stream stream)
	{
		Object fn = RT.get(__clojureFnMap, "onStreamRemoved");
		if(fn != null)
			((IFn)fn).invoke(this,stream);
		else
			super.onStreamRemoved(stream);
	}
	public void onStreamActive(Http2Stream stream)
	{
		Object fn = RT.get(__clojureFnMap, "onStreamActive");
		if(fn != null)
			((IFn)fn).invoke(this,stream);
		else
			super.onStreamActive(stream);
	}
	public boolean equals(Object obj)
	{
		Object fn = RT.get(__clojureFnMap, "equals");
		// The result is unboxed directly, so a function returning nil throws NullPointerException
		// and any non-Boolean throws ClassCastException.
		return fn != null?((Boolean)((IFn)fn).invoke(this,obj)).booleanValue():super.equals(obj);
	}
	public void onPingRead(ChannelHandlerContext ctx, long data)
	{
		Object fn = RT.get(__clojureFnMap, "onPingRead");
		// Numbers.num boxes the long as a Long, so all 64 bits of the ping payload reach the
		// function.
		if(fn != null)
			((IFn)fn).invoke(this,ctx,Numbers.num(data));
		else
			super.onPingRead(ctx,data);
	}
	public void onGoAwayReceived(int lastStreamId, long errorCode, ByteBuf debugData)
	{
		Object fn = RT.get(__clojureFnMap, "onGoAwayReceived");
		// lastStreamId arrives as an Integer and errorCode as a Long; debugData is handed over
		// with no retain or release in this method.
		if(fn != null)
			((IFn)fn).invoke(this,Integer.valueOf(lastStreamId),Numbers.num(errorCode),debugData);
		else
			super.onGoAwayReceived(lastStreamId,errorCode,debugData);
	}
	public void onPushPromiseRead(ChannelHandlerContext ctx, int streamId, int promisedId, Http2Headers headers, int padding)
	{
		Object fn = RT.get(__clojureFnMap, "onPushPromiseRead");
		if(fn != null)
			((IFn)fn).invoke(this,ctx,Integer.valueOf(streamId),Integer.valueOf(promisedId), headers,Integer.valueOf(padding));
		else
			super.onPushPromiseRead(ctx,streamId,promisedId,headers,padding);
	}
	public Object clone()
	{
		try
		{	Object fn = RT.get(__clojureFnMap, "clone");
			// Either the mapped function or super.clone may throw; the catch passes whatever
			// arrives out unchanged, checked exceptions included.
			return fn != null?((IFn)fn).invoke(this):super.clone();
		}
		catch(Throwable ex)
		{
			throw InboundH2ToH1$ff19274a.sneakyThrow(ex);
		}
	}
	public void onHeadersRead(ChannelHandlerContext ctx, int streamId, Http2Headers headers, int padding, boolean endOfStream)
	{
		// Shares the key onHeadersRead with the eight-argument overload below, so one mapped
		// function serves both and must accept five arguments after this as well as eight.
		Object fn = RT.get(__clojureFnMap, "onHeadersRead");
		if(fn != null)
			((IFn)fn).invoke(this,ctx,Integer.valueOf(streamId), headers,Integer.valueOf(padding),endOfStream?Boolean.TRUE:Boolean.FALSE);
		else
			super.onHeadersRead(ctx,streamId,headers,padding,endOfStream);
	}
	public int onDataRead(ChannelHandlerContext ctx, int streamId, ByteBuf data, int padding, boolean endOfStream)
	{
		Object fn = RT.get(__clojureFnMap, "onDataRead");
		// Any Number may be returned, and it is narrowed with intValue: a Long 10 gives 10, a
		// value beyond the int range keeps only its low 32 bits, and nil throws
		// NullPointerException.
		return fn != null?((Number)((IFn)fn).invoke(this,ctx,Integer.valueOf(streamId),data,Integer.valueOf(padding),endOfStream?Boolean.TRUE:Boolean.FALSE)).intValue():super.onDataRead(ctx,streamId,data,padding,endOfStream);
	}
	public void onRstStreamRead(ChannelHandlerContext ctx, int streamId, long errorCode)
	{
		Object fn = RT.get(__clojureFnMap, "onRstStreamRead");
		// The key is shared with onRstStreamRead(stream, msg), so the function receives either
		// this, ctx, streamId and errorCode, or this, stream and msg, and must handle both
		// arities.
		if(fn != null)
			((IFn)fn).invoke(this,ctx,Integer.valueOf(streamId),Numbers.num(errorCode));
		else
			super.onRstStreamRead(ctx,streamId,errorCode);
	}
	public void onGoAwaySent(int lastStreamId, long errorCode, ByteBuf debugData)
	{
		Object fn = RT.get(__clojureFnMap, "onGoAwaySent");
		if(fn != null)
			((IFn)fn).invoke(this,Integer.valueOf(lastStreamId),Numbers.num(errorCode),debugData);
		else
			super.onGoAwaySent(lastStreamId,errorCode,debugData);
	}
	public String toString()
	{
		Object fn = RT.get(__clojureFnMap, "toString");
		// A non-String result throws ClassCastException; nil is returned as null.
		return fn != null?(String)((IFn)fn).invoke(this):super.toString();
	}
	public void onSettingsRead(ChannelHandlerContext ctx, Http2Settings settings)
	{
		Object fn = RT.get(__clojureFnMap, "onSettingsRead");
		if(fn != null)
			((IFn)fn).invoke(this,ctx, settings);
		else
			super.onSettingsRead(ctx,settings);
	}
	public void onWindowUpdateRead(ChannelHandlerContext ctx, int streamId, int increment)
	{
		Object fn = RT.get(__clojureFnMap, "onWindowUpdateRead");
		if(fn != null)
			((IFn)fn).invoke(this,ctx,Integer.valueOf(streamId),Integer.valueOf(increment));
		else
			super.onWindowUpdateRead(ctx,streamId,increment);
	}
	public void onStreamAdded(Http2Stream stream)
	{
		Object fn = RT.get(__clojureFnMap, "onStreamAdded");
		if(fn != null)
			((IFn)fn).invoke(this,stream);
		else
			super.onStreamAdded(stream);
	}
	public int hashCode()
	{
		Object fn = RT.get(__clojureFnMap, "hashCode");
		// Like onDataRead, any Number is accepted and narrowed with intValue.
		return fn != null?((Number)((IFn)fn).invoke(this)).intValue():super.hashCode();
	}
	public void onUnknownFrame(ChannelHandlerContext ctx, byte frameType, int streamId, Http2Flags flags, ByteBuf payload)
	{
		Object fn = RT.get(__clojureFnMap, "onUnknownFrame");
		// The frame type is boxed as a Byte, and the flags and payload objects are passed as they
		// are.
		if(fn != null)
			((IFn)fn).invoke(this,ctx,Byte.valueOf(frameType),Integer.valueOf(streamId), flags, payload);
		else
			super.onUnknownFrame(ctx,frameType,streamId,flags,payload);
	}
	public void onSettingsAckRead(ChannelHandlerContext ctx)
	{
		Object fn = RT.get(__clojureFnMap, "onSettingsAckRead");
		if(fn != null)
			((IFn)fn).invoke(this,ctx);
		else
			super.onSettingsAckRead(ctx);
	}
	public void onHeadersRead(ChannelHandlerContext ctx, int streamId, Http2Headers headers, int dependency, short weight, boolean exclusive, int padding, boolean endOfStream)
	{
		Object fn = RT.get(__clojureFnMap, "onHeadersRead");
		// The eight-argument form of onHeadersRead carries priority data: dependency as Integer,
		// weight as Short and exclusive as Boolean, before padding and endOfStream.
		if(fn != null)
			((IFn)fn).invoke(this,ctx,Integer.valueOf(streamId), headers,Integer.valueOf(dependency),Short.valueOf(weight),exclusive?Boolean.TRUE:Boolean.FALSE,Integer.valueOf(padding),endOfStream?Boolean.TRUE:Boolean.FALSE);
		else
			super.onHeadersRead(ctx,streamId,headers,dependency,weight,exclusive,padding,endOfStream);
	}
	public void onStreamHalfClosed(Http2Stream stream)
	{
		Object fn = RT.get(__clojureFnMap, "onStreamHalfClosed");
		if(fn != null)
			((IFn)fn).invoke(this,stream);
		else
			super.onStreamHalfClosed(stream);
	}
	public void onPriorityRead(ChannelHandlerContext ctx, int streamId, int dependency, short weight, boolean exclusive)
	{
		Object fn = RT.get(__clojureFnMap, "onPriorityRead");
		if(fn != null)
			((IFn)fn).invoke(this,ctx,Integer.valueOf(streamId),Integer.valueOf(dependency),Short.valueOf(weight),exclusive?Boolean.TRUE:Boolean.FALSE);
		else
			super.onPriorityRead(ctx,streamId,dependency,weight,exclusive);
	}
	public void onGoAwayRead(ChannelHandlerContext ctx, int lastStreamId, long errorCode, ByteBuf debugData)
	{
		Object fn = RT.get(__clojureFnMap, "onGoAwayRead");
		if(fn != null)
			((IFn)fn).invoke(this,ctx,Integer.valueOf(lastStreamId),Numbers.num(errorCode),debugData);
		else
			super.onGoAwayRead(ctx,lastStreamId,errorCode,debugData);
	}
	public void onRstStreamRead(Http2Stream stream, FullHttpMessage msg)
	{
		Object fn = RT.get(__clojureFnMap, "onRstStreamRead");
		// This two-argument overload reaches the same function as the three-argument
		// onRstStreamRead above.
		if(fn != null)
			((IFn)fn).invoke(this,stream,msg);
		else
			super.onRstStreamRead(stream,msg);
	}
	public void onPingAckRead(ChannelHandlerContext ctx, long data)
	{
		Object fn = RT.get(__clojureFnMap, "onPingAckRead");
		if(fn != null)
			((IFn)fn).invoke(this,ctx,Numbers.num(data));
		else
			super.onPingAckRead(ctx,data);
	}
	public void onStreamClosed(Http2Stream stream)
	{
		Object fn = RT.get(__clojureFnMap, "onStreamClosed");
		if(fn != null)
			((IFn)fn).invoke(this,stream);
		else
			super.onStreamClosed(stream);
	}
	/**
	 * Lets callers rethrow any Throwable, checked ones included, without declaring it. It never
	 * returns, so the caller's throw only ends the branch.
	 */
	private  static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
	{
		throw (T)t;
	}
	/**
	 * Volatile so a map swapped by one thread is seen by lookups on another without locking.
	 */
	private  volatile IPersistentMap __clojureFnMap;
}
