/*
 * Same envelope shape as the department reply: the code and body are readable, but message has no
 * getter.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/school/addClas: the class just added. Returncode 16 means the class exists.
 */
public class AddGradeClassData {

    private int returncode;
    private String message;
    private GradeClassBean body;

    public int getReturncode() {
        return returncode;
    }

    public GradeClassBean getBody() {
        return body;
    }
}
