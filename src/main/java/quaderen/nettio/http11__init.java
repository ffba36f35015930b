/*
 * Loads the Clojure namespace quaderen.nettio.http11 when this class is initialised. The static
 * initialiser first runs __init0, which interns every var and builds its metadata map into the
 * public static fields. It then pushes thread bindings for the current namespace and class loader,
 * calls load, and pops those bindings. load enters the namespace, gives it its metadata and runs
 * two function objects. It then attaches metadata and a function object to each var in a fixed
 * order, and marks five of those vars as macros.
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
 * Holds no instances and no instance members: all of its state lives in static fields, and all of
 * its work happens once, when the JVM initialises the class.
 */
public class http11__init {

/**
 * Switches to the quaderen.nettio.http11 namespace, sets its metadata, runs the loading step and then
 * binds each var in turn. Steps are order sensitive: the namespace must exist before resetMeta and
 * before any var in it is bound.
 */
public static void load() {
((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
// Namespace.find returns the namespace that in-ns has just made current, and resetMeta replaces
// its whole metadata map with the doc and author entries in nsMeta.
Namespace.find((Symbol)nsSymbol).resetMeta((IPersistentMap)nsMeta);
// Runs this function object with no arguments before any var in the namespace is bound, so
// anything it sets up is already in place when the function roots appear.
new http11$loading__5569__auto____778().invoke();
// register the namespace unless it is clojure.core itself
if(!((Symbol)nsSymbol).equals(coreSymbol))
{
 // runInTransaction declares a checked Exception, and Util.sneakyThrow rethrows it unchanged
 // without wrapping, so load needs no throws clause and callers see the original exception.
 try{
 LockingTransaction.runInTransaction(new http11$fn__780());
 }catch(Exception t){throw Util.sneakyThrow(t);}
}

// Each pair below binds one var's root to a new function instance. Rebinding replaces the root
// for all threads that have no binding of their own.
// Metadata is set before bindRoot, so the var already carries :private and :arglists when its
// function becomes visible.
corsPreflightVar.setMeta((IPersistentMap)corsPreflightMeta);
// Var.setMeta replaces the var's metadata with the given map plus :name and :ns entries, so any
// flag added to the var before this call would be lost.
corsPreflightVar.bindRoot(new http11$corsPreflight_QMARK_());

validOriginVar.setMeta((IPersistentMap)validOriginMeta);
validOriginVar.bindRoot(new http11$validOrigin_QMARK_());

setOriginVar.setMeta((IPersistentMap)setOriginMeta);
setOriginVar.bindRoot(new http11$setOrigin());
// setMacro adds :macro true to the metadata that is already present, so it has to follow setMeta:
// the other order would wipe the flag. Once it is set, callers compiled against this var expand it
// at compile time instead of calling it at run time.
setOriginVar.setMacro();

echoRequestOriginVar.setMeta((IPersistentMap)echoRequestOriginMeta);
echoRequestOriginVar.bindRoot(new http11$echoRequestOrigin());
echoRequestOriginVar.setMacro();

setVaryHeaderVar.setMeta((IPersistentMap)setVaryHeaderMeta);
setVaryHeaderVar.bindRoot(new http11$setVaryHeader());
setVaryHeaderVar.setMacro();

setNullOriginVar.setMeta((IPersistentMap)setNullOriginMeta);
setNullOriginVar.bindRoot(new http11$setNullOrigin());
setNullOriginVar.setMacro();

setAnyOriginVar.setMeta((IPersistentMap)setAnyOriginMeta);
setAnyOriginVar.bindRoot(new http11$setAnyOrigin());
setAnyOriginVar.setMacro();

setAllowCredentialsVar.setMeta((IPersistentMap)setAllowCredentialsMeta);
setAllowCredentialsVar.bindRoot(new http11$setAllowCredentials());

setAllowMethodsVar.setMeta((IPersistentMap)setAllowMethodsMeta);
setAllowMethodsVar.bindRoot(new http11$setAllowMethods());

setAllowHeadersVar.setMeta((IPersistentMap)setAllowHeadersMeta);
setAllowHeadersVar.bindRoot(new http11$setAllowHeaders());

setMaxAgeVar.setMeta((IPersistentMap)setMaxAgeMeta);
setMaxAgeVar.bindRoot(new http11$setMaxAge());

setExposeHeadersVar.setMeta((IPersistentMap)setExposeHeadersMeta);
setExposeHeadersVar.bindRoot(new http11$setExposeHeaders());

maybeSetOriginVar.setMeta((IPersistentMap)maybeSetOriginMeta);
// The field name differs from the var it holds: this is the var setOrigin?, which is separate from
// the setOrigin macro bound above, and its function class carries the _QMARK_ suffix.
maybeSetOriginVar.bindRoot(new http11$setOrigin_QMARK_());

replyPreflightVar.setMeta((IPersistentMap)replyPreflightMeta);
replyPreflightVar.bindRoot(new http11$replyPreflight());

toggleToWebsockVar.setMeta((IPersistentMap)toggleToWebsockMeta);
toggleToWebsockVar.bindRoot(new http11$toggleToWebsock());

processRequestVar.setMeta((IPersistentMap)processRequestMeta);
processRequestVar.bindRoot(new http11$processRequest());

processWriteVar.setMeta((IPersistentMap)processWriteMeta);
processWriteVar.bindRoot(new http11$processWrite());

processOtherVar.setMeta((IPersistentMap)processOtherMeta);
processOtherVar.bindRoot(new http11$processOther());

h1reqHandlerVar.setMeta((IPersistentMap)h1reqHandlerMeta);
// h1reqHandler<> is bound last and is the only var in this namespace whose metadata lacks
// :private, so it is the one meant to be called from other namespaces.
h1reqHandlerVar.bindRoot(new http11$h1reqHandler_LT__GT_());
}

 /**
  * Fills every static field that load reads: the in-ns var, the namespace symbols, and one var
  * plus one metadata map for each function bound in load.
  */
 static public void __init0() {
 // RT.var looks up in-ns in clojure.core, where it already exists, so this fetches the existing
 // var rather than creating a new one.
 inNsVar=RT.var("clojure.core","in-ns");
 // The namespace symbol carries the same doc/author map as nsMeta, which load() applies to the
 // namespace with resetMeta.
 nsSymbol=(AFn)Symbol.intern(null,"quaderen.nettio.http11").withMeta(RT.map(RT.keyword(null,"doc")
,""
,RT.keyword(null,"author")
,"Jane Roe"
));
 // nsMeta is a separate map with the same two entries that are attached to nsSymbol, and load
 // applies it to the namespace object itself.
 nsMeta=(AFn)RT.map(RT.keyword(null,"doc")
,""
,RT.keyword(null,"author")
,"Jane Roe"
);
 // coreSymbol is used only in load, to skip the transaction step when the namespace being loaded
 // is clojure.core.
 coreSymbol=Symbol.intern(null,"clojure.core");
 // RT.var finds or creates the namespace, then finds or interns the var in it. The var exists
 // unbound from this point until load calls bindRoot on it.
 corsPreflightVar=RT.var("quaderen.nettio.http11","corsPreflight?");
 // Each var gets a metadata map with :private, :arglists, :doc and the source :line, :column and
 // :file. For example, corsPreflight? has arglists ([req]) and is at line 95 of
 // quaderen/nettio/http11.clj.
 corsPreflightMeta=(AFn)RT.map(RT.keyword(null,"private")
,Boolean.TRUE
,RT.keyword(null,"arglists")
,PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,"req"))}))
,RT.keyword(null,"doc")
,""
,RT.keyword(null,"line")
,95
,RT.keyword(null,"column")
,1
,RT.keyword(null,"file")
,"quaderen/nettio/http11.clj"
);
 // Arglists are built as a list of vectors, one vector for each arity. Every arglist in this
 // namespace holds a single vector, so each function has exactly one arity. For validOrigin? that
 // vector is [ctx corsCfg].
 validOriginVar=RT.var("quaderen.nettio.http11","validOrigin?");
 validOriginMeta=(AFn)RT.map(RT.keyword(null,"private")
,Boolean.TRUE
,RT.keyword(null,"arglists")
,PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,"ctx"),Symbol.intern(null,"corsCfg"))}))
,RT.keyword(null,"doc")
,""
,RT.keyword(null,"line")
,103
,RT.keyword(null,"column")
,1
,RT.keyword(null,"file")
,"quaderen/nettio/http11.clj"
);
 // setOrigin and echoRequestOrigin have the same [rsp origin] arglist. Both are turned into macros
 // in load, so their arguments reach them as unevaluated forms.
 setOriginVar=RT.var("quaderen.nettio.http11","setOrigin");
 setOriginMeta=(AFn)RT.map(RT.keyword(null,"private")
,Boolean.TRUE
,RT.keyword(null,"arglists")
,PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,"rsp"),Symbol.intern(null,"origin"))}))
,RT.keyword(null,"doc")
,""
,RT.keyword(null,"line")
,125
,RT.keyword(null,"column")
,1
,RT.keyword(null,"file")
,"quaderen/nettio/http11.clj"
);
 echoRequestOriginVar=RT.var("quaderen.nettio.http11","echoRequestOrigin");
 echoRequestOriginMeta=(AFn)RT.map(RT.keyword(null,"private")
,Boolean.TRUE
,RT.keyword(null,"arglists")
,PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,"rsp"),Symbol.intern(null,"origin"))}))
,RT.keyword(null,"doc")
,""
,RT.keyword(null,"line")
,131
,RT.keyword(null,"column")
,1
,RT.keyword(null,"file")
,"quaderen/nettio/http11.clj"
);
 setVaryHeaderVar=RT.var("quaderen.nettio.http11","setVaryHeader");
 setVaryHeaderMeta=(AFn)RT.map(RT.keyword(null,"private")
,Boolean.TRUE
,RT.keyword(null,"arglists")
,PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,"rsp"))}))
,RT.keyword(null,"doc")
,""
,RT.keyword(null,"line")
,136
,RT.keyword(null,"column")
,1
,RT.keyword(null,"file")
,"quaderen/nettio/http11.clj"
);
 setNullOriginVar=RT.var("quaderen.nettio.http11","setNullOrigin");
 setNullOriginMeta=(AFn)RT.map(RT.keyword(null,"private")
,Boolean.TRUE
,RT.keyword(null,"arglists")
,PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,"rsp"))}))
,RT.keyword(null,"doc")
,""
,RT.keyword(null,"line")
,142
,RT.keyword(null,"column")
,1
,RT.keyword(null,"file")
,"quaderen/nettio/http11.clj"
);
 setAnyOriginVar=RT.var("quaderen.nettio.http11","setAnyOrigin");
 setAnyOriginMeta=(AFn)RT.map(RT.keyword(null,"private")
,Boolean.TRUE
,RT.keyword(null,"arglists")
,PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,"rsp"))}))
,RT.keyword(null,"doc")
,""
,RT.keyword(null,"line")
,146
,RT.keyword(null,"column")
,1
,RT.keyword(null,"file")
,"quaderen/nettio/http11.clj"
);
 setAllowCredentialsVar=RT.var("quaderen.nettio.http11","setAllowCredentials");
 setAllowCredentialsMeta=(AFn)RT.map(RT.keyword(null,"private")
,Boolean.TRUE
,RT.keyword(null,"arglists")
,PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,"rsp"),Symbol.intern(null,"corsCfg"))}))
,RT.keyword(null,"doc")
,""
,RT.keyword(null,"line")
,150
,RT.keyword(null,"column")
,1
,RT.keyword(null,"file")
,"quaderen/nettio/http11.clj"
);
 setAllowMethodsVar=RT.var("quaderen.nettio.http11","setAllowMethods");
 setAllowMethodsMeta=(AFn)RT.map(RT.keyword(null,"private")
,Boolean.TRUE
,RT.keyword(null,"arglists")
,PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,"rsp"),Symbol.intern(null,"corsCfg"))}))
,RT.keyword(null,"doc")
,""
,RT.keyword(null,"line")
,160
,RT.keyword(null,"column")
,1
,RT.keyword(null,"file")
,"quaderen/nettio/http11.clj"
);
 setAllowHeadersVar=RT.var("quaderen.nettio.http11","setAllowHeaders");
 setAllowHeadersMeta=(AFn)RT.map(RT.keyword(null,"private")
,Boolean.TRUE
,RT.keyword(null,"arglists")
,PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,"rsp"),Symbol.intern(null,"corsCfg"))}))
,RT.keyword(null,"doc")
,""
,RT.keyword(null,"line")
,167
,RT.keyword(null,"column")
,1
,RT.keyword(null,"file")
,"quaderen/nettio/http11.clj"
);
 setMaxAgeVar=RT.var("quaderen.nettio.http11","setMaxAge");
 setMaxAgeMeta=(AFn)RT.map(RT.keyword(null,"private")
,Boolean.TRUE
,RT.keyword(null,"arglists")
,PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,"rsp"),Symbol.intern(null,"corsCfg"))}))
,RT.keyword(null,"doc")
,""
,RT.keyword(null,"line")
,174
,RT.keyword(null,"column")
,1
,RT.keyword(null,"file")
,"quaderen/nettio/http11.clj"
);
 setExposeHeadersVar=RT.var("quaderen.nettio.http11","setExposeHeaders");
 setExposeHeadersMeta=(AFn)RT.map(RT.keyword(null,"private")
,Boolean.TRUE
,RT.keyword(null,"arglists")
,PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,"rsp"),Symbol.intern(null,"corsCfg"))}))
,RT.keyword(null,"doc")
,""
,RT.keyword(null,"line")
,181
,RT.keyword(null,"column")
,1
,RT.keyword(null,"file")
,"quaderen/nettio/http11.clj"
);
 // setOrigin? takes three arguments, [ctx rsp corsCfg], which combines the context with the
 // response and configuration arguments taken by the other setters.
 maybeSetOriginVar=RT.var("quaderen.nettio.http11","setOrigin?");
 maybeSetOriginMeta=(AFn)RT.map(RT.keyword(null,"private")
,Boolean.TRUE
,RT.keyword(null,"arglists")
,PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,"ctx"),Symbol.intern(null,"rsp"),Symbol.intern(null,"corsCfg"))}))
,RT.keyword(null,"doc")
,""
,RT.keyword(null,"line")
,188
,RT.keyword(null,"column")
,1
,RT.keyword(null,"file")
,"quaderen/nettio/http11.clj"
);
 replyPreflightVar=RT.var("quaderen.nettio.http11","replyPreflight");
 replyPreflightMeta=(AFn)RT.map(RT.keyword(null,"private")
,Boolean.TRUE
,RT.keyword(null,"arglists")
,PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,"ctx"),Symbol.intern(null,"req"))}))
,RT.keyword(null,"doc")
,""
,RT.keyword(null,"line")
,219
,RT.keyword(null,"column")
,1
,RT.keyword(null,"file")
,"quaderen/nettio/http11.clj"
);
 toggleToWebsockVar=RT.var("quaderen.nettio.http11","toggleToWebsock");
 toggleToWebsockMeta=(AFn)RT.map(RT.keyword(null,"private")
,Boolean.TRUE
,RT.keyword(null,"arglists")
,PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,"ctx"),Symbol.intern(null,"this"),Symbol.intern(null,"req"))}))
,RT.keyword(null,"doc")
,""
,RT.keyword(null,"line")
,236
,RT.keyword(null,"column")
,1
,RT.keyword(null,"file")
,"quaderen/nettio/http11.clj"
);
 // The this parameter carries :tag ChannelHandler metadata, which is a type hint on the first
 // argument of processRequest, not a value passed at run time.
 processRequestVar=RT.var("quaderen.nettio.http11","processRequest");
 processRequestMeta=(AFn)RT.map(RT.keyword(null,"private")
,Boolean.TRUE
,RT.keyword(null,"arglists")
,PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj)Symbol.intern(null,"this")).withMeta(RT.map(RT.keyword(null,"tag")
,Symbol.intern(null,"ChannelHandler"))),Symbol.intern(null,"ctx"),Symbol.intern(null,"req"))}))
,RT.keyword(null,"doc")
,""
,RT.keyword(null,"line")
,272
,RT.keyword(null,"column")
,1
,RT.keyword(null,"file")
,"quaderen/nettio/http11.clj"
);
 // processWrite takes three parameters, and the third is named _, so the argument passed in that
 // position is not used by name.
 processWriteVar=RT.var("quaderen.nettio.http11","processWrite");
 processWriteMeta=(AFn)RT.map(RT.keyword(null,"private")
,Boolean.TRUE
,RT.keyword(null,"arglists")
,PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,"ctx"),Symbol.intern(null,"msg"),Symbol.intern(null,"_"))}))
,RT.keyword(null,"doc")
,""
,RT.keyword(null,"line")
,308
,RT.keyword(null,"column")
,1
,RT.keyword(null,"file")
,"quaderen/nettio/http11.clj"
);
 processOtherVar=RT.var("quaderen.nettio.http11","processOther");
 processOtherMeta=(AFn)RT.map(RT.keyword(null,"private")
,Boolean.TRUE
,RT.keyword(null,"arglists")
,PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null,"ctx"),Symbol.intern(null,"msg"))}))
,RT.keyword(null,"doc")
,""
,RT.keyword(null,"line")
,320
,RT.keyword(null,"column")
,1
,RT.keyword(null,"file")
,"quaderen/nettio/http11.clj"
);
 // The var name ends in <>, and the name is used exactly as written here and in load.
 h1reqHandlerVar=RT.var("quaderen.nettio.http11","h1reqHandler<>");
 // The one arglist vector is empty, so h1reqHandler<> takes no arguments. Its :tag metadata,
 // io.netty.channel.ChannelHandler, is a type hint for the value it returns.
 h1reqHandlerMeta=(AFn)RT.map(RT.keyword(null,"arglists")
,PersistentList.create(Arrays.asList(new Object[]{((IObj)Tuple.create()).withMeta(RT.map(RT.keyword(null,"tag")
,Symbol.intern(null,"io.netty.channel.ChannelHandler")))}))
,RT.keyword(null,"doc")
,""
,RT.keyword(null,"line")
,325
,RT.keyword(null,"column")
,1
,RT.keyword(null,"file")
,"quaderen/nettio/http11.clj"
);
}
 /**
  * Every field below is public and static, assigned once by __init0 and then read by load during
  * the same class initialisation. Before __init0 runs, each of them is null.
  */
 public static Var inNsVar;
 public static AFn nsSymbol;
 public static AFn nsMeta;
 public static AFn coreSymbol;
 public static Var corsPreflightVar;
 public static AFn corsPreflightMeta;
 public static Var validOriginVar;
 public static AFn validOriginMeta;
 public static Var setOriginVar;
 public static AFn setOriginMeta;
 public static Var echoRequestOriginVar;
 public static AFn echoRequestOriginMeta;
 public static Var setVaryHeaderVar;
 public static AFn setVaryHeaderMeta;
 public static Var setNullOriginVar;
 public static AFn setNullOriginMeta;
 public static Var setAnyOriginVar;
 public static AFn setAnyOriginMeta;
 public static Var setAllowCredentialsVar;
 public static AFn setAllowCredentialsMeta;
 public static Var setAllowMethodsVar;
 public static AFn setAllowMethodsMeta;
 public static Var setAllowHeadersVar;
 public static AFn setAllowHeadersMeta;
 public static Var setMaxAgeVar;
 public static AFn setMaxAgeMeta;
 public static Var setExposeHeadersVar;
 public static AFn setExposeHeadersMeta;
 public static Var maybeSetOriginVar;
 public static AFn maybeSetOriginMeta;
 public static Var replyPreflightVar;
 public static AFn replyPreflightMeta;
 public static Var toggleToWebsockVar;
 public static AFn toggleToWebsockMeta;
 public static Var processRequestVar;
 public static AFn processRequestMeta;
 public static Var processWriteVar;
 public static AFn processWriteMeta;
 public static Var processOtherVar;
 public static AFn processOtherMeta;
 public static Var h1reqHandlerVar;
 public static AFn h1reqHandlerMeta;
static{
// Must run before load(), because load() reads every field set here and they stay null until this
// call fills them.
__init0();
// Pushes thread bindings for the current namespace and the loader, using this class's own class
// loader. in-ns sets the current namespace through its thread binding, so load would fail without
// this push.
clojure.lang.Compiler.pushNSandLoader(RT.classForName("quaderen.nettio.http11__init").getClassLoader());
// load runs inside try so that the bindings pushed above are popped even when a step inside it
// throws.
try {
load();
} finally {
// Pops the bindings pushed before load, restoring the namespace that was current before this class
// was initialised, whether load finished normally or threw.
Var.popThreadBindings();
}
}

}
