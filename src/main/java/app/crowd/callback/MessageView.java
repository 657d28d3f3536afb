package app.crowd.callback;

import com.belledor.xyboke.bean.MessageData;

/**
 * Receives message data, and errors as text through the inherited ErrorView.showError.
 */
public interface MessageView extends ErrorView {
    void showMessages(MessageData data);
}
