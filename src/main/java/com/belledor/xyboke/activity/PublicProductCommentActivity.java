/*
 * Only inflates the product comment layout; it has no other behavior.
 */
package com.belledor.xyboke.activity;

import android.os.Bundle;

import com.belledor.xyboke.R;

public class PublicProductCommentActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_product_comment_layout);

    }
}
