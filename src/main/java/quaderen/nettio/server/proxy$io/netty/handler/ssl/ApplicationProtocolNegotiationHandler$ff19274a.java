/*
 * Extends Netty's ALPN handler so that each listed callback can be swapped at runtime for a
 * Clojure fn stored under the method's name in a persistent map. The instance is built with a
 * fallback protocol and then gets its map through __initClojureFnMappings.
 * __updateClojureFnMappings merges later changes, and __getClojureFnMappings returns the current
 * map. Every override reads the volatile map once and calls the mapped fn with this followed by
 * the Netty arguments; otherwise it defers to the superclass, except configurePipeline, which has
 * no superclass path.
 */
package quaderen.nettio.server.proxy$io.netty.handler.ssl;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.ssl.ApplicationProtocolNegotiationHandler;

// Each override calls the fn mapped under its method name, or falls back to the superclass.
public class ApplicationProtocolNegotiationHandler$ff19274a
    extends ApplicationProtocolNegotiationHandler
    implements IProxy {

    /**
     * Passes the fallback protocol unchanged to Netty; the fn map is still null here, so
     * __initClojureFnMappings has to follow before any mapped fn can run.
     */
    public ApplicationProtocolNegotiationHandler$ff19274a(String fallbackProtocol)
    {
        super(fallbackProtocol);
    }

    public void __initClojureFnMappings(IPersistentMap m) {
        // Replaces any previous map outright, and it has to run before __updateClojureFnMappings,
        // which calls cons on the current field.
        __clojureFnMap = m;
    }

    public void __updateClojureFnMappings(IPersistentMap m) {
        // cons with a map argument merges its entries, and a name found in both maps takes m's fn:
        // a map holding channelRead, consed with one holding channelRead and toString, ends with
        // m's channelRead plus toString.
        __clojureFnMap = (IPersistentMap)__clojureFnMap.cons(m);
    }

    public IPersistentMap __getClojureFnMappings() {
        return __clojureFnMap;
    }
    /**
     * Volatile so a map installed from one thread is seen by the event-loop thread that runs the
     * overrides.
     */
    private volatile IPersistentMap __clojureFnMap;

    public  void channelActive(ChannelHandlerContext ctx) throws Exception
    {
        // The map is read once per call, so the lookup and the call use the same snapshot; the fn
        // gets this first, then ctx.
        Object f = RT.get(__clojureFnMap,"channelActive");

        if(f != null)
        ((IFn)f).invoke(this,ctx);
        else super.channelActive(ctx );
    }

    public  void channelRead(ChannelHandlerContext ctx,Object msg) throws Exception
    {
        Object f = RT.get(__clojureFnMap,"channelRead");

        if(f != null)
        ((IFn)f).invoke(this,ctx,msg);
        else super.channelRead(ctx,msg );
    }

    public  void channelWritabilityChanged(ChannelHandlerContext ctx) throws Exception
    {
        Object f = RT.get(__clojureFnMap,"channelWritabilityChanged");

        if(f != null)
        ((IFn)f).invoke(this,ctx);
        else super.channelWritabilityChanged(ctx );
    }

    public  void userEventTriggered(ChannelHandlerContext ctx,Object evt) throws Exception
    {
        Object f = RT.get(__clojureFnMap,"userEventTriggered");

        if(f != null)
        ((IFn)f).invoke(this,ctx,evt);
        else super.userEventTriggered(ctx,evt );
    }

    public String toString()
    {
        Object f = RT.get(__clojureFnMap,"toString");

        // The fn's result is cast to String, so any other return type throws ClassCastException
        // here.
        if(f != null)
        return (String)((IFn)f).invoke(this);
        return super.toString();
    }

    public  void channelUnregistered(ChannelHandlerContext ctx) throws Exception
    {
        Object f = RT.get(__clojureFnMap,"channelUnregistered");

        if(f != null)
        ((IFn)f).invoke(this,ctx);
        else super.channelUnregistered(ctx );
    }

    public  void exceptionCaught(ChannelHandlerContext ctx,Throwable cause) throws Exception
    {
        Object f = RT.get(__clojureFnMap,"exceptionCaught");

        if(f != null)
        ((IFn)f).invoke(this,ctx,cause);
        else super.exceptionCaught(ctx,cause );
    }

    public  void handlerAdded(ChannelHandlerContext ctx) throws Exception
    {
        Object f = RT.get(__clojureFnMap,"handlerAdded");

        if(f != null)
        ((IFn)f).invoke(this,ctx);
        else super.handlerAdded(ctx );
    }

    public int hashCode()
    {
        Object f = RT.get(__clojureFnMap,"hashCode");

        // intValue truncates wider numbers: a fn returning the Long 4294967297 yields hash code 1.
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

    public  void channelInactive(ChannelHandlerContext ctx) throws Exception
    {
        Object f = RT.get(__clojureFnMap,"channelInactive");

        if(f != null)
        ((IFn)f).invoke(this,ctx);
        else super.channelInactive(ctx );
    }

    public  void channelRegistered(ChannelHandlerContext ctx) throws Exception
    {
        Object f = RT.get(__clojureFnMap,"channelRegistered");

        if(f != null)
        ((IFn)f).invoke(this,ctx);
        else super.channelRegistered(ctx );
    }

    public  void channelReadComplete(ChannelHandlerContext ctx) throws Exception
    {
        Object f = RT.get(__clojureFnMap,"channelReadComplete");

        if(f != null)
        ((IFn)f).invoke(this,ctx);
        else super.channelReadComplete(ctx );
    }

    public Object clone() throws CloneNotSupportedException
    {
        Object f = RT.get(__clojureFnMap,"clone");

        // The fn's result is returned as it is, with no type check, so callers get whatever object
        // the fn builds.
        if(f != null)
        return ((IFn)f).invoke(this);
        return super.clone();
    }

    public  void handlerRemoved(ChannelHandlerContext ctx) throws Exception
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
        // Netty consults this answer when deciding whether the handler may sit in more than one
        // pipeline.
        if(f != null)
        return (boolean)((IFn)f).invoke(this);
        return super.isSharable();
    }

    public boolean equals(Object other)
    {
        Object f = RT.get(__clojureFnMap,"equals");

        if(f != null)
        return (boolean)((IFn)f).invoke(this,other);
        return super.equals(other );
    }

    public  void handshakeFailure(ChannelHandlerContext ctx,Throwable cause) throws Exception
    {
        Object f = RT.get(__clojureFnMap,"handshakeFailure");

        if(f != null)
        ((IFn)f).invoke(this,ctx,cause);
        else super.handshakeFailure(ctx,cause );
    }

    public  void configurePipeline(ChannelHandlerContext ctx,String protocol)
    {
        // There is no superclass call to fall back on here, so without a mapped configurePipeline
        // fn every negotiated protocol ends in the exception below.
        Object f = RT.get(__clojureFnMap,"configurePipeline");

        if(f != null)
        ((IFn)f).invoke(this,ctx,protocol);
        else throw new UnsupportedOperationException("configurePipeline");
    }

}
