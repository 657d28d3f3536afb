/*
 * Maps a logistics reply three levels deep, so reading a step means walking getBody, getLogistics
 * and getTracks in turn. Any of them can return null when its field was never assigned.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of user/order/logistics/info.do.
 */
public class LogisticsInformationData {

    private int returncode;
    private String message;
    private BodyBean body;

    public int getReturncode() {
        return returncode;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * Logistics of an order.
     */
    public static class BodyBean {

        private LogisticsBean logistics;

        public LogisticsBean getLogistics() {
            return logistics;
        }

        /**
         * Tracking steps, newest first.
         */
        public static class LogisticsBean {

            /**
             * The order comes straight from the reply; nothing here sorts it.
             */
            private List<LogisticsTrackBean> tracks;

            public List<LogisticsTrackBean> getTracks() {
                return tracks;
            }
        }
    }
}
