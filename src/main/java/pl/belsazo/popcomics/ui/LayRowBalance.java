/*
 * Shows a coin balance with a title, coin icon and buy button, and colours the number by where the
 * balance came from. Views are bound after XML inflation. setBalance is the only method that
 * changes state, and the title, icon and button are public fields that this class does not touch
 * after binding.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.belsazo.popcomics.R;

public class LayRowBalance extends FrameLayout {

    @BindView(R.id.txtBalanceTitle) public TextView txtBalanceTitle;
    @BindView(R.id.txtBalanceValue) public TextView txtBalanceValue;
    @BindView(R.id.imgCoin) public ImageView imgCoin;
    @BindView(R.id.btnBuyCoins) public Button btnBuyCoins;

    public LayRowBalance(Context context) {
        super(context);
    }

    public LayRowBalance(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LayRowBalance(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LayRowBalance(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this );
    }

    public void setBalance( int newBalance, boolean isLocalBalance ) {
        // Empty-string concatenation formats the int in plain decimal, e.g. 1250 shows as "1250"
        // with no grouping.
        txtBalanceValue.setText( "" + newBalance);
        // A local balance is drawn in greenGrass and any other in redBright, e.g. setBalance(120,
        // false) shows 120 in redBright.
        if( isLocalBalance )
            txtBalanceValue.setTextColor( getResources().getColor( R.color.greenGrass ) );
        else
            txtBalanceValue.setTextColor( getResources().getColor( R.color.redBright ) );
    }
}
