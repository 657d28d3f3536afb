package com.belledor.xyboke.bean;

import java.io.Serializable;

/**
 * Role application attached to Personal.apply. Nothing in the app reads or writes its content, so
 * no fields are declared. Serializable because Personal is.
 */
public class ApplyRoleBean implements Serializable {
}
