/*
 * Shows a fixed empty-cart layout, and on each resume calls loadItems with start 1 and begin true.
 * The limit, start and page fields keep their initial values.
 */
package com.belledor.xyboke.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belledor.xyboke.R;

public class ShopcartFragment extends BaseFragment {
    public int limit = 10;
    public int start = 0;
    public int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout's root layout parameters are not applied.
        return inflater.inflate(R.layout.view_shopcart_empty_layout, null, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadItems(1, true);
    }

    public final void loadItems(int start, boolean begin) {
    }

}
