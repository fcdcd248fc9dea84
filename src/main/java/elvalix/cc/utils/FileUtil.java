package elvalix.cc.utils;

import java.io.File;

/**
 * File names of downloads and removal of downloaded files and folders.
 */
public class FileUtil {

    /** The last path segment of a url or path, without its query. */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        // With no '/' the whole string is returned; a trailing '/' gives "". Example:
        // "a/b.mp4?x=1" gives "b.mp4".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Returns false for directories and missing paths.
        return file.isFile() && file.delete();
    }

    public static boolean deleteDirectory(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        // listFiles is null for plain files, which ends the recursion; child failures are ignored,
        // and a folder that is still not empty then fails its own delete.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
