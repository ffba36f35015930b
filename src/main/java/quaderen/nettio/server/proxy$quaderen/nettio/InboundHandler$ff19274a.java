/*
 * Lets Clojure functions replace the behaviour of InboundHandler, a Netty inbound channel handler,
 * one method at a time, including its own onReg, onActive, readMsg and similar methods. Each call
 * looks up the method name in fnMap. A function that is found gets this handler first, then the
 * context and any message, event or cause; otherwise the superclass method runs. Most event
 * methods wrap this dispatch in try/catch and pass any throwable through rethrow, so checked
 * exceptions from the superclass or the function reach the caller unchanged. As in the builder, a
 * map must be installed with __initClojureFnMappings before __updateClojureFnMappings is called.
 */
package quaderen.nettio.server.proxy$quaderen.nettio;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import quaderen.nettio.InboundHandler;

import io.netty.channel.ChannelHandlerContext;

public class InboundHandler$ff19274a extends InboundHandler implements IProxy {
  /**
   * Maps method-name strings to IFn, read afresh on every call and volatile for cross-thread
   * visibility. While it is null, every lookup misses and the superclass behaviour runs.
   */
  private volatile IPersistentMap fnMap;

  public void __initClojureFnMappings(IPersistentMap map) {
    this.fnMap = map;
  }

  public void __updateClojureFnMappings(IPersistentMap map) {
    // Merges the new entries over the current ones, so the new function wins for any shared name.
    // This needs a non-null current map.
    this.fnMap = (IPersistentMap)((IPersistentCollection)this.fnMap).cons(map);
  }

  public IPersistentMap __getClojureFnMappings() {
    return this.fnMap;
  }

  public InboundHandler$ff19274a(boolean flag) {
    // The flag is forwarded unchanged to the superclass constructor.
    super(flag);
  }

  public InboundHandler$ff19274a() {
  }

  public void channelActive(ChannelHandlerContext ctx) {
    try {
        IFn fn = (IFn)RT.get(this.fnMap, "channelActive");
        if(fn != null) {
          // When a function is mapped, the superclass method is skipped entirely, so any work it
          // does happens only if the function does it. The function's return value is discarded.
          fn.invoke(this, ctx);
        } else {
          super.channelActive(ctx);
        }
    } catch (Throwable e) {
        throw rethrow(e);
    }
  }

  public void channelRead(ChannelHandlerContext ctx, Object msg) {
    try {
        IFn fn = (IFn)RT.get(this.fnMap, "channelRead");
        if(fn != null) {
          // msg is handed to the function unchanged; with a function mapped, the superclass's
          // handling of the message does not run.
          fn.invoke(this, ctx, msg);
        } else {
          super.channelRead(ctx, msg);
        }
    } catch (Throwable e) {
        throw rethrow(e);
    }
  }

  public void channelWritabilityChanged(ChannelHandlerContext ctx) {
    try {
        IFn fn = (IFn)RT.get(this.fnMap, "channelWritabilityChanged");
        if(fn != null) {
          fn.invoke(this, ctx);
        } else {
          super.channelWritabilityChanged(ctx);
        }
    } catch (Throwable e) {
        throw rethrow(e);
    }
  }

  public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
    try {
        IFn fn = (IFn)RT.get(this.fnMap, "userEventTriggered");
        if(fn != null) {
          fn.invoke(this, ctx, evt);
        } else {
          super.userEventTriggered(ctx, evt);
        }
    } catch (Throwable e) {
        throw rethrow(e);
    }
  }

  public String toString() {
    IFn fn = (IFn)RT.get(this.fnMap, "toString");
    // A nil from the function is returned as a null String rather than falling back to
    // super.toString.
    return fn != null ? (String)fn.invoke(this) : super.toString();
  }

  public void readMsg(ChannelHandlerContext ctx, Object msg) {
    try {
        IFn fn = (IFn)RT.get(this.fnMap, "readMsg");
        if(fn != null) {
          fn.invoke(this, ctx, msg);
        } else {
          super.readMsg(ctx, msg);
        }
    } catch (Throwable e) {
        throw rethrow(e);
    }
  }

  public void channelUnregistered(ChannelHandlerContext ctx) {
    try {
        IFn fn = (IFn)RT.get(this.fnMap, "channelUnregistered");
        if(fn != null) {
          fn.invoke(this, ctx);
        } else {
          super.channelUnregistered(ctx);
        }
    } catch (Throwable e) {
        throw rethrow(e);
    }
  }

  public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
    try {
        IFn fn = (IFn)RT.get(this.fnMap, "exceptionCaught");
        if(fn != null) {
          // If the mapped function itself throws while handling cause, the new throwable leaves
          // this method through rethrow; it is not handled here.
          fn.invoke(this, ctx, cause);
        } else {
          super.exceptionCaught(ctx, cause);
        }
    } catch (Throwable e) {
        throw rethrow(e);
    }
  }

  public void onReg(ChannelHandlerContext ctx) {
    try {
        IFn fn = (IFn)RT.get(this.fnMap, "onReg");
        if(fn != null) {
          fn.invoke(this, ctx);
        } else {
          super.onReg(ctx);
        }
    } catch (Throwable e) {
        throw rethrow(e);
    }
  }

  public void handlerAdded(ChannelHandlerContext ctx) {
    // There is no try/catch here, unlike the event methods, so anything the function throws
    // propagates as it is.
    IFn fn = (IFn)RT.get(this.fnMap, "handlerAdded");
    if(fn != null) {
      fn.invoke(this, ctx);
    } else {
      super.handlerAdded(ctx);
    }
  }

  public void onActive(ChannelHandlerContext ctx) {
    try {
        IFn fn = (IFn)RT.get(this.fnMap, "onActive");
        if(fn != null) {
          fn.invoke(this, ctx);
        } else {
          super.onActive(ctx);
        }
    } catch (Throwable e) {
        throw rethrow(e);
    }
  }

  public int hashCode() {
    IFn fn = (IFn)RT.get(this.fnMap, "hashCode");
    // The result may be any Number, truncated by intValue to its low 32 bits.
    return fn != null ? ((Number)fn.invoke(this)).intValue() : super.hashCode();
  }

  public void ensureNotSharable() {
    IFn fn = (IFn)RT.get(this.fnMap, "ensureNotSharable");
    if(fn != null) {
      fn.invoke(this);
    } else {
      super.ensureNotSharable();
    }
  }

  public void onInactive(ChannelHandlerContext ctx) {
    try {
        IFn fn = (IFn)RT.get(this.fnMap, "onInactive");
        if(fn != null) {
          fn.invoke(this, ctx);
        } else {
          super.onInactive(ctx);
        }
    } catch (Throwable e) {
        throw rethrow(e);
    }
  }

  public void channelInactive(ChannelHandlerContext ctx) {
    try {
        IFn fn = (IFn)RT.get(this.fnMap, "channelInactive");
        if(fn != null) {
          fn.invoke(this, ctx);
        } else {
          super.channelInactive(ctx);
        }
    } catch (Throwable e) {
        throw rethrow(e);
    }
  }

  public void channelRegistered(ChannelHandlerContext ctx) {
    try {
        IFn fn = (IFn)RT.get(this.fnMap, "channelRegistered");
        if(fn != null) {
          fn.invoke(this, ctx);
        } else {
          super.channelRegistered(ctx);
        }
    } catch (Throwable e) {
        throw rethrow(e);
    }
  }

  public void channelReadComplete(ChannelHandlerContext ctx) {
    // Dispatched without the try/catch wrapper, like handlerAdded, so throwables from the function
    // pass straight through.
    IFn fn = (IFn)RT.get(this.fnMap, "channelReadComplete");
    if(fn != null) {
      fn.invoke(this, ctx);
    } else {
      super.channelReadComplete(ctx);
    }
  }

  public Object clone() {
    try {
        IFn fn = (IFn)RT.get(this.fnMap, "clone");
        // A CloneNotSupportedException from super.clone, or anything the function throws, passes
        // through rethrow unchanged.
        return fn != null ? fn.invoke(this) : super.clone();
    } catch (Throwable e) {
        throw rethrow(e);
    }
  }

  public void onUnreg(ChannelHandlerContext ctx) {
    try {
        IFn fn = (IFn)RT.get(this.fnMap, "onUnreg");
        if(fn != null) {
          fn.invoke(this, ctx);
        } else {
          super.onUnreg(ctx);
        }
    } catch (Throwable e) {
        throw rethrow(e);
    }
  }

  public void handlerRemoved(ChannelHandlerContext ctx) {
    IFn fn = (IFn)RT.get(this.fnMap, "handlerRemoved");
    if(fn != null) {
      fn.invoke(this, ctx);
    } else {
      super.handlerRemoved(ctx);
    }
  }

  public boolean isSharable() {
    IFn fn = (IFn)RT.get(this.fnMap, "isSharable");
    // The function's result must be a Boolean; a nil result fails at booleanValue with
    // NullPointerException.
    return fn != null ? ((Boolean)fn.invoke(this)).booleanValue() : super.isSharable();
  }

  public boolean equals(Object other) {
    IFn fn = (IFn)RT.get(this.fnMap, "equals");
    // The function is called with this and other and must return a Boolean. A mapped equals does
    // not change hashCode, which has its own key.
    return fn != null ? ((Boolean)fn.invoke(this, other)).booleanValue() : super.equals(other);
  }

  public void onWriteChanged(ChannelHandlerContext ctx) {
    try {
        IFn fn = (IFn)RT.get(this.fnMap, "onWriteChanged");
        if(fn != null) {
          fn.invoke(this, ctx);
        } else {
          super.onWriteChanged(ctx);
        }
    } catch (Throwable e) {
        throw rethrow(e);
    }
  }

  // rethrows any throwable without it having to be declared
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so the throwable is thrown as it is. The declared
    // RuntimeException only lets callers end a branch with throw rethrow(e).
    throw (T) thrown;
  }
}
