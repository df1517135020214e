/*
 * Shows an episode's coin price and its premium badge text, each toggled on its own from an
 * EpisodeViewModel. ButterKnife attaches the child views to the fields once XML inflation
 * finishes. So setFromEpisodeViewModel works only on an instance inflated from a layout, and only
 * after onFinishInflate has run.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.belsazo.popcomics.R;

public class LayPriceOrStatus extends LinearLayout {

    @BindView(R.id.txtEpisodeStatus) public TextView txtStatus;
    @BindView(R.id.txtPrice) public TextView txtPrice;
    /**
     * Package-private rather than private so the binding class in this package can assign it.
     */
    @BindView(R.id.imgCoin) ImageView imgCoin;

    public LayPriceOrStatus(Context context) {
        super(context);
    }

    public LayPriceOrStatus(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LayPriceOrStatus(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LayPriceOrStatus(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind( this, this );
    }

    public void setFromEpisodeViewModel( EpisodeViewModel vm ) {
        if( vm.showPrice ) {
            txtPrice.setVisibility(View.VISIBLE);
            imgCoin.setVisibility(View.VISIBLE);
            // String concatenation turns the price into text whatever its numeric type, and the
            // coin icon shares the price's visibility in both branches.
            txtPrice.setText("" + vm.price);
        } else {
            txtPrice.setVisibility(View.GONE);
            imgCoin.setVisibility(View.GONE);
        }

        if( vm.showPremiumBadge ) {
            txtStatus.setVisibility(View.VISIBLE);
            txtStatus.setText(vm.premiumBadgeString);
        } else {
            txtStatus.setVisibility(View.GONE);
        }
    }
}
