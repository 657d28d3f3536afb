/*
 * Displays the activity_experience layout with no further setup or event handling.
 */
package com.belledor.xyboke.activity;

import android.os.Bundle;

import com.belledor.xyboke.R;

public class ExperienceActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience);
    }
}
