/*
 * Subclasses the project's InboundHandler so each listed method can be replaced at runtime by a
 * Clojure fn keyed by method name in a volatile persistent map. This covers the Netty callbacks
 * and also the class's own hooks such as readMsg, onReg, onActive and onWriteChanged. After
 * construction the map is installed with __initClojureFnMappings and merged into with
 * __updateClojureFnMappings. None of the overrides declares a checked exception, so most run their
 * lookup and call inside a try block whose catch hands any throwable to sneakyThrow, which
 * rethrows it to the Netty caller. The rest dispatch the same way without that wrapper.
 */
package quaderen.nettio.snoop.proxy$quaderen.nettio;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import quaderen.nettio.InboundHandler;

import io.netty.channel.ChannelHandlerContext;

// Each override calls the fn mapped under its method name, or falls back to the superclass.
public class InboundHandler$ff19274a
    extends InboundHandler
    implements IProxy {

    /**
     * The flag is forwarded unchanged to the superclass constructor; either constructor leaves the
     * fn map null until __initClojureFnMappings runs.
     */
    public InboundHandler$ff19274a(boolean flag)
    {
        super(flag);
    }

    public InboundHandler$ff19274a()
    {
        super();
    }

    public void __initClojureFnMappings(IPersistentMap m) {
        // Replaces the map outright. __updateClojureFnMappings dereferences the field, so this
        // call has to come first.
        __clojureFnMap = m;
    }

    public void __updateClojureFnMappings(IPersistentMap m) {
        // Entries of m override same-named entries: consing a map of onReg to g onto one mapping
        // onReg to f and readMsg to h leaves onReg bound to g and keeps readMsg bound to h.
        __clojureFnMap = (IPersistentMap)__clojureFnMap.cons(m);
    }

    public IPersistentMap __getClojureFnMappings() {
        return __clojureFnMap;
    }
    /**
     * Volatile so a map set on one thread is visible to the thread invoking the handler callbacks.
     */
    private volatile IPersistentMap __clojureFnMap;

    public  void channelActive(ChannelHandlerContext ctx) {
        try {
            Object f = RT.get(__clojureFnMap,"channelActive");

            if(f != null)
            ((IFn)f).invoke(this,ctx);
            else super.channelActive(ctx );
        } catch (Throwable t) {
            // Catching Throwable also covers checked exceptions from the fn or the superclass;
            // they leave this method as the same object, not wrapped in a RuntimeException.
            throw sneakyThrow(t);
        }
    }

    public  void channelRead(ChannelHandlerContext ctx, Object msg) {
        try {
            Object f = RT.get(__clojureFnMap,"channelRead");

            if(f != null)
            ((IFn)f).invoke(this,ctx,msg);
            else super.channelRead(ctx,msg );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public  void channelWritabilityChanged(ChannelHandlerContext ctx) {
        try {
            Object f = RT.get(__clojureFnMap,"channelWritabilityChanged");

            if(f != null)
            ((IFn)f).invoke(this,ctx);
            else super.channelWritabilityChanged(ctx );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public  void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
        try {
            Object f = RT.get(__clojureFnMap,"userEventTriggered");

            if(f != null)
            ((IFn)f).invoke(this,ctx,evt);
            else super.userEventTriggered(ctx,evt );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public String toString()
    {
        Object f = RT.get(__clojureFnMap,"toString");

        if(f != null)
        return (String)((IFn)f).invoke(this);
        return super.toString();
    }

    public  void readMsg(ChannelHandlerContext ctx,Object msg)
    {
        try {
            Object f = RT.get(__clojureFnMap,"readMsg");

            if(f != null)
            ((IFn)f).invoke(this,ctx,msg);
            else super.readMsg(ctx,msg );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public  void channelUnregistered(ChannelHandlerContext ctx) {
        try {
            Object f = RT.get(__clojureFnMap,"channelUnregistered");

            if(f != null)
            ((IFn)f).invoke(this,ctx);
            else super.channelUnregistered(ctx );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public  void exceptionCaught(ChannelHandlerContext ctx,Throwable cause) {
        try {
            Object f = RT.get(__clojureFnMap,"exceptionCaught");

            if(f != null)
            ((IFn)f).invoke(this,ctx,cause);
            else super.exceptionCaught(ctx,cause );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public  void onReg(ChannelHandlerContext ctx) {
        try {
            Object f = RT.get(__clojureFnMap,"onReg");

            if(f != null)
                ((IFn)f).invoke(this,ctx);
            else super.onReg(ctx );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public  void handlerAdded(ChannelHandlerContext ctx) {
        // This override has no try block, so whatever the fn or the superclass throws propagates
        // directly.
        Object f = RT.get(__clojureFnMap,"handlerAdded");

        if(f != null)
        ((IFn)f).invoke(this,ctx);
        else super.handlerAdded(ctx );
    }

    public  void onActive(ChannelHandlerContext ctx) {
        try {
            Object f = RT.get(__clojureFnMap,"onActive");

            if(f != null)
            ((IFn)f).invoke(this,ctx);
            else super.onActive(ctx );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public int hashCode()
    {
        Object f = RT.get(__clojureFnMap,"hashCode");

        // intValue truncates wider numbers: a fn returning the Long 8589934594 yields hash code 2.
        if(f != null)
        return ((Number)((IFn)f).invoke(this)).intValue();
        return super.hashCode();
    }

    public  void ensureNotSharable()
    {
        Object f = RT.get(__clojureFnMap,"ensureNotSharable");

        if(f != null)
        ((IFn)f).invoke(this);
        else super.ensureNotSharable();
    }

    public  void onInactive(ChannelHandlerContext ctx) {
        try {
            Object f = RT.get(__clojureFnMap,"onInactive");

            if(f != null) {
                ((IFn)f).invoke(this,ctx);
            }
            else
                super.onInactive(ctx );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public  void channelInactive(ChannelHandlerContext ctx) {
        
        try {
            Object f = RT.get(__clojureFnMap,"channelInactive");

            if(f != null)
            ((IFn)f).invoke(this,ctx);
            else super.channelInactive(ctx );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public  void channelRegistered(ChannelHandlerContext ctx) {
        try {
            Object f = RT.get(__clojureFnMap,"channelRegistered");

            if(f != null)
            ((IFn)f).invoke(this,ctx);
            else super.channelRegistered(ctx );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public  void channelReadComplete(ChannelHandlerContext ctx)
    {
        Object f = RT.get(__clojureFnMap,"channelReadComplete");

        if(f != null)
        ((IFn)f).invoke(this,ctx);
        else super.channelReadComplete(ctx );
    }

    public Object clone()
    {
        try {
            Object f = RT.get(__clojureFnMap,"clone");

            if(f != null)
                return ((IFn)f).invoke(this);
            // super.clone() may throw CloneNotSupportedException, which this override does not
            // declare; the catch below passes it on through sneakyThrow.
            return super.clone();
        } catch (Throwable t) {
            // Written as a throw so the compiler sees no path that falls off the end of a method
            // that must return an Object.
            throw sneakyThrow(t);
        }
    }

    public  void onUnreg(ChannelHandlerContext ctx)
    {
        try {
            Object f = RT.get(__clojureFnMap,"onUnreg");

            if(f != null)
                ((IFn)f).invoke(this,ctx);
            else super.onUnreg(ctx );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public  void handlerRemoved(ChannelHandlerContext ctx)
    {
        Object f = RT.get(__clojureFnMap,"handlerRemoved");

        if(f != null)
        ((IFn)f).invoke(this,ctx);
        else super.handlerRemoved(ctx );
    }

    public boolean isSharable()
    {
        Object f = RT.get(__clojureFnMap,"isSharable");

        // The cast unboxes a Boolean, so a fn returning nil makes this throw NullPointerException.
        if(f != null)
        return (boolean)((IFn)f).invoke(this);
        return super.isSharable();
    }

    public boolean equals(Object other)
    {
        Object f = RT.get(__clojureFnMap,"equals");

        // The fn must return a Boolean; the boolean cast unboxes it, so nil also ends in
        // NullPointerException.
        if(f != null)
        return (boolean)((IFn)f).invoke(this,other);
        return super.equals(other );
    }

    public  void onWriteChanged(ChannelHandlerContext ctx) {
        try {
            Object f = RT.get(__clojureFnMap,"onWriteChanged");

            if(f != null)
            ((IFn)f).invoke(this,ctx);
            else super.onWriteChanged(ctx );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is unchecked and erased, so it never fails at runtime. Callers infer T as
        // RuntimeException and need no throws clause, and the declared return type lets them write
        // throw so that flow analysis treats the call as ending the method.
        throw (T)t;
    }

}
