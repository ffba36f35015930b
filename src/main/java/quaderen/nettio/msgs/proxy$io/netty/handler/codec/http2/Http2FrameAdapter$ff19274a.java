/*
 * Sends each Netty HTTP/2 frame-listener callback, plus toString, hashCode, equals and clone,
 * through a map of Clojure functions keyed by method name. Each override reads fnMap and looks up
 * its own name as a string. If it finds a function, it calls it with this first, then the
 * callback's arguments boxed; otherwise it calls the Http2FrameAdapter version.
 * __initClojureFnMappings sets the map and __updateClojureFnMappings later merges into it. The map
 * is read again on every call, so a change applies to the next callback on any thread.
 */
package quaderen.nettio.msgs.proxy$io.netty.handler.codec.http2;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.Numbers;
import clojure.lang.RT;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http2.Http2Flags;
import io.netty.handler.codec.http2.Http2FrameAdapter;
import io.netty.handler.codec.http2.Http2Headers;
import io.netty.handler.codec.http2.Http2Settings;

public class Http2FrameAdapter$ff19274a
    extends Http2FrameAdapter
        implements IProxy {
    public Http2FrameAdapter$ff19274a() {
    }

    /**
     * Replaces the whole map. Until this runs, fnMap is null and RT.get on null yields null, so
     * every method takes the superclass path, including any call made during construction.
     */
    public void __initClojureFnMappings(IPersistentMap map) {
        fnMap = map;
    }

    /**
     * cons with a map argument adds each of its entries to the current map, so a key already
     * present is overwritten and other keys are kept; mapping only onPingRead leaves an existing
     * onDataRead in place. It reads fnMap first, so __initClojureFnMappings must have run before
     * this.
     */
    public void __updateClojureFnMappings(IPersistentMap map) {
        fnMap = (IPersistentMap)((IPersistentCollection)fnMap).cons(map);
    }

    /**
     * The map is persistent, so a later update builds a new map and leaves the returned one as it
     * was.
     */
    public IPersistentMap __getClojureFnMappings() {
        return fnMap;
    }

    /**
     * Boxes the int and short arguments with valueOf and uses the shared Boolean constants, so the
     * function gets five arguments after this; for example, streamId 5 arrives as Integer 5 and
     * weight 16 as Short 16.
     */
    public void onPriorityRead(ChannelHandlerContext ctx
     , int streamId
     , int streamDependency
     , short weight
     , boolean exclusive) {
        try {
            Object fn = RT.get(fnMap, "onPriorityRead");
            // When a function is mapped, the superclass method is skipped entirely, so anything
            // the adapter would have done must be done by the function itself.
            if(fn != null) {
                ((IFn)fn).invoke(this
                        , ctx
                        , Integer.valueOf(streamId)
                        , Integer.valueOf(streamDependency)
                        , Short.valueOf(weight)
                        , exclusive ? Boolean.TRUE : Boolean.FALSE);
            } else {
                super.onPriorityRead(ctx
                        , streamId
                        , streamDependency
                        , weight
                        , exclusive);
            }
        } catch (Throwable t) {
            // The catch does not wrap: the same throwable, checked or not, leaves this method even
            // though its signature declares none.
            throw rethrow(t);
        }
    }

    public void onPingRead(ChannelHandlerContext ctx
     , long data) {
        try {
            // data is autoboxed to Long by the varargs-free invoke call, while int arguments
            // elsewhere use explicit valueOf; the function sees the same value either way.
            Object fn = RT.get(fnMap, "onPingRead");
            if(fn != null) {
                ((IFn)fn).invoke(this
                        , ctx
                        , data);
            } else {
                super.onPingRead(ctx
                        , data);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Shares the onHeadersRead key with the shorter overload below, so one mapped function serves
     * both. Here it must accept nine arguments: this, ctx, streamId, headers, streamDependency,
     * weight, exclusive, padding and endStream.
     */
    public void onHeadersRead(ChannelHandlerContext ctx
     , int streamId
     , Http2Headers headers
     , int streamDependency
     , short weight
     , boolean exclusive
     , int padding
     , boolean endStream) {
        try {
            Object fn = RT.get(fnMap, "onHeadersRead");
            if(fn != null) {
                ((IFn)fn).invoke(this
                        , ctx
                        , Integer.valueOf(streamId)
                        , headers
                        , Integer.valueOf(streamDependency)
                        , Short.valueOf(weight)
                        , exclusive ? Boolean.TRUE : Boolean.FALSE
                        , Integer.valueOf(padding)
                        , endStream ? Boolean.TRUE : Boolean.FALSE);
            } else {
                super.onHeadersRead(ctx
                        , streamId
                        , headers
                        , streamDependency
                        , weight
                        , exclusive
                        , padding
                        , endStream);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void onSettingsAckRead(ChannelHandlerContext ctx) {
        try {
            Object fn = RT.get(fnMap, "onSettingsAckRead");
            if(fn != null) {
                ((IFn)fn).invoke(this, ctx);
            } else {
                super.onSettingsAckRead(ctx);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void onSettingsRead(ChannelHandlerContext ctx
     , Http2Settings setts) {
        try {
            Object fn = RT.get(fnMap, "onSettingsRead");
            if(fn != null) {
                ((IFn)fn).invoke(this
                        , ctx
                        , setts);
            } else {
                super.onSettingsRead(ctx
                        , setts);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void onWindowUpdateRead(ChannelHandlerContext ctx
     , int streamId
     , int windowSizeIncrement) {
        try {
            Object fn = RT.get(fnMap, "onWindowUpdateRead");
            if(fn != null) {
                ((IFn)fn).invoke(this
                        , ctx
                        , Integer.valueOf(streamId)
                        , Integer.valueOf(windowSizeIncrement));
            } else {
                super.onWindowUpdateRead(ctx
                        , streamId
                        , windowSizeIncrement);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * No try block. The result is cast to String, so a non-string result throws
     * ClassCastException, while nil comes back as null.
     */
    public String toString() {
        Object fn = RT.get(fnMap, "toString");
        if(fn != null) {
            return ((String)((IFn)fn).invoke(this));
        } else {
            return super.toString();
        }
    }

    /**
     * errorCode is a long and goes through Numbers.num, so the function gets a Number holding the
     * full 64-bit value, while lastStreamId arrives as an Integer.
     */
    public void onGoAwayRead(ChannelHandlerContext ctx
     , int lastStreamId
     , long errorCode
     , ByteBuf debugData) {
        try {
            Object fn = RT.get(fnMap, "onGoAwayRead");
            if(fn != null) {
                ((IFn)fn).invoke(this
                        , ctx
                        , Integer.valueOf(lastStreamId)
                        , Numbers.num(errorCode)
                        , debugData);
            } else {
                super.onGoAwayRead(ctx
                        , lastStreamId
                        , errorCode
                        , debugData);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Reaches the same mapped function as the nine-argument overload, here with six arguments:
     * this, ctx, streamId, headers, padding and endStream.
     */
    public void onHeadersRead(ChannelHandlerContext ctx
     , int streamId
     , Http2Headers headers
     , int padding
     , boolean endStream) {
        try {
            Object fn = RT.get(fnMap, "onHeadersRead");
            if(fn != null) {
                ((IFn)fn).invoke(this
                        , ctx
                        , Integer.valueOf(streamId)
                        , headers
                        , Integer.valueOf(padding)
                        , endStream ? Boolean.TRUE : Boolean.FALSE);
            } else {
                super.onHeadersRead(ctx
                        , streamId
                        , headers
                        , padding
                        , endStream);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * errorCode is boxed with Numbers.num as in onGoAwayRead, so a code such as 8 arrives as a
     * Long, not an Integer.
     */
    public void onRstStreamRead(ChannelHandlerContext ctx
     , int streamId
     , long errorCode) {
        try {
            Object fn = RT.get(fnMap, "onRstStreamRead");
            if(fn != null) {
                ((IFn)fn).invoke(this
                        , ctx
                        , Integer.valueOf(streamId)
                        , Numbers.num(errorCode));
            } else {
                super.onRstStreamRead(ctx
                        , streamId
                        , errorCode);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public int hashCode() {
        Object fn = RT.get(fnMap, "hashCode");
        if(fn != null) {
            // The function must return a Number. intValue keeps the low 32 bits, so Long
            // 4294967297 gives 1, and nil throws NullPointerException.
            return ((Number)((IFn)fn).invoke(this)).intValue();
        } else {
            return super.hashCode();
        }
    }

    /**
     * super.clone declares CloneNotSupportedException; the try lets it leave through rethrow
     * without this method declaring it.
     */
    public Object clone() {
        try {
            Object fn = RT.get(fnMap, "clone");
            if(fn != null) {
                return ((IFn)fn).invoke(this);
            } else {
                return super.clone();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The mapped function must return a Number, which intValue narrows to int. Netty reads this
     * result as the count of processed bytes for flow control, so nil throws.
     */
    public int onDataRead(ChannelHandlerContext ctx
     , int streamId
     , ByteBuf data
     , int padding
     , boolean endOfStream) {
        try {
            Object fn = RT.get(fnMap, "onDataRead");
            if(fn != null) {
                // Example: a returned Long 70000 becomes int 70000, but Long 2147483648 wraps to
                // -2147483648 before Netty sees it.
                return ((Number)((IFn)fn).invoke(this
                        , ctx
                        , Integer.valueOf(streamId)
                        , data
                        , Integer.valueOf(padding)
                        , endOfStream ? Boolean.TRUE : Boolean.FALSE)).intValue();
            } else {
                return super.onDataRead(ctx
                        , streamId
                        , data
                        , padding
                        , endOfStream);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public boolean equals(Object other) {
        Object fn = RT.get(fnMap, "equals");
        if(fn != null) {
            // A nil result throws NullPointerException at booleanValue, and a non-Boolean throws
            // ClassCastException. The other object, null included, is passed as given.
            return ((Boolean)((IFn)fn).invoke(this, other)).booleanValue();
        } else {
            return super.equals(other);
        }
    }

    public void onPingAckRead(ChannelHandlerContext ctx
     , long data) {
        try {
            Object fn = RT.get(fnMap, "onPingAckRead");
            if(fn != null) {
                ((IFn)fn).invoke(this
                        , ctx
                        , data);
            } else {
                super.onPingAckRead(ctx
                        , data);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void onUnknownFrame(ChannelHandlerContext ctx
     , byte frameType
     , int streamId
     , Http2Flags flags
     , ByteBuf payload) {
        try {
            Object fn = RT.get(fnMap, "onUnknownFrame");
            // frameType is boxed as Byte, so frame type 10 arrives as Byte 10; flags and payload
            // are the same objects Netty passed in.
            if(fn != null) {
                ((IFn)fn).invoke(this
                        , ctx
                        , Byte.valueOf(frameType)
                        , Integer.valueOf(streamId)
                        , flags
                        , payload);
            } else {
                super.onUnknownFrame(ctx
                        , frameType
                        , streamId
                        , flags
                        , payload);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void onPushPromiseRead(ChannelHandlerContext ctx
     , int streamId
     , int promisedStreamId
     , Http2Headers headers
     , int padding) {
        try {
            Object fn = RT.get(fnMap, "onPushPromiseRead");
            if(fn != null) {
                ((IFn)fn).invoke(this
                        , ctx
                        , Integer.valueOf(streamId)
                        , Integer.valueOf(promisedStreamId)
                        , headers
                        , Integer.valueOf(padding));
            } else {
                super.onPushPromiseRead(ctx
                        , streamId
                        , promisedStreamId
                        , headers
                        , padding);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException
        rethrow(Throwable throwable)
            throws T {
        // The cast to the type parameter is unchecked and erased, so nothing is converted. The
        // RuntimeException return type lets callers write throw rethrow(t), so each catch branch
        // ends in a throw with no return needed after it.
        throw (T)throwable;
    }

    /**
     * volatile, so a map installed by one thread is seen by whichever thread runs the next
     * callback; only the reference changes, never the map's contents.
     */
    private volatile IPersistentMap fnMap;
}
