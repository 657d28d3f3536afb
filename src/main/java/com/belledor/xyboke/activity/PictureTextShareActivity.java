/*
 * Declares an activity with no members; all behaviour comes from BaseActivity.
 */
package com.belledor.xyboke.activity;

public class PictureTextShareActivity extends BaseActivity {
}
