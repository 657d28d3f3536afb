package app.share.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.activity.BaseActivity;

public class ActivityLauncher {

    public static Context getAppContext() {
        return MyApplication.getAppContext();
    }

    // Without a foreground activity the application context needs a new task to start from
    public static void startActivity(Intent intent) {
        // activeInstance is null when no activity is in the foreground.
        Activity activity = BaseActivity.activeInstance;
        if (activity == null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getAppContext().startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
    }

}
