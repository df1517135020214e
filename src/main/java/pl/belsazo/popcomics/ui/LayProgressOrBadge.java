/*
 * Shows either a progress bar with a caption or a text badge, and each of the two public methods
 * makes its own views visible and hides the other's, so after either call only one of the two is
 * shown. Views are bound by ButterKnife after XML inflation, so both methods need an instance
 * inflated from a layout and called after onFinishInflate.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.belsazo.popcomics.R;

public class LayProgressOrBadge extends RelativeLayout {

    @BindView(R.id.txtProgress) public TextView txtProgress;
    @BindView(R.id.progressBar) public ProgressBar progressBar;
    @BindView(R.id.layProgressBadge) public ViewGroup layBadge;
    @BindView(R.id.txtProgressBadge) public TextView txtBadge;

    public LayProgressOrBadge(Context context) {
        super(context);
    }

    public LayProgressOrBadge(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LayProgressOrBadge(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LayProgressOrBadge(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind( this, this );
    }

    /**
     * ProgressBar.setProgress clamps percent to the bar's range, and text is shown exactly as
     * given, so the caller formats it, e.g. showProgress(40, "40%").
     */
    public void showProgress( int percent, String text ) {
        txtProgress.setVisibility(View.VISIBLE);
        progressBar.setVisibility( View.VISIBLE );
        progressBar.setProgress( percent );
        txtProgress.setText( text );
        layBadge.setVisibility( View.GONE );
    }

    // a backgroundResourceId <= 0 keeps the badge's current background
    public void showBadge( String badgeText, int backgroundResourceId ) {
        layBadge.setVisibility( View.VISIBLE );
        txtBadge.setText( badgeText );
        // Android never issues 0 as a resource id, so 0 or below can mark no change, and the
        // background then stays as set by the layout or by the last showBadge call with a positive
        // id.
        if( backgroundResourceId > 0 )
            layBadge.setBackgroundResource( backgroundResourceId );
        txtProgress.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }
}
