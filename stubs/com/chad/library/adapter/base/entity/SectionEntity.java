/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry here serves:
 * one row of a sectioned list, either a section header (isHeader; the header text is not kept, as
 * the app does not read it back) or a data row (t). */
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {

    public boolean isHeader;
    public T t;

    /**
     * The library keeps this argument in a public header field; this stub drops it.
     */
    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.t = t;
    }
}
