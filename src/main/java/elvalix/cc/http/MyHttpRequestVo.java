package elvalix.cc.http;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * One request to the app's servers: the path (or an absolute url), its form parameters and files,
 * the class the JSON answer is parsed into, and where it goes.
 */
public class MyHttpRequestVo {

    /** A path on the main server, on the club server (serviceType 1), or an absolute url. */
    public String url;
    /**
     * Sent as form fields, or as multipart parts when files are present. A null value goes out as
     * "". The pairs, in order, also form part of the cache key.
     */
    public ArrayList<Param> params = new ArrayList<Param>();
    /**
     * Any file here makes the request body multipart form data.
     */
    public ArrayList<FileParam> upMuchFiles = new ArrayList<FileParam>();
    /** The answer's class (or generic type) for methodType 1 and 4. */
    public Type aClass;
    /** 0 the main server, 1 the club ("YiYun") server, 2 the url as given. */
    public int serviceType;
    /** The key the answer is cached under (getDataFromServerCache). */
    public String cacheUrl;
    /** Where methodType 3 saves its download: a folder ending in "/", or a file path. */
    public String destFileDir;

    /**
     * One form field. The key is sent as given.
     */
    public static class Param {
        public String key;
        public String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * One uploaded file. name is the form field; the file's own name becomes the part's file name.
     */
    public static class FileParam {
        public String name;
        public File file;

        public FileParam(String name, File file) {
            this.name = name;
            this.file = file;
        }
    }
}
