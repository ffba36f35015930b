/*
 * Subclasses InboundH2ToH1 so that each of its HTTP/2 callbacks can be replaced at run time by a
 * function stored under the method's name in a persistent map. Every override reads the volatile
 * map on each call. If it finds an entry, it invokes that function with this instance first and
 * the Java arguments boxed after it. If not, it calls the superclass method unchanged. The map is
 * installed by __initClojureFnMappings and merged by __updateClojureFnMappings, and a new mapping
 * affects the next callback without rebuilding the handler.
 */
package quaderen.nettio.iniz.proxy$quaderen.nettio;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.Numbers;
import clojure.lang.RT;

import quaderen.nettio.InboundH2ToH1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.FullHttpMessage;
import io.netty.handler.codec.http2.Http2Connection;
import io.netty.handler.codec.http2.Http2Flags;
import io.netty.handler.codec.http2.Http2Headers;
import io.netty.handler.codec.http2.Http2Settings;
import io.netty.handler.codec.http2.Http2Stream;

public class InboundH2ToH1$ff19274a extends InboundH2ToH1 implements IProxy {
    /**
     * Table from method name to function, read on every call. It is volatile so that a table set
     * on one thread is seen by the event loop at its next lookup. While it is unset, RT.get on
     * null yields null, so every method falls through to the superclass.
     */
    private volatile IPersistentMap __clojureFnMap;

    /**
     * All four settings go straight to the superclass, and the function table starts unset, so
     * behavior matches InboundH2ToH1 until mappings are installed.
     */
    public InboundH2ToH1$ff19274a(Http2Connection connection, int maxContentLength, boolean validateHeaders, boolean failIfNoExpect) {
        super(connection, maxContentLength, validateHeaders, failIfNoExpect);
    }

    public void __initClojureFnMappings(IPersistentMap m) {
        // Replaces the whole table, so any name absent from m goes back to the superclass
        // behavior.
        this.__clojureFnMap = m;
    }

    public void __updateClojureFnMappings(IPersistentMap m) {
        // Merges m into the current table, so entries in m replace same-named ones and the others
        // stay. The field must already hold a map from __initClojureFnMappings, because cons is
        // called on it directly.
        this.__clojureFnMap = (IPersistentMap)this.__clojureFnMap.cons(m);
    }

    public IPersistentMap __getClojureFnMappings() {
        return this.__clojureFnMap;
    }

    /**
     * Unlike onSettingsRead, this hook also carries the Channel h1, so a mapped function is called
     * with this, ctx, h1 and settings.
     */
    public void onSettings(ChannelHandlerContext ctx, Channel h1, Http2Settings settings) {
        // A mapped function runs instead of the superclass call, not alongside it, and for void
        // callbacks like this one its return value is discarded.
        Object f = RT.get(this.__clojureFnMap, "onSettings");
        if (f != null) {
            ((IFn)f).invoke(this, ctx, h1, settings);
        } else {
            super.onSettings(ctx, h1, settings);
        }
    }

    public FullHttpMessage newMessage(Http2Stream stream, Http2Headers headers, boolean validateHttpHeaders, ByteBufAllocator alloc) {
        Object f = RT.get(this.__clojureFnMap, "newMessage");
        if (f != null) {
            // The boolean goes in as the shared Boolean.TRUE or Boolean.FALSE. The result is cast
            // to FullHttpMessage, so the function must return one or nil.
            return (FullHttpMessage)((IFn)f).invoke(this, stream, headers, validateHttpHeaders ? Boolean.TRUE : Boolean.FALSE, alloc);
        } else {
            return super.newMessage(stream, headers, validateHttpHeaders, alloc);
        }
    }

    public void fireChannelRead(ChannelHandlerContext ctx, FullHttpMessage msg, boolean release, Http2Stream stream) {
        Object f = RT.get(this.__clojureFnMap, "fireChannelRead");
        if (f != null) {
            ((IFn)f).invoke(this, ctx, msg, release ? Boolean.TRUE : Boolean.FALSE, stream);
        } else {
            super.fireChannelRead(ctx, msg, release, stream);
        }
    }

    public FullHttpMessage processHeadersBegin(ChannelHandlerContext ctx, Http2Stream stream, Http2Headers headers, boolean endOfStream, boolean allowAppend, boolean appendToTrailer) {
        Object f = RT.get(this.__clojureFnMap, "processHeadersBegin");
        if (f != null) {
            // The three flags are boxed in the order endOfStream, allowAppend, appendToTrailer, so
            // the function sees seven arguments: this, ctx, stream, headers and the three flags.
            return (FullHttpMessage)((IFn)f).invoke(this, ctx, stream, headers, endOfStream ? Boolean.TRUE : Boolean.FALSE, allowAppend ? Boolean.TRUE : Boolean.FALSE, appendToTrailer ? Boolean.TRUE : Boolean.FALSE);
        } else {
            return super.processHeadersBegin(ctx, stream, headers, endOfStream, allowAppend, appendToTrailer);
        }
    }

    public void onStreamRemoved(Http2Stream stream) {
        Object f = RT.get(this.__clojureFnMap, "onStreamRemoved");
        if (f != null) {
            ((IFn)f).invoke(this, stream);
        } else {
            super.onStreamRemoved(stream);
        }
    }

    public void onStreamActive(Http2Stream stream) {
        Object f = RT.get(this.__clojureFnMap, "onStreamActive");
        if (f != null) {
            ((IFn)f).invoke(this, stream);
        } else {
            super.onStreamActive(stream);
        }
    }

    public boolean equals(Object obj) {
        Object f = RT.get(this.__clojureFnMap, "equals");
        // The result is cast to Boolean and unboxed, so the function must return a non-null
        // Boolean.
        return f != null ? ((Boolean)((IFn)f).invoke(this, obj)).booleanValue() : super.equals(obj);
    }

    /**
     * The long payload is boxed through Numbers.num, so the function receives a boxed long, not a
     * primitive.
     */
    public void onPingRead(ChannelHandlerContext ctx, long data) {
        Object f = RT.get(this.__clojureFnMap, "onPingRead");
        if (f != null) {
            ((IFn)f).invoke(this, ctx, Numbers.num(data));
        } else {
            super.onPingRead(ctx, data);
        }
    }

    /**
     * lastStreamId is boxed as Integer, while errorCode is boxed as a long through Numbers.num.
     */
    public void onGoAwayReceived(int lastStreamId, long errorCode, ByteBuf debugData) {
        Object f = RT.get(this.__clojureFnMap, "onGoAwayReceived");
        if (f != null) {
            ((IFn)f).invoke(this, Integer.valueOf(lastStreamId), Numbers.num(errorCode), debugData);
        } else {
            super.onGoAwayReceived(lastStreamId, errorCode, debugData);
        }
    }

    public void onPushPromiseRead(ChannelHandlerContext ctx, int streamId, int promisedStreamId, Http2Headers headers, int padding) {
        Object f = RT.get(this.__clojureFnMap, "onPushPromiseRead");
        if (f != null) {
            ((IFn)f).invoke(this, ctx, Integer.valueOf(streamId), Integer.valueOf(promisedStreamId), headers, Integer.valueOf(padding));
        } else {
            super.onPushPromiseRead(ctx, streamId, promisedStreamId, headers, padding);
        }
    }

    /**
     * The try block lets the checked exception that clone may declare pass through rethrow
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

    /**
     * Shares the key "onHeadersRead" with the eight-argument overload below, so one mapped
     * function serves both. It is called with six arguments here (this, ctx, streamId, headers,
     * padding, endOfStream) and nine there, and it must dispatch on arity.
     */
    public void onHeadersRead(ChannelHandlerContext ctx, int streamId, Http2Headers headers, int padding, boolean endOfStream) {
        Object f = RT.get(this.__clojureFnMap, "onHeadersRead");
        if (f != null) {
            ((IFn)f).invoke(this, ctx, Integer.valueOf(streamId), headers, Integer.valueOf(padding), endOfStream ? Boolean.TRUE : Boolean.FALSE);
        } else {
            super.onHeadersRead(ctx, streamId, headers, padding, endOfStream);
        }
    }

    public int onDataRead(ChannelHandlerContext ctx, int streamId, ByteBuf data, int padding, boolean endOfStream) {
        Object f = RT.get(this.__clojureFnMap, "onDataRead");
        // The result may be any Number because it is narrowed with intValue; for example, a Long
        // 42 becomes the int 42 returned here.
        return f != null ? ((Number)((IFn)f).invoke(this, ctx, Integer.valueOf(streamId), data, Integer.valueOf(padding), endOfStream ? Boolean.TRUE : Boolean.FALSE)).intValue() : super.onDataRead(ctx, streamId, data, padding, endOfStream);
    }

    /**
     * Shares the "onRstStreamRead" key with the (Http2Stream, FullHttpMessage) overload further
     * down. A mapped function is called with four arguments here and three there.
     */
    public void onRstStreamRead(ChannelHandlerContext ctx, int streamId, long errorCode) {
        Object f = RT.get(this.__clojureFnMap, "onRstStreamRead");
        if (f != null) {
            ((IFn)f).invoke(this, ctx, Integer.valueOf(streamId), Numbers.num(errorCode));
        } else {
            super.onRstStreamRead(ctx, streamId, errorCode);
        }
    }

    public void onGoAwaySent(int lastStreamId, long errorCode, ByteBuf debugData) {
        Object f = RT.get(this.__clojureFnMap, "onGoAwaySent");
        if (f != null) {
            ((IFn)f).invoke(this, Integer.valueOf(lastStreamId), Numbers.num(errorCode), debugData);
        } else {
            super.onGoAwaySent(lastStreamId, errorCode, debugData);
        }
    }

    public String toString() {
        Object f = RT.get(this.__clojureFnMap, "toString");
        // The result is cast to String, so a nil from the function makes toString return null.
        return f != null ? (String)((IFn)f).invoke(this) : super.toString();
    }

    public void onSettingsRead(ChannelHandlerContext ctx, Http2Settings settings) {
        Object f = RT.get(this.__clojureFnMap, "onSettingsRead");
        if (f != null) {
            ((IFn)f).invoke(this, ctx, settings);
        } else {
            super.onSettingsRead(ctx, settings);
        }
    }

    public void onWindowUpdateRead(ChannelHandlerContext ctx, int streamId, int windowSizeIncrement) {
        Object f = RT.get(this.__clojureFnMap, "onWindowUpdateRead");
        if (f != null) {
            ((IFn)f).invoke(this, ctx, Integer.valueOf(streamId), Integer.valueOf(windowSizeIncrement));
        } else {
            super.onWindowUpdateRead(ctx, streamId, windowSizeIncrement);
        }
    }

    public void onStreamAdded(Http2Stream stream) {
        Object f = RT.get(this.__clojureFnMap, "onStreamAdded");
        if (f != null) {
            ((IFn)f).invoke(this, stream);
        } else {
            super.onStreamAdded(stream);
        }
    }

    public int hashCode() {
        Object f = RT.get(this.__clojureFnMap, "hashCode");
        // Any Number the function returns is narrowed with intValue, keeping only the low 32 bits.
        // For example, 4294967297L becomes 1.
        return f != null ? ((Number)((IFn)f).invoke(this)).intValue() : super.hashCode();
    }

    /**
     * frameType reaches the function as a Byte, not an Integer, which matters when comparing it
     * with other numbers.
     */
    public void onUnknownFrame(ChannelHandlerContext ctx, byte frameType, int streamId, Http2Flags flags, ByteBuf payload) {
        Object f = RT.get(this.__clojureFnMap, "onUnknownFrame");
        if (f != null) {
            ((IFn)f).invoke(this, ctx, Byte.valueOf(frameType), Integer.valueOf(streamId), flags, payload);
        } else {
            super.onUnknownFrame(ctx, frameType, streamId, flags, payload);
        }
    }

    public void onSettingsAckRead(ChannelHandlerContext ctx) {
        Object f = RT.get(this.__clojureFnMap, "onSettingsAckRead");
        if (f != null) {
            ((IFn)f).invoke(this, ctx);
        } else {
            super.onSettingsAckRead(ctx);
        }
    }

    /**
     * Same key as the six-argument onHeadersRead above. Here the function gets nine arguments,
     * with weight boxed as Short and exclusive as Boolean.
     */
    public void onHeadersRead(ChannelHandlerContext ctx, int streamId, Http2Headers headers, int streamDependency, short weight, boolean exclusive, int padding, boolean endOfStream) {
        Object f = RT.get(this.__clojureFnMap, "onHeadersRead");
        if (f != null) {
            ((IFn)f).invoke(this, ctx, Integer.valueOf(streamId), headers, Integer.valueOf(streamDependency), Short.valueOf(weight), exclusive ? Boolean.TRUE : Boolean.FALSE, Integer.valueOf(padding), endOfStream ? Boolean.TRUE : Boolean.FALSE);
        } else {
            super.onHeadersRead(ctx, streamId, headers, streamDependency, weight, exclusive, padding, endOfStream);
        }
    }

    public void onStreamHalfClosed(Http2Stream stream) {
        Object f = RT.get(this.__clojureFnMap, "onStreamHalfClosed");
        if (f != null) {
            ((IFn)f).invoke(this, stream);
        } else {
            super.onStreamHalfClosed(stream);
        }
    }

    public void onPriorityRead(ChannelHandlerContext ctx, int streamId, int streamDependency, short weight, boolean exclusive) {
        Object f = RT.get(this.__clojureFnMap, "onPriorityRead");
        if (f != null) {
            ((IFn)f).invoke(this, ctx, Integer.valueOf(streamId), Integer.valueOf(streamDependency), Short.valueOf(weight), exclusive ? Boolean.TRUE : Boolean.FALSE);
        } else {
            super.onPriorityRead(ctx, streamId, streamDependency, weight, exclusive);
        }
    }

    public void onGoAwayRead(ChannelHandlerContext ctx, int lastStreamId, long errorCode, ByteBuf debugData) {
        Object f = RT.get(this.__clojureFnMap, "onGoAwayRead");
        if (f != null) {
            ((IFn)f).invoke(this, ctx, Integer.valueOf(lastStreamId), Numbers.num(errorCode), debugData);
        } else {
            super.onGoAwayRead(ctx, lastStreamId, errorCode, debugData);
        }
    }

    public void onRstStreamRead(Http2Stream stream, FullHttpMessage msg) {
        Object f = RT.get(this.__clojureFnMap, "onRstStreamRead");
        if (f != null) {
            ((IFn)f).invoke(this, stream, msg);
        } else {
            super.onRstStreamRead(stream, msg);
        }
    }

    public void onPingAckRead(ChannelHandlerContext ctx, long data) {
        Object f = RT.get(this.__clojureFnMap, "onPingAckRead");
        if (f != null) {
            ((IFn)f).invoke(this, ctx, Numbers.num(data));
        } else {
            super.onPingAckRead(ctx, data);
        }
    }

    public void onStreamClosed(Http2Stream stream) {
        Object f = RT.get(this.__clojureFnMap, "onStreamClosed");
        if (f != null) {
            ((IFn)f).invoke(this, stream);
        } else {
            super.onStreamClosed(stream);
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
