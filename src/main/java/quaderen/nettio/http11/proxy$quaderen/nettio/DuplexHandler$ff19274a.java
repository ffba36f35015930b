/*
 * Sends both inbound callbacks and outbound operations of a Netty duplex handler, plus the Object
 * methods, to functions held in a Clojure map, and falls back to the DuplexHandler superclass.
 * Each overriding method looks up its own name as a string key in __clojureFnMap at call time. It
 * invokes a found function with this instance followed by the method's arguments, and otherwise
 * calls the super method. The outbound side covers bind, connect, disconnect, close, deregister,
 * read, write and flush. The map is installed with __initClojureFnMappings and merged with
 * __updateClojureFnMappings, so handlers can be swapped while the channel runs. Before any map is
 * installed, lookups return null and all calls reach the superclass.
 */
package quaderen.nettio.http11.proxy$quaderen.nettio;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import quaderen.nettio.DuplexHandler;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

import java.net.SocketAddress;

/**
 * Subclass of DuplexHandler that also implements IProxy, which exposes the init, update and get
 * methods that manage its function map.
 */
public class
DuplexHandler$ff19274a
  extends  DuplexHandler
  implements IProxy
{

  // rethrows any throwable unchecked, without wrapping it
  @SuppressWarnings("unchecked")
  static  private   <T extends Throwable> RuntimeException _rt_throw(Throwable t) throws T { throw (T)t; }


    /**
     * Table from method name to function, consulted by every dispatching method. It is volatile so
     * a replacement written on one thread is visible to lookups on another, and it stays null
     * until __initClojureFnMappings runs.
     */
    private volatile IPersistentMap __clojureFnMap;

    /**
     * Both constructors only forward to the superclass; neither sets the function map.
     */
    public  DuplexHandler$ff19274a(boolean flag) { super(flag); }

    public  DuplexHandler$ff19274a() { super(); }

    /**
     * Replaces the whole table, so any earlier bindings are lost.
     */
    public void __initClojureFnMappings( IPersistentMap map) {
        this.__clojureFnMap = map;
    }

    public void __updateClojureFnMappings( IPersistentMap map) {
        // Merges the given map into the current one through cons, with the new keys winning:
        // {"write" f} updated with {"write" g, "flush" h} yields write bound to g and flush bound
        // to h. This requires a prior init, since cons is called on the current map.
        this.__clojureFnMap = (IPersistentMap)(((IPersistentCollection)(this.__clojureFnMap)).cons(map));
    }

    /**
     * Returns the live persistent map, which is immutable; later updates install a new map instead
     * of altering this one.
     */
    public IPersistentMap __getClojureFnMappings() {
        return this.__clojureFnMap;
    }

    
    public void channelActive( ChannelHandlerContext ctx) {
 // Because the key is looked up on each call, a map changed between events is used from the next
 // event on.
 Object  fn = RT.get(this.__clojureFnMap, "channelActive");
 // Any throwable from the function or the super call goes through _rt_throw and leaves this method
 // unchanged, even though the method declares no checked exception.
 try { if (fn != null) {
                ((IFn)(fn)).invoke(this, ctx);
            } else {
                // Fallback when no function is bound under this name.
                super.channelActive( ctx);
            } } catch(java.lang.Throwable $t) { _rt_throw($t); }
    }

    
    public void channelRead( ChannelHandlerContext ctx,  Object msg) {
 Object  fn = RT.get(this.__clojureFnMap, "channelRead");
 try { if (fn != null) {
                ((IFn)(fn)).invoke(this, ctx, msg);
            } else {
                super.channelRead( ctx, msg);
            } } catch(java.lang.Throwable $t) { _rt_throw($t); }
    }

    
    public void channelWritabilityChanged( ChannelHandlerContext ctx) {
 Object  fn = RT.get(this.__clojureFnMap, "channelWritabilityChanged");
 try { if (fn != null) {
                ((IFn)(fn)).invoke(this, ctx);
            } else {
                super.channelWritabilityChanged( ctx);
            } } catch(java.lang.Throwable $t) { _rt_throw($t); }
    }

    
    public void disconnect( ChannelHandlerContext ctx,  ChannelPromise promise) {
 Object  fn = RT.get(this.__clojureFnMap, "disconnect");
// Outbound operations such as disconnect have no try block, and the promise goes to the function
// instead of the superclass, so completing or forwarding it becomes that function's job.
if (fn != null) { 
                ((IFn)(fn)).invoke(this, ctx, promise);
            } else {
                super.disconnect( ctx, promise);
            }
    }

    
    public void userEventTriggered( ChannelHandlerContext ctx,  Object evt) {
 Object  fn = RT.get(this.__clojureFnMap, "userEventTriggered");
 try { if (fn != null) {
                ((IFn)(fn)).invoke(this, ctx, evt);
            } else {
                super.userEventTriggered( ctx, evt);
            } } catch(java.lang.Throwable $t) { _rt_throw($t); }
    }

    
    public String toString() {
 Object  fn = RT.get(this.__clojureFnMap, "toString");
// A bound function must return a String or nil, or the cast throws ClassCastException.
return (String)(((fn != null)?((IFn)(fn)).invoke(this):super.toString()));
    }

    
    public void readMsg( ChannelHandlerContext ctx,  Object msg) {
 Object  fn = RT.get(this.__clojureFnMap, "readMsg");
 try { if (fn != null) {
                ((IFn)(fn)).invoke(this, ctx, msg);
            } else {
                super.readMsg( ctx, msg);
            } } catch(java.lang.Throwable $t) { _rt_throw($t); }
    }

    
    public void close( ChannelHandlerContext ctx,  ChannelPromise promise) {
 Object  fn = RT.get(this.__clojureFnMap, "close");
// Like disconnect, close hands both ctx and the promise to the function and lets anything it
// throws propagate directly.
if (fn != null) { 
                ((IFn)(fn)).invoke(this, ctx, promise);
            } else {
                super.close( ctx, promise);
            }
    }

    
    public void channelUnregistered( ChannelHandlerContext ctx) {
 Object  fn = RT.get(this.__clojureFnMap, "channelUnregistered");
 try { if (fn != null) {
                ((IFn)(fn)).invoke(this, ctx);
            } else {
                super.channelUnregistered( ctx);
            } } catch(java.lang.Throwable $t) { _rt_throw($t); }
    }

    
    public void exceptionCaught( ChannelHandlerContext ctx,  Throwable cause) {
 Object  fn = RT.get(this.__clojureFnMap, "exceptionCaught");
 try { if (fn != null) {
                ((IFn)(fn)).invoke(this, ctx, cause);
            } else {
                super.exceptionCaught( ctx, cause);
            } } catch(java.lang.Throwable $t) { _rt_throw($t); }
    }

    
    public void onReg( ChannelHandlerContext ctx) {
 Object  fn = RT.get(this.__clojureFnMap, "onReg");
 try { if (fn != null) {
                ((IFn)(fn)).invoke(this, ctx);
            } else {
                super.onReg( ctx);
            } } catch(java.lang.Throwable $t) { _rt_throw($t); }
    }

    
    public void handlerAdded( ChannelHandlerContext ctx) {
 Object  fn = RT.get(this.__clojureFnMap, "handlerAdded");
if (fn != null) { 
                ((IFn)(fn)).invoke(this, ctx);
            } else {
                super.handlerAdded( ctx);
            }
    }

    
    public void onActive( ChannelHandlerContext ctx) {
 Object  fn = RT.get(this.__clojureFnMap, "onActive");
 try { if (fn != null) {
                ((IFn)(fn)).invoke(this, ctx);
            } else {
                super.onActive( ctx);
            } } catch(java.lang.Throwable $t) { _rt_throw($t); }
    }

    
    public int hashCode() {
 Object  fn = RT.get(this.__clojureFnMap, "hashCode");
// Only the low 32 bits of the function's numeric result survive intValue: a Long of 4294967296
// becomes 0.
return (fn != null)?(((Number)(((IFn)(fn)).invoke(this))).intValue()):super.hashCode();
    }

    
    public void ensureNotSharable() {
 Object  fn = RT.get(this.__clojureFnMap, "ensureNotSharable");
// Takes no arguments, so the function receives only this.
if (fn != null) { 
                ((IFn)(fn)).invoke(this);
            } else {
                super.ensureNotSharable();
            }
    }

    
    public void onInactive( ChannelHandlerContext ctx) {
 Object  fn = RT.get(this.__clojureFnMap, "onInactive");
 try { if (fn != null) {
                ((IFn)(fn)).invoke(this, ctx);
            } else {
                super.onInactive( ctx);
            } } catch(java.lang.Throwable $t) { _rt_throw($t); }
    }

    
    public void connect( ChannelHandlerContext ctx,  SocketAddress remoteAddress,  SocketAddress localAddress,  ChannelPromise promise) {
 Object  fn = RT.get(this.__clojureFnMap, "connect");
// The function receives five arguments in this order: this, ctx, remoteAddress, localAddress and
// promise.
if (fn != null) { 
                ((IFn)(fn)).invoke(this, ctx, remoteAddress, localAddress, promise);
            } else {
                super.connect( ctx, remoteAddress, localAddress, promise);
            }
    }

    
    public void channelInactive( ChannelHandlerContext ctx) {
 Object  fn = RT.get(this.__clojureFnMap, "channelInactive");
 try { if (fn != null) {
                ((IFn)(fn)).invoke(this, ctx);
            } else {
                super.channelInactive( ctx);
            } } catch(java.lang.Throwable $t) { _rt_throw($t); }
    }

    
    public void flush( ChannelHandlerContext ctx) {
 Object  fn = RT.get(this.__clojureFnMap, "flush");
// Flush has no message or promise, so the function gets this and ctx only.
if (fn != null) { 
                ((IFn)(fn)).invoke(this, ctx);
            } else {
                super.flush( ctx);
            }
    }

    
    public void channelRegistered( ChannelHandlerContext ctx) {
 Object  fn = RT.get(this.__clojureFnMap, "channelRegistered");
 try { if (fn != null) {
                ((IFn)(fn)).invoke(this, ctx);
            } else {
                super.channelRegistered( ctx);
            } } catch(java.lang.Throwable $t) { _rt_throw($t); }
    }

    
    public void onWrite( ChannelHandlerContext ctx,  Object msg,  ChannelPromise promise) {
 Object  fn = RT.get(this.__clojureFnMap, "onWrite");
 // The message and promise are passed through together, so a bound function decides what happens
 // to both.
 try { if (fn != null) {
                ((IFn)(fn)).invoke(this, ctx, msg, promise);
            } else {
                super.onWrite( ctx, msg, promise);
            } } catch(java.lang.Throwable $t) { _rt_throw($t); }
    }

    
    public void channelReadComplete( ChannelHandlerContext ctx) {
 Object  fn = RT.get(this.__clojureFnMap, "channelReadComplete");
if (fn != null) { 
                ((IFn)(fn)).invoke(this, ctx);
            } else {
                super.channelReadComplete( ctx);
            }
    }

    
    public Object clone() {
 Object  fn = RT.get(this.__clojureFnMap, "clone");
 // The throw in front of _rt_throw satisfies the compiler for this value-returning method;
 // _rt_throw never returns normally.
 try { return (fn != null)?(((IFn)(fn)).invoke(this)):super.clone();
                    } catch(java.lang.Throwable $t) { throw _rt_throw($t); }
    }

    
    public void onUnreg( ChannelHandlerContext ctx) {
 Object  fn = RT.get(this.__clojureFnMap, "onUnreg");
 try { if (fn != null) {
                ((IFn)(fn)).invoke(this, ctx);
            } else {
                super.onUnreg( ctx);
            } } catch(java.lang.Throwable $t) { _rt_throw($t); }
    }

    
    public void handlerRemoved( ChannelHandlerContext ctx) {
 Object  fn = RT.get(this.__clojureFnMap, "handlerRemoved");
if (fn != null) { 
                ((IFn)(fn)).invoke(this, ctx);
            } else {
                super.handlerRemoved( ctx);
            }
    }

    
    public void deregister( ChannelHandlerContext ctx,  ChannelPromise promise) {
 // Deregister follows the same untried shape as close and disconnect, with the promise handed to
 // the function.
 Object  fn = RT.get(this.__clojureFnMap, "deregister");
if (fn != null) { 
                ((IFn)(fn)).invoke(this, ctx, promise);
            } else {
                super.deregister( ctx, promise);
            }
    }

    
    public void write( ChannelHandlerContext ctx,  Object msg,  ChannelPromise promise) {
 Object  fn = RT.get(this.__clojureFnMap, "write");
 // Unlike the other outbound operations, write sits in a try block, so its failures go through
 // _rt_throw.
 try { if (fn != null) {
                ((IFn)(fn)).invoke(this, ctx, msg, promise);
            } else {
                super.write( ctx, msg, promise);
            } } catch(java.lang.Throwable $t) { _rt_throw($t); }
    }

    
    public boolean isSharable() {
 Object  fn = RT.get(this.__clojureFnMap, "isSharable");
// The result is cast to Boolean and unboxed, so the function must return true or false.
return (fn != null)?((Boolean)(((IFn)(fn)).invoke(this))).booleanValue():super.isSharable();
    }

    
    public void onRead( ChannelHandlerContext ctx,  Object msg) {
 Object  fn = RT.get(this.__clojureFnMap, "onRead");
 try { if (fn != null) {
                ((IFn)(fn)).invoke(this, ctx, msg);
            } else {
                super.onRead( ctx, msg);
            } } catch(java.lang.Throwable $t) { _rt_throw($t); }
    }

    
    public void read( ChannelHandlerContext ctx) {
 Object  fn = RT.get(this.__clojureFnMap, "read");
// Read carries only ctx; the function receives this and ctx.
if (fn != null) { 
                ((IFn)(fn)).invoke(this, ctx);
            } else {
                super.read( ctx);
            }
    }

    
    public boolean equals( Object other) {
 Object  fn = RT.get(this.__clojureFnMap, "equals");
// The other object is the function's second argument, and its Boolean result decides equality.
return (fn != null)?((Boolean)(((IFn)(fn)).invoke(this,other))).booleanValue():super.equals( other);
    }

    
    public void onWriteChanged( ChannelHandlerContext ctx) {
 Object  fn = RT.get(this.__clojureFnMap, "onWriteChanged");
 try { if (fn != null) {
                ((IFn)(fn)).invoke(this, ctx);
            } else {
                super.onWriteChanged( ctx);
            } } catch(java.lang.Throwable $t) { _rt_throw($t); }
    }

    
    public void bind( ChannelHandlerContext ctx,  SocketAddress localAddress,  ChannelPromise promise) {
 // The function receives this, ctx, localAddress and promise; without one, the superclass bind
 // runs.
 Object  fn = RT.get(this.__clojureFnMap, "bind");
if (fn != null) { 
                ((IFn)(fn)).invoke(this, ctx, localAddress, promise);
            } else {
                super.bind( ctx, localAddress, promise);
            }
    }
}
