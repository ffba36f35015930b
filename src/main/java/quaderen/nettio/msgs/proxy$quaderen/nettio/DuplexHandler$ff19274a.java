/*
 * Makes each DuplexHandler override here, plus toString, hashCode, equals and clone, call a
 * Clojure function found by method name in fnMap, or the DuplexHandler method when none is mapped.
 * Each call passes this first, then the method's own arguments unchanged, so the function sees the
 * same context, message and promise objects. The map starts null, is installed by
 * __initClojureFnMappings, is merged by __updateClojureFnMappings, and is looked up again on every
 * call. Some methods wrap the dispatch in a try that rethrows the throwable unchanged; the others
 * let it propagate directly.
 */
package quaderen.nettio.msgs.proxy$quaderen.nettio;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import quaderen.nettio.DuplexHandler;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

import java.net.SocketAddress;

public class DuplexHandler$ff19274a
    extends DuplexHandler
        implements IProxy {
    /**
     * fnMap is still null while the superclass constructor runs, so any overridden method it calls
     * takes the DuplexHandler path.
     */
    public DuplexHandler$ff19274a() {
        super();
    }

    /**
     * Passes cb unchanged to the matching superclass constructor; the same null-map fallback
     * applies while that constructor runs.
     */
    public DuplexHandler$ff19274a(boolean cb) {
        super(cb);
    }

    /**
     * Replaces the map outright. Call this before __updateClojureFnMappings, which reads the
     * current map to merge into.
     */
    public void __initClojureFnMappings(IPersistentMap map) {
        fnMap = map;
    }

    /**
     * Merges the given map's entries over the current ones, so a newly mapped channelRead replaces
     * an older one while unmentioned keys such as write stay mapped.
     */
    public void __updateClojureFnMappings(IPersistentMap map) {
        fnMap = (IPersistentMap)((IPersistentCollection)fnMap).cons(map);
    }

    public IPersistentMap __getClojureFnMappings() {
        return fnMap;
    }

    public void channelUnregistered(ChannelHandlerContext ctx) {
        try {
            Object fn = RT.get(fnMap, "channelUnregistered");
            // With a function mapped, the DuplexHandler method does not run, so any passing of the
            // event to the next handler must be done by the function through ctx.
            if(fn != null) {
                ((IFn)fn).invoke(this, ctx);
            } else {
                super.channelUnregistered(ctx);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void onInactive(ChannelHandlerContext ctx) {
        try {
            Object fn = RT.get(fnMap, "onInactive");
            if(fn != null) {
                ((IFn)fn).invoke(this, ctx);
            } else {
                super.onInactive(ctx);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public boolean isSharable() {
        Object fn = RT.get(fnMap, "isSharable");
        if(fn != null) {
            // The result is unboxed from Boolean, so the function must return true or false; nil
            // throws NullPointerException and any other type throws ClassCastException.
            return ((Boolean)((IFn)fn).invoke(this)).booleanValue();
        } else {
            return super.isSharable();
        }
    }

    public int hashCode() {
        Object fn = RT.get(fnMap, "hashCode");
        if(fn != null) {
            // intValue keeps the low 32 bits of the returned Number: Long -1 stays -1, and
            // 4294967301 becomes 5.
            return ((Number)((IFn)fn).invoke(this)).intValue();
        } else {
            return super.hashCode();
        }
    }

    public void channelReadComplete(ChannelHandlerContext ctx) {
        // No try block here: a throwable from the function or the superclass propagates as is. The
        // same holds for the other dispatches written without a try.
        Object fn = RT.get(fnMap, "channelReadComplete");
        if(fn != null) {
            ((IFn)fn).invoke(this, ctx);
        } else {
            super.channelReadComplete(ctx);
        }
    }

    public void channelInactive(ChannelHandlerContext ctx) {
        try {
            Object fn = RT.get(fnMap, "channelInactive");
            if(fn != null) {
                ((IFn)fn).invoke(this, ctx);
            } else {
                super.channelInactive(ctx);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void onWriteChanged(ChannelHandlerContext ctx) {
        try {
            Object fn = RT.get(fnMap, "onWriteChanged");
            if(fn != null) {
                ((IFn)fn).invoke(this, ctx);
            } else {
                super.onWriteChanged(ctx);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void handlerAdded(ChannelHandlerContext ctx) {
        Object fn = RT.get(fnMap, "handlerAdded");
        if(fn != null) {
            ((IFn)fn).invoke(this, ctx);
        } else {
            super.handlerAdded(ctx);
        }
    }

    public void channelActive(ChannelHandlerContext ctx) {
        try {
            Object fn = RT.get(fnMap, "channelActive");
            if(fn != null) {
                ((IFn)fn).invoke(this, ctx);
            } else {
                super.channelActive(ctx);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void read(ChannelHandlerContext ctx) {
        // The function is called with this and ctx only. On the mapped path, nothing here calls
        // ctx.read, so the request goes on only if the function does so.
        Object fn = RT.get(fnMap, "read");
        if(fn != null) {
            ((IFn)fn).invoke(this, ctx);
        } else {
            super.read(ctx);
        }
    }

    /**
     * evt is passed as a plain Object with no check, so the function must tell event types apart
     * itself.
     */
    public void userEventTriggered(ChannelHandlerContext ctx
     , Object evt) {
        try {
            Object fn = RT.get(fnMap, "userEventTriggered");
            if(fn != null) {
                ((IFn)fn).invoke(this
                        , ctx
                        , evt);
            } else {
                super.userEventTriggered(ctx
                        , evt);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void handlerRemoved(ChannelHandlerContext ctx) {
        Object fn = RT.get(fnMap, "handlerRemoved");
        if(fn != null) {
            ((IFn)fn).invoke(this, ctx);
        } else {
            super.handlerRemoved(ctx);
        }
    }

    public void onUnreg(ChannelHandlerContext ctx) {
        try {
            Object fn = RT.get(fnMap, "onUnreg");
            if(fn != null) {
                ((IFn)fn).invoke(this, ctx);
            } else {
                super.onUnreg(ctx);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void channelWritabilityChanged(ChannelHandlerContext ctx) {
        try {
            Object fn = RT.get(fnMap, "channelWritabilityChanged");
            if(fn != null) {
                ((IFn)fn).invoke(this, ctx);
            } else {
                super.channelWritabilityChanged(ctx);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Object clone() {
        try {
            Object fn = RT.get(fnMap, "clone");
            if(fn != null) {
                return ((IFn)fn).invoke(this);
            } else {
                // super.clone declares CloneNotSupportedException, which the try sends out through
                // rethrow unchanged.
                return super.clone();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void exceptionCaught(ChannelHandlerContext ctx
     , Throwable err) {
        try {
            // err is handed over as an argument. If the function itself throws, that new
            // throwable, not err, is what leaves through rethrow.
            Object fn = RT.get(fnMap, "exceptionCaught");
            if(fn != null) {
                ((IFn)fn).invoke(this
                        , ctx
                        , err);
            } else {
                super.exceptionCaught(ctx
                        , err);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The promise p goes to the function untouched. On the mapped path, completing or forwarding
     * it is up to the function, since nothing here touches it.
     */
    public void deregister(ChannelHandlerContext ctx
     , ChannelPromise p) {
        Object fn = RT.get(fnMap, "deregister");
        if(fn != null) {
            ((IFn)fn).invoke(this
                    , ctx
                    , p);
        } else {
            super.deregister(ctx
                    , p);
        }
    }

    public void connect(ChannelHandlerContext ctx
     , SocketAddress endpt
     , SocketAddress localEndpt
     , ChannelPromise p) {
        // Both addresses are passed exactly as received, with no null check, so the function must
        // handle a missing local address itself.
        Object fn = RT.get(fnMap, "connect");
        if(fn != null) {
            ((IFn)fn).invoke(this
                    , ctx
                    , endpt
                    , localEndpt
                    , p);
        } else {
            super.connect(ctx
                    , endpt
                    , localEndpt
                    , p);
        }
    }

    public void channelRegistered(ChannelHandlerContext ctx) {
        try {
            Object fn = RT.get(fnMap, "channelRegistered");
            if(fn != null) {
                ((IFn)fn).invoke(this, ctx);
            } else {
                super.channelRegistered(ctx);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public boolean equals(Object other) {
        Object fn = RT.get(fnMap, "equals");
        if(fn != null) {
            // The function must return a Boolean: nil throws NullPointerException and any other
            // type throws ClassCastException. other is passed as given, null included.
            return ((Boolean)((IFn)fn).invoke(this, other)).booleanValue();
        } else {
            return super.equals(other);
        }
    }

    public void close(ChannelHandlerContext ctx
     , ChannelPromise p) {
        Object fn = RT.get(fnMap, "close");
        // Like deregister, the promise is passed through, and the function owns its completion
        // when mapped.
        if(fn != null) {
            ((IFn)fn).invoke(this
                    , ctx
                    , p);
        } else {
            super.close(ctx
                    , p);
        }
    }

    public void write(ChannelHandlerContext ctx
     , Object msg
     , ChannelPromise p) {
        try {
            // Neither msg nor p is released, completed or forwarded here, so on the mapped path
            // those duties fall to the function.
            Object fn = RT.get(fnMap, "write");
            if(fn != null) {
                ((IFn)fn).invoke(this
                        , ctx
                        , msg
                        , p);
            } else {
                super.write(ctx
                        , msg
                        , p);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void flush(ChannelHandlerContext ctx) {
        Object fn = RT.get(fnMap, "flush");
        if(fn != null) {
            ((IFn)fn).invoke(this, ctx);
        } else {
            super.flush(ctx);
        }
    }

    public void onReg(ChannelHandlerContext ctx) {
        try {
            Object fn = RT.get(fnMap, "onReg");
            if(fn != null) {
                ((IFn)fn).invoke(this, ctx);
            } else {
                super.onReg(ctx);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void channelRead(ChannelHandlerContext ctx
     , Object msg) {
        try {
            // Looks up channelRead, not onRead or readMsg. The three keys are independent, so
            // mapping one leaves the others on the superclass path.
            Object fn = RT.get(fnMap, "channelRead");
            if(fn != null) {
                ((IFn)fn).invoke(this
                        , ctx
                        , msg);
            } else {
                super.channelRead(ctx
                        , msg);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void ensureNotSharable() {
        // The function receives only this and returns nothing used. Without a mapping, the
        // superclass check runs.
        Object fn = RT.get(fnMap, "ensureNotSharable");
        if(fn != null) {
            ((IFn)fn).invoke(this);
        } else {
            super.ensureNotSharable();
        }
    }

    public void bind(ChannelHandlerContext ctx
     , SocketAddress endpt
     , ChannelPromise p) {
        Object fn = RT.get(fnMap, "bind");
        if(fn != null) {
            ((IFn)fn).invoke(this
                    , ctx
                    , endpt
                    , p);
        } else {
            super.bind(ctx
                    , endpt
                    , p);
        }
    }

    public void onActive(ChannelHandlerContext ctx) {
        try {
            Object fn = RT.get(fnMap, "onActive");
            if(fn != null) {
                ((IFn)fn).invoke(this, ctx);
            } else {
                super.onActive(ctx);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void onRead(ChannelHandlerContext ctx
     , Object msg) {
        try {
            Object fn = RT.get(fnMap, "onRead");
            if(fn != null) {
                ((IFn)fn).invoke(this
                        , ctx
                        , msg);
            } else {
                super.onRead(ctx
                        , msg);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void onWrite(ChannelHandlerContext ctx
     , Object msg
     , ChannelPromise p) {
        try {
            // Shares nothing with the write key: mapping write does not change what onWrite does,
            // and each needs its own entry.
            Object fn = RT.get(fnMap, "onWrite");
            if(fn != null) {
                ((IFn)fn).invoke(this
                        , ctx
                        , msg
                        , p);
            } else {
                super.onWrite(ctx
                        , msg
                        , p);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void readMsg(ChannelHandlerContext ctx
     , Object obj) {
        try {
            Object fn = RT.get(fnMap, "readMsg");
            if(fn != null) {
                ((IFn)fn).invoke(this
                        , ctx
                        , obj);
            } else {
                super.readMsg(ctx
                        , obj);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void disconnect(ChannelHandlerContext ctx
     , ChannelPromise p) {
        Object fn = RT.get(fnMap, "disconnect");
        if(fn != null) {
            ((IFn)fn).invoke(this
                    , ctx
                    , p);
        } else {
            super.disconnect(ctx
                    , p);
        }
    }

    public String toString() {
        Object fn = RT.get(fnMap, "toString");
        if(fn != null) {
            // The result is cast to String, so nil gives null and any other type throws
            // ClassCastException.
            return ((String)((IFn)fn).invoke(this));
        } else {
            return super.toString();
        }
    }

    // rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException
        rethrow(Throwable throwable)
            throws T {
        // The unchecked cast is erased, so the original throwable leaves as is. The
        // RuntimeException return lets callers end each catch with throw rethrow(t).
        throw (T)throwable;
    }

    /**
     * volatile, so a map installed on one thread is seen by the thread running the next handler
     * call; the persistent map itself is never changed in place.
     */
    private volatile IPersistentMap fnMap;
}
