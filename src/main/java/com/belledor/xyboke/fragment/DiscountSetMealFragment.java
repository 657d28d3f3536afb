/*
 * Adds only onCreateView to BaseFragment, inflating fragment_set_meal_layout without attaching it
 * to the container; no views are bound and no data is loaded.
 */
package com.belledor.xyboke.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belledor.xyboke.R;

public class DiscountSetMealFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_set_meal_layout, container, false);
    }
}
