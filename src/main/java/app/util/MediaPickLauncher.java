/*
 * Starts file picker library activities for images, videos or documents, using fixed request codes
 * 256, 512 and 1024. The same codes come back in the caller's onActivityResult to tell the three
 * kinds apart. Some methods launch from a Fragment and the rest from an Activity. Each intent sets
 * camera, maximum count and folder-list extras under the key names the picker reads, so a
 * misspelled key silently falls back to the picker's default.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.activity.NormalFilePickActivity;
import com.vincent.filepicker.activity.VideoPickActivity;

/**
 * 请求码：256 图片，512 视频，1024 文件
 */
public class MediaPickLauncher {

    /**
     * Launches only when MediaType is 256; any other value returns without starting anything. The
     * result goes to the fragment's onActivityResult, not the host activity's.
     */
    public static void startImagePickForFragment(Context context,
                                                 Fragment fragment, int MediaType) {
        Intent intent;
        if (MediaType == 256) {
            intent = new Intent(context, ImagePickActivity.class);
            intent.putExtra("IsNeedCamera", true);
            // A single image is allowed from this entry point.
            intent.putExtra("MaxNumber", 1);
            intent.putExtra("isNeedFolderList", true);
            fragment.startActivityForResult(intent, 256);
        }
    }

    public static void startVideoPickForFragment(Context context,
                                                 int MaxNumber, Fragment fragment) {
        Intent intent;

        intent = new Intent(context, VideoPickActivity.class);
        intent.putExtra("IsNeedCamera", true);
        // A max of 0 is raised to 1, so the picker always permits at least one video; 3 stays 3.
        intent.putExtra("MaxNumber", MaxNumber == 0 ? 1 : MaxNumber);
        intent.putExtra("isNeedFolderList", true);
        // Request code 512 marks a video result in the fragment's onActivityResult.
        fragment.startActivityForResult(intent, 512);
    }

    /**
     * 选择图片、视频或文件
     */
    public static void startPicker(Activity activity, int MediaType) {
        Intent intent;
        // Each media type is launched with its own request code and a fixed maximum of 9
        // selections. Values other than 256, 512 and 1024 fall to default and launch nothing.
        switch (MediaType) {
            case 256:
                intent = new Intent(activity, ImagePickActivity.class);
                intent.putExtra("IsNeedCamera", true);
                intent.putExtra("MaxNumber", 9);
                intent.putExtra("isNeedFolderList", true);
                activity.startActivityForResult(intent, 256);
                break;
            case 512:
                intent = new Intent(activity, VideoPickActivity.class);
                intent.putExtra("IsNeedCamera", true);
                intent.putExtra("MaxNumber", 9);
                intent.putExtra("isNeedFolderList", true);
                activity.startActivityForResult(intent, 512);
                break;
            case 1024:
                // No camera extra is set here because the picker is for documents.
                intent = new Intent(activity, NormalFilePickActivity.class);
                intent.putExtra("MaxNumber", 9);
                intent.putExtra("isNeedFolderList", true);
                // Restricts which files are shown to these suffix strings, exactly as written.
                intent.putExtra("Suffix", new String[]{"xlsx", "xls", "doc", "dOcX", "ppt", ".pptx", "pdf"});
                activity.startActivityForResult(intent, 1024);
                break;
            default:
                break;
        }
    }

    public static void startImagePicker(Activity activity, int max
    ) {
        Intent intent;

        intent = new Intent(activity, ImagePickActivity.class);
        intent.putExtra("IsNeedCamera", true);
        // max is passed through unchanged, with no zero guard, unlike the video methods.
        intent.putExtra("MaxNumber", max);
        intent.putExtra("isNeedFolderList", true);
        activity.startActivityForResult(intent, 256);
    }

    public static void startSingleImagePicker(Activity activity, int MediaType) {
        Intent intent;
        // Only 256 launches a picker; every other MediaType does nothing.
        switch (MediaType) {
            case 256:
                intent = new Intent(activity, ImagePickActivity.class);
                intent.putExtra("IsNeedCamera", true);
                // Unlike startPicker's image case, a single selection is allowed.
                intent.putExtra("MaxNumber", 1);
                intent.putExtra("isNeedFolderList", true);
                activity.startActivityForResult(intent, 256);
                break;
            default:
                break;
        }
    }

    public static void startVideoPicker(Activity activity, int max
    ) {
        Intent intent;

        intent = new Intent(activity, VideoPickActivity.class);
        intent.putExtra("IsNeedCamera", true);
        // A max of 0 is again raised to 1.
        intent.putExtra("MaxNumber", max == 0 ? 1 : max);
        intent.putExtra("isNeedFolderList", true);
        activity.startActivityForResult(intent, 512);
    }
}
