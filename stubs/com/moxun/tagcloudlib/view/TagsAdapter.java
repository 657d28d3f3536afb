/* Stand-in for moxun's TagsAdapter (com.moxun.tagcloudlib.view), which no registry here serves:
   supplies the tags of a TagCloudView, each tag's popularity, and restyles a tag when its theme colour changes. */
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * No getItem or notifyDataSetChanged here, unlike the library; call setAdapter again to rebuild
 * the cloud.
 */
public abstract class TagsAdapter {

    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    /** A weight for the tag; higher values get a darker theme colour. */
    public abstract int getPopularity(int position);

    /** Called with the tag's current colour (it depends on popularity and how near the tag is). */
    public abstract void onThemeColorChanged(View view, int themeColor);
}
