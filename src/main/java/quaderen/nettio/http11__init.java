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

public class http11__init {

/**
 * Switches to the quaderen.nettio.http11 namespace, sets its metadata, runs the loading step and then
 * binds each var in turn. Steps are order sensitive: the namespace must exist before resetMeta and
 * before any var in it is bound.
 */
public static void load() {
((IFn)const__0.getRawRoot()).invoke(const__1);
((AReference)Namespace.find((Symbol)const__1)).resetMeta((IPersistentMap)const__4);
((IFn)(new http11$loading__5569__auto____778())).invoke();
// register the namespace unless it is clojure.core itself
if(!(((Symbol)const__1).equals(const__5)))
{
 try{
 // The registration runs inside an STM transaction so it can update shared refs atomically. Any
 // checked exception is rethrown unchecked through sneakyThrow rather than wrapped.
 LockingTransaction.runInTransaction(( Callable)(new http11$fn__780()));
 }catch(Exception t){throw Util.sneakyThrow(t);}
}


{
// Each block below binds one var's root to a new function instance. Rebinding replaces the root
// for all threads that have no binding of their own.
final Var v=(Var)const__6;
// Metadata is set before bindRoot, so the var already carries :private and :arglists when its
// function becomes visible.
v.setMeta((IPersistentMap)const__15);
v.bindRoot(new http11$corsPreflight_QMARK_());
}
;


{
final Var v=(Var)const__16;
v.setMeta((IPersistentMap)const__19);
v.bindRoot(new http11$validOrigin_QMARK_());
}
;


{
final Var v=(Var)const__20;
v.setMeta((IPersistentMap)const__23);
v.bindRoot(new http11$setOrigin());
}
((Var)(const__20)).setMacro();


{
final Var v=(Var)const__24;
v.setMeta((IPersistentMap)const__27);
v.bindRoot(new http11$echoRequestOrigin());
}
((Var)(const__24)).setMacro();


{
final Var v=(Var)const__28;
v.setMeta((IPersistentMap)const__31);
v.bindRoot(new http11$setVaryHeader());
}
((Var)(const__28)).setMacro();


{
final Var v=(Var)const__32;
v.setMeta((IPersistentMap)const__35);
v.bindRoot(new http11$setNullOrigin());
}
((Var)(const__32)).setMacro();


{
final Var v=(Var)const__36;
v.setMeta((IPersistentMap)const__39);
v.bindRoot(new http11$setAnyOrigin());
}
((Var)(const__36)).setMacro();


{
final Var v=(Var)const__40;
v.setMeta((IPersistentMap)const__43);
v.bindRoot(new http11$setAllowCredentials());
}
;


{
final Var v=(Var)const__44;
v.setMeta((IPersistentMap)const__47);
v.bindRoot(new http11$setAllowMethods());
}
;


{
final Var v=(Var)const__48;
v.setMeta((IPersistentMap)const__51);
v.bindRoot(new http11$setAllowHeaders());
}
;


{
final Var v=(Var)const__52;
v.setMeta((IPersistentMap)const__55);
v.bindRoot(new http11$setMaxAge());
}
;


{
final Var v=(Var)const__56;
v.setMeta((IPersistentMap)const__59);
v.bindRoot(new http11$setExposeHeaders());
}
;


{
final Var v=(Var)const__60;
v.setMeta((IPersistentMap)const__63);
v.bindRoot(new http11$setOrigin_QMARK_());
}
;


{
final Var v=(Var)const__64;
v.setMeta((IPersistentMap)const__67);
v.bindRoot(new http11$replyPreflight());
}
;


{
final Var v=(Var)const__68;
v.setMeta((IPersistentMap)const__71);
v.bindRoot(new http11$toggleToWebsock());
}
;


{
final Var v=(Var)const__72;
v.setMeta((IPersistentMap)const__75);
v.bindRoot(new http11$processRequest());
}
;


{
final Var v=(Var)const__76;
v.setMeta((IPersistentMap)const__79);
v.bindRoot(new http11$processWrite());
}
;


{
final Var v=(Var)const__80;
v.setMeta((IPersistentMap)const__83);
v.bindRoot(new http11$processOther());
}
;


{
final Var v=(Var)const__84;
v.setMeta((IPersistentMap)const__87);
// The handler factory is the only var here without :private, so it is the namespace's public entry
// point. It takes zero arguments.
v.bindRoot(new http11$h1reqHandler_LT__GT_());
}
;
}

 static public void __init0() {
 const__0=(Var)RT.var("clojure.core","in-ns");
 // The namespace symbol carries the same doc/author map as const__4, which load() applies to the
 // namespace with resetMeta.
 const__1=(AFn)((IObj)Symbol.intern(null,"quaderen.nettio.http11")).withMeta((IPersistentMap)RT.map(RT.keyword(null,"doc")
,""
,RT.keyword(null,"author")
,"Jane Roe"
));
 const__4=(AFn)RT.map(RT.keyword(null,"doc")
,""
,RT.keyword(null,"author")
,"Jane Roe"
);
 const__5=(AFn)Symbol.intern(null,"clojure.core");
 const__6=(Var)RT.var("quaderen.nettio.http11","corsPreflight?");
 // Each var gets a metadata map with :private, :arglists, :doc and the source :line, :column and
 // :file. For example, corsPreflight? has arglists ([req]) and is at line 95 of
 // quaderen/nettio/http11.clj.
 const__15=(AFn)RT.map(RT.keyword(null,"private")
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
 const__16=(Var)RT.var("quaderen.nettio.http11","validOrigin?");
 const__19=(AFn)RT.map(RT.keyword(null,"private")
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
 const__20=(Var)RT.var("quaderen.nettio.http11","setOrigin");
 const__23=(AFn)RT.map(RT.keyword(null,"private")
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
 const__24=(Var)RT.var("quaderen.nettio.http11","echoRequestOrigin");
 const__27=(AFn)RT.map(RT.keyword(null,"private")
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
 const__28=(Var)RT.var("quaderen.nettio.http11","setVaryHeader");
 const__31=(AFn)RT.map(RT.keyword(null,"private")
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
 const__32=(Var)RT.var("quaderen.nettio.http11","setNullOrigin");
 const__35=(AFn)RT.map(RT.keyword(null,"private")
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
 const__36=(Var)RT.var("quaderen.nettio.http11","setAnyOrigin");
 const__39=(AFn)RT.map(RT.keyword(null,"private")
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
 const__40=(Var)RT.var("quaderen.nettio.http11","setAllowCredentials");
 const__43=(AFn)RT.map(RT.keyword(null,"private")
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
 const__44=(Var)RT.var("quaderen.nettio.http11","setAllowMethods");
 const__47=(AFn)RT.map(RT.keyword(null,"private")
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
 const__48=(Var)RT.var("quaderen.nettio.http11","setAllowHeaders");
 const__51=(AFn)RT.map(RT.keyword(null,"private")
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
 const__52=(Var)RT.var("quaderen.nettio.http11","setMaxAge");
 const__55=(AFn)RT.map(RT.keyword(null,"private")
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
 const__56=(Var)RT.var("quaderen.nettio.http11","setExposeHeaders");
 const__59=(AFn)RT.map(RT.keyword(null,"private")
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
 const__60=(Var)RT.var("quaderen.nettio.http11","setOrigin?");
 const__63=(AFn)RT.map(RT.keyword(null,"private")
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
 const__64=(Var)RT.var("quaderen.nettio.http11","replyPreflight");
 const__67=(AFn)RT.map(RT.keyword(null,"private")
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
 const__68=(Var)RT.var("quaderen.nettio.http11","toggleToWebsock");
 const__71=(AFn)RT.map(RT.keyword(null,"private")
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
 const__72=(Var)RT.var("quaderen.nettio.http11","processRequest");
 // The this parameter is tagged ChannelHandler, so interop calls on it in processRequest resolve
 // without reflection.
 const__75=(AFn)RT.map(RT.keyword(null,"private")
,Boolean.TRUE
,RT.keyword(null,"arglists")
,PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj)Symbol.intern(null,"this")).withMeta((IPersistentMap)RT.map(RT.keyword(null,"tag")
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
 const__76=(Var)RT.var("quaderen.nettio.http11","processWrite");
 // The third parameter is named _, so processWrite takes three arguments but ignores the last.
 const__79=(AFn)RT.map(RT.keyword(null,"private")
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
 const__80=(Var)RT.var("quaderen.nettio.http11","processOther");
 const__83=(AFn)RT.map(RT.keyword(null,"private")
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
 const__84=(Var)RT.var("quaderen.nettio.http11","h1reqHandler<>");
 // The empty arglist carries a :tag of io.netty.channel.ChannelHandler. Callers of h1reqHandler<>
 // therefore see the return type as a Netty ChannelHandler.
 const__87=(AFn)RT.map(RT.keyword(null,"arglists")
,PersistentList.create(Arrays.asList(new Object[]{((IObj)Tuple.create()).withMeta((IPersistentMap)RT.map(RT.keyword(null,"tag")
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
  * These public static fields are filled once, by __init0, in the static initializer. Var fields
  * hold interned vars, and AFn fields hold symbols or metadata maps.
  */
 public static Var const__0;
 public static AFn const__1;
 public static AFn const__4;
 public static AFn const__5;
 public static Var const__6;
 public static AFn const__15;
 public static Var const__16;
 public static AFn const__19;
 public static Var const__20;
 public static AFn const__23;
 public static Var const__24;
 public static AFn const__27;
 public static Var const__28;
 public static AFn const__31;
 public static Var const__32;
 public static AFn const__35;
 public static Var const__36;
 public static AFn const__39;
 public static Var const__40;
 public static AFn const__43;
 public static Var const__44;
 public static AFn const__47;
 public static Var const__48;
 public static AFn const__51;
 public static Var const__52;
 public static AFn const__55;
 public static Var const__56;
 public static AFn const__59;
 public static Var const__60;
 public static AFn const__63;
 public static Var const__64;
 public static AFn const__67;
 public static Var const__68;
 public static AFn const__71;
 public static Var const__72;
 public static AFn const__75;
 public static Var const__76;
 public static AFn const__79;
 public static Var const__80;
 public static AFn const__83;
 public static Var const__84;
 public static AFn const__87;
static{
// Must run before load(), because load() reads every const__ field and they stay null until this
// call fills them.
__init0();
// Binds the current namespace and class loader for this thread. The bindings are popped in the
// finally block, so a failing load() does not leave them on the thread.
clojure.lang.Compiler.pushNSandLoader(RT.classForName("quaderen.nettio.http11__init").getClassLoader());
try {
load();
} finally {
Var.popThreadBindings();
}
}

}
