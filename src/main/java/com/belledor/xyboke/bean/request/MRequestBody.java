/*
 * Pairs a GlobalBean with a QueryCodeBean as one request body. Both fields are public, and the
 * constructors and setters store the given references without copying or null checks.
 */
package com.belledor.xyboke.bean.request;

public class MRequestBody {
    public GlobalBean global;
    public QueryCodeBean query;

    /**
     * Because constructors are declared, there is no no-argument constructor. Callers must pass
     * global and query, either of which may be null.
     */
    public MRequestBody(GlobalBean global, QueryCodeBean query) {
        super();
        this.global = global;
        this.query = query;
    }

    public MRequestBody(GlobalBean global, QueryCodeBean query, Data data) {
        super();
        this.global = global;
        this.query = query;
    }

    public GlobalBean getGlobal() {
        return global;
    }

    public QueryCodeBean getQuery() {
        return query;
    }

    public void setGlobal(GlobalBean global) {
        this.global = global;
    }

    public void setQuery(QueryCodeBean query) {
        this.query = query;
    }
}
