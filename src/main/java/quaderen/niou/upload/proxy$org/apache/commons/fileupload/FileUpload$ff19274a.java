/*
 * Extends the commons-fileupload FileUpload parser so that any of its overridable methods can be
 * swapped at runtime for a Clojure function. All overrides share one map, keyed by method-name
 * strings. Each call reads the map once, looks the name up with RT.get and, on a hit, invokes the
 * function with this followed by the method's own arguments, then casts or unboxes the result to
 * the Java return type. Mappings are installed with __initClojureFnMappings and may later be
 * merged with __updateClojureFnMappings. Until then the map is null, RT.get yields null, and every
 * method simply runs the superclass behaviour.
 */
package quaderen.niou.upload.proxy$org.apache.commons.fileupload;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.Numbers;
import clojure.lang.RT;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.FileItemHeaders;
import org.apache.commons.fileupload.FileItemIterator;
import org.apache.commons.fileupload.FileUpload;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.ProgressListener;
import org.apache.commons.fileupload.RequestContext;
import org.apache.commons.fileupload.util.FileItemHeadersImpl;

// Each override calls the Clojure fn mapped under the method name, or the superclass when none is mapped.
public class FileUpload$ff19274a
        extends FileUpload
        implements IProxy
{
    /**
     * Volatile so that a map replaced by init or update is seen by overrides running on other
     * threads; holds method-name strings mapped to IFn values and stays null until init.
     */
    private volatile IPersistentMap fnMap;

    /**
     * Leaves fnMap null, so every override falls through to FileUpload until mappings are
     * installed.
     */
    public FileUpload$ff19274a() {
    }

    public FileUpload$ff19274a(FileItemFactory fileitemfactory) {
        super(fileitemfactory);
    }

    /**
     * Replaces the whole map, dropping any mappings set earlier.
     */
    public void __initClojureFnMappings(IPersistentMap map) {
        this.fnMap = map;
    }

    public void __updateClojureFnMappings(IPersistentMap updates) {
        // Conjoining a map onto a map merges its entries, and the new one wins on a shared key:
        // with {"getSizeMax" f}, an update {"getSizeMax" g} leaves g. fnMap is dereferenced here,
        // so init must have run first.
        this.fnMap = (IPersistentMap)((IPersistentCollection)this.fnMap).cons(updates);
    }

    public IPersistentMap __getClojureFnMappings() {
        return this.fnMap;
    }

    /**
     * Both getFieldName overloads look up the same key, so one mapped function receives either a
     * Map or a FileItemHeaders as its second argument and must handle both.
     */
    public String getFieldName(Map map) {
        Object obj = RT.get(this.fnMap, "getFieldName");
        return obj != null ? (String)((IFn)obj).invoke(this, map) : super.getFieldName(map);
    }

    public void setHeaderEncoding(String s) {
        Object obj = RT.get(this.fnMap, "setHeaderEncoding");
        if(obj != null)
            ((IFn)obj).invoke(this, s);
        else
            super.setHeaderEncoding(s);
    }

    public byte[] getBoundary(String s) {
        Object obj = RT.get(this.fnMap, "getBoundary");
        return obj != null ? (byte[])((IFn)obj).invoke(this, s) : super.getBoundary(s);
    }

    /**
     * The function's result is cast to Boolean, so it must return a Boolean; any other type fails
     * with ClassCastException.
     */
    public boolean equals(Object obj) {
        Object obj1 = RT.get(this.fnMap, "equals");
        return (obj1 != null ? ((Boolean)((IFn)obj1).invoke(this, obj)).booleanValue() : super.equals(obj));
    }

    public long getSizeMax() {
        Object obj = RT.get(this.fnMap, "getSizeMax");
        // Any Number is accepted and narrowed with longValue, e.g. an Integer 1024 becomes 1024L.
        return (obj != null ? ((Number)((IFn)obj).invoke(this)).longValue() : super.getSizeMax());
    }

    public FileItemFactory getFileItemFactory() {
        Object obj = RT.get(this.fnMap, "getFileItemFactory");
        return obj != null ? (FileItemFactory)((IFn)obj).invoke(this) : super.getFileItemFactory();
    }

    public FileItemHeaders getParsedHeaders(String s) {
        Object obj = RT.get(this.fnMap, "getParsedHeaders");
        return obj != null ? (FileItemHeaders)((IFn)obj).invoke(this, s) : super.getParsedHeaders(s);
    }

    public ProgressListener getProgressListener() {
        Object obj = RT.get(this.fnMap, "getProgressListener");
        return obj == null ? super.getProgressListener() : (ProgressListener)((IFn)obj).invoke(this);
    }

    public String getFieldName(FileItemHeaders fileitemheaders) {
        Object obj = RT.get(this.fnMap, "getFieldName");
        return obj != null ? (String)((IFn)obj).invoke(this, fileitemheaders) : super.getFieldName(fileitemheaders);
    }

    /**
     * Shares the "parseRequest" key with the RequestContext overload, so the mapped function is
     * called with either request type.
     */
    public List parseRequest(HttpServletRequest httpservletrequest) throws FileUploadException {
        Object obj = RT.get(this.fnMap, "parseRequest");
        return obj != null ? (List)((IFn)obj).invoke(this, httpservletrequest) : super.parseRequest(httpservletrequest);
    }

    public Object clone() throws CloneNotSupportedException {
        Object obj = RT.get(this.fnMap, "clone");
        // The function's result is returned without a cast, so any object it produces becomes the
        // clone.
        return obj == null ? super.clone() : ((IFn)obj).invoke(this);
    }

    public String getHeaderEncoding() {
        Object obj = RT.get(this.fnMap, "getHeaderEncoding");
        return obj != null ? (String)((IFn)obj).invoke(this) : super.getHeaderEncoding();
    }

    public Map parseHeaders(String s) {
        Object obj = RT.get(this.fnMap, "parseHeaders");
        return obj != null ? (Map)((IFn)obj).invoke(this, s) : super.parseHeaders(s);
    }

    public String toString() {
        Object obj = RT.get(this.fnMap, "toString");
        return obj == null ? super.toString() : (String)((IFn)obj).invoke(this);
    }

    public Map parseParameterMap(RequestContext requestcontext) throws FileUploadException {
        Object obj = RT.get(this.fnMap, "parseParameterMap");
        return obj != null ? (Map)((IFn)obj).invoke(this, requestcontext) : super.parseParameterMap(requestcontext);
    }

    public String getFileName(FileItemHeaders fileitemheaders) {
        Object obj = RT.get(this.fnMap, "getFileName");
        return obj != null ? (String)((IFn)obj).invoke(this, fileitemheaders) : super.getFileName(fileitemheaders);
    }

    public int hashCode() {
        Object obj = RT.get(this.fnMap, "hashCode");
        // intValue narrows the returned Number; a Long outside int range keeps only its low 32
        // bits.
        return obj == null ? super.hashCode() : ((Number)((IFn)obj).invoke(this)).intValue();
    }

    public FileItem createItem(Map map, boolean flag) throws FileUploadException {
        Object obj = RT.get(this.fnMap, "createItem");
        // The primitive flag is boxed to the shared Boolean constants before the call, because
        // IFn.invoke accepts only objects.
        return obj != null ? (FileItem)((IFn)obj).invoke(this, map, flag ? Boolean.TRUE : Boolean.FALSE) : super.createItem(map, flag);
    }

    public long getFileSizeMax() {
        Object obj = RT.get(this.fnMap, "getFileSizeMax");
        return (obj != null ? ((Number)((IFn)obj).invoke(this)).longValue() : super.getFileSizeMax());
    }

    /**
     * Shares the "getFileName" key with the FileItemHeaders overload above, so the mapped function
     * must accept both argument types.
     */
    public String getFileName(Map map) {
        Object obj = RT.get(this.fnMap, "getFileName");
        return obj != null ? (String)((IFn)obj).invoke(this, map) : super.getFileName(map);
    }

    public List parseRequest(RequestContext requestcontext) throws FileUploadException {
        Object obj = RT.get(this.fnMap, "parseRequest");
        return obj != null ? (List)((IFn)obj).invoke(this, requestcontext) : super.parseRequest(requestcontext);
    }

    public FileItemIterator getItemIterator(RequestContext requestcontext) throws FileUploadException, IOException {
        Object obj = RT.get(this.fnMap, "getItemIterator");
        return obj != null ? (FileItemIterator)((IFn)obj).invoke(this, requestcontext) : super.getItemIterator(requestcontext);
    }

    public void setFileSizeMax(long l) {
        Object obj = RT.get(this.fnMap, "setFileSizeMax");
        if(obj != null)
            ((IFn)obj).invoke(this, Numbers.num(l));
        else
            super.setFileSizeMax(l);
    }

    public void setSizeMax(long l) {
        // Boxed the same way as in setFileSizeMax. Without a mapping, the superclass stores the
        // limit.
        Object obj = RT.get(this.fnMap, "setSizeMax");
        if(obj != null)
            ((IFn)obj).invoke(this, Numbers.num(l));
        else
            super.setSizeMax(l);
    }

    public void setFileItemFactory(FileItemFactory fileitemfactory) {
        Object obj = RT.get(this.fnMap, "setFileItemFactory");
        if(obj != null)
            ((IFn)obj).invoke(this, fileitemfactory);
        else
            super.setFileItemFactory(fileitemfactory);
    }

    public void setProgressListener(ProgressListener progresslistener) {
        Object obj = RT.get(this.fnMap, "setProgressListener");
        if(obj != null)
            ((IFn)obj).invoke(this, progresslistener);
        else
            super.setProgressListener(progresslistener);
    }

    public FileItemHeadersImpl newFileItemHeaders() {
        Object obj = RT.get(this.fnMap, "newFileItemHeaders");
        // The cast is to the concrete FileItemHeadersImpl, so a mapped function must return that
        // class and not just any FileItemHeaders.
        return obj != null ? (FileItemHeadersImpl)((IFn)obj).invoke(this) : super.newFileItemHeaders();
    }


}
