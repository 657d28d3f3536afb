/*
 * Holds four independent boolean flags, each false until set, readable and writable through the
 * public fields or the matching is/set accessors; nothing here ties one flag to another.
 */
package com.belledor.xyboke.bean;

import java.io.Serializable;

/**
 * Serializable with no explicit serialVersionUID, so the JVM derives one from the class shape;
 * adding or renaming a field changes it and breaks reading previously serialized instances.
 */
public class CreateGroupBean implements Serializable
{
    public boolean hasClassWeChatGroup = false;
    public boolean hasClassQQGroup = false;
    public boolean hasPatriarchWeChatGroup = false;
    public boolean hasPatriarchQQGroup = false;
    public boolean isHasClassQQGroup() {
        return hasClassQQGroup;
    }
    public boolean isHasClassWeChatGroup() {
        return hasClassWeChatGroup;
    }
    public boolean isHasPatriarchQQGroup() {
        return hasPatriarchQQGroup;
    }
    
    public boolean isHasPatriarchWeChatGroup() {
        return hasPatriarchWeChatGroup;
    }
    
    public void setHasClassQQGroup(boolean hasClassQQGroup) {
        this.hasClassQQGroup = hasClassQQGroup;
    }
    
    public void setHasClassWeChatGroup(boolean hasClassWeChatGroup) {
        this.hasClassWeChatGroup = hasClassWeChatGroup;
    }
    
    public void setHasPatriarchQQGroup(boolean hasPatriarchQQGroup) {
        this.hasPatriarchQQGroup = hasPatriarchQQGroup;
    }
    
    public void setHasPatriarchWeChatGroup(boolean hasPatriarchWeChatGroup) {
        this.hasPatriarchWeChatGroup = hasPatriarchWeChatGroup;
    }
}
