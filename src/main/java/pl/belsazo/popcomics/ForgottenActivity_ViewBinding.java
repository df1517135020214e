/*
 * Binds ForgottenActivity's toolbar, email field, error label and warning icon by id, and routes
 * clicks on the send button to the activity's onClick through a debouncing listener. unbind nulls
 * those fields, detaches the click listener and can run only once.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgottenActivity_ViewBinding implements Unbinder {
    private ForgottenActivity target;

    /**
     * Holds the send button so unbind can remove its listener; otherwise the button would keep a
     * listener that references the activity.
     */
    private View view2131362243;

    public ForgottenActivity_ViewBinding(ForgottenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgottenActivity_ViewBinding(final ForgottenActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, com.popcomics.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
        target.errorRetypeLabel = Utils.findRequiredViewAsType(source, R.id.txtErrorRetype, "field 'errorRetypeLabel'", TextView.class);
        target.errorRetypeWarning = Utils.findRequiredViewAsType(source, R.id.imgWarnRetype, "field 'errorRetypeWarning'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.forg_send_btn, "method 'onClick'");
        view2131362243 = view;
        // The debouncing listener ignores clicks that come right after a handled one, so a quick
        // double tap sends one request, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ForgottenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.emailEditText = null;
        target.errorRetypeLabel = null;
        target.errorRetypeWarning = null;

        view2131362243.setOnClickListener(null);
        view2131362243 = null;
    }
}
