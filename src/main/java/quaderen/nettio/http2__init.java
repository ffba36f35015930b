/*
 * Defines the quaderen.nettio.http2 namespace when the class initializes. __init0 resolves the
 * vars, symbols, keyword and classes into static fields and builds one metadata map per var. load
 * reads only those fields: it switches namespace, runs four setup functions, extends a protocol to
 * one class, then gives each of eight vars its metadata and a root. A failed class lookup or var
 * lookup in __init0 stops initialization before load runs.
 */
package quaderen.nettio;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loading this class defines the quaderen.nettio.http2 namespace. The static block fills the fields
 * first and then runs load() once, on the loading thread.
 */
public class http2__init {

/**
 * The order matters. The namespace is switched first, so every var bound below belongs to
 * quaderen.nettio.http2. Http2xMsg is extended with :reply-result before any var of this namespace
 * gets a root.
 */
public static void load() {
    ((IFn)(inNsVar.getRawRoot())).invoke(nsSymbol);
    // Runs before the transaction and the later setup calls; its return value is dropped, so it
    // matters only for its side effects.
    new http2$loading__6721__auto____1623().invoke();
    // With the two symbols interned in __init0, this test is always true, so http2$fn__1625 always
    // runs here.
    if (!((Symbol) nsSymbol).equals(coreSymbol)) {
        // Util.sneakyThrow rethrows a checked exception from the transaction unchanged, so load
        // does not have to declare it; errors are not caught and propagate as they are.
        try { LockingTransaction.runInTransaction(new http2$fn__1625()); }
        catch (Exception t) { throw Util.sneakyThrow(t); }
    }
    // Both of these functions are invoked for side effects only, and they run before the extend
    // call below.
    new http2$fn__1627().invoke();
    new http2$fn__1630().invoke();
    ((IFn)(extendVar.getRawRoot())).invoke(http2xMsgClass, replyerVar.getRawRoot(),
            RT.mapUniqueKeys(new Object[]{replyResultKeyword, new http2$fn__1633()}));
    // Metadata is set before the root, so docs and arglists are in place as soon as the var has a
    // value.
    h2xhdrVar.setMeta((IPersistentMap) h2xhdrMeta);
    h2xhdrVar.bindRoot(new http2$h2xhdr_STAR_());
    // Marking the var as a macro makes the compiler expand calls to h2xhdr* at compile time. The
    // root function then receives the call's forms, not evaluated values.
    h2xhdrVar.setMacro();
    // std->headers and headers->std are private, so code outside this namespace cannot refer to
    // them by plain name.
    stdToHeadersVar.setMeta((IPersistentMap) stdToHeadersMeta);
    stdToHeadersVar.bindRoot(new http2$std__GT_headers());
    headersToStdVar.setMeta((IPersistentMap) headersToStdMeta);
    headersToStdVar.bindRoot(new http2$headers__GT_std());
    h2SettingsVar.setMeta((IPersistentMap) h2SettingsMeta);
    // Unlike the other vars, this root is the value that http2$fn__1658 returns, computed once
    // here. Every reader of h2-settings<> gets that same object, not a function that builds a new
    // one.
    h2SettingsVar.bindRoot(new http2$fn__1658().invoke());
    onH2WriteVar.setMeta((IPersistentMap) onH2WriteMeta);
    // on-h2-write is private and takes self, ctx, msg and cp.
    onH2WriteVar.bindRoot(new http2$on_h2_write());
    h2HandlerVar.setMeta((IPersistentMap) h2HandlerMeta);
    // h2-handler<> is bound after on-h2-write, so the write function already has its root when
    // this handler var is set.
    h2HandlerVar.bindRoot(new http2$h2_handler_LT__GT_());
    hxPipelineVar.setMeta((IPersistentMap) hxPipelineMeta);
    hxPipelineVar.bindRoot(new http2$hx_pipeline());
    h2PipelineVar.setMeta((IPersistentMap) h2PipelineMeta);
    h2PipelineVar.bindRoot(new http2$h2_pipeline());
}

/**
 * Must run before load, because load reads every field set here and none are set anywhere else.
 * RT.var interns the named var, creating it with no root if it does not exist yet.
 */
public static void __init0() {
    // load calls the root of clojure.core/in-ns with nsSymbol to make this namespace current.
    inNsVar = RT.var("clojure.core", "in-ns");
    nsSymbol = Symbol.intern(null, "quaderen.nettio.http2");
    coreSymbol = Symbol.intern(null, "clojure.core");
    extendVar = RT.var("clojure.core", "extend");
    // Resolving this class fails the whole namespace load if quaderen.niou.core.Http2xMsg cannot be
    // found.
    http2xMsgClass = RT.classForName("quaderen.niou.core.Http2xMsg");
    // The protocol's root is read during load(), so quaderen.niou.core must already define
    // HttpResultMsgReplyer by then.
    replyerVar = RT.var("quaderen.niou.core", "HttpResultMsgReplyer");
    replyResultKeyword = RT.keyword(null, "reply-result");
    h2xhdrVar = RT.var("quaderen.nettio.http2", "h2xhdr*");
    // The arglists list carries its own metadata map. The var's doc string and arglist are kept
    // separately in the outer map.
    h2xhdrMeta = (AFn)RT.map(new Object[]{
            RT.keyword(null, "arglists"),
            ((IObj)PersistentList.create(Arrays.asList(new Object[]{
                    Tuple.create(Symbol.intern(null, "name"))})))
                    .withMeta(RT.map(new Object[]{
                            RT.keyword(null, "line"), 80,
                            RT.keyword(null, "column"), 15})),
            RT.keyword(null, "doc"), "Coerce to a H2 extension header.",
            RT.keyword(null, "line"), 77,
            RT.keyword(null, "column"), 1,
            RT.keyword(null, "file"), "quaderen/nettio/http2.clj"});
    stdToHeadersVar = RT.var("quaderen.nettio.http2", "std->headers");
    // The tag on the arglist vector hints the return type as DefaultHttp2Headers. The tag on hds
    // hints that the parameter is Headers.
    stdToHeadersMeta = (AFn)RT.map(new Object[]{
            RT.keyword(null, "private"), Boolean.TRUE,
            RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{
                    ((IObj)Tuple.create(((IObj)Symbol.intern(null, "hds"))
                            .withMeta(RT.map(new Object[]{
                                    RT.keyword(null, "tag"), Symbol.intern(null, "Headers")}))))
                            .withMeta(RT.map(new Object[]{
                                    RT.keyword(null, "tag"),
                                    Symbol.intern(null, "io.netty.handler.codec.http2.DefaultHttp2Headers")}))})),
            RT.keyword(null, "line"), 88,
            RT.keyword(null, "column"), 1,
            RT.keyword(null, "file"), "quaderen/nettio/http2.clj"});
    headersToStdVar = RT.var("quaderen.nettio.http2", "headers->std");
    // Only the hds parameter is hinted, as Http2Headers; the arglist vector has no return tag.
    headersToStdMeta = (AFn)RT.map(new Object[]{
            RT.keyword(null, "private"), Boolean.TRUE,
            RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{
                    Tuple.create(((IObj)Symbol.intern(null, "hds"))
                            .withMeta(RT.map(new Object[]{
                                    RT.keyword(null, "tag"), Symbol.intern(null, "Http2Headers")})))})),
            RT.keyword(null, "line"), 103,
            RT.keyword(null, "column"), 1,
            RT.keyword(null, "file"), "quaderen/nettio/http2.clj"});
    h2SettingsVar = RT.var("quaderen.nettio.http2", "h2-settings<>");
    // There are no arglists because the var holds a value, not a function. Its :tag is a resolved
    // ChannelHandler class, so Netty must be on the classpath for __init0 to finish.
    h2SettingsMeta = (AFn)RT.map(new Object[]{
            RT.keyword(null, "tag"), RT.classForName("io.netty.channel.ChannelHandler"),
            RT.keyword(null, "doc"), "Handler to deal with propagation of H2 settings.",
            RT.keyword(null, "line"), 118,
            RT.keyword(null, "column"), 1,
            RT.keyword(null, "file"), "quaderen/nettio/http2.clj"});
    onH2WriteVar = RT.var("quaderen.nettio.http2", "on-h2-write");
    // Three of the four parameters are hinted; msg carries no tag.
    onH2WriteMeta = (AFn)RT.map(new Object[]{
            RT.keyword(null, "private"), Boolean.TRUE,
            RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{
                    Tuple.create(
                            ((IObj)Symbol.intern(null, "self"))
                                    .withMeta(RT.map(new Object[]{
                                            RT.keyword(null, "tag"), Symbol.intern(null, "H2Handler")})),
                            ((IObj)Symbol.intern(null, "ctx"))
                                    .withMeta(RT.map(new Object[]{
                                            RT.keyword(null, "tag"), Symbol.intern(null, "ChannelHandlerContext")})),
                            Symbol.intern(null, "msg"),
                            ((IObj)Symbol.intern(null, "cp"))
                                    .withMeta(RT.map(new Object[]{
                                            RT.keyword(null, "tag"), Symbol.intern(null, "ChannelPromise")})))})),
            RT.keyword(null, "line"), 134,
            RT.keyword(null, "column"), 1,
            RT.keyword(null, "file"), "quaderen/nettio/http2.clj"});
    h2HandlerVar = RT.var("quaderen.nettio.http2", "h2-handler<>");
    // The :tag declares that h2-handler<> returns a quaderen.nettio.H2Handler. It takes rcp and
    // max-mem-size.
    h2HandlerMeta = (AFn)RT.map(new Object[]{
            RT.keyword(null, "arglists"),
            ((IObj)PersistentList.create(Arrays.asList(new Object[]{
                    Tuple.create(Symbol.intern(null, "rcp"), Symbol.intern(null, "max-mem-size"))})))
                    .withMeta(RT.map(new Object[]{
                            RT.keyword(null, "line"), 185,
                            RT.keyword(null, "column"), 15})),
            RT.keyword(null, "doc"), "Create a H2 handler.",
            RT.keyword(null, "tag"), RT.classForName("quaderen.nettio.H2Handler"),
            RT.keyword(null, "line"), 181,
            RT.keyword(null, "column"), 1,
            RT.keyword(null, "file"), "quaderen/nettio/http2.clj"});
    hxPipelineVar = RT.var("quaderen.nettio.http2", "hx-pipeline");
    // hx-pipeline and h2-pipeline declare the same arglist, p and args, and differ only in doc and
    // source position.
    hxPipelineMeta = (AFn)RT.map(new Object[]{
            RT.keyword(null, "arglists"),
            ((IObj)PersistentList.create(Arrays.asList(new Object[]{
                    Tuple.create(Symbol.intern(null, "p"), Symbol.intern(null, "args"))})))
                    .withMeta(RT.map(new Object[]{
                            RT.keyword(null, "line"), 243,
                            RT.keyword(null, "column"), 15})),
            RT.keyword(null, "doc"), "Configure a H2->H1 pipeline.",
            RT.keyword(null, "line"), 240,
            RT.keyword(null, "column"), 1,
            RT.keyword(null, "file"), "quaderen/nettio/http2.clj"});
    h2PipelineVar = RT.var("quaderen.nettio.http2", "h2-pipeline");
    h2PipelineMeta = (AFn)RT.map(new Object[]{
            RT.keyword(null, "arglists"),
            ((IObj)PersistentList.create(Arrays.asList(new Object[]{
                    Tuple.create(Symbol.intern(null, "p"), Symbol.intern(null, "args"))})))
                    .withMeta(RT.map(new Object[]{
                            RT.keyword(null, "line"), 269,
                            RT.keyword(null, "column"), 15})),
            RT.keyword(null, "doc"), "Configure a H2 pipeline.",
            RT.keyword(null, "line"), 266,
            RT.keyword(null, "column"), 1,
            RT.keyword(null, "file"), "quaderen/nettio/http2.clj"});
}

static {
    // Fields are filled first so that the class lookup below and load both find them set.
    __init0();
    // Pushes thread bindings that make this class's loader the one used while load runs.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("quaderen.nettio.http2__init").getClassLoader());
    try {
        load();
    }
    finally {
        // Popping in finally restores the previous bindings even when load throws.
        Var.popThreadBindings();
    }
}
public static Var inNsVar;
/**
 * Holds a Symbol behind the AFn type; load casts it back to Symbol for the equals test.
 */
public static AFn nsSymbol;
public static AFn coreSymbol;
public static Var extendVar;
/**
 * Holds the Class for Http2xMsg as a plain Object, which extend takes as the type being extended.
 */
public static Object http2xMsgClass;
public static Var replyerVar;
/**
 * The single method key, :reply-result, in the map that extend attaches to Http2xMsg.
 */
public static Keyword replyResultKeyword;
public static Var h2xhdrVar;
public static AFn h2xhdrMeta;
public static Var stdToHeadersVar;
public static AFn stdToHeadersMeta;
public static Var headersToStdVar;
public static AFn headersToStdMeta;
public static Var h2SettingsVar;
public static AFn h2SettingsMeta;
public static Var onH2WriteVar;
public static AFn onH2WriteMeta;
public static Var h2HandlerVar;
public static AFn h2HandlerMeta;
public static Var hxPipelineVar;
public static AFn hxPipelineMeta;
public static Var h2PipelineVar;
public static AFn h2PipelineMeta;
}
