package quaderen.nettio;

import clojure.lang.AFn;
import clojure.lang.AReference;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Loads the quaderen.nettio.server namespace. The static initializer fills the constants and then
 * runs load, once, when this class is initialized.
 */
public class server__init {

public static Var const__0;
public static AFn const__1;
public static AFn const__3;
public static AFn const__4;
public static Var const__5;
public static AFn const__14;
public static Var const__15;
public static AFn const__18;
public static Var const__19;
public static AFn const__22;
public static Var const__23;
public static AFn const__26;
public static Var const__27;
public static AFn const__30;
public static Var const__31;
public static AFn const__34;
public static Var const__35;
public static AFn const__38;
static
{
	// Must run before load, because load reads every const field set here.
	__init0();
	// Pushes thread bindings for the current namespace and the class loader. The finally pops them
	// so a failing load does not leave them on this thread.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("quaderen.nettio.server__init").getClassLoader());
	try {
		load();
	} finally {
		Var.popThreadBindings();
	}
}

public static void __init0(){
	const__0 = (Var)RT.var("clojure.core", "in-ns");
	// The namespace symbol carries the doc map. const__3 holds an equal map that becomes the
	// namespace's own metadata.
	const__1 = ((AFn)((IObj)((Symbol) Symbol.intern(null, "quaderen.nettio.server")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "doc"), "Netty servers."))));
	const__3 = ((AFn)(RT.map(RT.keyword(null, "doc"), "Netty servers.")));
	const__4 = ((AFn)((Object)Symbol.intern(null, "clojure.core")));


	const__5 = (Var)RT.var("quaderen.nettio.server", "stop-server");

	// Metadata for stop-server: it is private, with one arglist that destructures :channel from
	// the server map. The :line, :column and :file entries point into server.clj.
	const__14 = ((AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "channel")), RT.keyword(null, "as"), Symbol.intern(null, "server")))}))), RT.keyword(null, "line"), Integer.valueOf(40), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "quaderen/nettio/server.clj")));




	const__15 = (Var)RT.var("quaderen.nettio.server", "build<tcp>");

	const__18 = ((AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[]{Tuple.create(Symbol.intern(null, "server"))}))), RT.keyword(null, "line"), Integer.valueOf(52), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "quaderen/nettio/server.clj")));

	const__19 = (Var)RT.var("quaderen.nettio.server", "start<tcp>");

	const__22 = ((AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[]{Tuple.create(Symbol.intern(null, "server"), Symbol.intern(null, "options"))}))), RT.keyword(null, "line"), Integer.valueOf(124), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "quaderen/nettio/server.clj")));






	const__23 = (Var)RT.var("quaderen.nettio.server", "build<udp>");

	const__26 = ((AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[]{Tuple.create(Symbol.intern(null, "server"))}))), RT.keyword(null, "line"), Integer.valueOf(158), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "quaderen/nettio/server.clj")));

	const__27 = (Var)RT.var("quaderen.nettio.server", "start<udp>");

	const__30 = ((AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[]{Tuple.create(Symbol.intern(null, "server"), Symbol.intern(null, "options"))}))), RT.keyword(null, "line"), Integer.valueOf(189), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "quaderen/nettio/server.clj")));

	const__31 = (Var)RT.var("quaderen.nettio.server", "udp-server-module<>");

	// Public var, since there is no :private key. The arglists allow zero arguments or a single
	// args argument.
	const__34 = ((AFn)(RT.map(RT.keyword(null, "arglists"), ((IObj)PersistentList.create(Arrays.asList((new Object[]{Tuple.create(), Tuple.create(Symbol.intern(null, "args"))})))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "line"), Integer.valueOf(233), RT.keyword(null, "column"), Integer.valueOf(15))), RT.keyword(null, "doc"), "Create a UDP server implemented in Netty.", RT.keyword(null, "line"), Integer.valueOf(230), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "quaderen/nettio/server.clj")));
	const__35 = (Var)RT.var("quaderen.nettio.server", "web-server-module<>");

	const__38 = ((AFn)(RT.map(RT.keyword(null, "arglists"), ((IObj)PersistentList.create(Arrays.asList((new Object[]{Tuple.create(), Tuple.create(Symbol.intern(null, "args"))})))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "line"), Integer.valueOf(247), RT.keyword(null, "column"), Integer.valueOf(15))), RT.keyword(null, "doc"), "Create a Http server implemented in Netty.", RT.keyword(null, "line"), Integer.valueOf(244), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "quaderen/nettio/server.clj")));
}

/**
 * in-ns runs first so the namespace exists and is current. Namespace.find below relies on that
 * before its metadata is replaced with the doc map.
 */
public static void load() {
	((IFn)(const__0.getRawRoot())).invoke(const__1);
{
	Namespace n =((Namespace)(Namespace.find(((Symbol)(const__1)))));
	((AReference)((Object)n)).resetMeta((IPersistentMap)(const__3));
	}
	((IFn)((Object)(new server$loading__6721__auto____2413()))).invoke();
	{
		// Register the namespace unless it is clojure.core itself
		if(!((Symbol)(const__1)).equals(const__4)) {
			try { LockingTransaction.runInTransaction((Callable)((Object)(new server$fn__2415()))); }
			catch(Exception t) { throw Util.sneakyThrow(t); }
		}
	}
	{
		// Metadata is set before the root is bound, so the var is already private and has its
		// arglists when its fn becomes reachable.
		Var var = const__5;
		var.setMeta((IPersistentMap)(const__14));
		var.bindRoot(new server$stop_server());
	}
	{
		Var var = const__15;
		var.setMeta((IPersistentMap)(const__18));
		var.bindRoot(new server$build_LT_tcp_GT_());
	}
	{
		Var var = const__19;
		var.setMeta((IPersistentMap)(const__22));
		var.bindRoot(new server$start_LT_tcp_GT_());
	}
	{
		Var var = const__23;
		var.setMeta((IPersistentMap)(const__26));
		var.bindRoot(new server$build_LT_udp_GT_());
	}
	{
		Var var = const__27;
		var.setMeta((IPersistentMap)(const__30));
		var.bindRoot(new server$start_LT_udp_GT_());
	}
	((IFn)((Object)(new server$fn__2519()))).invoke();
	((IFn)((Object)(new server$fn__2540()))).invoke();
	{
		Var var = const__31;
		var.setMeta((IPersistentMap)(const__34));
		var.bindRoot(new server$udp_server_module_LT__GT_());
	}
	{
		Var var = const__35;
		var.setMeta((IPersistentMap)(const__38));
		var.bindRoot(new server$web_server_module_LT__GT_());
	}
}

}
