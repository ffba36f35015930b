/*
 * Subclasses InboundHandler so that each channel lifecycle and read callback, and its on* hooks,
 * can be replaced by a function stored under the method's name in a volatile persistent map. Each
 * override looks its name up on every call. If it finds a function, it invokes it with this
 * instance followed by the original arguments; otherwise it runs the superclass method. Most
 * overrides sit inside try blocks so that any Throwable, checked or not, reaches the caller
 * unchanged through rethrow. Mappings are set with __initClojureFnMappings and merged with
 * __updateClojureFnMappings, and they apply from the next event on.
 */
package quaderen.nettio.iniz.proxy$quaderen.nettio;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import quaderen.nettio.InboundHandler;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;

public class InboundHandler$ff19274a extends InboundHandler implements IProxy {
    /**
     * Read on each callback. It is volatile so that a table installed from another thread is
     * visible to the channel's event loop. While it is unset, RT.get returns null and every method
     * uses the superclass.
     */
    private volatile IPersistentMap __clojureFnMap;

    /**
     * Uses the superclass no-argument constructor, and the function table stays unset until
     * __initClojureFnMappings runs.
     */
    public InboundHandler$ff19274a() {
    }

    /**
     * regAlways is forwarded untouched, and this class adds no logic around it.
     */
    public InboundHandler$ff19274a(boolean regAlways) {
        super(regAlways);
    }

    public void __initClojureFnMappings(IPersistentMap m) {
        // Replaces the whole table, so names missing from m revert to superclass behavior.
        this.__clojureFnMap = m;
    }

    public void __updateClojureFnMappings(IPersistentMap m) {
        // Merges m into the existing table, replacing same-named entries. It needs a prior
        // __initClojureFnMappings, because cons is invoked on the current field.
        this.__clojureFnMap = (IPersistentMap)this.__clojureFnMap.cons(m);
    }

    public IPersistentMap __getClojureFnMappings() {
        return this.__clojureFnMap;
    }

    public void channelInactive(ChannelHandlerContext ctx) {
        try {
            Object f = RT.get(this.__clojureFnMap, "channelInactive");
            // A mapped function runs instead of super.channelInactive, not in addition to it.
            // Whatever the superclass does for this event is skipped unless the function does it
            // itself.
            if (f != null) {
                ((IFn)f).invoke(this, ctx);
            } else {
                super.channelInactive(ctx);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void onActive(ChannelHandlerContext ctx) {
        try {
            Object f = RT.get(this.__clojureFnMap, "onActive");
            if (f != null) {
                ((IFn)f).invoke(this, ctx);
            } else {
                super.onActive(ctx);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public boolean equals(Object obj) {
        Object f = RT.get(this.__clojureFnMap, "equals");
        // The result is cast to Boolean and unboxed, so the function must return a non-null
        // Boolean.
        return f != null ? ((Boolean)((IFn)f).invoke(this, obj)).booleanValue() : super.equals(obj);
    }

    public void channelWritabilityChanged(ChannelHandlerContext ctx) {
        try {
            Object f = RT.get(this.__clojureFnMap, "channelWritabilityChanged");
            if (f != null) {
                ((IFn)f).invoke(this, ctx);
            } else {
                super.channelWritabilityChanged(ctx);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public boolean isSharable() {
        Object f = RT.get(this.__clojureFnMap, "isSharable");
        // Netty consults isSharable before adding one handler instance to more than one pipeline,
        // so a mapping here decides that check. It must return a non-null Boolean.
        return f != null ? ((Boolean)((IFn)f).invoke(this)).booleanValue() : super.isSharable();
    }

    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
        try {
            Object f = RT.get(this.__clojureFnMap, "userEventTriggered");
            if (f != null) {
                ((IFn)f).invoke(this, ctx, evt);
            } else {
                super.userEventTriggered(ctx, evt);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The function is called with four arguments: this, ctx, the Channel c and msg.
     */
    public void onRead(ChannelHandlerContext ctx, Channel c, Object msg) {
        try {
            Object f = RT.get(this.__clojureFnMap, "onRead");
            if (f != null) {
                ((IFn)f).invoke(this, ctx, c, msg);
            } else {
                super.onRead(ctx, c, msg);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        try {
            Object f = RT.get(this.__clojureFnMap, "channelRead");
            if (f != null) {
                ((IFn)f).invoke(this, ctx, msg);
            } else {
                super.channelRead(ctx, msg);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void onError(ChannelHandlerContext ctx, Throwable e) {
        try {
            Object f = RT.get(this.__clojureFnMap, "onError");
            if (f != null) {
                ((IFn)f).invoke(this, ctx, e);
            } else {
                super.onError(ctx, e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void ensureNotSharable() {
        Object f = RT.get(this.__clojureFnMap, "ensureNotSharable");
        if (f != null) {
            ((IFn)f).invoke(this);
        } else {
            super.ensureNotSharable();
        }
    }

    /**
     * Object.clone declares a checked exception, and the try block lets it pass through rethrow
     * unwrapped. A mapped function replaces cloning entirely.
     */
    public Object clone() {
        try {
            Object f = RT.get(this.__clojureFnMap, "clone");
            return f != null ? ((IFn)f).invoke(this) : super.clone();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String toString() {
        Object f = RT.get(this.__clojureFnMap, "toString");
        return f != null ? (String)((IFn)f).invoke(this) : super.toString();
    }

    /**
     * Unlike most methods here, this override and handlerRemoved have no try block. That compiles
     * only because their superclass versions declare no checked exceptions.
     */
    public void channelReadComplete(ChannelHandlerContext ctx) {
        Object f = RT.get(this.__clojureFnMap, "channelReadComplete");
        if (f != null) {
            ((IFn)f).invoke(this, ctx);
        } else {
            super.channelReadComplete(ctx);
        }
    }

    public void channelRegistered(ChannelHandlerContext ctx) {
        try {
            Object f = RT.get(this.__clojureFnMap, "channelRegistered");
            if (f != null) {
                ((IFn)f).invoke(this, ctx);
            } else {
                super.channelRegistered(ctx);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void handlerAdded(ChannelHandlerContext ctx) {
        try {
            Object f = RT.get(this.__clojureFnMap, "handlerAdded");
            if (f != null) {
                ((IFn)f).invoke(this, ctx);
            } else {
                super.handlerAdded(ctx);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void onWriteChanged(ChannelHandlerContext ctx) {
        try {
            Object f = RT.get(this.__clojureFnMap, "onWriteChanged");
            if (f != null) {
                ((IFn)f).invoke(this, ctx);
            } else {
                super.onWriteChanged(ctx);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public int hashCode() {
        Object f = RT.get(this.__clojureFnMap, "hashCode");
        // Any Number the function returns is narrowed with intValue, so for example a Long
        // 4294967297 becomes the int 1.
        return f != null ? ((Number)((IFn)f).invoke(this)).intValue() : super.hashCode();
    }

    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        try {
            // An exception thrown by the mapped function itself is rethrown to the caller from the
            // catch below, not fed back into exceptionCaught.
            Object f = RT.get(this.__clojureFnMap, "exceptionCaught");
            if (f != null) {
                ((IFn)f).invoke(this, ctx, cause);
            } else {
                super.exceptionCaught(ctx, cause);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void channelActive(ChannelHandlerContext ctx) {
        try {
            Object f = RT.get(this.__clojureFnMap, "channelActive");
            if (f != null) {
                ((IFn)f).invoke(this, ctx);
            } else {
                super.channelActive(ctx);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void handlerRemoved(ChannelHandlerContext ctx) {
        Object f = RT.get(this.__clojureFnMap, "handlerRemoved");
        if (f != null) {
            ((IFn)f).invoke(this, ctx);
        } else {
            super.handlerRemoved(ctx);
        }
    }

    public void onUnreg(ChannelHandlerContext ctx) {
        try {
            Object f = RT.get(this.__clojureFnMap, "onUnreg");
            if (f != null) {
                ((IFn)f).invoke(this, ctx);
            } else {
                super.onUnreg(ctx);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void channelUnregistered(ChannelHandlerContext ctx) {
        try {
            Object f = RT.get(this.__clojureFnMap, "channelUnregistered");
            if (f != null) {
                ((IFn)f).invoke(this, ctx);
            } else {
                super.channelUnregistered(ctx);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void onHandlerAdded(ChannelHandlerContext ctx) {
        try {
            Object f = RT.get(this.__clojureFnMap, "onHandlerAdded");
            if (f != null) {
                ((IFn)f).invoke(this, ctx);
            } else {
                super.onHandlerAdded(ctx);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void onInactive(ChannelHandlerContext ctx) {
        try {
            Object f = RT.get(this.__clojureFnMap, "onInactive");
            if (f != null) {
                ((IFn)f).invoke(this, ctx);
            } else {
                super.onInactive(ctx);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void onReg(ChannelHandlerContext ctx) {
        try {
            Object f = RT.get(this.__clojureFnMap, "onReg");
            if (f != null) {
                ((IFn)f).invoke(this, ctx);
            } else {
                super.onReg(ctx);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the cast lets a checked
        // Throwable escape unwrapped. The method never returns, and its RuntimeException return
        // type only lets callers write throw rethrow(t).
        throw (T)thrown;
    }
}
