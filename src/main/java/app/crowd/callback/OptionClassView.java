package app.crowd.callback;

import com.belledor.xyboke.bean.OptionClassData;

/**
 * Receives option class data, and errors as text through the inherited ErrorView.showError.
 */
public interface OptionClassView extends ErrorView {
    void showOptionClass(OptionClassData info);
}
