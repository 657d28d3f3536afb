package app.crowd.callback;

import com.belledor.xyboke.bean.RegularExpressionBean;

/**
 * Receives regular expression data, and errors as text through the inherited ErrorView.showError.
 */
public interface RegexView extends ErrorView {
    void showRegex(RegularExpressionBean info);
}
