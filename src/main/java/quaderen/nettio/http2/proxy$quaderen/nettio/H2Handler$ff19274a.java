/*
 * Routes each overridden H2Handler method through a Clojure function map: every override looks up
 * a function under the method's own name, calls it with this instance first and the original
 * arguments after, and otherwise runs the superclass method. The map is the only state the
 * overrides share; it is installed, merged into and read through the three IProxy methods, so
 * behaviour can be swapped per instance at run time. Results from the function are cast or unboxed
 * to the declared return type. onData and onHeaders have no fallback and throw
 * UnsupportedOperationException when their key is absent.
 */
package quaderen.nettio.http2.proxy$quaderen.nettio;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import quaderen.nettio.H2Handler;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.http2.Http2Connection;
import io.netty.handler.codec.http2.Http2ConnectionDecoder;
import io.netty.handler.codec.http2.Http2ConnectionEncoder;
import io.netty.handler.codec.http2.Http2Exception;
import io.netty.handler.codec.http2.Http2Flags;
import io.netty.handler.codec.http2.Http2FrameWriter;
import io.netty.handler.codec.http2.Http2Headers;
import io.netty.handler.codec.http2.Http2Settings;
import io.netty.handler.codec.http2.Http2Stream;

import java.net.SocketAddress;
import java.util.List;

/**
 * Because it implements IProxy, Clojure code can install and merge functions on an existing
 * instance without a subclass per behaviour.
 */
public class H2Handler$ff19274a
        extends H2Handler
        implements IProxy {

    /**
     * Keys are method-name Strings and values are IFn. It is volatile so a lookup on an event-loop
     * thread sees the latest map assigned by another thread. It stays null until
     * __initClojureFnMappings runs, and RT.get on a null map returns null. So any override called
     * before then, including from the superclass constructor, takes its super path, except onData
     * and onHeaders, which throw.
     */
    private volatile IPersistentMap fnMap;

    /**
     * Passes the decoder, encoder and settings straight to H2Handler. The function map is not set
     * here, so it must be installed afterwards.
     */
    public H2Handler$ff19274a(Http2ConnectionDecoder d,
            Http2ConnectionEncoder e,
            Http2Settings s) {
        super(d, e, s);
    }

    /**
     * Replaces the whole map, dropping any functions installed before.
     */
    public void
    __initClojureFnMappings(IPersistentMap m) {
        this.fnMap = m;
    }

    public void
    __updateClojureFnMappings(IPersistentMap m) {
        // cons with a map argument adds each of m's entries, so a key in m replaces the existing
        // function of that name and other keys are kept. The result is a new persistent map stored
        // back into the field.
        this.fnMap = (IPersistentMap)((IPersistentCollection)this.fnMap).cons(m);
    }

    public IPersistentMap
    __getClojureFnMappings() {
        // Returns the live persistent map; being immutable, it cannot be changed through this
        // reference.
        return this.fnMap;
    }

    public void bind(ChannelHandlerContext c, SocketAddress s, ChannelPromise cp) {
        // A key maps to a method name only, not to a parameter list, so a function installed here
        // receives the context, address and promise as plain Objects. Primitive arguments
        // elsewhere arrive boxed, for example an int as Integer.
        IFn f = (IFn) RT.get(this.fnMap, "bind");
        if (f != null)
            f.invoke(this, c, s, cp);
        else super.bind(c, s, cp);
    }

    public void channelInactive(ChannelHandlerContext c) {
        IFn f = (IFn) RT.get(this.fnMap, "channelInactive");
        if (f != null)
            f.invoke(this, c);
        else super.channelInactive(c);
    }

    public Http2Connection connection() {
        IFn f = (IFn) RT.get(this.fnMap, "connection");
        // The function's return is cast, so it must be an Http2Connection or null. A non-null
        // value of another type throws ClassCastException.
        return (Http2Connection) ((f!=null) ? f.invoke(this) : super.connection());
    }

    public void deregister(ChannelHandlerContext c, ChannelPromise cp) {
        IFn f = (IFn) RT.get(this.fnMap, "deregister");
        if (f != null)
            f.invoke(this, c, cp);
        else super.deregister(c, cp);
    }

    public void decodeLast(ChannelHandlerContext c, ByteBuf b, List a) {
        IFn f = (IFn) RT.get(this.fnMap, "decodeLast");
        if (f != null)
            f.invoke(this, c, b, a);
        else super.decodeLast(c, b, a);
    }

    public void handlerRemoved0(ChannelHandlerContext c) {
        IFn f = (IFn) RT.get(this.fnMap, "handlerRemoved0");
        if (f != null)
            f.invoke(this, c);
        else super.handlerRemoved0(c);
    }

    public void write(ChannelHandlerContext c, Object o, ChannelPromise cp) {
        IFn f = (IFn) RT.get(this.fnMap, "write");
        if (f != null)
            f.invoke(this, c, o, cp);
        else super.write(c, o, cp);
    }

    public boolean equals(Object o) {
        IFn f = (IFn) RT.get(this.fnMap, "equals");
        // The function's result is cast to Boolean and unboxed, so it must return a Boolean. A
        // Clojure true becomes true here.
        return (f!=null) ? (Boolean) f.invoke(this, o) : super.equals(o);
    }

    public void channelWritabilityChanged(ChannelHandlerContext c) {
        IFn f = (IFn) RT.get(this.fnMap, "channelWritabilityChanged");
        if (f != null)
            f.invoke(this, c);
        else super.channelWritabilityChanged(c);
    }

    public boolean isSharable() {
        IFn f = (IFn) RT.get(this.fnMap, "isSharable");        
        return (f!=null) ? (Boolean) f.invoke(this)
            : super.isSharable();
    }

    public void onPingRead(ChannelHandlerContext c, long n) {
        IFn f = (IFn) RT.get(this.fnMap, "onPingRead");
        if (f != null)
            f.invoke(this, c, n);
        else super.onPingRead(c, n);
    }

    public ChannelFuture goAway(ChannelHandlerContext c, int n,
            long nn, ByteBuf b, ChannelPromise cp) {
        IFn f = (IFn) RT.get(this.fnMap, "goAway");
        // The int and long arguments are boxed to Integer and Long before the function sees them.
        // For example, n = 3 arrives as Integer 3.
        return (f!=null) ? (ChannelFuture) f.invoke(this, c, n, nn, b, cp) 
            : super.goAway(c, n, nn, b, cp);
    }

    public boolean isSingleDecode() {
        IFn f = (IFn) RT.get(this.fnMap, "isSingleDecode");
        return (f!=null) ? (Boolean) f.invoke(this) 
            : super.isSingleDecode();
    }

    public void decode(ChannelHandlerContext c, ByteBuf b, List a) {
        IFn f = (IFn) RT.get(this.fnMap, "decode");
        if (f != null)
            f.invoke(this, c, b, a);
        else super.decode(c, b, a);
    }

    public void closeStream(Http2Stream s, ChannelFuture cp) {
        IFn f = (IFn) RT.get(this.fnMap, "closeStream");
        if (f != null)
            f.invoke(this, s, cp);
        else super.closeStream(s, cp);
    }

    public void read(ChannelHandlerContext c) {
        IFn f = (IFn) RT.get(this.fnMap, "read");
        if (f != null)
            f.invoke(this, c);
        else super.read(c);
    }

    public void userEventTriggered(ChannelHandlerContext c, Object k) {
        // The try wraps both branches, so a throwable from the function or from super leaves
        // through rethrow unchanged, checked or not, although no throws clause is declared.
        try {
            IFn f = (IFn) RT.get(this.fnMap, "userEventTriggered");
            if (f != null)
                f.invoke(this, c, k);
            else super.userEventTriggered(c, k);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void onStreamError(ChannelHandlerContext c,
            boolean b, Throwable x, Http2Exception.StreamException e) {
        IFn f = (IFn) RT.get(this.fnMap, "onStreamError");
        if (f != null)
            f.invoke(this, c, b, x, e);
        else super.onStreamError(c, b, x, e);
    }

    public void onPushPromiseRead(ChannelHandlerContext c, int s,
            int ss, Http2Headers h, int e) {
        IFn f = (IFn) RT.get(this.fnMap, "onPushPromiseRead");
        if (f != null)
            f.invoke(this, c, s, ss, h, e);
        else super.onPushPromiseRead(c, s, ss, h, e);
    }

    public void channelRead(ChannelHandlerContext c, Object o) {
        IFn f = (IFn) RT.get(this.fnMap, "channelRead");
        if (f != null)
            f.invoke(this, c, o);
        else super.channelRead(c, o);
    }

    public void handleServerHeaderDecodeSizeError(ChannelHandlerContext c, Http2Stream s) {
        // Same dispatch: a function stored under this name replaces the superclass handling for
        // this case.
        IFn f = (IFn) RT.get(this.fnMap, "handleServerHeaderDecodeSizeError");
        if (f != null)
            f.invoke(this, c, s);
        else super.handleServerHeaderDecodeSizeError(c, s);
    }

    public void setCumulator(ByteToMessageDecoder.Cumulator cv) {
        IFn f = (IFn) RT.get(this.fnMap, "setCumulator");
        if (f != null)
            f.invoke(this, cv);
        else super.setCumulator(cv);
    }

    public void parWrite(ChannelHandlerContext c, Object o, ChannelPromise cp) {
        try {
            IFn f = (IFn) RT.get(this.fnMap, "parWrite");
            if (f != null)
                f.invoke(this, c, o, cp);
            else super.parWrite(c, o, cp);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void ensureNotSharable() {
        IFn f = (IFn) RT.get(this.fnMap, "ensureNotSharable");
        if (f != null)
            f.invoke(this);
        else super.ensureNotSharable();
    }

    /**
     * Object.clone declares CloneNotSupportedException, so the catch lets that checked exception,
     * or anything the function throws, pass through rethrow without a throws clause.
     */
    public Object clone() {
        try {
            IFn f = (IFn) RT.get(this.fnMap, "clone");
            return (f!=null) ? f.invoke(this) : super.clone();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public void onHeadersRead(ChannelHandlerContext c,
            int s, Http2Headers h, int n, boolean b) {
        // Both onHeadersRead overloads look up the same key, so one function serves both. It is
        // called with 6 arguments from this overload and 9 from the one with priority fields, so
        // it needs a matching arity for each overload that is used.
        IFn f = (IFn) RT.get(this.fnMap, "onHeadersRead");
        if (f != null)
            f.invoke(this, c, s, h, n, b);
        else super.onHeadersRead(c, s, h, n, b);
    }

    public int onDataRead(ChannelHandlerContext c,
            int id, ByteBuf b, int n, boolean e) {
        IFn f = (IFn) RT.get(this.fnMap, "onDataRead");
        // The function may return any Number; intValue narrows it. For example, a Long 1024
        // becomes int 1024, and a Double 7.9 becomes 7.
        return (f!=null) ? ((Number) f.invoke(this, c, id, b, n, e)).intValue() 
            : super.onDataRead(c, id, b, n, e);
    }

    public void onRstStreamRead(ChannelHandlerContext c, int s, long n) {
        IFn f = (IFn) RT.get(this.fnMap, "onRstStreamRead");
        if (f != null)
            f.invoke(this, c, s, n);
        else super.onRstStreamRead(c, s, n);
    }

    public String toString() {
        IFn f = (IFn) RT.get(this.fnMap, "toString");
        // The result is cast to String, so the function must return a String or null.
        return (f != null) ? (String) f.invoke(this) : super.toString();
    }

    public void disconnect(ChannelHandlerContext c, ChannelPromise cp) {
        IFn f = (IFn) RT.get(this.fnMap, "disconnect");
        if (f != null)
            f.invoke(this, c, cp);
        else super.disconnect(c, cp);
    }

    public void channelReadComplete(ChannelHandlerContext c) {
        IFn f = (IFn) RT.get(this.fnMap, "channelReadComplete");
        if (f != null)
            f.invoke(this, c);
        else super.channelReadComplete(c);
    }

    public void channelRegistered(ChannelHandlerContext c) {
        IFn f = (IFn) RT.get(this.fnMap, "channelRegistered");
        if (f != null)
            f.invoke(this, c);
        else super.channelRegistered(c);
    }

    public Http2FrameWriter frameWriter() {
        IFn f = (IFn) RT.get(this.fnMap, "frameWriter");
        return (f!=null) ? (Http2FrameWriter) f.invoke(this) : super.frameWriter();
    }

    public Http2ConnectionDecoder decoder() {
        IFn f = (IFn) RT.get(this.fnMap, "decoder");
        return (f!=null) ? (Http2ConnectionDecoder) f.invoke(this) : super.decoder();
    }

    public void close(ChannelHandlerContext c, ChannelPromise cp) {
        IFn f = (IFn) RT.get(this.fnMap, "close");
        if (f != null)
            f.invoke(this, c, cp);
        else super.close(c, cp);
    }

    public void handlerAdded(ChannelHandlerContext c) {
        IFn f = (IFn) RT.get(this.fnMap, "handlerAdded");
        if (f != null)
            f.invoke(this, c);
        else super.handlerAdded(c);
    }

    public void onSettingsRead(ChannelHandlerContext c, Http2Settings s) {
        IFn f = (IFn) RT.get(this.fnMap, "onSettingsRead");
        if (f != null)
            f.invoke(this, c, s);
        else super.onSettingsRead(c, s);
    }

    public void onWindowUpdateRead(ChannelHandlerContext c, int s, int n) {
        IFn f = (IFn) RT.get(this.fnMap, "onWindowUpdateRead");
        if (f != null)
            f.invoke(this, c, s, n);
        else super.onWindowUpdateRead(c, s, n);
    }

    public void onHttpServerUpgrade(Http2Settings s) {
        IFn f = (IFn) RT.get(this.fnMap, "onHttpServerUpgrade");
        if (f != null)
            f.invoke(this, s);
        else super.onHttpServerUpgrade(s);
    }

    public void closeStreamRemote(Http2Stream s, ChannelFuture cp) {
        IFn f = (IFn) RT.get(this.fnMap, "closeStreamRemote");
        if (f != null)
            f.invoke(this, s, cp);
        else super.closeStreamRemote(s, cp);
    }

    public void onData(ChannelHandlerContext c, int n, ByteBuf b, int nn, boolean e) {
        // Unlike the other overrides, a missing function does not reach super: the call fails with
        // UnsupportedOperationException naming the method.
        IFn f = (IFn) RT.get(this.fnMap, "onData");
        if (f != null)
            f.invoke(this, c, n, b, nn, e);
        else throw new UnsupportedOperationException("onData");
    }

    public int hashCode() {
        IFn f = (IFn) RT.get(this.fnMap, "hashCode");
        // Any Number works as a result; for example, a Long hash is narrowed by intValue to its
        // low 32 bits.
        return (f!=null) ? ((Number) f.invoke(this)).intValue() : super.hashCode();
    }

    public void onUnknownFrame(ChannelHandlerContext c, byte b,
            int s, Http2Flags f, ByteBuf bb) {
        // The function is held in fff because the parameter f already uses that name. The byte
        // frame type is boxed to Byte before the call.
        IFn fff = (IFn) RT.get(this.fnMap, "onUnknownFrame");
        if (fff != null)
            fff.invoke(this, c, b, s, f, bb);
        else super.onUnknownFrame(c, b, s, f, bb);
    }

    public void onHeaders(ChannelHandlerContext c,
            int n, Http2Headers h, int nn, boolean e) {
        // As with onData, there is no superclass fallback: without a function the call throws
        // UnsupportedOperationException.
        IFn f = (IFn) RT.get(this.fnMap, "onHeaders");
        if (f != null)
            f.invoke(this, c, n, h, nn, e);
        else throw new UnsupportedOperationException("onHeaders");
    }

    public void setSingleDecode(boolean b) {
        IFn f = (IFn) RT.get(this.fnMap, "setSingleDecode");
        if (f != null)
            f.invoke(this, b);
        else super.setSingleDecode(b);
    }

    public void connect(ChannelHandlerContext c,
            SocketAddress remote,
            SocketAddress local, ChannelPromise cp) {
        IFn f = (IFn) RT.get(this.fnMap, "connect");
        if (f != null)
            f.invoke(this, c, remote, local, cp);
        else super.connect(c, remote, local, cp);
    }

    public void channelUnregistered(ChannelHandlerContext c) {
        IFn f = (IFn) RT.get(this.fnMap, "channelUnregistered");
        if (f != null)
            f.invoke(this, c);
        else super.channelUnregistered(c);
    }

    public void exceptionCaught(ChannelHandlerContext c, Throwable e) {
        try {
            IFn f = (IFn) RT.get(this.fnMap, "exceptionCaught");
            if (f != null)
                f.invoke(this, c, e);
            else super.exceptionCaught(c, e);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void onHttpClientUpgrade() {
        IFn f = (IFn) RT.get(this.fnMap, "onHttpClientUpgrade");
        if (f != null)
            f.invoke(this);
        else super.onHttpClientUpgrade();
    }

    public ChannelFuture resetStream(ChannelHandlerContext c,
            int n, long nn, ChannelPromise cp) {
        IFn f = (IFn) RT.get(this.fnMap, "resetStream");
        return (f!=null) ? (ChannelFuture) f.invoke(this, c, n, nn, cp)
            : super.resetStream(c, n, nn, cp);
    }

    public void gracefulShutdownTimeoutMillis(long n) {
        // The setter and the getter share this key, so one function receives both calls. It gets a
        // Long argument here and no argument after this instance from the getter, so it needs both
        // arities if both are called.
        IFn f = (IFn) RT.get(this.fnMap, "gracefulShutdownTimeoutMillis");
        if (f != null)
            f.invoke(this, n);
        else super.gracefulShutdownTimeoutMillis(n);
    }

    public ByteBuf internalBuffer() {
        IFn f = (IFn) RT.get(this.fnMap, "internalBuffer");
        return (f!=null) ? (ByteBuf) f.invoke(this) : super.internalBuffer();
    }

    public boolean isGracefulShutdownComplete() {
        IFn f = (IFn) RT.get(this.fnMap, "isGracefulShutdownComplete");
        return (f!=null) ? (Boolean)f.invoke(this) : super.isGracefulShutdownComplete();
    }

    public void channelActive(ChannelHandlerContext c) {
        IFn f = (IFn) RT.get(this.fnMap, "channelActive");
        if (f != null)
            f.invoke(this, c);
        else super.channelActive(c);
    }

    public int actualReadableBytes() {
        IFn f = (IFn) RT.get(this.fnMap, "actualReadableBytes");
        // The Number result is narrowed with intValue. For example, a Long 12 becomes 12.
        return (f!=null) ? ((Number)f.invoke(this)).intValue() : super.actualReadableBytes();
    }

    public void onSettingsAckRead(ChannelHandlerContext c) {
        IFn f = (IFn) RT.get(this.fnMap, "onSettingsAckRead");
        if (f != null)
            f.invoke(this, c);
        else super.onSettingsAckRead(c);
    }

    public void closeStreamLocal(Http2Stream s, ChannelFuture cp) {
        IFn f = (IFn) RT.get(this.fnMap, "closeStreamLocal");
        if (f != null)
            f.invoke(this, s, cp);
        else super.closeStreamLocal(s, cp);
    }

    public long gracefulShutdownTimeoutMillis() {
        IFn f = (IFn) RT.get(this.fnMap, "gracefulShutdownTimeoutMillis");
        // The same function as the setter is called here with only this instance. Its Number
        // result is widened or kept with longValue; for example, an Integer 5000 becomes 5000L.
        return (f!=null) ? ((Number)f.invoke(this)).longValue() : super.gracefulShutdownTimeoutMillis();
    }

    public void onHeadersRead(ChannelHandlerContext c,
            int id, Http2Headers h,
            int n, short s, boolean b, int nn, boolean e) {
        // The short weight and both booleans are boxed to Short and Boolean. For example, a weight
        // of 16 arrives as Short 16.
        IFn f = (IFn) RT.get(this.fnMap, "onHeadersRead");
        if (f != null)
            f.invoke(this, c, id, h, n, s, b, nn, e);
        else super.onHeadersRead(c, id, h, n, s, b, nn, e);
    }

    public void onError(ChannelHandlerContext c, boolean b, Throwable e) {
        IFn f = (IFn) RT.get(this.fnMap, "onError");
        if (f != null)
            f.invoke(this, c, b, e);
        else super.onError(c, b, e);
    }

    public void callDecode(ChannelHandlerContext c, ByteBuf b, List a) {
        IFn f = (IFn) RT.get(this.fnMap, "callDecode");
        if (f != null)
            f.invoke(this, c, b, a);
        else super.callDecode(c, b, a);
    }

    public void setDiscardAfterReads(int n) {
        IFn f = (IFn) RT.get(this.fnMap, "setDiscardAfterReads");
        if (f != null)
            f.invoke(this, n);
        else super.setDiscardAfterReads(n);
    }

    public void onConnectionError(ChannelHandlerContext c,
            boolean b, Throwable t, Http2Exception e) {
        IFn f = (IFn) RT.get(this.fnMap, "onConnectionError");
        if (f != null)
            f.invoke(this, c, b, t, e);
        else super.onConnectionError(c, b, t, e);
    }

    public Http2ConnectionEncoder encoder() {
        IFn f = (IFn) RT.get(this.fnMap, "encoder");
        return (f!=null) ? (Http2ConnectionEncoder) f.invoke(this) : super.encoder();
    }

    public void onPriorityRead(ChannelHandlerContext c,
            int s, int n, short ss, boolean b) {
        IFn f = (IFn) RT.get(this.fnMap, "onPriorityRead");
        if (f != null)
            f.invoke(this, c, s, n, ss, b);
        else super.onPriorityRead(c, s, n, ss, b);
    }

    public void onGoAwayRead(ChannelHandlerContext c, int s, long n, ByteBuf b) {
        IFn f = (IFn) RT.get(this.fnMap, "onGoAwayRead");
        if (f != null)
            f.invoke(this, c, s, n, b);
        else super.onGoAwayRead(c, s, n, b);
    }

    public void onPingAckRead(ChannelHandlerContext c, long n) {
        IFn f = (IFn) RT.get(this.fnMap, "onPingAckRead");
        if (f != null)
            f.invoke(this, c, n);
        else super.onPingAckRead(c, n);
    }

    public void flush(ChannelHandlerContext c) {
        IFn f = (IFn) RT.get(this.fnMap, "flush");
        if (f != null)
            f.invoke(this, c);
        else super.flush(c);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // Erasure turns the cast into a no-op, so the original throwable propagates as is. Callers
        // infer T as RuntimeException, which lets them write "throw rethrow(t)" so the compiler
        // sees the catch branch end without a throws clause.
        throw (T) t;
    }

}
