/*
 * Routes each overridden callback of InboundHandler, both the channel events and the handler's on*
 * hooks, through a per-instance map from method name to Clojure function, and falls back to the
 * superclass when no function is mapped. A found function receives this first, then the original
 * arguments unchanged. Most void callbacks sit in a try block whose catch rethrows any Throwable
 * as is, so checked exceptions from either path escape without a throws clause. The map is set by
 * __initClojureFnMappings, merged by __updateClojureFnMappings and read again on every call.
 */
package quaderen.nettio.http2.proxy$quaderen.nettio;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import quaderen.nettio.InboundHandler;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;

public class InboundHandler$ff19274a extends InboundHandler implements IProxy
{	public void __initClojureFnMappings(IPersistentMap m)
	{
		// Discards any earlier map entirely; the next callback on any thread sees the new one.
		__clojureFnMap = m;
	}
	public void __updateClojureFnMappings(IPersistentMap m)
	{
		// Merges m's entries over the current ones, so a name in both takes m's function and other
		// names stay mapped. This needs a map already in place; on a null field the cons call
		// throws NullPointerException.
		__clojureFnMap = (IPersistentMap) ((IPersistentCollection) __clojureFnMap).cons(m);
	}
	public IPersistentMap __getClojureFnMappings()
	{
		return __clojureFnMap;
	}
	public void channelInactive(ChannelHandlerContext ctx)
	{
		try
		{	Object fn = RT.get(__clojureFnMap, "channelInactive");
			if(fn != null)
				((IFn)fn).invoke(this,ctx);
			else
				super.channelInactive(ctx);
		}
		catch(Throwable ex)
		{
			throw InboundHandler$ff19274a.sneakyThrow(ex);
		}
	}
	public void onActive(ChannelHandlerContext ctx)
	{
		try
		{	Object fn = RT.get(__clojureFnMap, "onActive");
			if(fn != null)
				((IFn)fn).invoke(this,ctx);
			else
				super.onActive(ctx);
		}
		catch(Throwable ex)
		{
			throw InboundHandler$ff19274a.sneakyThrow(ex);
		}
	}
	public boolean equals(Object obj)
	{
		Object fn = RT.get(__clojureFnMap, "equals");
		// A nil or non-Boolean result throws NullPointerException or ClassCastException while
		// unboxing.
		return fn != null?((Boolean)((IFn)fn).invoke(this,obj)).booleanValue():super.equals(obj);
	}
	public void channelWritabilityChanged(ChannelHandlerContext ctx)
	{
		try
		{	Object fn = RT.get(__clojureFnMap, "channelWritabilityChanged");
			if(fn != null)
				((IFn)fn).invoke(this,ctx);
			else
				super.channelWritabilityChanged(ctx);
		}
		catch(Throwable ex)
		{
			throw InboundHandler$ff19274a.sneakyThrow(ex);
		}
	}
	public boolean isSharable()
	{
		Object fn = RT.get(__clojureFnMap, "isSharable");
		// The same unboxing rule as equals applies: the function must return a Boolean.
		return fn != null?((Boolean)((IFn)fn).invoke(this)).booleanValue():super.isSharable();
	}
	public void userEventTriggered(ChannelHandlerContext ctx, Object evt)
	{
		try
		{	Object fn = RT.get(__clojureFnMap, "userEventTriggered");
			if(fn != null)
				((IFn)fn).invoke(this,ctx, evt);
			else
				super.userEventTriggered(ctx,evt);
		}
		catch(Throwable ex)
		{
			throw InboundHandler$ff19274a.sneakyThrow(ex);
		}
	}
	public void onRead(ChannelHandlerContext ctx, Channel channel, Object msg)
	{
		try
		{	Object fn = RT.get(__clojureFnMap, "onRead");
			// The function gets four arguments: this, ctx, channel and msg.
			if(fn != null)
				((IFn)fn).invoke(this,ctx, channel, msg);
			else
				super.onRead(ctx,channel,msg);
		}
		catch(Throwable ex)
		{
			throw InboundHandler$ff19274a.sneakyThrow(ex);
		}
	}
	public void channelRead(ChannelHandlerContext ctx, Object msg)
	{
		try
		{	Object fn = RT.get(__clojureFnMap, "channelRead");
			// The message object is handed over unchanged, whichever path runs.
			if(fn != null)
				((IFn)fn).invoke(this,ctx, msg);
			else
				super.channelRead(ctx,msg);
		}
		catch(Throwable ex)
		{
			throw InboundHandler$ff19274a.sneakyThrow(ex);
		}
	}
	public void onError(ChannelHandlerContext ctx, Throwable cause)
	{
		try
		{	Object fn = RT.get(__clojureFnMap, "onError");
			if(fn != null)
				((IFn)fn).invoke(this,ctx, cause);
			else
				super.onError(ctx,cause);
		}
		catch(Throwable ex)
		{
			throw InboundHandler$ff19274a.sneakyThrow(ex);
		}
	}
	public void ensureNotSharable()
	{
		// Unlike most callbacks, this call is not wrapped in a try, so super.ensureNotSharable
		// cannot declare a checked exception; anything thrown passes straight out.
		Object fn = RT.get(__clojureFnMap, "ensureNotSharable");
		if(fn != null)
			((IFn)fn).invoke(this);
		else
			super.ensureNotSharable();
	}
	public Object clone()
	{
		try
		{	Object fn = RT.get(__clojureFnMap, "clone");
			// The catch rethrows failures from the function or super.clone unchanged.
			return fn != null?((IFn)fn).invoke(this):super.clone();
		}
		catch(Throwable ex)
		{
			throw InboundHandler$ff19274a.sneakyThrow(ex);
		}
	}
	public String toString()
	{
		Object fn = RT.get(__clojureFnMap, "toString");
		// A non-String result throws ClassCastException.
		return fn != null?(String)((IFn)fn).invoke(this):super.toString();
	}
	public void channelReadComplete(ChannelHandlerContext ctx)
	{
		Object fn = RT.get(__clojureFnMap, "channelReadComplete");
		// There is no try here either, so the superclass channelReadComplete declares no checked
		// exception.
		if(fn != null)
			((IFn)fn).invoke(this,ctx);
		else
			super.channelReadComplete(ctx);
	}
	public void channelRegistered(ChannelHandlerContext ctx)
	{
		try
		{	Object fn = RT.get(__clojureFnMap, "channelRegistered");
			if(fn != null)
				((IFn)fn).invoke(this,ctx);
			else
				super.channelRegistered(ctx);
		}
		catch(Throwable ex)
		{
			throw InboundHandler$ff19274a.sneakyThrow(ex);
		}
	}
	public void handlerAdded(ChannelHandlerContext ctx)
	{
		try
		{	Object fn = RT.get(__clojureFnMap, "handlerAdded");
			if(fn != null)
				((IFn)fn).invoke(this,ctx);
			else
				super.handlerAdded(ctx);
		}
		catch(Throwable ex)
		{
			throw InboundHandler$ff19274a.sneakyThrow(ex);
		}
	}
	public void onWriteChanged(ChannelHandlerContext ctx)
	{
		try
		{	Object fn = RT.get(__clojureFnMap, "onWriteChanged");
			if(fn != null)
				((IFn)fn).invoke(this,ctx);
			else
				super.onWriteChanged(ctx);
		}
		catch(Throwable ex)
		{
			throw InboundHandler$ff19274a.sneakyThrow(ex);
		}
	}
	public int hashCode()
	{
		Object fn = RT.get(__clojureFnMap, "hashCode");
		// The result may be any Number and is narrowed with intValue.
		return fn != null?((Number)((IFn)fn).invoke(this)).intValue():super.hashCode();
	}
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause)
	{
		try
		{	Object fn = RT.get(__clojureFnMap, "exceptionCaught");
			if(fn != null)
				((IFn)fn).invoke(this,ctx, cause);
			else
				super.exceptionCaught(ctx,cause);
		}
		catch(Throwable ex)
		{
			throw InboundHandler$ff19274a.sneakyThrow(ex);
		}
	}
	public void channelActive(ChannelHandlerContext ctx)
	{
		try
		{	Object fn = RT.get(__clojureFnMap, "channelActive");
			if(fn != null)
				((IFn)fn).invoke(this,ctx);
			else
				super.channelActive(ctx);
		}
		catch(Throwable ex)
		{
			throw InboundHandler$ff19274a.sneakyThrow(ex);
		}
	}
	public void handlerRemoved(ChannelHandlerContext ctx)
	{
		// Left unwrapped like channelReadComplete; with a function mapped, the superclass
		// handlerRemoved does not run.
		Object fn = RT.get(__clojureFnMap, "handlerRemoved");
		if(fn != null)
			((IFn)fn).invoke(this,ctx);
		else
			super.handlerRemoved(ctx);
	}
	public void onUnreg(ChannelHandlerContext ctx)
	{
		try
		{	Object fn = RT.get(__clojureFnMap, "onUnreg");
			if(fn != null)
				((IFn)fn).invoke(this,ctx);
			else
				super.onUnreg(ctx);
		}
		catch(Throwable ex)
		{
			throw InboundHandler$ff19274a.sneakyThrow(ex);
		}
	}
	public void channelUnregistered(ChannelHandlerContext ctx)
	{
		try
		{	Object fn = RT.get(__clojureFnMap, "channelUnregistered");
			if(fn != null)
				((IFn)fn).invoke(this,ctx);
			else
				super.channelUnregistered(ctx);
		}
		catch(Throwable ex)
		{
			throw InboundHandler$ff19274a.sneakyThrow(ex);
		}
	}
	public void onHandlerAdded(ChannelHandlerContext ctx)
	{
		try
		{	Object fn = RT.get(__clojureFnMap, "onHandlerAdded");
			if(fn != null)
				((IFn)fn).invoke(this,ctx);
			else
				super.onHandlerAdded(ctx);
		}
		catch(Throwable ex)
		{
			throw InboundHandler$ff19274a.sneakyThrow(ex);
		}
	}
	public void onInactive(ChannelHandlerContext ctx)
	{
		try
		{	Object fn = RT.get(__clojureFnMap, "onInactive");
			if(fn != null)
				((IFn)fn).invoke(this,ctx);
			else
				super.onInactive(ctx);
		}
		catch(Throwable ex)
		{
			throw InboundHandler$ff19274a.sneakyThrow(ex);
		}
	}
	public void onReg(ChannelHandlerContext ctx)
	{
		try
		{	Object fn = RT.get(__clojureFnMap, "onReg");
			if(fn != null)
				((IFn)fn).invoke(this,ctx);
			else
				super.onReg(ctx);
		}
		catch(Throwable ex)
		{
			throw InboundHandler$ff19274a.sneakyThrow(ex);
		}
	}
	public InboundHandler$ff19274a(boolean sharable)
	{
		// Passes sharable to InboundHandler unchanged; neither constructor sets the map, so the
		// superclass handles every callback until it is installed.
		super(sharable);
	}
	public InboundHandler$ff19274a()
	{
		super();
	}
	/**
	 * Rethrows t as it is while appearing unchecked to callers; it never returns normally.
	 */
	private  static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
	{
		throw (T)t;
	}
	/**
	 * Volatile so that the reference swapped by the mapping methods is visible across threads.
	 */
	private  volatile IPersistentMap __clojureFnMap;
}
