/*
 * Sends Netty inbound-handler callbacks and the Object methods to functions held in a Clojure map,
 * and falls back to the InboundHandler superclass when no function is bound. Each overriding
 * method looks up its own name as a string key in __clojureFnMap on every call. When it finds a
 * function, it invokes it with this instance followed by the method's arguments; otherwise the
 * super method runs. __initClojureFnMappings installs the map and __updateClojureFnMappings can
 * later merge more entries into it, so behaviour can change between calls without building a new
 * handler. Until a map is installed, every lookup yields null and every callback uses the
 * superclass.
 */
package quaderen.nettio.files.proxy$quaderen.nettio;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import quaderen.nettio.InboundHandler;

import io.netty.channel.ChannelHandlerContext;

/**
 * Subclass of InboundHandler that also implements IProxy, so Clojure code can install, merge and
 * read its function map through the three double-underscore methods below.
 */
public class
InboundHandler$ff19274a
  extends  InboundHandler
  implements IProxy
{

  // rethrows any throwable unchecked, without wrapping it
  @SuppressWarnings("unchecked")
  static  private   <T extends Throwable> RuntimeException _rt_throw(Throwable t) throws T { throw (T)t; }


    /**
     * Name-to-function table read by every dispatching method; volatile, so a map stored on one
     * thread is seen by the next lookup on any other thread. It stays null until
     * __initClojureFnMappings runs.
     */
    private volatile IPersistentMap __clojureFnMap;

    /**
     * Both constructors only forward to the superclass and leave the function map null.
     */
    public  InboundHandler$ff19274a(boolean flag) { super(flag); }

    public  InboundHandler$ff19274a() { super(); }

    /**
     * Replaces the whole table, so entries from any earlier map are dropped.
     */
    public void __initClojureFnMappings( IPersistentMap map) {
        this.__clojureFnMap = map;
    }

    public void __updateClojureFnMappings( IPersistentMap map) {
        // Merges the given map into the current one through cons, and keys in the new map win:
        // with {"channelRead" f} installed, updating with {"channelRead" g, "toString" h} leaves g
        // and h bound. The current map must already be non-null because cons is called on it.
        this.__clojureFnMap = (IPersistentMap)(((IPersistentCollection)(this.__clojureFnMap)).cons(map));
    }

    /**
     * Returns the current map itself; persistent maps are immutable, so a later update stores a
     * new map rather than changing this one.
     */
    public IPersistentMap __getClojureFnMappings() {
        return this.__clojureFnMap;
    }

    
    public void channelActive( ChannelHandlerContext ctx) {
 // The lookup runs on each call rather than once, so a map replaced by init or update takes effect
 // on the next event.
 Object  fn = RT.get(this.__clojureFnMap, "channelActive");
 // The catch passes any throwable, checked or not, to _rt_throw, so it leaves this method as it
 // was even though the method declares no checked exception.
 try { if (fn != null) {
                ((IFn)(fn)).invoke(this, ctx);
            } else {
                // No function is bound under this name, so the superclass behaviour is kept.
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
// A bound function must return a String or nil; any other value fails the cast with
// ClassCastException.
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
// Unlike most callbacks here, this one has no try block, so anything the function or the
// superclass throws propagates directly.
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
// The function's result is read through Number.intValue, so only the low 32 bits are kept: a Long
// of 4294967301 becomes 5.
return (fn != null)?(((Number)(((IFn)(fn)).invoke(this))).intValue()):super.hashCode();
    }

    
    public void ensureNotSharable() {
 Object  fn = RT.get(this.__clojureFnMap, "ensureNotSharable");
// The function is called with just this, because the method takes no arguments.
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

    
    public void channelInactive( ChannelHandlerContext ctx) {
 Object  fn = RT.get(this.__clojureFnMap, "channelInactive");
 try { if (fn != null) {
                ((IFn)(fn)).invoke(this, ctx);
            } else {
                super.channelInactive( ctx);
            } } catch(java.lang.Throwable $t) { _rt_throw($t); }
    }

    
    public void channelRegistered( ChannelHandlerContext ctx) {
 Object  fn = RT.get(this.__clojureFnMap, "channelRegistered");
 try { if (fn != null) {
                ((IFn)(fn)).invoke(this, ctx);
            } else {
                super.channelRegistered( ctx);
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
 // The throw in front of _rt_throw lets the compiler accept the catch branch of a method that
 // returns a value; _rt_throw itself never returns normally.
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

    
    public boolean isSharable() {
 Object  fn = RT.get(this.__clojureFnMap, "isSharable");
// The function's result is cast to Boolean and unboxed, so it must return true or false.
return (fn != null)?((Boolean)(((IFn)(fn)).invoke(this))).booleanValue():super.isSharable();
    }

    
    public boolean equals( Object other) {
 Object  fn = RT.get(this.__clojureFnMap, "equals");
// The other object is passed as the function's second argument, and its Boolean result decides
// equality in the same way as isSharable.
return (fn != null)?((Boolean)(((IFn)(fn)).invoke(this,other))).booleanValue():super.equals( other);
    }

    
    public void onWriteChanged( ChannelHandlerContext ctx) {
 Object  fn = RT.get(this.__clojureFnMap, "onWriteChanged");
 try { if (fn != null) {
                ((IFn)(fn)).invoke(this, ctx);
            } else {
                // This is the last of the dispatching callbacks, and like the others it prefers a
                // bound function and only then the superclass.
                super.onWriteChanged( ctx);
            } } catch(java.lang.Throwable $t) { _rt_throw($t); }
    }
}
