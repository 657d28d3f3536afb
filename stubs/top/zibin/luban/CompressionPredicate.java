/* Stand-in for Luban (top.zibin.luban), an image compressor that no registry here serves:
   decides per path whether the image should be compressed (false = pass the file on as it is). */
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
