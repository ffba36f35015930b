/*
 * Lets Clojure functions override an InboundHandler, including its own on-prefixed hooks and
 * readMsg. Each override looks up a function under its method name in a persistent map and calls
 * it with this and the original arguments, otherwise running the InboundHandler version. The map
 * starts null from either constructor and is set with __initClojureFnMappings, then merged with
 * __updateClojureFnMappings. Each call reads whichever map is current, and throwables from most
 * callbacks leave through rethrow unchanged.
 */
package quaderen.nettio.client.proxy$quaderen.nettio;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import quaderen.nettio.InboundHandler;

import io.netty.channel.ChannelHandlerContext;

public class InboundHandler$ff19274a
  extends InboundHandler
  implements IProxy{
/**
 * Method-name strings are mapped to Clojure functions; the field is volatile so a map stored from
 * one thread is seen by the event-loop thread running the callbacks.
 */
private volatile IPersistentMap __clojureFnMap;
/**
 * Forwards the flag unchanged to the InboundHandler constructor; the function map is installed
 * afterwards, separately.
 */
public InboundHandler$ff19274a(boolean flag)
  {
    super(flag);
  }
public void __initClojureFnMappings(IPersistentMap map)
  {
    __clojureFnMap = map;
  }
public void __updateClojureFnMappings(IPersistentMap map)
  {
    // Conjoining a map merges its entries into a new persistent map, and a function under an
    // existing name replaces the old one; the previous map itself is left unchanged.
    __clojureFnMap = ((IPersistentMap)((IPersistentCollection)__clojureFnMap).cons(map));
  }
public IPersistentMap __getClojureFnMappings()
  {
    return __clojureFnMap;
  }
public void channelActive(ChannelHandlerContext ctx)
  {
    try {
      // A mapped function replaces the inherited channelActive entirely, and super is not called
      // for it.
      Object fn = RT.get(__clojureFnMap, "channelActive");
      if (fn != null)
        ((IFn)fn).invoke(this, ctx);
      else
        super.channelActive(ctx);
    } catch (Throwable t) {
      // The function may throw checked exceptions that this method can't declare; rethrow passes
      // them on as they are.
      throw rethrow(t);
    }
  }
public void channelRead(ChannelHandlerContext ctx, Object msg)
  {
    try
    {
      Object fn = RT.get(__clojureFnMap, "channelRead");
      if (fn != null)
        ((IFn)fn).invoke(this, ctx, msg);
      else
        super.channelRead(ctx, msg);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
public void channelWritabilityChanged(ChannelHandlerContext ctx)
  {
    try {
      Object fn = RT.get(__clojureFnMap, "channelWritabilityChanged");
      if (fn != null)
        ((IFn)fn).invoke(this, ctx);
      else
        super.channelWritabilityChanged(ctx);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
public void userEventTriggered(ChannelHandlerContext ctx, Object evt)
  {
    try {
      Object fn = RT.get(__clojureFnMap, "userEventTriggered");
      if (fn != null)
        ((IFn)fn).invoke(this, ctx, evt);
      else
        super.userEventTriggered(ctx, evt);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
public String toString()
  {
    Object fn = RT.get(__clojureFnMap, "toString");
    // The result is cast to String, so a function returning another type fails here with
    // ClassCastException.
    return fn != null ? (String)((IFn)fn).invoke(this) : 
      super.toString();
  }
public void readMsg(ChannelHandlerContext ctx, Object msg)
  {
    try {
      // The override is virtual, so any call to readMsg on this object, wherever it is made from,
      // reaches the map lookup before the inherited version.
      Object fn = RT.get(__clojureFnMap, "readMsg");
      if (fn != null)
        ((IFn)fn).invoke(this, ctx, msg);
      else
        super.readMsg(ctx, msg);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
public void channelUnregistered(ChannelHandlerContext ctx)
  {
    try {
      Object fn = RT.get(__clojureFnMap, "channelUnregistered");
      if (fn != null)
        ((IFn)fn).invoke(this, ctx);
      else
        super.channelUnregistered(ctx);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause)
  {
    try {
      Object fn = RT.get(__clojureFnMap, "exceptionCaught");
      if (fn != null)
        ((IFn)fn).invoke(this, ctx, cause);
      else
        super.exceptionCaught(ctx, cause);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
public void onReg(ChannelHandlerContext ctx)
  {
    try {
      Object fn = RT.get(__clojureFnMap, "onReg");
      if (fn != null)
        ((IFn)fn).invoke(this, ctx);
      else
        super.onReg(ctx);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
public void handlerAdded(ChannelHandlerContext ctx)
  {
    Object fn = RT.get(__clojureFnMap, "handlerAdded");
    if (fn != null)
      ((IFn)fn).invoke(this, ctx);
    else
      super.handlerAdded(ctx);
  }
public void onActive(ChannelHandlerContext ctx)
  {
    try {
      Object fn = RT.get(__clojureFnMap, "onActive");
      if (fn != null)
        ((IFn)fn).invoke(this, ctx);
      else
        super.onActive(ctx);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
public int hashCode()
  {
    Object fn = RT.get(__clojureFnMap, "hashCode");
    // Any Number result is narrowed with intValue, so a Long of 4294967298 yields 2.
    return fn != null ? ((Number)((IFn)fn).invoke(this)).intValue() : 
      super.hashCode();
  }
public void ensureNotSharable()
  {
    Object fn = RT.get(__clojureFnMap, "ensureNotSharable");
    // Netty's default throws IllegalStateException when isSharable reports true, and isSharable
    // itself can be overridden through the map.
    if (fn != null)
      ((IFn)fn).invoke(this);
    else
      super.ensureNotSharable();
  }
public void onInactive(ChannelHandlerContext ctx)
  {
    try {
      Object fn = RT.get(__clojureFnMap, "onInactive");
      if (fn != null)
        ((IFn)fn).invoke(this, ctx);
      else
        super.onInactive(ctx);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
public void channelInactive(ChannelHandlerContext ctx)
  {
    try {
      Object fn = RT.get(__clojureFnMap, "channelInactive");
      if (fn != null)
        ((IFn)fn).invoke(this, ctx);
      else
        super.channelInactive(ctx);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
public void channelRegistered(ChannelHandlerContext ctx)
  {
    try {
      Object fn = RT.get(__clojureFnMap, "channelRegistered");
      if (fn != null)
        ((IFn)fn).invoke(this, ctx);
      else
        super.channelRegistered(ctx);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
public void channelReadComplete(ChannelHandlerContext ctx)
  {
    Object fn = RT.get(__clojureFnMap, "channelReadComplete");
    if (fn != null)
      ((IFn)fn).invoke(this, ctx);
    else
      super.channelReadComplete(ctx);
  }
public Object clone()
  {
    try {
      Object fn = RT.get(__clojureFnMap, "clone");
      // super.clone can throw the checked CloneNotSupportedException, which rethrow passes on.
      return fn != null ? ((IFn)fn).invoke(this) : 
        super.clone();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
public void onUnreg(ChannelHandlerContext ctx)
  {
    try {
      Object fn = RT.get(__clojureFnMap, "onUnreg");
      if (fn != null)
        ((IFn)fn).invoke(this, ctx);
      else
        super.onUnreg(ctx);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
public void handlerRemoved(ChannelHandlerContext ctx)
  {
    Object fn = RT.get(__clojureFnMap, "handlerRemoved");
    if (fn != null)
      ((IFn)fn).invoke(this, ctx);
    else
      super.handlerRemoved(ctx);
  }
public boolean isSharable()
  {
    Object fn = RT.get(__clojureFnMap, "isSharable");
    // A function returning null or a non-Boolean fails here with NullPointerException or
    // ClassCastException instead of falling back to the inherited answer.
    return fn != null ? ((Boolean)((IFn)fn).invoke(this)).booleanValue() : 
      super.isSharable();
  }
public boolean equals(Object other)
  {
    Object fn = RT.get(__clojureFnMap, "equals");
    // The function receives this and the other object, and its Boolean answer replaces the
    // inherited equality test.
    return fn != null ? ((Boolean)((IFn)fn).invoke(this, other)).booleanValue() : 
      super.equals(other);
  }
public void onWriteChanged(ChannelHandlerContext ctx)
  {
    try {
      Object fn = RT.get(__clojureFnMap, "onWriteChanged");
      if (fn != null)
        ((IFn)fn).invoke(this, ctx);
      else
        super.onWriteChanged(ctx);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
/**
 * Uses InboundHandler's no-argument constructor; as with the flag constructor, the map stays null
 * until __initClojureFnMappings sets it.
 */
public InboundHandler$ff19274a() {
  }
// rethrows any throwable, checked ones included, without declaring it
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the throwable is thrown as it is; the
    // RuntimeException return type only lets callers write throw rethrow(t).
    throw (T) thrown;
  }
}
