/*
 * Holds the version-check body: an update flag and a nested Version with a code, a force flag and
 * a download url. Both flags are ints, so an unset flag reads 0.
 */
package com.belledor.xyboke.bean;

/**
 * Body of boke/init/version. update 1 means a newer version exists; version.vforce 1 forces it.
 */
public class VersionBean {

    private int update;
    private Version version;

    public int getUpdate() {
        return update;
    }

    public Version getVersion() {
        return version;
    }

    /**
     * Latest version: vnum is its version code, url the download.
     */
    public static class Version {

        private int vnum;
        /**
         * Reads 0 when absent, so a missing flag does not force the update.
         */
        private int vforce;
        private String url;

        public int getVnum() {
            return vnum;
        }

        public int getVforce() {
            return vforce;
        }

        public String getUrl() {
            return url;
        }
    }
}
