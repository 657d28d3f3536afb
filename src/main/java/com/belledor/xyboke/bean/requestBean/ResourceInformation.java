/*
 * Pairs one ResourceInformationBean with an Android Bitmap so both travel as one object; the two
 * fields are independent, and unlike several beans here this class is not Serializable.
 */
package com.belledor.xyboke.bean.requestBean;

import android.graphics.Bitmap;

import com.belledor.xyboke.bean.ResourceInformationBean;

public class ResourceInformation {
    public ResourceInformationBean resourceInformationBean;

    public ResourceInformationBean getResourceInformationBean() {
        return resourceInformationBean;
    }

    public void setResourceInformationBean(ResourceInformationBean resourceInformationBean) {
        this.resourceInformationBean = resourceInformationBean;
    }

    public Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
