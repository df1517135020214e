package pl.belsazo.popcomics.ui;

/**
 * Answers of a DialogSimple: confirm, or cancel, where byDismiss is false for the cancel button
 * and true for a back press or a touch outside the dialog.
 */
public interface StandardDialogListener {

    void dialogDidCancel(DialogSimple dialog, boolean byDismiss);

    void dialogDidConfirm(DialogSimple dialog);
}
