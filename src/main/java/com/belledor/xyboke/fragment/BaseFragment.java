/*
 * Base fragment that copies the signed-in user's uid and token from BaseActivity's static fields
 * and keeps its hidden or shown state across recreation. onSaveInstanceState stores isHidden()
 * under STATE_SAVE_IS_HIDDEN. onCreate reads that flag back and commits a hide or show transaction
 * for this fragment, so a restored fragment comes back with the visibility it was saved with.
 */
package com.belledor.xyboke.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belledor.xyboke.activity.BaseActivity;

public class BaseFragment extends Fragment {
    public Context context;
    public String uid;
    public String token;
    public  boolean isReady;
    public static final String STATE_SAVE_IS_HIDDEN="STATE_SAVE_IS_HIDDEN";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=getContext();
        // Copied here too, since subclasses send requests from onCreateView, before onResume.
        this.uid=BaseActivity.uid;
        this.token=BaseActivity.token;

        // A null bundle means a fresh creation, so no visibility is reapplied; only a recreated
        // fragment has a saved flag to restore.
        if(savedInstanceState!=null){
            boolean isSupportHidden=savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentManager fragmentManager=getFragmentManager();
            FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
            if(isSupportHidden){
                fragmentTransaction.hide(this);
            } else {
                fragmentTransaction.show(this);
            }
            fragmentTransaction.commit();
        }
    }


    @Override
    public void onResume() {
        // Re-read on every resume so that a uid or token changed in BaseActivity while this
        // fragment was paused is picked up.
        this.uid=BaseActivity.uid;
        this.token=BaseActivity.token;
        String inviteCode=BaseActivity.inviteCode;
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_SAVE_IS_HIDDEN,isHidden());
    }
}
