/*
 * Lets Clojure functions implement a Netty ChannelInitializer. Each override looks up a function
 * under its own method name in a shared persistent map and calls it with this and the original
 * arguments. When no function is found, the override falls back to the ChannelInitializer
 * behavior. The map is installed with __initClojureFnMappings and extended with
 * __updateClojureFnMappings, and every lookup reads the latest one. initChannel is the one
 * override without a fallback, so a usable instance needs a function under that name.
 */
package quaderen.nettio.client.proxy$io.netty.channel;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;

public class ChannelInitializer$ff19274a extends ChannelInitializer
  implements IProxy
{
  /**
   * Keys are method-name strings and values are Clojure functions; the field is volatile so a map
   * stored from one thread is seen by the event-loop thread running the callbacks.
   */
  private volatile IPersistentMap __clojureFnMap;

  public void __initClojureFnMappings(IPersistentMap map)
  {
    this.__clojureFnMap = map;
  }
  public void __updateClojureFnMappings(IPersistentMap map) {
    // Conjoining a map merges its entries into a new persistent map, and a function under an
    // existing name replaces the old one; the previous map itself is left unchanged.
    this.__clojureFnMap = ((IPersistentMap)((IPersistentCollection)this.__clojureFnMap).cons(map));
  }
  public IPersistentMap __getClojureFnMappings() {
    return this.__clojureFnMap;
  }
  public void channelActive(ChannelHandlerContext ctx) {
    try {
      Object fn = RT.get(this.__clojureFnMap, "channelActive");
      if (fn != null) {
        ((IFn)fn).invoke(this, ctx);
      } else {
        super.channelActive(ctx);
      }
    } catch (Throwable t) {
      // The function may throw checked exceptions that this method can't declare; rethrow passes
      // them on as they are.
      throw rethrow(t);
    }
  }
  public void channelRead(ChannelHandlerContext ctx, Object msg) {
    try {
      Object fn = RT.get(this.__clojureFnMap, "channelRead");
      if (fn != null) {
        ((IFn)fn).invoke(this, ctx, msg);
      } else {
        super.channelRead(ctx, msg);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
  public void channelWritabilityChanged(ChannelHandlerContext ctx) {
    try {
      Object fn = RT.get(this.__clojureFnMap, "channelWritabilityChanged");
      if (fn != null) {
        ((IFn)fn).invoke(this, ctx);
      } else {
        super.channelWritabilityChanged(ctx);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
  public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
    try {
      Object fn = RT.get(this.__clojureFnMap, "userEventTriggered");
      if (fn != null) {
        ((IFn)fn).invoke(this, ctx, evt);
      } else {
        super.userEventTriggered(ctx, evt);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
  public String toString() {
    Object fn = RT.get(this.__clojureFnMap, "toString");
    // The result is cast to String, so a function returning another type fails here with
    // ClassCastException.
    return fn != null ? (String)((IFn)fn).invoke(this) : 
      super.toString();
  }
  public void channelUnregistered(ChannelHandlerContext ctx) {
    try {
      Object fn = RT.get(this.__clojureFnMap, "channelUnregistered");
      if (fn != null) {
        ((IFn)fn).invoke(this, ctx);
      } else {
        super.channelUnregistered(ctx);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
  public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
    try {
      Object fn = RT.get(this.__clojureFnMap, "exceptionCaught");
      if (fn != null) {
        ((IFn)fn).invoke(this, ctx, cause);
      } else {
        super.exceptionCaught(ctx, cause);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
  public void handlerAdded(ChannelHandlerContext ctx) {
    try {
      Object fn = RT.get(this.__clojureFnMap, "handlerAdded");
      if (fn != null) {
        ((IFn)fn).invoke(this, ctx);
      } else {
        super.handlerAdded(ctx);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
  public int hashCode() {
    Object fn = RT.get(this.__clojureFnMap, "hashCode");
    // Any Number result is narrowed with intValue, so a Long of 4294967297 yields 1.
    return fn != null ? ((Number)((IFn)fn).invoke(this)).intValue() : 
      super.hashCode();
  }
  public void ensureNotSharable() {
    Object fn = RT.get(this.__clojureFnMap, "ensureNotSharable");
    if (fn != null) {
      ((IFn)fn).invoke(this);
    } else {
      // Netty's default throws IllegalStateException when isSharable reports true, and isSharable
      // itself can be overridden through the map.
      super.ensureNotSharable();
    }
  }
  public void channelInactive(ChannelHandlerContext ctx) {
    try {
      Object fn = RT.get(this.__clojureFnMap, "channelInactive");
      if (fn != null) {
        ((IFn)fn).invoke(this, ctx);
      } else {
        super.channelInactive(ctx);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
  public void channelReadComplete(ChannelHandlerContext ctx) {
    try {
      Object fn = RT.get(this.__clojureFnMap, "channelReadComplete");
      if (fn != null) {
        ((IFn)fn).invoke(this, ctx);
      } else {
        super.channelReadComplete(ctx);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
  public Object clone() {
    try {
      Object fn = RT.get(this.__clojureFnMap, "clone");
      // super.clone can throw the checked CloneNotSupportedException, which rethrow passes on.
      return fn != null ? ((IFn)fn).invoke(this) : 
        super.clone();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
  public void handlerRemoved(ChannelHandlerContext ctx) {
    try {
      Object fn = RT.get(this.__clojureFnMap, "handlerRemoved");
      if (fn != null) {
        ((IFn)fn).invoke(this, ctx);
      } else {
        super.handlerRemoved(ctx);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
  public boolean isSharable() {
    Object fn = RT.get(this.__clojureFnMap, "isSharable");
    return fn != null ? ((Boolean)((IFn)fn).invoke(this)).booleanValue() : 
      super.isSharable();
  }
  public boolean equals(Object other) {
    Object fn = RT.get(this.__clojureFnMap, "equals");
    return fn != null ? ((Boolean)((IFn)fn).invoke(this, other)).booleanValue() : 
      super.equals(other);
  }
  public void initChannel(Channel channel) {
    // ChannelInitializer leaves initChannel abstract, so with no function mapped the call ends in
    // UnsupportedOperationException naming the method.
    Object fn = RT.get(this.__clojureFnMap, "initChannel");
    if (fn != null) {
      ((IFn)fn).invoke(this, channel); return;
    }throw new UnsupportedOperationException("initChannel");
  }
  // rethrows any throwable, checked ones included, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the throwable is thrown as it is; the
    // RuntimeException return type only lets callers write throw rethrow(t).
    throw (T) thrown;
  }
}
