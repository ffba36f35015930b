/*
 * Sets up and loads the quaderen.nettio.server namespace: __init0 builds the var handles and their
 * metadata maps, and load then switches into the namespace, sets its doc metadata and binds each
 * var's root to a function object. Metadata is attached before each root binding. The two fn__
 * functions run after start<udp> is bound and before the module vars, so they run after the five
 * vars above them are bound. Five of the seven vars are marked private; the two module vars are
 * public and carry doc strings.
 */
package quaderen.nettio;

import clojure.lang.AFn;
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

/**
 * Loads the quaderen.nettio.server namespace. The static initializer fills the constants and then
 * runs load, once, when this class is initialized.
 */
public class server__init {

/**
 * Each Var is paired with the metadata map that load attaches to it; RT.var interns the Vars in
 * __init0, so they already exist when load binds their roots.
 */
public static Var inNsVar;
public static AFn nsSymbol;
public static AFn nsMeta;
public static AFn coreSymbol;
public static Var stopServerVar;
public static AFn stopServerMeta;
public static Var buildTcpVar;
public static AFn buildTcpMeta;
public static Var startTcpVar;
public static AFn startTcpMeta;
public static Var buildUdpVar;
public static AFn buildUdpMeta;
public static Var startUdpVar;
public static AFn startUdpMeta;
public static Var udpModuleVar;
public static AFn udpModuleMeta;
public static Var webModuleVar;
public static AFn webModuleMeta;
static
{
	// Must run before load, because load reads every field set here.
	__init0();
	// Pushes thread bindings for the current namespace and class loader so load resolves classes
	// through this class's loader; the finally block pops them even when load throws.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("quaderen.nettio.server__init").getClassLoader());
	try {
		load();
	} finally {
		Var.popThreadBindings();
	}
}

public static void __init0(){
	// Only the var is fetched here; load invokes its raw root, which ignores any thread binding of
	// in-ns.
	inNsVar = RT.var("clojure.core", "in-ns");
	// The namespace symbol carries the doc map. nsMeta holds an equal map that becomes the
	// namespace's own metadata.
	nsSymbol = (AFn)Symbol.intern(null, "quaderen.nettio.server").withMeta(RT.map(RT.keyword(null, "doc"), "Netty servers."));
	nsMeta = (AFn)RT.map(RT.keyword(null, "doc"), "Netty servers.");
	coreSymbol = Symbol.intern(null, "clojure.core");

	stopServerVar = RT.var("quaderen.nettio.server", "stop-server");

	// arglists records one arity that destructures a map, taking its channel key and naming the
	// whole map server; line, column and file give the source position.
	stopServerMeta = (AFn)RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "channel")), RT.keyword(null, "as"), Symbol.intern(null, "server")))})), RT.keyword(null, "line"), Integer.valueOf(40), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "quaderen/nettio/server.clj");

	buildTcpVar = RT.var("quaderen.nettio.server", "build<tcp>");

	buildTcpMeta = (AFn)RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "server"))})), RT.keyword(null, "line"), Integer.valueOf(52), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "quaderen/nettio/server.clj");

	startTcpVar = RT.var("quaderen.nettio.server", "start<tcp>");

	startTcpMeta = (AFn)RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "server"), Symbol.intern(null, "options"))})), RT.keyword(null, "line"), Integer.valueOf(124), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "quaderen/nettio/server.clj");

	buildUdpVar = RT.var("quaderen.nettio.server", "build<udp>");

	buildUdpMeta = (AFn)RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "server"))})), RT.keyword(null, "line"), Integer.valueOf(158), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "quaderen/nettio/server.clj");

	startUdpVar = RT.var("quaderen.nettio.server", "start<udp>");

	startUdpMeta = (AFn)RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "server"), Symbol.intern(null, "options"))})), RT.keyword(null, "line"), Integer.valueOf(189), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "quaderen/nettio/server.clj");

	udpModuleVar = RT.var("quaderen.nettio.server", "udp-server-module<>");

	// Two arities, one with no parameters and one with args; the arglists list itself carries its
	// own line and column metadata.
	udpModuleMeta = (AFn)RT.map(RT.keyword(null, "arglists"), ((IObj)PersistentList.create(Arrays.asList(new Object[]{Tuple.create(), Tuple.create(Symbol.intern(null, "args"))}))).withMeta(RT.map(RT.keyword(null, "line"), Integer.valueOf(233), RT.keyword(null, "column"), Integer.valueOf(15))), RT.keyword(null, "doc"), "Create a UDP server implemented in Netty.", RT.keyword(null, "line"), Integer.valueOf(230), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "quaderen/nettio/server.clj");
	webModuleVar = RT.var("quaderen.nettio.server", "web-server-module<>");

	webModuleMeta = (AFn)RT.map(RT.keyword(null, "arglists"), ((IObj)PersistentList.create(Arrays.asList(new Object[]{Tuple.create(), Tuple.create(Symbol.intern(null, "args"))}))).withMeta(RT.map(RT.keyword(null, "line"), Integer.valueOf(247), RT.keyword(null, "column"), Integer.valueOf(15))), RT.keyword(null, "doc"), "Create a Http server implemented in Netty.", RT.keyword(null, "line"), Integer.valueOf(244), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "quaderen/nettio/server.clj");
}

public static void load() {
	((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
	// Namespace.find can succeed here because in-ns above has just created the namespace;
	// resetMeta then replaces its metadata with nsMeta.
	Namespace.find((Symbol)nsSymbol).resetMeta((IPersistentMap)nsMeta);
	new server$loading__6721__auto____2413().invoke();
	// Register the namespace unless it is clojure.core itself
	if(!((Symbol)nsSymbol).equals(coreSymbol)) {
		// Runs the function inside an STM transaction; sneakyThrow rethrows a checked exception
		// from it without wrapping.
		try { LockingTransaction.runInTransaction(new server$fn__2415()); }
		catch(Exception t) { throw Util.sneakyThrow(t); }
	}
	// setMeta runs before bindRoot for each var, so the metadata is in place by the time the
	// function becomes the var's root value.
	stopServerVar.setMeta((IPersistentMap)stopServerMeta);
	stopServerVar.bindRoot(new server$stop_server());
	buildTcpVar.setMeta((IPersistentMap)buildTcpMeta);
	buildTcpVar.bindRoot(new server$build_LT_tcp_GT_());
	startTcpVar.setMeta((IPersistentMap)startTcpMeta);
	startTcpVar.bindRoot(new server$start_LT_tcp_GT_());
	buildUdpVar.setMeta((IPersistentMap)buildUdpMeta);
	buildUdpVar.bindRoot(new server$build_LT_udp_GT_());
	startUdpVar.setMeta((IPersistentMap)startUdpMeta);
	startUdpVar.bindRoot(new server$start_LT_udp_GT_());
	// These two functions run in this order, after the five private vars are bound and before the
	// module vars, so those five vars are already bound when they run.
	new server$fn__2519().invoke();
	new server$fn__2540().invoke();
	udpModuleVar.setMeta((IPersistentMap)udpModuleMeta);
	udpModuleVar.bindRoot(new server$udp_server_module_LT__GT_());
	webModuleVar.setMeta((IPersistentMap)webModuleMeta);
	webModuleVar.bindRoot(new server$web_server_module_LT__GT_());
}

}
