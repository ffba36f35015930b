/*
 * Subclasses PipelineConfigurator so that each overridden method can be replaced at run time by a
 * Clojure function, looked up by method name in a persistent map. Each override reads the volatile
 * fnMap. If it finds an entry, it calls that function with this object as the first argument,
 * followed by the method's own arguments. Otherwise it falls back to the superclass, except
 * onInitChannel, which throws. __initClojureFnMappings must run before __updateClojureFnMappings,
 * because updating conses onto the existing map.
 */
package quaderen.nettio.iniz.proxy$quaderen.nettio;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import quaderen.nettio.PipelineConfigurator;

@SuppressWarnings({"rawtypes", "unchecked", "UnusedDeclaration"})
public class PipelineConfigurator$ff19274a extends PipelineConfigurator implements IProxy {

    // Volatile so that a map swapped in from one thread is seen by the event-loop threads on their
    // next lookup. Keys are method-name strings and values are functions taking this object first.
    private volatile IPersistentMap fnMap;

    public void __initClojureFnMappings(IPersistentMap m) {
        this.fnMap = m;
    }

    public void __updateClojureFnMappings(IPersistentMap m) {
        // cons merges the given map's entries into the current map, and an entry with the same
        // name replaces the earlier function. If fnMap is still null this call fails.
        this.fnMap = (IPersistentMap) fnMap.cons(m);
    }

    public IPersistentMap __getClojureFnMappings() {
        return fnMap;
    }

    @Override
    public void channelInactive(io.netty.channel.ChannelHandlerContext ctx) {
        // A missing key yields null, which selects the superclass behaviour; the callbacks below
        // repeat this pattern.
        Object fn = RT.get(fnMap, "channelInactive");
        if (fn != null)
            ((IFn) fn).invoke(this, ctx);
        else
            super.channelInactive(ctx);
    }

    @Override
    public boolean equals(Object obj) {
        Object fn = RT.get(fnMap, "equals");
        if (fn != null)
            return ((Boolean) ((IFn) fn).invoke(this, obj)).booleanValue();
        else
            return super.equals(obj);
    }

    @Override
    public void channelWritabilityChanged(io.netty.channel.ChannelHandlerContext ctx) {
        Object fn = RT.get(fnMap, "channelWritabilityChanged");
        if (fn != null)
            ((IFn) fn).invoke(this, ctx);
        else
            super.channelWritabilityChanged(ctx);
    }

    @Override
    public boolean isSharable() {
        Object fn = RT.get(fnMap, "isSharable");
        if (fn != null)
            return ((Boolean) ((IFn) fn).invoke(this)).booleanValue();
        else
            return super.isSharable();
    }

    @Override
    public void userEventTriggered(io.netty.channel.ChannelHandlerContext ctx, Object evt) {
        Object fn = RT.get(fnMap, "userEventTriggered");
        if (fn != null)
            ((IFn) fn).invoke(this, ctx, evt);
        else
            super.userEventTriggered(ctx, evt);
    }

    @Override
    public void initChannel(io.netty.channel.Channel ch) {
        // The catch hands any throwable, checked or not, to rethrow unchanged, because this
        // signature declares no checked exceptions.
        try {
            Object fn = RT.get(fnMap, "initChannel");
            if (fn != null)
                ((IFn) fn).invoke(this, ch);
            else
                super.initChannel(ch);
        } catch (Throwable t) {
            // rethrow never returns. The throw here only lets the method end without a value on
            // this path.
            throw rethrow(t);
        }
    }

    @Override
    public void channelRead(io.netty.channel.ChannelHandlerContext ctx, Object msg) {
        Object fn = RT.get(fnMap, "channelRead");
        if (fn != null)
            ((IFn) fn).invoke(this, ctx, msg);
        else
            super.channelRead(ctx, msg);
    }

    @Override
    public void onError(io.netty.channel.ChannelHandlerContext ctx, Throwable err) {
        Object fn = RT.get(fnMap, "onError");
        if (fn != null)
            ((IFn) fn).invoke(this, ctx, err);
        else
            super.onError(ctx, err);
    }

    @Override
    public void ensureNotSharable() {
        Object fn = RT.get(fnMap, "ensureNotSharable");
        if (fn != null)
            ((IFn) fn).invoke(this);
        else
            super.ensureNotSharable();
    }

    @Override
    public Object clone() {
        try {
            Object fn = RT.get(fnMap, "clone");
            // The function's result is returned uncast, so it can be any object, including nil.
            if (fn != null)
                return ((IFn) fn).invoke(this);
            else
                return super.clone();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String toString() {
        Object fn = RT.get(fnMap, "toString");
        // A non-String result fails the cast with ClassCastException, while nil passes through as
        // null.
        if (fn != null)
            return (String) ((IFn) fn).invoke(this);
        else
            return super.toString();
    }

    @Override
    public void channelReadComplete(io.netty.channel.ChannelHandlerContext ctx) {
        Object fn = RT.get(fnMap, "channelReadComplete");
        if (fn != null)
            ((IFn) fn).invoke(this, ctx);
        else
            super.channelReadComplete(ctx);
    }

    @Override
    public void handlerAdded(io.netty.channel.ChannelHandlerContext ctx) {
        try {
            Object fn = RT.get(fnMap, "handlerAdded");
            if (fn != null)
                ((IFn) fn).invoke(this, ctx);
            else
                super.handlerAdded(ctx);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public int hashCode() {
        Object fn = RT.get(fnMap, "hashCode");
        // Any Number result is accepted and narrowed with intValue, so a Long hash of 4294967297
        // becomes 1.
        if (fn != null)
            return ((Number) ((IFn) fn).invoke(this)).intValue();
        else
            return super.hashCode();
    }

    @Override
    public void exceptionCaught(io.netty.channel.ChannelHandlerContext ctx, Throwable cause) {
        try {
            // Errors raised by a replacement handler, or by the superclass, propagate unchanged
            // rather than being wrapped.
            Object fn = RT.get(fnMap, "exceptionCaught");
            if (fn != null)
                ((IFn) fn).invoke(this, ctx, cause);
            else
                super.exceptionCaught(ctx, cause);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void channelActive(io.netty.channel.ChannelHandlerContext ctx) {
        Object fn = RT.get(fnMap, "channelActive");
        if (fn != null)
            ((IFn) fn).invoke(this, ctx);
        else
            super.channelActive(ctx);
    }

    @Override
    public void handlerRemoved(io.netty.channel.ChannelHandlerContext ctx) {
        Object fn = RT.get(fnMap, "handlerRemoved");
        if (fn != null)
            ((IFn) fn).invoke(this, ctx);
        else
            super.handlerRemoved(ctx);
    }

    @Override
    public void channelUnregistered(io.netty.channel.ChannelHandlerContext ctx) {
        Object fn = RT.get(fnMap, "channelUnregistered");
        if (fn != null)
            ((IFn) fn).invoke(this, ctx);
        else
            super.channelUnregistered(ctx);
    }

    @Override
    public void onHandlerAdded(io.netty.channel.ChannelHandlerContext ctx) {
        // Resolved separately from handlerAdded, so replacing one of them leaves the other's
        // lookup untouched.
        Object fn = RT.get(fnMap, "onHandlerAdded");
        if (fn != null)
            ((IFn) fn).invoke(this, ctx);
        else
            super.onHandlerAdded(ctx);
    }

    @Override
    public void onInitChannel(io.netty.channel.ChannelPipeline pipeline) {
        Object fn = RT.get(fnMap, "onInitChannel");
        // There is no superclass fallback here, so a map lacking an onInitChannel entry makes
        // every call throw UnsupportedOperationException.
        if (fn != null)
            ((IFn) fn).invoke(this, pipeline);
        else
            throw new UnsupportedOperationException(
                "onInitChannel");
    }

    // Rethrows any throwable unchecked, so checked exceptions pass through undeclared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as-is, whatever its actual type.
        throw (T) thrown;
    }

}
