/*
 * Routes every Netty handler callback and Object method overridden here through a map of Clojure
 * functions keyed by method name. When the map holds a function under that name, it is invoked
 * with this as the first argument followed by the call's own arguments; otherwise the
 * DuplexHandler implementation runs. The map sits in one volatile field that
 * __initClojureFnMappings replaces and __updateClojureFnMappings extends, so behaviour can change
 * while the handler is live. Methods whose super call can throw checked exceptions catch any
 * Throwable and pass it on unchecked through rethrow$.
 */
package quaderen.nettio.http.proxy$quaderen.nettio;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import quaderen.nettio.DuplexHandler;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

import java.net.SocketAddress;

public class DuplexHandler$ff19274a extends DuplexHandler implements IProxy
  {
  /**
   * Maps method-name strings to IFn values. It is volatile so that a map swapped in on one thread
   * is seen by later calls on other threads without locking. While it is still null, RT.get
   * returns null, so every method falls back to super.
   */
  private volatile IPersistentMap __clojureFnMap;

  /**
   * The flag is handed straight to the DuplexHandler constructor. Nothing else in this class reads
   * it.
   */
  public DuplexHandler$ff19274a(boolean sharable)
  {
    super( sharable);
  }
  public DuplexHandler$ff19274a()
  {
    super();
  }
  /**
   * Replaces the whole map, which drops any earlier hooks. Call this before the handler receives
   * events so that the hooks are already active.
   */
  public void __initClojureFnMappings(IPersistentMap m)
  {
    __clojureFnMap = m;
  }
  /**
   * Consing a map onto a persistent map merges its entries, and later keys win. For example,
   * {"read" f1} updated with {"read" f2, "flush" f3} becomes {"read" f2, "flush" f3}. This needs
   * an initialized map, because on null the cons call throws NullPointerException.
   */
  public void __updateClojureFnMappings(IPersistentMap m)
  {
    __clojureFnMap = (IPersistentMap) ((IPersistentCollection) __clojureFnMap).cons(m);
  }
  public IPersistentMap __getClojureFnMappings()
  {
    return __clojureFnMap;
  }

  /**
   * The lookup is by the exact method-name string. There is no try here, so whatever the function
   * or super.bind throws propagates unchanged.
   */
  public void bind(ChannelHandlerContext ctx, SocketAddress localAddress, ChannelPromise promise)
  {
    Object f = RT.get(__clojureFnMap,"bind");
    if(f != null)
      ((IFn) f).invoke(this,ctx,localAddress,promise);
    else
      super.bind(ctx, localAddress, promise);
  }
  public void channelInactive(ChannelHandlerContext ctx) 
  {
    // The try covers both branches because the superclass callback can throw checked exceptions,
    // which this override does not declare.
    try {
    Object f = RT.get(__clojureFnMap,"channelInactive");
    if(f != null)
      ((IFn) f).invoke(this,ctx);
    else
      super.channelInactive(ctx);
    } catch (Throwable t) {
      // rethrow$ never returns. Writing it as throw lets the compiler see that the method ends
      // here.
      throw rethrow$(t);
    }
  }
  public void deregister(ChannelHandlerContext ctx, ChannelPromise promise)
  {
    Object f = RT.get(__clojureFnMap,"deregister");
    if(f != null)
      ((IFn) f).invoke(this,ctx,promise);
    else
      super.deregister(ctx, promise);
  }
  public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise)
    {
    try {
    Object f = RT.get(__clojureFnMap,"write");
    if(f != null)
      ((IFn) f).invoke(this,ctx,msg,promise);
    else
      super.write(ctx, msg, promise);
    } catch (Throwable t) {
      throw rethrow$(t);
    }
    }
  public void onActive(ChannelHandlerContext ctx)
    {
    try {
    Object f = RT.get(__clojureFnMap,"onActive");
    if(f != null)
      ((IFn) f).invoke(this,ctx);
    else
      super.onActive(ctx);
    } catch (Throwable t) {
      throw rethrow$(t);
    }
    }
  public boolean equals(Object obj)
  {
    Object f = RT.get(__clojureFnMap,"equals");
    // The function's result is cast to Boolean and unboxed. A non-Boolean result throws
    // ClassCastException, and a null result throws NullPointerException.
    return(f != null) ? (Boolean)((IFn) f).invoke(this,obj): super.equals(obj);
  }
  public void channelWritabilityChanged(ChannelHandlerContext ctx) 
    {
    try {
    Object f = RT.get(__clojureFnMap,"channelWritabilityChanged");
    if(f != null)
      ((IFn) f).invoke(this,ctx);
    else
      super.channelWritabilityChanged(ctx);
    } catch (Throwable t) {
      throw rethrow$(t);
    }
    }
  public boolean isSharable()
  {
    Object f = RT.get(__clojureFnMap,"isSharable");
    // This follows the same unboxing rule as equals, so the hook must return a real Boolean.
    return(f != null) ? (Boolean)((IFn) f).invoke(this): super.isSharable();
  }
  /**
   * There is no try here, unlike the inbound callbacks, so exceptions pass through as thrown.
   */
  public void read(ChannelHandlerContext ctx) {
    Object f = RT.get(__clojureFnMap,"read");
    if(f != null)
      ((IFn) f).invoke(this,ctx);
    else
      super.read(ctx);
  }
  public void userEventTriggered(ChannelHandlerContext ctx, Object evt) 
    {
    try {
    Object f = RT.get(__clojureFnMap,"userEventTriggered");
    if(f != null)
      ((IFn) f).invoke(this,ctx,evt);
    else
      super.userEventTriggered(ctx,evt);
    } catch (Throwable t) {
      throw rethrow$(t);
    }
    }
  public void onRead(ChannelHandlerContext ctx, Channel ch,Object msg)
    {
    try {
    Object f = RT.get(__clojureFnMap,"onRead");
    // The function receives four arguments in this order: this, ctx, ch, msg. This matches the
    // order of the super call.
    if(f != null)
      ((IFn) f).invoke(this,ctx,ch,msg);
    else
      super.onRead(ctx,ch,msg);
    } catch (Throwable t) {
      throw rethrow$(t);
    }
    }
  public void channelRead(ChannelHandlerContext ctx, Object msg) 
    {
    try {
    Object f = RT.get(__clojureFnMap,"channelRead");
    if(f != null)
      ((IFn) f).invoke(this,ctx,msg);
    else
      super.channelRead(ctx,msg);
    } catch (Throwable t) {
      throw rethrow$(t);
    }
    }
  public void onError(ChannelHandlerContext ctx, Throwable e)
    {
    try {
    Object f = RT.get(__clojureFnMap,"onError");
    if(f != null)
      ((IFn) f).invoke(this,ctx,e);
    else
      super.onError(ctx, e);
    } catch (Throwable t) {
      throw rethrow$(t);
    }
    }
  public void ensureNotSharable()
  {
    // The hook takes only this. Without a hook, the superclass check runs.
    Object f = RT.get(__clojureFnMap,"ensureNotSharable");
    if(f != null)
      ((IFn) f).invoke(this);
    else
      super.ensureNotSharable();
  }
  /**
   * super.clone can throw CloneNotSupportedException, which is checked, so the try is needed here.
   * The function's result is returned as is, with no cast.
   */
  public Object clone() {
    try {
    Object f = RT.get(__clojureFnMap,"clone");
    return(f != null) ? ((IFn) f).invoke(this): super.clone();
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }
  public String toString() {
    Object f = RT.get(__clojureFnMap,"toString");
    // The result is cast to String. A non-String result throws ClassCastException.
    return(f != null) ? (String)((IFn) f).invoke(this): super.toString();
  }
  public void disconnect(ChannelHandlerContext ctx, ChannelPromise promise)
  {
    Object f = RT.get(__clojureFnMap,"disconnect");
    if(f != null)
      ((IFn) f).invoke(this,ctx,promise);
    else
      super.disconnect(ctx, promise);
  }
  public void channelReadComplete(ChannelHandlerContext ctx) 
  {
    Object f = RT.get(__clojureFnMap,"channelReadComplete");
    if(f != null)
      ((IFn) f).invoke(this,ctx);
    else
      super.channelReadComplete(ctx);
  }
  public void channelRegistered(ChannelHandlerContext ctx) 
    {
    try {
    Object f = RT.get(__clojureFnMap,"channelRegistered");
    if(f != null)
      ((IFn) f).invoke(this,ctx);
    else
      super.channelRegistered(ctx);
    } catch (Throwable t) {
      throw rethrow$(t);
    }
    }
  public void close(ChannelHandlerContext ctx, ChannelPromise promise)
    {
    Object f = RT.get(__clojureFnMap,"close");
    if(f != null)
      ((IFn) f).invoke(this,ctx,promise);
    else
      super.close(ctx, promise);
    }
  public void handlerAdded(ChannelHandlerContext ctx) 
    {
    try {
    Object f = RT.get(__clojureFnMap,"handlerAdded");
    if(f != null)
      ((IFn) f).invoke(this,ctx);
    else
      super.handlerAdded(ctx);
    } catch (Throwable t) {
      throw rethrow$(t);
    }
    }
  public void onWriteChanged(ChannelHandlerContext ctx)
    {
    try {
    Object f = RT.get(__clojureFnMap,"onWriteChanged");
    if(f != null)
      ((IFn) f).invoke(this,ctx);
    else
      super.onWriteChanged(ctx);
    } catch (Throwable t) {
      throw rethrow$(t);
    }
    }
  public int hashCode()
  {
    Object f = RT.get(__clojureFnMap,"hashCode");
    // The hook may return any Number, which is narrowed with intValue. For example, Long 42 gives
    // 42, while a Long above Integer.MAX_VALUE keeps only its low 32 bits.
    return(f != null) ? ((Number)((IFn) f).invoke(this)).intValue(): super.hashCode();
  }
  public void connect(ChannelHandlerContext ctx, SocketAddress remoteAddress, SocketAddress localAddress, ChannelPromise promise)
  {
    Object f = RT.get(__clojureFnMap,"connect");
    // Both addresses pass through in the order remote, then local, before the promise.
    if(f != null)
      ((IFn) f).invoke(this,ctx,remoteAddress,localAddress,promise);
    else
      super.connect(ctx, remoteAddress, localAddress, promise);
  }
  public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) 
    {
    try {
    Object f = RT.get(__clojureFnMap,"exceptionCaught");
    if(f != null)
      ((IFn) f).invoke(this,ctx,cause);
    else
      super.exceptionCaught(ctx,cause);
    } catch (Throwable t) {
      throw rethrow$(t);
    }
    }
  public void channelActive(ChannelHandlerContext ctx)
    {
    try {
    Object f = RT.get(__clojureFnMap,"channelActive");
    if(f != null)
      ((IFn) f).invoke(this,ctx);
    else
      super.channelActive(ctx);
    } catch (Throwable t) {
      throw rethrow$(t);
    }
    }
  public void handlerRemoved(ChannelHandlerContext ctx) {
    Object f = RT.get(__clojureFnMap,"handlerRemoved");
    if(f != null)
      ((IFn) f).invoke(this,ctx);
    else
      super.handlerRemoved(ctx);
  }
  public void onUnreg(ChannelHandlerContext ctx)
    {
    try {
    Object f = RT.get(__clojureFnMap,"onUnreg");
    if(f != null)
      ((IFn) f).invoke(this,ctx);
    else
      super.onUnreg(ctx);
    } catch (Throwable t) {
      throw rethrow$(t);
    }
    }
  public void onWrite(ChannelHandlerContext ctx, Object msg, ChannelPromise promise)
    {
    try {
    // The promise is passed to the function untouched. Completing or failing it becomes the
    // function's job once a hook is installed.
    Object f = RT.get(__clojureFnMap,"onWrite");
    if(f != null)
      ((IFn) f).invoke(this,ctx,msg,promise);
    else
      super.onWrite(ctx, msg, promise);
    } catch (Throwable t) {
      throw rethrow$(t);
    }
    }
  public Object preWrite(ChannelHandlerContext ctx, Object msg)
    {
    try {
    Object f = RT.get(__clojureFnMap,"preWrite");
    // The function's return value replaces what super.preWrite would have produced, and null is
    // passed back unchanged.
    return(f != null) ? ((IFn) f).invoke(this,ctx,msg): super.preWrite(ctx,msg);
    } catch (Throwable t) {
      throw rethrow$(t);
    }
    }
  public void channelUnregistered(ChannelHandlerContext ctx) 
    {
    try {
    Object f = RT.get(__clojureFnMap,"channelUnregistered");
    if(f != null)
      ((IFn) f).invoke(this,ctx);
    else
      super.channelUnregistered(ctx);
    } catch (Throwable t) {
      throw rethrow$(t);
    }
    }
  public void onHandlerAdded(ChannelHandlerContext ctx)
    {
    try {
    Object f = RT.get(__clojureFnMap,"onHandlerAdded");
    if(f != null)
      ((IFn) f).invoke(this,ctx);
    else
      super.onHandlerAdded(ctx);
    } catch (Throwable t) {
      throw rethrow$(t);
    }
    }
  public void onInactive(ChannelHandlerContext ctx)
    {
    try {
    Object f = RT.get(__clojureFnMap,"onInactive");
    if(f != null)
      ((IFn) f).invoke(this,ctx);
    else
      super.onInactive(ctx);
    } catch (Throwable t) {
      throw rethrow$(t);
    }
    }
  public void flush(ChannelHandlerContext ctx) 
    {
    // flush has no try block, so exceptions from the hook or from super reach the caller directly.
    Object f = RT.get(__clojureFnMap,"flush");
    if(f != null)
      ((IFn) f).invoke(this,ctx);
    else
      super.flush(ctx);
    }
  public void onReg(ChannelHandlerContext ctx)
    {
    try {
    Object f = RT.get(__clojureFnMap,"onReg");
    if(f != null)
      ((IFn) f).invoke(this,ctx);
    else
      super.onReg(ctx);
    } catch (Throwable t) {
      throw rethrow$(t);
    }
    }

  // rethrows any throwable unchecked, so checked exceptions pass through undeclared
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // The cast to T is erased at runtime, so the original throwable object is thrown unwrapped,
    // with its stack trace intact.
    throw (T) thrown;
  }

}
