/*
 * Pairs a resource type code with its screenshot urls; both fields have setters, so an instance
 * can be built locally as well as read from a reply.
 */
package com.belledor.xyboke.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A certified resource: type 1 QQ, 2 WeChat, with its screenshot urls. Serializable because
 * PersonalChild holds a list of them.
 */
public class ResourceInformationBean implements Serializable {

    /**
     * Fixed, so Java serialization accepts stored instances as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private int type;
    private List<String> shot;

    public ResourceInformationBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getShot() {
        return shot;
    }

    public void setShot(List<String> shot) {
        this.shot = shot;
    }
}
