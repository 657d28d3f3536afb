/*
 * Wraps the school list: a returncode plus a body that is the list of School itself, with no
 * paging wrapper in between.
 */
package com.belledor.xyboke.bean;

import com.belledor.xyboke.bean.requestBean.School;
import java.util.List;

/**
 * Reply of boke/school/list: the schools of a district.
 */
public class SchoolData {

    private int returncode;
    private String message;
    private List<School> body;

    public int getReturncode() {
        return returncode;
    }

    public List<School> getBody() {
        return body;
    }
}
