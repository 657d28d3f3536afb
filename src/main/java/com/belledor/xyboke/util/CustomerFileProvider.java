/*
 * Subclasses FileProvider with no changes, so it inherits all of its content-URI file sharing.
 */
package com.belledor.xyboke.util;

import androidx.core.content.FileProvider;

public class CustomerFileProvider extends FileProvider {

}
