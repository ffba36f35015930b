/*
 * Extends InboundHandler so that each overridden method looks up a function stored under its own
 * name in a persistent map. When one is found, it calls that function with this object followed by
 * the method's arguments; otherwise it runs the superclass method. __initClojureFnMappings
 * installs the map, __updateClojureFnMappings merges into it, and every call reads it afresh, so
 * changing the map changes later calls without a new object. Until a map is installed, lookups on
 * the null map return null and every method behaves like InboundHandler. Exceptions from the
 * function or the superclass propagate unchanged.
 */
package quaderen.nettio.core.proxy$quaderen.nettio;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import quaderen.nettio.InboundHandler;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;

/**
 * Implementing IProxy gives outside code the three methods that install, merge and read the
 * function map every override consults.
 */
public class InboundHandler$ff19274a extends InboundHandler implements IProxy
{
	// Rethrows any throwable without declaring it as checked
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
	{ throw (T)t; }

	/**
	 * Volatile, so a map installed on one thread is seen by other threads on their next lookup;
	 * keys are method names as strings.
	 */
	private volatile IPersistentMap fnMap;



	/**
	 * Passes sharable on to InboundHandler; the no-arg form below leaves that to InboundHandler's
	 * own default constructor.
	 */
	public InboundHandler$ff19274a(boolean sharable)
	{
		super(sharable);
	}

	public InboundHandler$ff19274a()
	{
	}

	/**
	 * Replaces the whole map and drops any earlier entries; call this before
	 * __updateClojureFnMappings, which calls cons on the current map.
	 */
	public void __initClojureFnMappings(IPersistentMap map)
	{
		this.fnMap = map;
	}

	public void __updateClojureFnMappings(IPersistentMap map)
	{
		// cons with a map argument adds that map's entries, so a key present in both takes the new
		// function and other keys keep theirs; e.g. {channelRead f} merged with {onRead g} holds
		// both, while a new channelRead entry replaces f.
		this.fnMap = (IPersistentMap)this.fnMap.cons(map);
	}

	public IPersistentMap __getClojureFnMappings()
	{
		return this.fnMap;
	}

	/**
	 * A function found under the method name replaces the superclass method rather than wrapping
	 * it: super is not called at all in that case.
	 */
	public void channelInactive(ChannelHandlerContext context)
	{
		try
		{
			Object fn;
			// RT.get returns null both for a missing key and for a null map, so either case falls
			// back to super.
			if((fn = RT.get(this.fnMap, "channelInactive")) != null)
			{
				((IFn)fn).invoke(this, context);
			} else
				{
					super.channelInactive(context);
				}

		} catch( Throwable e)
		{
			// rethrow's unchecked cast lets a checked exception from the function or from super
			// leave this method as the same object, with no throws clause and no wrapping.
			throw rethrow(e);
		}
	}

	public void onActive(ChannelHandlerContext context)
	{
		try
		{
			Object fn;
			if((fn = RT.get(this.fnMap, "onActive")) != null)
			{
				((IFn)fn).invoke(this, context);
			} else
				{
					super.onActive(context);
				}

		} catch( Throwable e)
		{
			throw rethrow(e);
		}
	}

	public boolean equals(Object other)
	{
		Object fn;
		// The function's result is cast to Boolean and unboxed, so it has to return a Boolean; any
		// other type fails the cast and nil fails the unboxing.
		return (fn = RT.get(this.fnMap, "equals")) != null?((Boolean)((IFn)fn).invoke(this, other)).booleanValue():super.equals(other);
	}

	public void channelWritabilityChanged(ChannelHandlerContext context)
	{
		try
		{
			Object fn;
			if((fn = RT.get(this.fnMap, "channelWritabilityChanged")) != null)
			{
				((IFn)fn).invoke(this, context);
			} else
				{
					super.channelWritabilityChanged(context);
				}

		} catch( Throwable e)
		{
			throw rethrow(e);
		}
	}

	public boolean isSharable()
	{
		Object fn;
		return (fn = RT.get(this.fnMap, "isSharable")) != null?((Boolean)((IFn)fn).invoke(this)).booleanValue():super.isSharable();
	}

	public void userEventTriggered(ChannelHandlerContext context, Object event)
	{
		try
		{
			Object fn;
			if((fn = RT.get(this.fnMap, "userEventTriggered")) != null)
			{
				((IFn)fn).invoke(this, context, event);
			} else
				{
					super.userEventTriggered(context, event);
				}

		} catch( Throwable e)
		{
			throw rethrow(e);
		}
	}

	/**
	 * The channel is an extra argument here, so the function is called with four arguments: this,
	 * context, channel and msg.
	 */
	public void onRead(ChannelHandlerContext context, Channel channel, Object msg)
	{
		try
		{
			Object fn;
			if((fn = RT.get(this.fnMap, "onRead")) != null)
			{
				((IFn)fn).invoke(this, context, channel, msg);
			} else
				{
					super.onRead(context, channel, msg);
				}

		} catch( Throwable e)
		{
			throw rethrow(e);
		}
	}

	public void channelRead(ChannelHandlerContext context, Object msg)
	{
		try
		{
			Object fn;
			if((fn = RT.get(this.fnMap, "channelRead")) != null)
			{
				((IFn)fn).invoke(this, context, msg);
			} else
				{
					super.channelRead(context, msg);
				}

		} catch( Throwable e)
		{
			throw rethrow(e);
		}
	}

	public void onError(ChannelHandlerContext context, Throwable cause)
	{
		try
		{
			Object fn;
			if((fn = RT.get(this.fnMap, "onError")) != null)
			{
				((IFn)fn).invoke(this, context, cause);
			} else
				{
					super.onError(context, cause);
				}

		} catch( Throwable e)
		{
			throw rethrow(e);
		}
	}

	/**
	 * The function is called with only this, and whatever it returns is ignored.
	 */
	public void ensureNotSharable()
	{
		Object fn;
		if((fn = RT.get(this.fnMap, "ensureNotSharable")) != null)
		{
			((IFn)fn).invoke(this);
		} else
			{
				super.ensureNotSharable();
			}
	}

	public Object clone()
	{
		try
		{
			Object fn;
			// The function's return value becomes the clone as is, with no cast, unlike toString
			// and equals.
			return (fn = RT.get(this.fnMap, "clone")) != null?((IFn)fn).invoke(this):super.clone();
		} catch( Throwable e)
		{
			throw rethrow(e);
		}
	}

	public String toString()
	{
		Object fn;
		// The function's result is cast to String, so a non-string return value fails here.
		return (fn = RT.get(this.fnMap, "toString")) != null?(String)((IFn)fn).invoke(this):super.toString();
	}

	public void channelReadComplete(ChannelHandlerContext context)
	{
		Object fn;
		if((fn = RT.get(this.fnMap, "channelReadComplete")) != null)
		{
			((IFn)fn).invoke(this, context);
		} else
			{
				super.channelReadComplete(context);
			}
	}

	public void channelRegistered(ChannelHandlerContext context)
	{
		try
		{
			Object fn;
			if((fn = RT.get(this.fnMap, "channelRegistered")) != null)
			{
				((IFn)fn).invoke(this, context);
			} else
				{
					super.channelRegistered(context);
				}

		} catch( Throwable e)
		{
			throw rethrow(e);
		}
	}

	public void handlerAdded(ChannelHandlerContext context)
	{
		try
		{
			Object fn;
			if((fn = RT.get(this.fnMap, "handlerAdded")) != null)
			{
				((IFn)fn).invoke(this, context);
			} else
				{
					super.handlerAdded(context);
				}

		} catch( Throwable e)
		{
			throw rethrow(e);
		}
	}

	public void onWriteChanged(ChannelHandlerContext context)
	{
		try
		{
			Object fn;
			if((fn = RT.get(this.fnMap, "onWriteChanged")) != null)
			{
				((IFn)fn).invoke(this, context);
			} else
				{
					super.onWriteChanged(context);
				}

		} catch( Throwable e)
		{
			throw rethrow(e);
		}
	}

	public int hashCode()
	{
		Object fn;
		// Any Number result is accepted and narrowed with intValue; e.g. a Long of 4294967297
		// gives 1 because only the low 32 bits are kept.
		return (fn = RT.get(this.fnMap, "hashCode")) != null?((Number)((IFn)fn).invoke(this)).intValue():super.hashCode();
	}

	public void exceptionCaught(ChannelHandlerContext context, Throwable cause)
	{
		try
		{
			Object fn;
			if((fn = RT.get(this.fnMap, "exceptionCaught")) != null)
			{
				((IFn)fn).invoke(this, context, cause);
			} else
				{
					super.exceptionCaught(context, cause);
				}

		} catch( Throwable e)
		{
			throw rethrow(e);
		}
	}

	public void channelActive(ChannelHandlerContext context)
	{
		try
		{
			Object fn;
			if((fn = RT.get(this.fnMap, "channelActive")) != null)
			{
				((IFn)fn).invoke(this, context);
			} else
				{
					super.channelActive(context);
				}

		} catch( Throwable e)
		{
			throw rethrow(e);
		}
	}

	public void handlerRemoved(ChannelHandlerContext context)
	{
		Object fn;
		if((fn = RT.get(this.fnMap, "handlerRemoved")) != null)
		{
			((IFn)fn).invoke(this, context);
		} else
			{
				super.handlerRemoved(context);
			}
	}

	public void onUnreg(ChannelHandlerContext context)
	{
		try
		{
			Object fn;
			if((fn = RT.get(this.fnMap, "onUnreg")) != null)
			{
				((IFn)fn).invoke(this, context);
			} else
				{
					super.onUnreg(context);
				}

		} catch( Throwable e)
		{
			throw rethrow(e);
		}
	}

	public void channelUnregistered(ChannelHandlerContext context)
	{
		try
		{
			Object fn;
			if((fn = RT.get(this.fnMap, "channelUnregistered")) != null)
			{
				((IFn)fn).invoke(this, context);
			} else
				{
					super.channelUnregistered(context);
				}

		} catch( Throwable e)
		{
			throw rethrow(e);
		}
	}

	public void onHandlerAdded(ChannelHandlerContext context)
	{
		try
		{
			Object fn;
			if((fn = RT.get(this.fnMap, "onHandlerAdded")) != null)
			{
				((IFn)fn).invoke(this, context);
			} else
				{
					super.onHandlerAdded(context);
				}

		} catch( Throwable e)
		{
			throw rethrow(e);
		}
	}

	public void onInactive(ChannelHandlerContext context)
	{
		try
		{
			Object fn;
			if((fn = RT.get(this.fnMap, "onInactive")) != null)
			{
				((IFn)fn).invoke(this, context);
			} else
				{
					super.onInactive(context);
				}

		} catch( Throwable e)
		{
			throw rethrow(e);
		}
	}

	public void onReg(ChannelHandlerContext context)
	{
		try
		{
			Object fn;
			if((fn = RT.get(this.fnMap, "onReg")) != null)
			{
				((IFn)fn).invoke(this, context);
			} else
				{
					super.onReg(context);
				}

		} catch( Throwable e)
		{
			throw rethrow(e);
		}
	}
}
