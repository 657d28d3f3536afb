/*
 * Holds an upload reply: a return code, a message and a list of entries, each exposing only its
 * etag string, so a caller reads the stored addresses by walking getBody.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of resource/experience/upload: one entry per uploaded file.
 */
public class UploadResourceData {

    private int returncode;
    private String message;
    private List<UploadResourceBean> body;

    public int getReturncode() {
        return returncode;
    }

    public String getMessage() {
        return message;
    }

    public List<UploadResourceBean> getBody() {
        return body;
    }

    /**
     * etag is the stored file's address.
     */
    public static class UploadResourceBean {

        private String etag;

        public String getEtag() {
            return etag;
        }
    }
}
