/*
 * Shows two pairs of radio rows, flip versus scroll and vertical versus horizontal, each pair
 * mirroring one boolean field. Callers pass the listener and the starting values through init.
 * reloadData redraws all four rows from the booleans. It does nothing until onCreateDialog has
 * bound the views, so init works whether it runs before or after the dialog is created. Every
 * check change rewrites its field and redraws, so exactly one row of each pair stays checked.
 */
package pl.belsazo.popcomics.ui;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.belsazo.popcomics.R;

public class DialogChangeReadMode extends DialogSimple {

  /**
   * True while the horizontal row is selected; set by init and by the orientation radio listeners.
   */
  public boolean isHorizontalEnabled;

  public boolean isScrollEnabled;

  @BindView(R.id.txtPromptOrientation)
  TextView txtPromptOrientation;

  @BindView(R.id.lay_orientation_v)
  FrameLayout layOrientationV;

  @BindView(R.id.lay_orientation_h)
  FrameLayout layOrientationH;

  @BindView(R.id.lay_read_mode_flip)
  FrameLayout layModeFlip;

  @BindView(R.id.lay_read_mode_scroll)
  FrameLayout layModeScroll;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = new Dialog(getContext(), R.style.DialogWidth95);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    Rect visibleFrame = new Rect();
    getLifecycleActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);

    // layout
    LayoutInflater inflater = LayoutInflater.from(getContext());
    View rootView = inflater.inflate(R.layout.dialog_change_read_mode, null);
    dialog.setContentView(rootView);
    bindCommonViews(rootView);
    // Binding must come before reloadData, whose null check on layModeFlip would otherwise return
    // early.
    ButterKnife.bind(this, rootView);

    reloadData();

    return dialog;
  }

  private void reloadData() {
    // The views are null until onCreateDialog binds them, for example when init runs first.
    if (layModeFlip == null) return;

    setupRowReadMode(layModeFlip, true);
    setupRowReadMode(layModeScroll, false);
    setupOrientation(layOrientationV, false);
    setupOrientation(layOrientationH, true);
  }

  /**
   * isHorizontalV says which row this is; the row is checked when it equals isHorizontalEnabled,
   * so with the field false only the vertical row is checked.
   */
  private void setupOrientation(FrameLayout layParent, final boolean isHorizontalV) {

    TextView txtPrompt = layParent.findViewById(R.id.txt_prompt);
    final RadioButton radioBtn = layParent.findViewById(R.id.radio_button);
    ImageView orientationIcon = layParent.findViewById(R.id.img_orientation_icon);

    String vertical = getString(R.string.vertical);
    String horizontal = getString(R.string.horizontal);
    txtPrompt.setText(isHorizontalV ? horizontal : vertical);

    // The listener is detached before setChecked so this programmatic change cannot fire
    // onCheckedChanged and recurse into reloadData.
    radioBtn.setOnCheckedChangeListener(null);
    radioBtn.setChecked(isHorizontalV == isHorizontalEnabled);

    if (isHorizontalV)
      orientationIcon.setImageResource(R.drawable.ic_phone_h_black);
    else orientationIcon.setImageResource(R.drawable.ic_phone_v_black);

    radioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the horizontal row gives true && true, which is true; checking the vertical row
        // gives true && false, which is false. reloadData then unchecks the other row while its
        // listener is detached.
        isHorizontalEnabled = isChecked && isHorizontalV;
        reloadData();
      }
    });

    layParent.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Tapping anywhere on the row checks its radio, which triggers the listener only if the
        // state changes.
        radioBtn.setChecked(true);
      }
    });
  }

  private void setupRowReadMode(FrameLayout layParent, final boolean isScrollMode) {
    TextView txtPrompt = layParent.findViewById(R.id.txt_prompt);
    final RadioButton radioBtn = layParent.findViewById(R.id.radio_button);
    ImageView orientationIcon = layParent.findViewById(R.id.img_orientation_icon);
    // Read-mode rows reuse the orientation row layout but show no icon.
    orientationIcon.setVisibility(View.GONE);

    String flipMode = getString(R.string.flip_mode);
    String scrollMode = getString(R.string.scroll_mode);
    txtPrompt.setText(isScrollMode ? scrollMode : flipMode);

    radioBtn.setOnCheckedChangeListener(null);
    radioBtn.setChecked(isScrollMode == isScrollEnabled);
    radioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Same rule as orientation: checking the scroll row gives true, and checking the flip row
        // gives false.
        isScrollEnabled = isChecked && isScrollMode;
        reloadData();
      }
    });

    layParent.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        radioBtn.setChecked(true);
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Passes the listener to DialogSimple.init, stores both modes, then redraws if the views are
   * already bound.
   */
  public void init(StandardDialogListener theListener, boolean mIsHorizontalEnabled, boolean mIsScrollEnabled) {
    super.init(theListener);
    this.isHorizontalEnabled = mIsHorizontalEnabled;
    this.isScrollEnabled = mIsScrollEnabled;
    reloadData();
  }
}
