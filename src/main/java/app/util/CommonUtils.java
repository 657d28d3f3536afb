/*
 * Static helpers for the login file, date and amount formats, text, toasts, media and the app's
 * own identity. Only the version lookups go through the singleton, which keeps the application
 * context so that no Activity passed in is held by the static field. writeUserInfo and
 * readUserInfo share a java.util.Properties file in app-private storage, and deleteInternalFile
 * removes it; a null from readUserInfo is how callers learn that nobody is logged in. Invoice
 * paths for imageExists and saveDrawable both come from invoiceFile, and every package read goes
 * through getPackageInfo, which turns a missing package into null.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Patterns;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * 通用工具类: 登录信息文件, 日期和金额格式, 提示, 图片和视频, 版本和签名.
 */
public class CommonUtils {

    // Keys of the login file read by BaseActivity.loadLocalUserInfo and the splash screens.
    public static final String KEY_UID = "uid";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_INVITE_CODE = "inviteCode";
    public static final String KEY_AREA_TAG = "isAreaTag";

    // Folder under the external storage root where invoices are saved, as DownloadInvoiceActivity
    // opens them.
    public static final String IMAGE_DIR = "/XYBOKE/";

    /**
     * Created lazily under the class lock in getInstance. Once it is set, later calls ignore their
     * context argument.
     */
    private static CommonUtils sInstance;

    private final Context appContext;

    private CommonUtils(Context context) {
        this.appContext = context;
    }

    /**
     * Gives access to the app's version through getVersionCode() and getVersionName().
     */
    public static synchronized CommonUtils getInstance(Context context) {
        if (sInstance == null) {
            // The application context is stored rather than the argument, so a short-lived
            // Activity passed in the first time is not kept alive by this static field.
            sInstance = new CommonUtils(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * versionCode of the installed app, or 0 when the package cannot be read.
     */
    @SuppressWarnings("deprecation")
    public int getVersionCode() {
        // Flags 0 is enough here, since versionCode and versionName come back without extra
        // package data.
        PackageInfo info = getPackageInfo(appContext, 0);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * versionName of the installed app, or "" when the package cannot be read.
     */
    public String getVersionName() {
        PackageInfo info = getPackageInfo(appContext, 0);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context, int flags) {
        try {
            // Both version getters and getSignatureSha1 rely on this returning null instead of
            // throwing, and each maps null to its own fallback.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.logError("getPackageInfo=" + e.getMessage());
            return null;
        }
    }

    // ---------------------------------------------------------------- login file

    /**
     * Saves uid, token, inviteCode and the area flag (as "true"/"false" under "isAreaTag") in the
     * app's private internal file fileName, replacing what was there. Null values are left out.
     *
     * @return true when the file was written
     */
    public static boolean writeUserInfo(Context context, String uid, String token, String inviteCode,
                                        boolean areaTag, String fileName) {
        // A fresh Properties object means any key not set below is missing from the new file,
        // because the write replaces the old contents.
        Properties properties = new Properties();
        putIfNotNull(properties, KEY_UID, uid);
        putIfNotNull(properties, KEY_TOKEN, token);
        putIfNotNull(properties, KEY_INVITE_CODE, inviteCode);
        // The flag is always written, so readUserInfo finds "isAreaTag" even when every other
        // value was null; readers compare the text against "true".
        properties.setProperty(KEY_AREA_TAG, String.valueOf(areaTag));
        OutputStream out = null;
        try {
            // MODE_PRIVATE truncates an existing file of that name, which is what makes each call
            // a full replacement rather than a merge.
            out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            // With a null comment, store still writes its own timestamp comment line before the
            // key=value entries; load skips it again.
            properties.store(out, null);
            return true;
        } catch (IOException e) {
            LogUtil.logError("writeUserInfo=" + e.getMessage());
            return false;
        } finally {
            // Runs whether store succeeded or threw; a failure while closing does not change the
            // result already chosen.
            closeQuietly(out);
        }
    }

    private static void putIfNotNull(Properties properties, String key, String value) {
        if (value != null) {
            properties.setProperty(key, value);
        }
    }

    /**
     * Reads back what writeUserInfo saved in fileName.
     *
     * @return the keys "uid", "token", "inviteCode" and "isAreaTag", or null when there is no
     * such file (nobody logged in) or it cannot be read
     */
    public static Map<String, String> readUserInfo(Context context, String fileName) {
        // A null context gives the same null as a missing file, so callers treat both as logged
        // out.
        if (context == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = context.openFileInput(fileName);
            Properties properties = new Properties();
            properties.load(in);
            Map<String, String> map = new HashMap<>();
            // Copies every key found in the file, not only the four that writeUserInfo sets.
            for (String key : properties.stringPropertyNames()) {
                map.put(key, properties.getProperty(key));
            }
            return map;
        } catch (FileNotFoundException e) {
            // A missing file is the normal not-logged-in case, so it returns null without logging,
            // unlike the other read errors.
            return null;
        } catch (IOException e) {
            LogUtil.logError("readUserInfo=" + e.getMessage());
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Deletes the app's private internal file fileName (used on logout).
     *
     * @return true when the file was deleted
     */
    public static boolean deleteInternalFile(Context context, String fileName) {
        // Context.deleteFile also returns false when the file was never there, so false after
        // logout can simply mean nobody was logged in.
        return context.deleteFile(fileName);
    }

    /**
     * Used in finally blocks, where a close failure must not replace the method's own return
     * value.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing left to do
            }
        }
    }

    // ---------------------------------------------------------------- toasts and keyboard

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        // Goes through ToastUtils rather than Toast directly, so the shown duration is whatever
        // ToastUtils uses.
        ToastUtils.showToast(context, msg);
    }

    public static void hideKeyboard(Context context, View view) {
        // Argument order is swapped to match KeyboardUtils, which takes the view first.
        KeyboardUtils.hideKeyboard(view, context);
    }

    public static void hideSoftInput(Context context, View view) {
        KeyboardUtils.hideKeyboard(view, context);
    }

    // ---------------------------------------------------------------- dates

    private static String format(String pattern, Date date) {
        // A new formatter on every call, because SimpleDateFormat keeps mutable state and these
        // static methods can run on any thread. The default locale and time zone decide the digits
        // and hours shown.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Formats time (epoch milliseconds) with the given SimpleDateFormat pattern.
     */
    public static String formatTimestamp(String pattern, long time) {
        return format(pattern, new Date(time));
    }

    /**
     * "yyyy-MM-dd", e.g. "2018-05-01".
     */
    public static String formatDay(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static String formatDay(long time) {
        return formatDay(new Date(time));
    }

    public static String convertDateFormat(long time) {
        return formatDay(time);
    }

    /**
     * "yyyy.MM.dd", e.g. "2018.05.01".
     */
    public static String formatDotDate(long time) {
        return format("yyyy.MM.dd", new Date(time));
    }

    public static String formatDate(long time) {
        return formatDotDate(time);
    }

    /**
     * "yyyyMMdd", e.g. "20180501"; the form the birthday is stored in (see formatTime(String)).
     */
    public static String formatCompactDate(Date date) {
        return format("yyyyMMdd", date);
    }

    /**
     * "yyyy", e.g. "2018".
     */
    public static String formatYear(Date date) {
        return format("yyyy", date);
    }

    /**
     * "yyyy-MM-dd HH:mm", e.g. "2018-05-01 09:30".
     */
    public static String formatDateMinute(Date date) {
        // Delegates to DateFormatUtil.formatTime(long), the same path formatTime(long) takes, so
        // both methods always give the same text for the same instant.
        return DateFormatUtil.formatTime(date.getTime());
    }

    /**
     * "yyyy-MM-dd HH:mm:ss", e.g. "2018-05-01 09:30:05".
     */
    public static String formatFullDateTime(Date date) {
        return format("yyyy-MM-dd HH:mm:ss", date);
    }

    public static String formatDateTime(long time) {
        return formatFullDateTime(new Date(time));
    }

    /**
     * "MM-dd HH:mm", e.g. "05-01 09:30".
     */
    public static String formatShortDateTime(long time) {
        return format("MM-dd HH:mm", new Date(time));
    }

    /**
     * Time of day as "HH:mm", e.g. "09:30"; isEndAfterStart compares two of these.
     */
    public static String formatTime(Date date) {
        return format("HH:mm", date);
    }

    /**
     * "yyyy-MM-dd HH:mm"; "" for a time of 0 or less.
     */
    public static String formatTime(long time) {
        return DateFormatUtil.formatTime(time);
    }

    /**
     * Turns a birthday stored by formatCompactDate ("yyyyMMdd") into "yyyy-MM-dd". Text in any
     * other form comes back unchanged.
     */
    public static String formatTime(String compactDate) {
        SimpleDateFormat parser = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        // Non-lenient, so "20181345" is rejected instead of rolling over into a later year, and
        // the catch hands it back unchanged.
        parser.setLenient(false);
        try {
            // parse reads only a leading match, so trailing text is ignored: "20180501abc" still
            // gives "2018-05-01".
            return formatDay(parser.parse(compactDate));
        } catch (ParseException e) {
            return compactDate;
        }
    }

    /**
     * True when end (a "HH:mm" time of day) is later than start. Text that is not "HH:mm" gives
     * false.
     */
    public static boolean isEndAfterStart(String start, String end) {
        // Both values are parsed onto the same epoch day, so comparing the Dates compares time of
        // day only. Equal times give false, and a span across midnight such as "23:00" to "01:00"
        // also gives false.
        SimpleDateFormat parser = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try {
            return parser.parse(end).after(parser.parse(start));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Time left from now until endTime (epoch milliseconds), e.g. "2天3小时15分"; "0分" once it has
     * passed.
     */
    public static String formatTimeLeft(long endTime) {
        // Leftover seconds are dropped by the division and past times are clamped to 0. For 3075
        // minutes left: days = 3075 / 1440 = 2, hours = 51 % 24 = 3, and minutes % 60 = 15, which
        // gives "2天3小时15分".
        long minutes = Math.max(0, endTime - System.currentTimeMillis()) / 60000;
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        StringBuilder builder = new StringBuilder();
        if (days > 0) {
            builder.append(days).append("天");
        }
        // Hours are printed whenever days are, even when zero, so a day and five minutes reads
        // "1天0小时5分".
        if (days > 0 || hours > 0) {
            builder.append(hours).append("小时");
        }
        return builder.append(minutes % 60).append("分").toString();
    }

    /**
     * Now plus amount of a Calendar field, e.g. getDateAfter(Calendar.DATE, 7) is a week from now.
     */
    public static Date getDateAfter(int calendarField, int amount) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries into larger fields, so adding 7 days to 28 January gives 4
        // February.
        calendar.add(calendarField, amount);
        return calendar.getTime();
    }

    /**
     * Hour of day, 0 to 23.
     */
    public static int getHour(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MINUTE);
    }

    // ---------------------------------------------------------------- numbers and text

    /**
     * Two decimals, rounded half up, no currency sign: 100 gives "100.00", 12.345 gives "12.35".
     */
    public static String formatMoney(double amount) {
        // BigDecimal.valueOf goes through Double.toString, so 12.345 is taken as the decimal
        // 12.345 and rounds to 12.35; the exact binary value lies just below it and would round to
        // 12.34. NaN or infinity throws NumberFormatException.
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatTwoDecimals(double value) {
        return formatMoney(value);
    }

    /**
     * One decimal, rounded half up: 2 gives "2.0", 1.55 gives "1.6".
     */
    public static String formatOneDecimal(double value) {
        return BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * done / total as a percentage with two decimals, e.g. (1, 3) gives "33.33%". A null or zero
     * total gives "0.00%".
     */
    public static String formatPercent(Number done, Number total) {
        if (done == null || total == null || total.doubleValue() == 0) {
            return "0.00%";
        }
        // Multiplying before dividing keeps the only rounding at the final two places: (1, 3)
        // gives 100 / 3 = 33.333…, shown as "33.33%".
        BigDecimal percent = BigDecimal.valueOf(done.doubleValue() * 100)
                .divide(BigDecimal.valueOf(total.doubleValue()), 2, RoundingMode.HALF_UP);
        return percent.toPlainString() + "%";
    }

    /**
     * A count as shown on news items. With abbreviate, 10000 and above become tens of thousands
     * with one decimal, e.g. "12345" gives "1.2万". Text that is not a whole number is returned
     * unchanged.
     */
    public static String formatCount(String count, boolean abbreviate) {
        if (!abbreviate || count == null) {
            return count;
        }
        try {
            long value = Long.parseLong(count.trim());
            if (value >= 10000) {
                // RoundingMode.DOWN truncates rather than rounds: 12345 gives 1.2345, shown as
                // "1.2万", and 19999 gives "1.9万", not "2.0万".
                return BigDecimal.valueOf(value).divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN)
                        .toPlainString() + "万";
            }
            // Returns the parsed value rather than the input text, so " 0123 " comes back as
            // "123", trimmed and without leading zeros.
            return String.valueOf(value);
        } catch (NumberFormatException e) {
            return count;
        }
    }

    /**
     * A distance in metres: below 1000 as whole metres ("850m"), else kilometres with one
     * decimal ("1.2km").
     */
    public static String formatDistance(double meters) {
        if (meters < 1000) {
            // The switch to kilometres tests the unrounded value, so 999.6 becomes "1000m" rather
            // than "1.0km".
            return Math.round(meters) + "m";
        }
        // Rounds half up after dividing: 1250 gives 1.25, shown as "1.3km".
        return BigDecimal.valueOf(meters / 1000).setScale(1, RoundingMode.HALF_UP).toPlainString() + "km";
    }

    /**
     * Integer.parseInt of the trimmed text, or defaultValue when it is null or not a number.
     */
    public static int parseIntSafe(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The trimmed text of the field, or "0" when it is empty, for fields that an empty entry
     * counts as 0.
     */
    public static String textOrZero(TextView textView) {
        String text = textView.getText().toString().trim();
        return text.isEmpty() ? "0" : text;
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * At least 6 characters.
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= 6;
    }

    public static boolean isValidUrl(String url) {
        return url != null && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    /**
     * Shows a price such as "￥12.50" with the currency sign and the decimals at 0.7 of the text
     * size.
     */
    public static void setSmallText(TextView textView, String price) {
        SpannableString text = new SpannableString(price);
        // Both the full-width and the half-width yen sign are accepted, and only that first
        // character is shrunk.
        if (price.startsWith("￥") || price.startsWith("¥")) {
            text.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The first '.' starts the shrunk tail. In "￥12.50" the sign at index 0 and ".50" from
        // index 3 to the end are shown at 0.7; with no dot, only the sign shrinks.
        int dot = price.indexOf('.');
        if (dot >= 0) {
            text.setSpan(new RelativeSizeSpan(0.7f), dot, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }

    /**
     * Sets hint at 14sp, whatever size the field's own text has.
     */
    public static void setHintText(TextView textView, String hint) {
        SpannableString text = new SpannableString(hint);
        // The true flag makes 14 a dip value scaled by screen density. The span covers the hint
        // only, so typed text keeps the field's own size.
        text.setSpan(new AbsoluteSizeSpan(14, true), 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setHint(text);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // A null label is accepted by newPlainText; only the text itself is put on the
            // clipboard.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    /**
     * Opens the dialer with phone filled in; the user still has to press call.
     */
    public static void dialPhone(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ---------------------------------------------------------------- system

    /**
     * Status bar height in pixels, or 0 when the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's own dimension by name; an id of 0 means the resource is absent,
        // which yields 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * True when packageName is installed. From Android 11 the package must also be listed under
     * &lt;queries&gt; in the manifest to be seen.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * SHA-1 of the app's signing certificate as upper-case hex pairs joined by ':' (the form
     * keytool prints and the map console asks for), or null when it cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static String getSignatureSha1(Context context) {
        Signature[] signatures;
        // From API 28 the signers come from signingInfo, which the GET_SIGNING_CERTIFICATES flag
        // fills in; older releases only offer the signatures field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageInfo info = getPackageInfo(context, PackageManager.GET_SIGNING_CERTIFICATES);
            signatures = info == null || info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
        } else {
            PackageInfo info = getPackageInfo(context, PackageManager.GET_SIGNATURES);
            signatures = info == null ? null : info.signatures;
        }
        if (signatures == null || signatures.length == 0) {
            return null;
        }
        try {
            // Only the first signer is hashed, even when several are returned.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                if (hex.length() > 0) {
                    hex.append(':');
                }
                // b & 0xFF turns the signed byte into 0 to 255, so -1 prints "FF" rather than
                // "FFFFFFFF". Locale.US keeps ASCII digits, and the 20-byte SHA-1 gives 20 pairs
                // joined by 19 colons.
                hex.append(String.format(Locale.US, "%02X", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- files and media

    /**
     * MIME type from the file's extension, "application/octet-stream" when it is unknown.
     */
    public static String getMimeType(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = extension == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        return type == null ? "application/octet-stream" : type;
    }

    /**
     * Size in bytes, 0 when the file does not exist.
     */
    public static long getFileLength(File file) {
        return file.length();
    }

    private static File invoiceFile(String invoiceId) {
        // The external storage root plus IMAGE_DIR gives the folder, and the file name is the
        // invoice id plus ".jpg".
        return new File(Environment.getExternalStorageDirectory() + IMAGE_DIR, invoiceId + ".jpg");
    }

    /**
     * True when the invoice image &lt;external storage&gt;/XYBOKE/&lt;invoiceId&gt;.jpg exists.
     */
    public static boolean imageExists(String invoiceId) {
        return invoiceFile(invoiceId).exists();
    }

    /**
     * Saves drawable as JPEG to &lt;external storage&gt;/XYBOKE/&lt;invoiceId&gt;.jpg.
     *
     * @return true when the file was written
     */
    public static boolean saveDrawable(Context context, Drawable drawable, String invoiceId) {
        try {
            Bitmap bitmap = FileUtils.drawableToBitmap(drawable);
            // Success means saveBitmapToDir returned a non-empty string. Only the file name from
            // invoiceFile is passed, so the folder used is decided in FileUtils.
            return !FileUtils.saveBitmapToDir(context, invoiceFile(invoiceId).getName(), bitmap).isEmpty();
        } catch (RuntimeException e) {
            LogUtil.logError("saveDrawable=" + e.getMessage());
            return false;
        }
    }

    /**
     * First frame of the video at path, or null when it cannot be read.
     */
    public static Bitmap getVideoFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            LogUtil.logError("getVideoFrame=" + e.getMessage());
            return null;
        } finally {
            try {
                // Released in finally so the retriever is freed on failure too. The broad catch
                // keeps a failing release from replacing the frame or null already chosen.
                retriever.release();
            } catch (Exception e) {
                // already released
            }
        }
    }

    /**
     * Intent that lets the user pick one image from the gallery.
     */
    public static Intent buildPickPhotoIntent(Context context) {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .setType("image/*");
    }

    /**
     * The picked image's Uri from a gallery result, or null.
     */
    public static Uri getPhotoUri(Intent data, Context context) {
        return data == null ? null : data.getData();
    }

    /**
     * Intent for the system crop screen: a square 300x300 crop of uri, returned as a Bitmap in
     * the result's "data" extra.
     */
    public static Intent buildCropIntent(Uri uri, Context context) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // The read grant lets the crop activity open a content Uri it holds no permission for.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // The cropped Bitmap comes back inside the result Intent rather than as a file, which is
        // why the output is kept small: 300 x 300 at 4 bytes per pixel is 360000 bytes.
        intent.putExtra("return-data", true);
        return intent;
    }
}
