/* Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs), whose served build needs
   the pre-AndroidX support library: which dialog button was pressed. */
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
