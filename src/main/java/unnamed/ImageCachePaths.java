/*
 * Builds the path of an image_cache entry under a given directory, adding a separator only when
 * the directory string is non-empty and does not already end with one.
 */
package unnamed;

import java.io.File;

public abstract class ImageCachePaths extends DensityUtils {

  /** Resolves the relative "image_cache" path against the given directory. */
  public static File getImageCacheFile(File s) {
    File cacheDir = new File("image_cache");

    String path = cacheDir.getPath();
    char separatorChar = File.separatorChar;

    // Length of the root prefix; a rooted path is returned unchanged.
    int prefixLength = 0;
    // A leading separator gives a prefix of 1, a doubled one extends past the host and share
    // names, and a drive-style name such as "C:" counts through the separator after the colon.
    int firstSeparator = TextSearch.indexOf(path, separatorChar, 0, 4);
    if (firstSeparator == 0) {
      if (path.length() > 1 && path.charAt(1) == separatorChar) {
        int hostEnd = TextSearch.indexOf(path, separatorChar, 2, 4);
        if (hostEnd >= 0) {
          int shareEnd = TextSearch.indexOf(path, separatorChar, hostEnd + 1, 4);
          prefixLength = shareEnd >= 0 ? shareEnd + 1 : path.length();
        } else {
          prefixLength = 1;
        }
      } else {
        prefixLength = 1;
      }
    } else if (firstSeparator > 0 && path.charAt(firstSeparator - 1) == ':') {
      prefixLength = firstSeparator + 1;
    } else if (firstSeparator == -1 && TextSearch.endsWith(path, ':')) {
      prefixLength = path.length();
    }

    if (prefixLength > 0) {
      return cacheDir;
    }

    String parent = s.toString();
    // Examples: "/data/files" becomes "/data/files/image_cache", "/data/" becomes
    // "/data/image_cache", and an empty parent gives just "image_cache".
    String separator = parent.length() != 0 && !TextSearch.endsWith(parent, separatorChar) ? File.separator : "";

    parent = parent.concat(String.valueOf(separator));
    parent = parent.concat(String.valueOf(cacheDir));

    return new File(parent);
  }

}
