/*
 * Subclasses APNHttp2Handler so that each overridden method looks up a function stored under its
 * own name in a persistent map and, if one is found, calls it with this plus the method's
 * arguments; otherwise it runs the superclass version. The map is null until
 * __initClojureFnMappings runs, so until then every lookup misses and the handler behaves like its
 * superclass. cfgH2 is the one method with no superclass fallback.
 */
package quaderen.nettio.iniz.proxy$quaderen.nettio;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;
import clojure.lang.Util;

import quaderen.nettio.APNHttp2Handler;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPipeline;

/**
 * Implementing IProxy exposes the three mapping methods below, so code holding only the handler
 * can install, merge or read its function map.
 */
public class APNHttp2Handler$ff19274a extends APNHttp2Handler implements IProxy {
    /**
     * Each dispatching method reads this field once per call, so swapping the map never mixes two
     * maps within one call.
     */
    private volatile IPersistentMap __clojureFnMap;

    /**
     * Replaces the whole map; passing null, or a map without some method's name, sends that method
     * back to the superclass version.
     */
    public void __initClojureFnMappings(IPersistentMap mm) {
        this.__clojureFnMap = mm;
    }

    public void __updateClojureFnMappings(IPersistentMap mm) {
        // Adding a map to a persistent map merges its entries into a new map, and same-named keys
        // are replaced: {channelRead f} updated with {channelRead g, toString h} becomes
        // {channelRead g, toString h}. The field must already hold a map, since calling cons on
        // null throws NullPointerException.
        this.__clojureFnMap = (IPersistentMap) ((IPersistentCollection) this.__clojureFnMap).cons(mm);
    }

    public IPersistentMap __getClojureFnMappings() {
        return this.__clojureFnMap;
    }

    public void channelInactive(ChannelHandlerContext ctx) {
        // The lookup is by method name only; the function receives this and ctx, and whatever it
        // returns is dropped.
        Object temp_fnfinder = RT.get(this.__clojureFnMap, "channelInactive");
        if (temp_fnfinder != null) {
            ((IFn) temp_fnfinder).invoke(this, ctx);
        } else {
            super.channelInactive(ctx);
        }
    }

    public boolean equals(Object other) {
        Object temp_fnfinder = RT.get(this.__clojureFnMap, "equals");
        // The function's result is cast to Boolean before unboxing, so a non-Boolean result throws
        // ClassCastException and a nil result throws NullPointerException.
        return temp_fnfinder != null ? ((Boolean) ((IFn) temp_fnfinder).invoke(this, other)).booleanValue() : super.equals(other);
    }

    public void channelWritabilityChanged(ChannelHandlerContext ctx) {
        Object temp_fnfinder = RT.get(this.__clojureFnMap, "channelWritabilityChanged");
        if (temp_fnfinder != null) {
            ((IFn) temp_fnfinder).invoke(this, ctx);
        } else {
            super.channelWritabilityChanged(ctx);
        }
    }

    public boolean isSharable() {
        Object temp_fnfinder = RT.get(this.__clojureFnMap, "isSharable");
        // Same Boolean rule as equals: the mapped function must return true or false.
        return temp_fnfinder != null ? ((Boolean) ((IFn) temp_fnfinder).invoke(this)).booleanValue() : super.isSharable();
    }

    public void configurePipeline(ChannelHandlerContext ctx, String protocol) {
        // The try block lets a checked exception from the function or the superclass leave this
        // method without a throws clause; Util.sneakyThrow rethrows t unchanged, and the throw
        // keyword only satisfies Java's flow checks.
        try {
            Object temp_fnfinder = RT.get(this.__clojureFnMap, "configurePipeline");
            if (temp_fnfinder != null) {
                ((IFn) temp_fnfinder).invoke(this, ctx, protocol);
            } else {
                super.configurePipeline(ctx, protocol);
            }
        } catch (Throwable t) {
            throw Util.sneakyThrow(t);
        }
    }

    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
        Object temp_fnfinder = RT.get(this.__clojureFnMap, "userEventTriggered");
        if (temp_fnfinder != null) {
            ((IFn) temp_fnfinder).invoke(this, ctx, evt);
        } else {
            super.userEventTriggered(ctx, evt);
        }
    }

    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        Object temp_fnfinder = RT.get(this.__clojureFnMap, "channelRead");
        if (temp_fnfinder != null) {
            ((IFn) temp_fnfinder).invoke(this, ctx, msg);
        } else {
            super.channelRead(ctx, msg);
        }
    }

    public void ensureNotSharable() {
        Object temp_fnfinder = RT.get(this.__clojureFnMap, "ensureNotSharable");
        if (temp_fnfinder != null) {
            ((IFn) temp_fnfinder).invoke(this);
        } else {
            super.ensureNotSharable();
        }
    }

    public Object clone() {
        try {
            Object temp_fnfinder = RT.get(this.__clojureFnMap, "clone");
            // The function's result is returned as is, so a mapped clone may return any object; a
            // checked exception from super.clone passes out through the catch below.
            return temp_fnfinder != null ? ((IFn) temp_fnfinder).invoke(this) : super.clone();
        } catch (Throwable t) {
            throw Util.sneakyThrow(t);
        }
    }

    public String toString() {
        Object temp_fnfinder = RT.get(this.__clojureFnMap, "toString");
        // A nil result casts to null and is returned as null, with no fallback to the superclass.
        return temp_fnfinder != null ? (String) ((IFn) temp_fnfinder).invoke(this) : super.toString();
    }

    public void channelReadComplete(ChannelHandlerContext ctx) {
        Object temp_fnfinder = RT.get(this.__clojureFnMap, "channelReadComplete");
        if (temp_fnfinder != null) {
            ((IFn) temp_fnfinder).invoke(this, ctx);
        } else {
            super.channelReadComplete(ctx);
        }
    }

    public void channelRegistered(ChannelHandlerContext ctx) {
        Object temp_fnfinder = RT.get(this.__clojureFnMap, "channelRegistered");
        if (temp_fnfinder != null) {
            ((IFn) temp_fnfinder).invoke(this, ctx);
        } else {
            super.channelRegistered(ctx);
        }
    }

    public void handlerAdded(ChannelHandlerContext ctx) {
        Object temp_fnfinder = RT.get(this.__clojureFnMap, "handlerAdded");
        if (temp_fnfinder != null) {
            ((IFn) temp_fnfinder).invoke(this, ctx);
        } else {
            super.handlerAdded(ctx);
        }
    }

    public int hashCode() {
        Object temp_fnfinder = RT.get(this.__clojureFnMap, "hashCode");
        // Any Number is accepted and narrowed with intValue, which keeps the low 32 bits: a
        // function returning the Long 4294967301 yields hash code 5.
        return temp_fnfinder != null ? ((Number) ((IFn) temp_fnfinder).invoke(this)).intValue() : super.hashCode();
    }

    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        Object temp_fnfinder = RT.get(this.__clojureFnMap, "exceptionCaught");
        if (temp_fnfinder != null) {
            ((IFn) temp_fnfinder).invoke(this, ctx, cause);
        } else {
            super.exceptionCaught(ctx, cause);
        }
    }

    public void channelActive(ChannelHandlerContext ctx) {
        Object temp_fnfinder = RT.get(this.__clojureFnMap, "channelActive");
        if (temp_fnfinder != null) {
            ((IFn) temp_fnfinder).invoke(this, ctx);
        } else {
            super.channelActive(ctx);
        }
    }

    public void handlerRemoved(ChannelHandlerContext ctx) {
        Object temp_fnfinder = RT.get(this.__clojureFnMap, "handlerRemoved");
        if (temp_fnfinder != null) {
            ((IFn) temp_fnfinder).invoke(this, ctx);
        } else {
            super.handlerRemoved(ctx);
        }
    }

    public void handshakeFailure(ChannelHandlerContext ctx, Throwable cause) {
        Object temp_fnfinder = RT.get(this.__clojureFnMap, "handshakeFailure");
        if (temp_fnfinder != null) {
            ((IFn) temp_fnfinder).invoke(this, ctx, cause);
        } else {
            super.handshakeFailure(ctx, cause);
        }
    }

    public void channelUnregistered(ChannelHandlerContext ctx) {
        Object temp_fnfinder = RT.get(this.__clojureFnMap, "channelUnregistered");
        if (temp_fnfinder != null) {
            ((IFn) temp_fnfinder).invoke(this, ctx);
        } else {
            super.channelUnregistered(ctx);
        }
    }

    public void cfgH2(ChannelPipeline pipeline) {
        Object temp_fnfinder = RT.get(this.__clojureFnMap, "cfgH2");
        if (temp_fnfinder != null) {
            ((IFn) temp_fnfinder).invoke(this, pipeline);
        } else {
            // No superclass version is called, so without a cfgH2 entry in the map every call
            // fails with this exception naming the method.
            throw new UnsupportedOperationException("cfgH2");
        }
    }
}
