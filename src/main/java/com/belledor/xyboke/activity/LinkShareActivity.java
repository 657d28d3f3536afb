/*
 * Declares an activity with no members of its own, so all its behaviour comes from BaseActivity.
 */
package com.belledor.xyboke.activity;

public class LinkShareActivity extends BaseActivity {
}
