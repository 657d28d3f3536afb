package app.crowd.callback;

import com.belledor.xyboke.bean.MallProductData;

/**
 * Receives mall product data, and errors as text through the inherited ErrorView.showError.
 */
public interface MallProductView extends ErrorView {
    void showMallProducts(MallProductData data);
}
