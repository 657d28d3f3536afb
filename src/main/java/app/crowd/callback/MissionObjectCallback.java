/*
 * Receives mission object data; extends LoadingView2 rather than ErrorView.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.MissionObjectData;

public interface MissionObjectCallback extends LoadingView2 {

    void onMissionObject(MissionObjectData body);
}
