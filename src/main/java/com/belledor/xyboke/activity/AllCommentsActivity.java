/*
 * Declares an activity with no members of its own beyond BaseActivity.
 */
package com.belledor.xyboke.activity;

public class AllCommentsActivity extends BaseActivity {
}
