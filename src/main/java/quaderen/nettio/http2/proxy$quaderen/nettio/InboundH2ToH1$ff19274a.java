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

/**
 * Each override looks up a function under its own method name in __clojureFnMap and calls it with
 * this as the first argument. If no function is found, the inherited method runs instead. The
 * lookup happens on every call, so swapping the map changes behavior from the next call on.
 */
public class InboundH2ToH1$ff19274a extends InboundH2ToH1 implements IProxy
{	public void __initClojureFnMappings(IPersistentMap m)
	{
		// The map is replaced as a whole, never changed in place. Being volatile, the new map is
		// seen by threads already dispatching calls.
		__clojureFnMap = m;
	}
	public void __updateClojureFnMappings(IPersistentMap m)
	{
		// cons merges m into the current map, and entries in m replace same-named entries. The map
		// must already be set, because calling cons on a null map throws NullPointerException.
		__clojureFnMap = (IPersistentMap) ((IPersistentCollection) __clojureFnMap).cons(m);
	}
	public IPersistentMap __getClojureFnMappings()
	{
		return __clojureFnMap;
	}
	/**
	 * No map is set here. RT.get on a null map returns null, so until __initClojureFnMappings
	 * runs, every call falls through to the inherited method.
	 */
	public InboundH2ToH1$ff19274a(Http2Connection arg0, int arg1, boolean arg2, boolean arg3)
	{
		super(arg0,arg1,arg2,arg3);
	}
	public void onSettings(ChannelHandlerContext arg0, Channel arg1, Http2Settings arg2)
	{
		Object fn = RT.get(__clojureFnMap, "onSettings");
		if(fn != null)
			((IFn)fn).invoke((Object)this,(Object)arg0, (Object)arg1, (Object)arg2);
		else
			super.onSettings(arg0,arg1,arg2);
	}
	public FullHttpMessage newMessage(Http2Stream arg0, Http2Headers arg1, boolean arg2, ByteBufAllocator arg3)
	{
		Object fn = RT.get(__clojureFnMap, "newMessage");
		// The result is cast to FullHttpMessage: nil passes through as null, and any other type
		// throws ClassCastException.
		return fn != null?(FullHttpMessage)((IFn)fn).invoke((Object)this,(Object)arg0, (Object)arg1,arg2?Boolean.TRUE:Boolean.FALSE, (Object)arg3):super.newMessage(arg0,arg1,arg2,arg3);
	}
	public void fireChannelRead(ChannelHandlerContext arg0, FullHttpMessage arg1, boolean arg2, Http2Stream arg3)
	{
		Object fn = RT.get(__clojureFnMap, "fireChannelRead");
		if(fn != null)
			((IFn)fn).invoke((Object)this,(Object)arg0, (Object)arg1,arg2?Boolean.TRUE:Boolean.FALSE, (Object)arg3);
		else
			super.fireChannelRead(arg0,arg1,arg2,arg3);
	}
	public FullHttpMessage processHeadersBegin(ChannelHandlerContext arg0, Http2Stream arg1, Http2Headers arg2, boolean arg3, boolean arg4, boolean arg5)
	{
		Object fn = RT.get(__clojureFnMap, "processHeadersBegin");
		// The three flags are boxed as the shared Boolean.TRUE and Boolean.FALSE. The result must
		// be a FullHttpMessage or nil.
		return fn != null?(FullHttpMessage)((IFn)fn).invoke((Object)this,(Object)arg0, (Object)arg1, (Object)arg2,arg3?Boolean.TRUE:Boolean.FALSE,arg4?Boolean.TRUE:Boolean.FALSE,arg5?Boolean.TRUE:Boolean.FALSE):super.processHeadersBegin(arg0,arg1,arg2,arg3,arg4,arg5);
	}
	public void onStreamRemoved(Http2Stream arg0)
	{
		Object fn = RT.get(__clojureFnMap, "onStreamRemoved");
		if(fn != null)
			((IFn)fn).invoke((Object)this,(Object)arg0);
		else
			super.onStreamRemoved(arg0);
	}
	public void onStreamActive(Http2Stream arg0)
	{
		Object fn = RT.get(__clojureFnMap, "onStreamActive");
		if(fn != null)
			((IFn)fn).invoke((Object)this,(Object)arg0);
		else
			super.onStreamActive(arg0);
	}
	public boolean equals(Object arg0)
	{
		Object fn = RT.get(__clojureFnMap, "equals");
		// The function must return a Boolean. Returning nil or any other type fails on the cast or
		// unboxing.
		return fn != null?((Boolean)((IFn)fn).invoke((Object)this,(Object)arg0)).booleanValue():super.equals(arg0);
	}
	public void onPingRead(ChannelHandlerContext arg0, long arg1)
	{
		Object fn = RT.get(__clojureFnMap, "onPingRead");
		if(fn != null)
			((IFn)fn).invoke((Object)this,(Object)arg0,Numbers.num(arg1));
		else
			super.onPingRead(arg0,arg1);
	}
	public void onGoAwayReceived(int arg0, long arg1, ByteBuf arg2)
	{
		Object fn = RT.get(__clojureFnMap, "onGoAwayReceived");
		// The stream id is boxed as Integer, while the error code is a long boxed via Numbers.num.
		if(fn != null)
			((IFn)fn).invoke((Object)this,Integer.valueOf(arg0),Numbers.num(arg1),(Object)arg2);
		else
			super.onGoAwayReceived(arg0,arg1,arg2);
	}
	public void onPushPromiseRead(ChannelHandlerContext arg0, int arg1, int arg2, Http2Headers arg3, int arg4)
	{
		Object fn = RT.get(__clojureFnMap, "onPushPromiseRead");
		if(fn != null)
			((IFn)fn).invoke((Object)this,(Object)arg0,Integer.valueOf(arg1),Integer.valueOf(arg2), (Object)arg3,Integer.valueOf(arg4));
		else
			super.onPushPromiseRead(arg0,arg1,arg2,arg3,arg4);
	}
	/**
	 * The try exists because super.clone can throw the checked CloneNotSupportedException. The
	 * catch rethrows whatever was thrown without wrapping it.
	 */
	public Object clone()
	{
		try
		{	Object fn = RT.get(__clojureFnMap, "clone");
			return fn != null?((IFn)fn).invoke((Object)this):super.clone();
		}
		catch(Throwable ex)
		{
			throw InboundH2ToH1$ff19274a.sneakyThrow(ex);
		}
	}
	public void onHeadersRead(ChannelHandlerContext arg0, int arg1, Http2Headers arg2, int arg3, boolean arg4)
	{
		Object fn = RT.get(__clojureFnMap, "onHeadersRead");
		if(fn != null)
			((IFn)fn).invoke((Object)this,(Object)arg0,Integer.valueOf(arg1), (Object)arg2,Integer.valueOf(arg3),arg4?Boolean.TRUE:Boolean.FALSE);
		else
			super.onHeadersRead(arg0,arg1,arg2,arg3,arg4);
	}
	public int onDataRead(ChannelHandlerContext arg0, int arg1, ByteBuf arg2, int arg3, boolean arg4)
	{
		Object fn = RT.get(__clojureFnMap, "onDataRead");
		// The function must return a Number; nil throws NullPointerException. intValue keeps only
		// the low 32 bits, so a long 4294967297 becomes 1.
		return fn != null?((Number)((IFn)fn).invoke((Object)this,(Object)arg0,Integer.valueOf(arg1),(Object)arg2,Integer.valueOf(arg3),arg4?Boolean.TRUE:Boolean.FALSE)).intValue():super.onDataRead(arg0,arg1,arg2,arg3,arg4);
	}
	public void onRstStreamRead(ChannelHandlerContext arg0, int arg1, long arg2)
	{
		Object fn = RT.get(__clojureFnMap, "onRstStreamRead");
		if(fn != null)
			((IFn)fn).invoke((Object)this,(Object)arg0,Integer.valueOf(arg1),Numbers.num(arg2));
		else
			super.onRstStreamRead(arg0,arg1,arg2);
	}
	public void onGoAwaySent(int arg0, long arg1, ByteBuf arg2)
	{
		Object fn = RT.get(__clojureFnMap, "onGoAwaySent");
		if(fn != null)
			((IFn)fn).invoke((Object)this,Integer.valueOf(arg0),Numbers.num(arg1),(Object)arg2);
		else
			super.onGoAwaySent(arg0,arg1,arg2);
	}
	public String toString()
	{
		Object fn = RT.get(__clojureFnMap, "toString");
		return fn != null?(String)((IFn)fn).invoke((Object)this):super.toString();
	}
	public void onSettingsRead(ChannelHandlerContext arg0, Http2Settings arg1)
	{
		Object fn = RT.get(__clojureFnMap, "onSettingsRead");
		if(fn != null)
			((IFn)fn).invoke((Object)this,(Object)arg0, (Object)arg1);
		else
			super.onSettingsRead(arg0,arg1);
	}
	public void onWindowUpdateRead(ChannelHandlerContext arg0, int arg1, int arg2)
	{
		Object fn = RT.get(__clojureFnMap, "onWindowUpdateRead");
		if(fn != null)
			((IFn)fn).invoke((Object)this,(Object)arg0,Integer.valueOf(arg1),Integer.valueOf(arg2));
		else
			super.onWindowUpdateRead(arg0,arg1,arg2);
	}
	public void onStreamAdded(Http2Stream arg0)
	{
		Object fn = RT.get(__clojureFnMap, "onStreamAdded");
		if(fn != null)
			((IFn)fn).invoke((Object)this,(Object)arg0);
		else
			super.onStreamAdded(arg0);
	}
	public int hashCode()
	{
		Object fn = RT.get(__clojureFnMap, "hashCode");
		return fn != null?((Number)((IFn)fn).invoke((Object)this)).intValue():super.hashCode();
	}
	public void onUnknownFrame(ChannelHandlerContext arg0, byte arg1, int arg2, Http2Flags arg3, ByteBuf arg4)
	{
		Object fn = RT.get(__clojureFnMap, "onUnknownFrame");
		// The frame type byte is passed as a Byte, so it keeps its signed value.
		if(fn != null)
			((IFn)fn).invoke((Object)this,(Object)arg0,Byte.valueOf(arg1),Integer.valueOf(arg2), (Object)arg3, (Object)arg4);
		else
			super.onUnknownFrame(arg0,arg1,arg2,arg3,arg4);
	}
	public void onSettingsAckRead(ChannelHandlerContext arg0)
	{
		Object fn = RT.get(__clojureFnMap, "onSettingsAckRead");
		if(fn != null)
			((IFn)fn).invoke((Object)this,(Object)arg0);
		else
			super.onSettingsAckRead(arg0);
	}
	/**
	 * This overload shares the "onHeadersRead" key with the five-argument one. The same function
	 * gets 6 or 9 arguments (this included) and must accept both arities.
	 */
	public void onHeadersRead(ChannelHandlerContext arg0, int arg1, Http2Headers arg2, int arg3, short arg4, boolean arg5, int arg6, boolean arg7)
	{
		Object fn = RT.get(__clojureFnMap, "onHeadersRead");
		if(fn != null)
			((IFn)fn).invoke((Object)this,(Object)arg0,Integer.valueOf(arg1), (Object)arg2,Integer.valueOf(arg3),Short.valueOf(arg4),arg5?Boolean.TRUE:Boolean.FALSE,Integer.valueOf(arg6),arg7?Boolean.TRUE:Boolean.FALSE);
		else
			super.onHeadersRead(arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7);
	}
	public void onStreamHalfClosed(Http2Stream arg0)
	{
		Object fn = RT.get(__clojureFnMap, "onStreamHalfClosed");
		if(fn != null)
			((IFn)fn).invoke((Object)this,(Object)arg0);
		else
			super.onStreamHalfClosed(arg0);
	}
	public void onPriorityRead(ChannelHandlerContext arg0, int arg1, int arg2, short arg3, boolean arg4)
	{
		Object fn = RT.get(__clojureFnMap, "onPriorityRead");
		if(fn != null)
			((IFn)fn).invoke((Object)this,(Object)arg0,Integer.valueOf(arg1),Integer.valueOf(arg2),Short.valueOf(arg3),arg4?Boolean.TRUE:Boolean.FALSE);
		else
			super.onPriorityRead(arg0,arg1,arg2,arg3,arg4);
	}
	public void onGoAwayRead(ChannelHandlerContext arg0, int arg1, long arg2, ByteBuf arg3)
	{
		Object fn = RT.get(__clojureFnMap, "onGoAwayRead");
		if(fn != null)
			((IFn)fn).invoke((Object)this,(Object)arg0,Integer.valueOf(arg1),Numbers.num(arg2),(Object)arg3);
		else
			super.onGoAwayRead(arg0,arg1,arg2,arg3);
	}
	/**
	 * This overload shares the "onRstStreamRead" key with the (ctx, id, code) version. One
	 * function receives either 3 or 4 arguments.
	 */
	public void onRstStreamRead(Http2Stream arg0, FullHttpMessage arg1)
	{
		Object fn = RT.get(__clojureFnMap, "onRstStreamRead");
		if(fn != null)
			((IFn)fn).invoke((Object)this,(Object)arg0,(Object)arg1);
		else
			super.onRstStreamRead(arg0,arg1);
	}
	public void onPingAckRead(ChannelHandlerContext arg0, long arg1)
	{
		Object fn = RT.get(__clojureFnMap, "onPingAckRead");
		if(fn != null)
			((IFn)fn).invoke((Object)this,(Object)arg0,Numbers.num(arg1));
		else
			super.onPingAckRead(arg0,arg1);
	}
	public void onStreamClosed(Http2Stream arg0)
	{
		Object fn = RT.get(__clojureFnMap, "onStreamClosed");
		if(fn != null)
			((IFn)fn).invoke((Object)this,(Object)arg0);
		else
			super.onStreamClosed(arg0);
	}
	/**
	 * This throws t itself, even when it is checked. The cast to T is erased, so it never fails,
	 * and no wrapper exception is created. The declared return type lets callers write "throw
	 * sneakyThrow(ex)" so the compiler sees the branch end.
	 */
	private  static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
	{
		throw (T)t;
	}
	private  volatile IPersistentMap __clojureFnMap;
}
