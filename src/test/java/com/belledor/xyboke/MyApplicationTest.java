/*
 * Robolectric tests of the application object. They check that the manifest's application class,
 * theme and file provider are loaded, that MyApplication.getStBean() reports this device's density
 * and screen, and that finishAllActivities() finishes only the activities still registered through
 * addActivity.
 */
package com.belledor.xyboke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.belledor.xyboke.bean.request.StBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void theManifestStartsMyApplicationWithTheAppsResources() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // Checked by identity, not equality: getAppContext() must return the very instance
        // Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getAppContext());
        int theme = RuntimeEnvironment.getApplication().getApplicationInfo().theme;
        assertEquals(R.style.AppTheme, theme);
        // getProviderInfo throws when no provider is declared under that class name, so a missing
        // provider fails the test through the declared exception even before assertNotNull.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager()
                .getProviderInfo(new android.content.ComponentName(RuntimeEnvironment.getApplication(),
                        "com.belledor.xyboke.util.CustomerFileProvider"), PackageManager.GET_META_DATA));
    }

    @Test
    public void getStBeanDescribesThisDevice() {
        StBean bean = MyApplication.getStBean();
        int dpi = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().densityDpi;
        assertEquals(dpi, bean.getDensity());
        // The device id and the openudid must carry the same value, and screen must be two digit
        // runs joined by x (width by height).
        assertEquals(bean.getDevice_id(), bean.getOpenudid());
        assertTrue(bean.getScreen().matches("\\d+x\\d+"));
    }

    @Test
    public void finishAllActivitiesFinishesEveryOpenActivity() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        app.addActivity(first.get());
        app.addActivity(second.get());
        // second is removed before the call, so it stays open: only activities still registered
        // are finished.
        app.removeActivity(second.get());
        MyApplication.finishAllActivities();
        assertTrue(first.get().isFinishing());
        assertTrue(!second.get().isFinishing());
    }
}
