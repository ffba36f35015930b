/*
 * Subclasses Netty's ApplicationProtocolNegotiationHandler so that each overridden callback can be
 * swapped at run time for a Clojure function. Every method reads the volatile __clojureFnMap and
 * looks up a function under its own method name as a string key. If one is found, it calls that
 * function with this proxy followed by the method's arguments; otherwise it falls through to the
 * superclass. __initClojureFnMappings sets the table and __updateClojureFnMappings merges into it,
 * so init must run before any update. configurePipeline has no superclass fallback and needs a
 * mapped function.
 */
package quaderen.nettio.client.proxy$io.netty.handler.ssl;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;
import clojure.lang.Util;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.ssl.ApplicationProtocolNegotiationHandler;

/**
 * A proxy class to allow dynamically overriding of protected/public methods
 * in concrete subclasses. Implements IProxy to
 * allow the proxied methods behaviour to be changed after instantiation by
 * assoc'ing fns to a map.
 */
public class ApplicationProtocolNegotiationHandler$ff19274a extends ApplicationProtocolNegotiationHandler implements IProxy {
  /**
   * Function table keyed by method name. It is volatile so a table installed from one thread is
   * seen by the event-loop thread on its next lookup. Before it is set it is null, and RT.get on
   * null yields null, so every method except configurePipeline then behaves like the superclass.
   */
  private volatile IPersistentMap __clojureFnMap;

    
    /**
     * Passes fallbackProtocol unchanged to the superclass; the function table stays null until
     * __initClojureFnMappings runs.
     */
    public ApplicationProtocolNegotiationHandler$ff19274a(final String fallbackProtocol) {
        super(fallbackProtocol);
    }
    
    /**
     * Replaces the whole table, discarding every earlier mapping.
     */
    public void __initClojureFnMappings(final IPersistentMap m) {
        __clojureFnMap = m;
    }
    
    /**
     * Merges m into the current table through cons, so keys in m replace same-named entries and
     * all others stay; a table holding channelRead and toString, updated with a map holding a new
     * toString, keeps channelRead and gets the new toString. The current table must be non-null,
     * so __initClojureFnMappings has to come first.
     */
    public void __updateClojureFnMappings(final IPersistentMap m) {
        __clojureFnMap = (IPersistentMap)((IPersistentCollection)__clojureFnMap).cons(m);
    }
    
    public IPersistentMap __getClojureFnMappings() {
        return __clojureFnMap;
    }
    
    public void channelActive(final ChannelHandlerContext context) {
        try {
        // The lookup is repeated on every call, so a function added to the table later takes
        // effect on the next event without rebuilding the handler.
        IFn f = (IFn)RT.get(__clojureFnMap, "channelActive");
        if (f != null)
            f.invoke(this, context);
        else
            super.channelActive(context);
        }catch(Throwable ex) { throw Util.sneakyThrow(ex); }
    }
    
    public void channelRead(final ChannelHandlerContext context, final Object msg) {
        try {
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
        // This method has no sneakyThrow wrapper; the mapped function's result is cast to String,
        // so it must return a String or nil.
        IFn f = (IFn)RT.get(__clojureFnMap, "toString");
        return (String)((f != null) ? f.invoke(this) : super.toString());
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
    
    public void handlerAdded(final ChannelHandlerContext context) {
        try {
        IFn f = (IFn)RT.get(__clojureFnMap, "handlerAdded");
        if (f != null)
            f.invoke(this, context);
        else
            super.handlerAdded(context);
        }catch(Throwable ex) { throw Util.sneakyThrow(ex); }
    }
    
    public int hashCode() {
        IFn f = (IFn)RT.get(__clojureFnMap, "hashCode");
        // The mapped function's result is cast to Number and narrowed with intValue, so returning
        // 4294967301 (2^32 + 5) yields hash code 5.
        return (f != null) ? ((Number)f.invoke(this)).intValue() : super.hashCode();
    }
    
    public void ensureNotSharable() {
        IFn f = (IFn)RT.get(__clojureFnMap, "ensureNotSharable");
        if (f != null)
            f.invoke(this);
        else
            super.ensureNotSharable();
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
        try {
        IFn f = (IFn)RT.get(__clojureFnMap, "channelReadComplete");
        if (f != null)
            f.invoke(this, context);
        else
            super.channelReadComplete(context);
        }catch(Throwable ex) { throw Util.sneakyThrow(ex); }
    }
    
    public Object clone() {
        try {
        IFn f = (IFn)RT.get(__clojureFnMap, "clone");
        // A mapped function's result is returned as is; otherwise Object.clone runs, and a
        // CloneNotSupportedException from it is rethrown unchanged by sneakyThrow.
        return f != null ? f.invoke(this) : super.clone();
        }catch(Throwable ex) { throw Util.sneakyThrow(ex); }
    }
    
    public void handlerRemoved(final ChannelHandlerContext context) {
        try {
        IFn f = (IFn)RT.get(__clojureFnMap, "handlerRemoved");
        if (f != null)
            f.invoke(this, context);
        else
            super.handlerRemoved(context);
        }catch(Throwable ex) { throw Util.sneakyThrow(ex); }
    }
    
    public boolean isSharable() {
        IFn f = (IFn)RT.get(__clojureFnMap, "isSharable");
        // The result is unboxed through a Boolean cast, so a mapped function must return true or
        // false; any other type fails the cast.
        return (boolean)((f != null) ? f.invoke(this) : super.isSharable());
    }
    
    public boolean equals(final Object other) {
        IFn f = (IFn)RT.get(__clojureFnMap, "equals");
        // The mapped function receives the proxy and the other object, and its result must be a
        // Boolean for the unboxing cast to succeed.
        return (boolean)((f != null) ? f.invoke(this, other) : super.equals(other));
    }
    
    public void handshakeFailure(final ChannelHandlerContext context, final Throwable cause) {
        try {
        IFn f = (IFn)RT.get(__clojureFnMap, "handshakeFailure");
        if (f != null)
            f.invoke(this, context, cause);
        else
            super.handshakeFailure(context, cause);
        }catch(Throwable ex) { throw Util.sneakyThrow(ex); }
    }
    
    /**
     * The superclass declares this method abstract, so there is nothing to fall back on. Without a
     * mapped configurePipeline function, each call throws UnsupportedOperationException naming the
     * method. The function receives the proxy, the context and the negotiated protocol string.
     */
    public void configurePipeline(final ChannelHandlerContext context, final String protocol) {
        IFn f = (IFn)RT.get(__clojureFnMap, "configurePipeline");
        if (f != null) {
            f.invoke(this, context, protocol);
        } else
            throw new UnsupportedOperationException("configurePipeline");
    }
}
