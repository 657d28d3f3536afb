package app.crowd.callback;

import com.belledor.xyboke.bean.ProductDetailData;

/**
 * Receives product detail data through showProductDetail, plus whatever RefreshCallback adds.
 */
public interface ProductDetailView extends RefreshCallback {
    void showProductDetail(ProductDetailData data);
}
