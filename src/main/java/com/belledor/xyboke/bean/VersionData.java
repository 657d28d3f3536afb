/*
 * Wraps the version-check reply. The body is a VersionBean, and the message has no getter.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/init/version.
 */
public class VersionData {

    private int returncode;
    private String message;
    private VersionBean body;

    public int getReturncode() {
        return returncode;
    }

    public VersionBean getBody() {
        return body;
    }
}
