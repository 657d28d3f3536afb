/*
 * Only body has a getter, so returncode and message are held but never exposed.
 */
package com.belledor.xyboke.bean;

/**
 * Upload result whose body is the stored file's address.
 */
public class UploadUserHeadPhotoData {

    private int returncode;
    private String message;
    private String body;

    public String getBody() {
        return body;
    }
}
