/*
 * Extends APNHttpXHandler so that each overridden Netty callback and Object method first checks a
 * persistent map for a function stored under its own name. If one is found, the method calls it
 * with this followed by its own arguments; otherwise it runs the inherited code. The map is null
 * at construction, so every lookup misses until the map is installed. It is later installed,
 * merged or read through the three IProxy methods. cfgH2 and cfgH1 have no inherited code to run
 * and fail when their names are unmapped.
 */
package quaderen.nettio.iniz.proxy$quaderen.nettio;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;
import clojure.lang.Util;

import quaderen.nettio.APNHttpXHandler;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPipeline;

public class APNHttpXHandler$ff19274a extends APNHttpXHandler implements IProxy {
    /**
     * Volatile so that a map installed on one thread is seen by other threads on their next call.
     * The field is only ever replaced and never changed in place, because persistent maps are
     * immutable.
     */
    private volatile IPersistentMap __clojureFnMap;

    public void __initClojureFnMappings(IPersistentMap mm) {
        // A later __updateClojureFnMappings call builds on the map stored here, so a map must be
        // installed first.
        this.__clojureFnMap = mm;
    }

    public void __updateClojureFnMappings(IPersistentMap mm) {
        // Using cons with a map argument merges entries by key into a fresh map: merging {cfgH1 p}
        // into {cfgH1 q, channelActive r} gives {cfgH1 p, channelActive r}. The previous map stays
        // untouched for any call already using it.
        this.__clojureFnMap = (IPersistentMap) ((IPersistentCollection) this.__clojureFnMap).cons(mm);
    }

    public IPersistentMap __getClojureFnMappings() {
        return this.__clojureFnMap;
    }

    public void channelInactive(ChannelHandlerContext ctx) {
        // RT.get returns null for a missing key or a null map, and both cases go to the
        // superclass; the function's return value is ignored.
        Object temp_fnfinder = RT.get(this.__clojureFnMap, "channelInactive");
        if (temp_fnfinder != null) {
            ((IFn) temp_fnfinder).invoke(this, ctx);
        } else {
            super.channelInactive(ctx);
        }
    }

    public boolean equals(Object other) {
        Object temp_fnfinder = RT.get(this.__clojureFnMap, "equals");
        // The function's result is unboxed as a Boolean, so it must return true or false; any
        // other type throws ClassCastException, and nil throws NullPointerException.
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
        // The same Boolean rule as equals applies to a mapped isSharable.
        return temp_fnfinder != null ? ((Boolean) ((IFn) temp_fnfinder).invoke(this)).booleanValue() : super.isSharable();
    }

    public void configurePipeline(ChannelHandlerContext ctx, String protocol) {
        try {
            Object temp_fnfinder = RT.get(this.__clojureFnMap, "configurePipeline");
            if (temp_fnfinder != null) {
                ((IFn) temp_fnfinder).invoke(this, ctx, protocol);
            } else {
                super.configurePipeline(ctx, protocol);
            }
        } catch (Throwable t) {
            // Util.sneakyThrow rethrows t as is, letting checked exceptions from the mapped
            // function or from super.configurePipeline escape although this method declares none.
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
            // Whatever the mapped function returns becomes the clone, with no type check. A
            // checked exception from the inherited clone reaches the caller through the catch
            // below.
            return temp_fnfinder != null ? ((IFn) temp_fnfinder).invoke(this) : super.clone();
        } catch (Throwable t) {
            throw Util.sneakyThrow(t);
        }
    }

    public String toString() {
        Object temp_fnfinder = RT.get(this.__clojureFnMap, "toString");
        // A function returning nil makes toString return null instead of the inherited text.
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
        // The result may be any Number; intValue keeps only the low 32 bits, so a Long of
        // 2147483648 becomes the hash code -2147483648.
        return temp_fnfinder != null ? ((Number) ((IFn) temp_fnfinder).invoke(this)).intValue() : super.hashCode();
    }

    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        Object temp_fnfinder = RT.get(this.__clojureFnMap, "exceptionCaught");
        // The mapped function receives this, ctx and cause, and once a function is mapped the
        // inherited handling of the exception is skipped.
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
            // There is no inherited version to call, so an unmapped cfgH2 always ends in this
            // exception.
            throw new UnsupportedOperationException("cfgH2");
        }
    }

    public void cfgH1(ChannelPipeline pipeline) {
        Object temp_fnfinder = RT.get(this.__clojureFnMap, "cfgH1");
        if (temp_fnfinder != null) {
            ((IFn) temp_fnfinder).invoke(this, pipeline);
        } else {
            // Like cfgH2, cfgH1 has no fallback: callers get UnsupportedOperationException naming
            // cfgH1 until the map supplies a function under that name.
            throw new UnsupportedOperationException("cfgH1");
        }
    }
}
