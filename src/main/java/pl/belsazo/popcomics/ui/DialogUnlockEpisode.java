/*
 * Shows a confirmation dialog for buying an episode: the title and description name the episode
 * and its price, and three rows list the current wallet balance, the price as a negative amount
 * and the balance left after paying. init must be called with the episode header before the dialog
 * is shown, since onCreateDialog fills the views from it and onResume closes the dialog when no
 * header was set.
 */
package pl.belsazo.popcomics.ui;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.UserWallet;
import pl.belsazo.popcomics.network.dto.EpisodeHeader;

public class DialogUnlockEpisode extends DialogSimple {
    private EpisodeHeader mHeader;

    @BindView(R.id.row_0) UnlockRowLayout row0;
    @BindView(R.id.row_1) UnlockRowLayout row1;
    @BindView(R.id.row_2) UnlockRowLayout row2;

    /**
     * Stores the header before handing the listener to the parent, so reloadData finds it when
     * onCreateDialog runs later.
     */
    public void init(EpisodeHeader header, StandardDialogListener standardDialogListener) {
        mHeader = header;
        super.init(standardDialogListener);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog d = new Dialog(getContext(), R.style.DialogWidth95);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Rect r = new Rect();
        getLifecycleActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_unlock_episode, null);
        d.setContentView(v);

        ButterKnife.bind(this, v);
        bindCommonViews(v);

        // The rows are bound and initialised before reloadData writes colours and text into them.
        row0.init();
        row1.init();
        row2.init();

        reloadData();

        return d;
    }

    private void reloadData() {
        row0.setColor(R.color.grey_darker);
        row1.setColor(R.color.coinGold);
        row2.setColor(R.color.greenGrass);

        // Without a header the rows keep their colours but get no text.
        if(mHeader != null) {
            String title = getString(R.string.dialog_unlock_title);
            txtTitle.setText(String.format(title, mHeader.getTitle()));

            String desc = getString(R.string.dialog_unlock_desc);
            String price = UserWallet.stringForMoney(mHeader.getPrice());
            txtDesc.setText(String.format(desc, price, mHeader.getTitle()));

            row0.txtDesc.setText(R.string.wallet_balance);
            row0.txtValue.setText(UserWallet.get().balanceAsString());

            row1.txtDesc.setText(R.string.price);
            row1.txtValue.setText("-" + price);

            row2.txtDesc.setText(R.string.new_balance);

            // The new balance is the wallet balance minus the price with no lower limit, e.g.
            // balance 500 and price 120 give 380, while a price above the balance gives a negative
            // figure.
            row2.txtValue.setText(UserWallet.stringForMoney(UserWallet.get().balance - mHeader.getPrice()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(mHeader == null) {
            dismiss();
        }
    }
}
