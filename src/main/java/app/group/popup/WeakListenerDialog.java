/*
 * Overrides the three listener setters so that each listener is wrapped in a small holder that
 * keeps only a WeakReference, and the Dialog base class stores that holder instead. When it fires,
 * a holder forwards to the listener if the listener is still reachable and otherwise does nothing.
 * Passing null clears the listener, as it does in the base class.
 */
package app.group.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import java.lang.ref.WeakReference;

/**
 * Title-less Dialog that holds its cancel, dismiss and show listeners only weakly. A Dialog keeps
 * these listeners in Message objects, and a Message can outlive the dialog in a looper's pool, so
 * a strong reference there can keep a closed DialogFragment and its activity in memory. The owner
 * must keep its own reference to each listener; a DialogFragment does, through its fields.
 */
public class WeakListenerDialog extends Dialog {

    public WeakListenerDialog(Context context) {
        super(context);
        // Called in the constructor before any content is set, as Android requires for window
        // features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setOnCancelListener(OnCancelListener listener) {
        // A new holder is made on every call; the base Dialog keeps only the latest, so setting
        // the same listener twice leaves one active holder.
        super.setOnCancelListener(listener == null ? null : new WeakCancelListener(listener));
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        super.setOnDismissListener(listener == null ? null : new WeakDismissListener(listener));
    }

    @Override
    public void setOnShowListener(OnShowListener listener) {
        super.setOnShowListener(listener == null ? null : new WeakShowListener(listener));
    }

    public static class WeakCancelListener implements OnCancelListener {
        /**
         * The holder's only reference to the listener. Once nothing else holds the listener, it
         * can be collected and onCancel becomes a no-op.
         */
        public final WeakReference<OnCancelListener> ref;

        public WeakCancelListener(OnCancelListener listener) {
            ref = new WeakReference<>(listener);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // get() is read once into a local, so the listener cannot be cleared between the null
            // check and the call.
            OnCancelListener listener = ref.get();
            if (listener != null) {
                listener.onCancel(dialog);
            }
        }
    }

    public static class WeakDismissListener implements OnDismissListener {
        public final WeakReference<OnDismissListener> ref;

        public WeakDismissListener(OnDismissListener listener) {
            ref = new WeakReference<>(listener);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // As in WeakCancelListener, a collected listener means the dismiss goes unreported
            // without any error.
            OnDismissListener listener = ref.get();
            if (listener != null) {
                listener.onDismiss(dialog);
            }
        }
    }

    public static class WeakShowListener implements OnShowListener {
        public final WeakReference<OnShowListener> ref;

        public WeakShowListener(OnShowListener listener) {
            ref = new WeakReference<>(listener);
        }

        @Override
        public void onShow(DialogInterface dialog) {
            // A collected listener means the show event is dropped without any error.
            OnShowListener listener = ref.get();
            if (listener != null) {
                listener.onShow(dialog);
            }
        }
    }
}
