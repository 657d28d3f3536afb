/*
 * Reply wrapping a Record body whose list holds RecordBean history entries; body and list may be
 * null when the reply leaves them out.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of search/record/list.do: the user's search history.
 */
public class SearchRecord {

    private int returncode;
    private String message;
    private Record body;

    public int getReturncode() {
        return returncode;
    }

    public Record getBody() {
        return body;
    }

    /**
     * The history entries.
     */
    public static class Record {

        private List<RecordBean> list;

        public List<RecordBean> getList() {
            return list;
        }
    }
}
