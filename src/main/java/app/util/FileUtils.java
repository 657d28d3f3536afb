/*
 * Measures, creates, reads and writes files and bitmaps on device storage. getFileSize walks a
 * directory through getDirectorySize, which recurses and sums getFileLength for each plain file.
 * formatSize then converts the byte total to the unit code 1 to 4. The bitmap savers compress to
 * JPEG bytes and hand them to saveBytesToFile. readFile and saveBytesToFile both fall back to the
 * XYBOKE folder under external storage when no directory is given, creating it first, and most
 * failures come back as 0, an empty string or a File rather than an exception.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileUtils {
    /**
     * 获取指定文件或文件夹大小
     *
     * @param filePath 文件或文件夹路径
     * @param type     1:B 2:KB 3:MB 4:GB
     */
    public static double getFileSize(String filePath, int type) {
        // Any exception during measuring leaves size at 0, so the caller gets 0.0 instead of an
        // error; the unit code is not checked here and goes straight to formatSize.
        File file = new File(filePath);
        long size = 0;
        try {
            if (file.isDirectory()) {
                size = getDirectorySize(file);
            } else {
                size = getFileLength(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logInfo("获取文件大小,获取失败!");
        }
        return formatSize(size, type);
    }

    /**
     * 计算文件大小, 文件不存在时新建该文件并返回0
     */
    public static long getFileLength(File file) throws Exception {
        // The length comes from FileInputStream.available(), an int, and the stream is closed in
        // finally so a close failure does not lose the size already read.
        long size = 0;
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            try {
                size = fis.available();
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                    // 关闭失败不影响已获取的大小
                }
            }
        } else {
            // A missing file is created empty as a side effect and counted as 0 bytes, so
            // measuring a path can leave a new file behind.
            file.createNewFile();
            LogUtil.logInfo("获取文件大小 文件不存在!");
        }
        return size;
    }

    /**
     * 获取指定文件夹大小
     */
    public static long getDirectorySize(File f) throws Exception {
        // Recursion is depth first: each subdirectory adds its own total, each plain file adds
        // getFileLength, and an empty directory adds 0.
        long size = 0;
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getDirectorySize(flist[i]);
            } else {
                size = size + getFileLength(flist[i]);
            }
        }
        return size;
    }

    /**
     * 转换文件大小,指定转换的类型
     *
     * @param fileLength 字节数
     * @param type       1:B 2:KB 3:MB 4:GB, 其他返回0
     */
    public static double formatSize(long fileLength, int type) {
        // Unknown unit codes leave fileSize at 0. The quotient is rounded to two decimals and
        // parsed back, and the US symbols keep the decimal point a dot so Double.valueOf can parse
        // it under any device locale. Example: 1536 bytes with type 2 gives 1.5, formatted "1.50",
        // returned as 1.5; 0 bytes formats as ".00", which parses to 0.0.
        double fileSize = 0;
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        switch (type) {
            case 1:
                fileSize = (double) fileLength;
                break;
            case 2:
                fileSize = (double) fileLength / 1024;
                break;
            case 3:
                fileSize = (double) fileLength / 1048576;
                break;
            case 4:
                fileSize = (double) fileLength / 1073741824;
                break;
            default:
                break;
        }
        return Double.valueOf(df.format(fileSize));
    }

    /*
     * Drawable转换成Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable mdrawable) {
        int width = mdrawable.getIntrinsicWidth();   // 取 drawable 的长宽
        int height = mdrawable.getIntrinsicHeight();
        // Any opacity other than OPAQUE gets an alpha channel; opaque drawables use the smaller
        // 16-bit RGB_565 format.
        Bitmap.Config config = mdrawable.getOpacity() != android.graphics.PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;        // 取 drawable 的颜色格式
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);     // 建立对应 bitmap
        Canvas canvas = new Canvas(bitmap);         // 建立对应 bitmap 的画布
        // Bounds must be set before draw, otherwise the drawable paints into whatever bounds it
        // already had instead of filling the new bitmap.
        mdrawable.setBounds(0, 0, width, height);
        mdrawable.draw(canvas);          // 把 mDrawable 内容画到画布中
        return bitmap;
    }

    /**
     * 获取默认目录下的指定文件.
     *
     * @param fileName 文件名
     */
    public static File getFileInDir(Context context, String fileName) {
        // An empty directory name makes readFile use its default XYBOKE folder.
        return readFile(context, "", fileName);
    }

    /**
     * 获取指定目录下的文件, 目录不存在时创建目录.
     *
     * @param dirName  文件夹, 为空时使用默认目录
     * @param fileName 文件名
     */
    public static File readFile(Context context, String dirName, String fileName) {
        File file = null;
        try {
            // Null, empty or whitespace-only names all fall back to the default folder, and the
            // folder is created before the file is opened.
            if (dirName == null || dirName.trim().length() == 0) {
                dirName = Environment.getExternalStorageDirectory() + "/XYBOKE/";
            }
            File folder = new File(dirName);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // Any exception while opening or reading is caught below and the File object is still
            // returned, so a returned File does not show that the file exists or was readable.
            file = new File(dirName, "" + fileName);
            InputStream in;
            in = new FileInputStream(file);
            byte[] b = new byte[1024];
            int n = 0;
            int c;
            while ((c = in.read()) != -1) {
                b[n] = (byte) c;
                n += 1;
            }
            in.close();
        } catch (Exception e) {
            // 读取失败时仍返回文件对象
        }
        return file;
    }

    public static String saveBitmapToDir(Context context, String fileName,
                                         Bitmap bitmap) {
        // Passes an empty directory so saveBytesToFile writes into its default folder.
        return saveBitmapToFile(context, "", fileName, bitmap);
    }

    public static String saveBitmapToFile(Context context, String dirName, String fileName,
                                          Bitmap bitmap) {
        // The bitmap is fully encoded as JPEG in memory before any file is touched.
        byte[] bytes = FileUtils.bitmapToBytes(bitmap);
        return saveBytesToFile(context, dirName, fileName, bytes);
    }

    /**
     * 保存byte数组到指定目录
     *
     * @param dirName  文件夹, 为空时使用默认目录
     * @param fileName 文件名
     * @param bytes    文件内容
     * @return 保存成功返回文件路径, 失败返回空字符串
     */
    public static String saveBytesToFile(Context context, String dirName,
                                         String fileName, byte[] bytes) {
        // fileFullName is set only after write returns, so any exception leaves the empty string
        // as the result. The LogUtil calls below print nothing while LogUtil.DEBUG is false.
        String fileFullName = "";
        FileOutputStream fileOutputStream = null;
        try {
            File file = null;
            LogUtil.logError("filePath=" + dirName);
            if (dirName == null || dirName.trim().length() == 0) {
                dirName = Environment.getExternalStorageDirectory() + "/XYBOKE/";
            }
            LogUtil.logError("filePath=" + dirName);
            file = new File(dirName);
            LogUtil.logError("file.exists()=" + file.exists());
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(dirName, "" + fileName);
            LogUtil.logError("fullFile=" + file.getAbsolutePath());
            LogUtil.logError("fullFile.exists()=" + file.exists());
            // An existing file of that name is deleted before the stream is opened, so the write
            // always starts a new file.
            if (file.exists()) {
                file.delete();
            }
            String path = file.getPath();
            LogUtil.logError("fileFullName=" + file.getPath());
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bytes);
            fileFullName = path;
        } catch (Exception ex) {
            LogUtil.logInfo(ex.getMessage());
        } finally {
            if (fileOutputStream != null) {
                try {
                    // A failed close resets the result to the empty string even though write
                    // already returned, so the caller sees the save as failed.
                    fileOutputStream.close();
                } catch (IOException e) {
                    // 关闭失败视为保存失败
                    fileFullName = "";
                }
            }
        }
        return fileFullName;
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting, and the whole encoded image is held in one byte
        // array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    public static String getRealPath(String fileName) {
        LogUtil.logInfo("path=" + fileName);
        String realPath = null;
        // 以 /storage/emulated/0 开头的路径替换为外部存储目录, 否则返回null
        if (fileName.startsWith("/storage/emulated/0")) {
            realPath = fileName.replace("/storage/emulated/0", Environment.getExternalStorageDirectory().getAbsolutePath());
            LogUtil.logInfo("realPath=" + realPath + ";file.exists=" + new File(realPath).exists());
        }
        return realPath;
    }
}
