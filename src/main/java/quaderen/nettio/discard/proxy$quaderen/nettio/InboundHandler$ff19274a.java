/*
 * Subclasses quaderen.nettio.InboundHandler so that its Netty inbound callbacks and its own
 * on-prefixed and readMsg hooks can each be replaced by a Clojure function at run time. Each
 * method reads the volatile __clojureFnMap and looks up a function under its own name. If one is
 * found, it calls that function with this proxy followed by the method's arguments; otherwise it
 * delegates to InboundHandler. Until __initClojureFnMappings sets the table, every method
 * delegates. __updateClojureFnMappings merges into that table and needs it set first.
 */
package quaderen.nettio.discard.proxy$quaderen.nettio;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;
import clojure.lang.Util;

import quaderen.nettio.InboundHandler;

import io.netty.channel.ChannelHandlerContext;

/**
 * A proxy class to allow dynamically overriding of protected/public methods
 * in concrete subclasses. Implements IProxy to
 * allow the proxied methods behaviour to be changed after instantiation by
 * assoc'ing fns to a map.
 */
public class InboundHandler$ff19274a extends InboundHandler implements IProxy {
  /**
   * Function table keyed by method-name strings. It is volatile so a table replaced on another
   * thread is visible on the next lookup. It is null until initialized, and RT.get on null returns
   * null, so every call then reaches InboundHandler.
   */
  private volatile IPersistentMap __clojureFnMap;

    /**
     * Uses InboundHandler's no-argument constructor; the function table starts out null.
     */
    public InboundHandler$ff19274a() {
    }
    
    /**
     * Hands flag unchanged to InboundHandler's one-argument constructor; the function table starts
     * out null.
     */
    public InboundHandler$ff19274a(final boolean flag) {
        super(flag);
    }
    
    /**
     * Installs m as the whole table, replacing any mappings set before.
     */
    public void __initClojureFnMappings(final IPersistentMap m) {
        __clojureFnMap = m;
    }
    
    /**
     * Conses m onto the current table, so entries in m overwrite same-named keys and leave the
     * rest. For example, a table with onActive updated with a map holding readMsg ends up holding
     * both. Calling this before __initClojureFnMappings fails because the current table is still
     * null.
     */
    public void __updateClojureFnMappings(final IPersistentMap m) {
        __clojureFnMap = (IPersistentMap)((IPersistentCollection)__clojureFnMap).cons(m);
    }
    
    /**
     * Returns the table as currently held, which is null before initialization.
     */
    public IPersistentMap __getClojureFnMappings() {
        return __clojureFnMap;
    }
    
    public void channelActive(final ChannelHandlerContext context) {
        // The try block routes any Throwable from the mapped function or the superclass through
        // Util.sneakyThrow, which rethrows it unchanged, checked exceptions included, without a
        // throws clause.
        try {
        IFn f = (IFn)RT.get(__clojureFnMap, "channelActive");
        if (f != null)
            f.invoke(this, context);
        else
            super.channelActive(context);
        }catch(Throwable ex) { throw Util.sneakyThrow(ex); }
    }
    
    public void channelRead(final ChannelHandlerContext context, final Object msg) {
        try {
        // A mapped channelRead replaces the superclass call entirely, so whatever InboundHandler's
        // channelRead does only happens if the mapped function does it itself.
        IFn f = (IFn)RT.get(__clojureFnMap, "channelRead");
        if (f != null)
            f.invoke(this, context, msg);
        else
            super.channelRead(context, msg);
        }catch(Throwable ex) { throw Util.sneakyThrow(ex); }
    }
    
    public void channelWritabilityChanged(final ChannelHandlerContext context) {
        try {
        IFn f = (IFn)RT.get(__clojureFnMap, "channelWritabilityChanged");
        if (f != null)
            f.invoke(this, context);
        else
            super.channelWritabilityChanged(context);
        }catch(Throwable ex) { throw Util.sneakyThrow(ex); }
    }
    
    public void userEventTriggered(final ChannelHandlerContext context, final Object evt) {
        try {
        IFn f = (IFn)RT.get(__clojureFnMap, "userEventTriggered");
        if (f != null)
            f.invoke(this, context, evt);
        else
            super.userEventTriggered(context, evt);
        }catch(Throwable ex) { throw Util.sneakyThrow(ex); }
    }
    
    public String toString() {
        IFn f = (IFn)RT.get(__clojureFnMap, "toString");
        return (String)((f != null) ? f.invoke(this) : super.toString());
    }
    
    public void readMsg(final ChannelHandlerContext context, final Object msg) {
        try {
        // Looked up under its own key, separate from channelRead, so mapping one name leaves the
        // other method's behaviour unchanged.
        IFn f = (IFn)RT.get(__clojureFnMap, "readMsg");
        if (f != null)
            f.invoke(this, context, msg);
        else
            super.readMsg(context, msg);
        }catch(Throwable ex) { throw Util.sneakyThrow(ex); }
    }
    
    public void channelUnregistered(final ChannelHandlerContext context) {
        try {
        IFn f = (IFn)RT.get(__clojureFnMap, "channelUnregistered");
        if (f != null)
            f.invoke(this, context);
        else
            super.channelUnregistered(context);
        }catch(Throwable ex) { throw Util.sneakyThrow(ex); }
    }
    
    public void exceptionCaught(final ChannelHandlerContext context, final Throwable cause) {
        try {
        IFn f = (IFn)RT.get(__clojureFnMap, "exceptionCaught");
        if (f != null)
            f.invoke(this, context, cause);
        else
            super.exceptionCaught(context, cause);
        }catch(Throwable ex) { throw Util.sneakyThrow(ex); }
    }
    
    public void onReg(final ChannelHandlerContext context) {
        try {
        // onReg has its own key, distinct from channelRegistered; a function under one name does
        // not affect calls to the other.
        IFn f = (IFn)RT.get(__clojureFnMap, "onReg");
        if (f != null)
            f.invoke(this, context);
        else
            super.onReg(context);
        }catch(Throwable ex) { throw Util.sneakyThrow(ex); }
    }
    
    public void handlerAdded(final ChannelHandlerContext context) {
        // Unlike most callbacks here, this one has no sneakyThrow wrapper; whatever the mapped
        // function or superclass throws propagates as is.
        IFn f = (IFn)RT.get(__clojureFnMap, "handlerAdded");
        if (f != null)
            f.invoke(this, context);
        else
            super.handlerAdded(context);
    }
    
    public void onActive(final ChannelHandlerContext context) {
        try {
        IFn f = (IFn)RT.get(__clojureFnMap, "onActive");
        if (f != null)
            f.invoke(this, context);
        else
            super.onActive(context);
        }catch(Throwable ex) { throw Util.sneakyThrow(ex); }
    }
    
    public int hashCode() {
        IFn f = (IFn)RT.get(__clojureFnMap, "hashCode");
        // The mapped function's result is cast to Number and narrowed by intValue, so a returned
        // 4294967301 gives a hash code of 5.
        return (f != null) ? ((Number)f.invoke(this)).intValue() : super.hashCode();
    }
    
    public void ensureNotSharable() {
        IFn f = (IFn)RT.get(__clojureFnMap, "ensureNotSharable");
        if (f != null)
            f.invoke(this);
        else
            super.ensureNotSharable();
    }
    
    public void onInactive(final ChannelHandlerContext context) {
        try {
        // onInactive has its own key, distinct from channelInactive, so each can be mapped or left
        // to the superclass independently.
        IFn f = (IFn)RT.get(__clojureFnMap, "onInactive");
        if (f != null)
            f.invoke(this, context);
        else
            super.onInactive(context);
        }catch(Throwable ex) { throw Util.sneakyThrow(ex); }
    }
    
    public void channelInactive(final ChannelHandlerContext context) {
        try {
        IFn f = (IFn)RT.get(__clojureFnMap, "channelInactive");
        if (f != null)
            f.invoke(this, context);
        else
            super.channelInactive(context);
        }catch(Throwable ex) { throw Util.sneakyThrow(ex); }
    }
    
    public void channelRegistered(final ChannelHandlerContext context) {
        try {
        IFn f = (IFn)RT.get(__clojureFnMap, "channelRegistered");
        if (f != null)
            f.invoke(this, context);
        else
            super.channelRegistered(context);
        }catch(Throwable ex) { throw Util.sneakyThrow(ex); }
    }
    
    public void channelReadComplete(final ChannelHandlerContext context) {
        // Like handlerAdded and handlerRemoved, this callback has no try block, so exceptions are
        // not passed through sneakyThrow.
        IFn f = (IFn)RT.get(__clojureFnMap, "channelReadComplete");
        if (f != null)
            f.invoke(this, context);
        else
            super.channelReadComplete(context);
    }
    
    public Object clone() {
        try {
        IFn f = (IFn)RT.get(__clojureFnMap, "clone");
        // A mapped function's result is returned unchanged; otherwise the superclass clone runs,
        // and a CloneNotSupportedException from Object.clone is rethrown as is.
        return f != null ? f.invoke(this) : super.clone();
        }catch(Throwable ex) { throw Util.sneakyThrow(ex); }
    }
    
    public void onUnreg(final ChannelHandlerContext context) {
        try {
        IFn f = (IFn)RT.get(__clojureFnMap, "onUnreg");
        if (f != null)
            f.invoke(this, context);
        else
            super.onUnreg(context);
        }catch(Throwable ex) { throw Util.sneakyThrow(ex); }
    }
    
    public void handlerRemoved(final ChannelHandlerContext context) {
        IFn f = (IFn)RT.get(__clojureFnMap, "handlerRemoved");
        if (f != null)
            f.invoke(this, context);
        else
            super.handlerRemoved(context);
    }
    
    public boolean isSharable() {
        IFn f = (IFn)RT.get(__clojureFnMap, "isSharable");
        // The result goes through a Boolean cast and unboxing, so a mapped function must return
        // true or false; nil or another type makes the call throw.
        return (boolean)((f != null) ? f.invoke(this) : super.isSharable());
    }
    
    public boolean equals(final Object other) {
        IFn f = (IFn)RT.get(__clojureFnMap, "equals");
        // The mapped function gets the proxy and the compared object, and must return a Boolean
        // for the cast to succeed.
        return (boolean)((f != null) ? f.invoke(this, other) : super.equals(other));
    }
    
    public void onWriteChanged(final ChannelHandlerContext context) {
        try {
        // onWriteChanged has its own key, separate from channelWritabilityChanged, so mapping one
        // of them leaves the other calling the superclass.
        IFn f = (IFn)RT.get(__clojureFnMap, "onWriteChanged");
        if (f != null)
            f.invoke(this, context);
        else
            super.onWriteChanged(context);
        }catch(Throwable ex) { throw Util.sneakyThrow(ex); }
    }
}
