/*
 * Wires the drawer views of a MainActivity into its fields through ButterKnife and later clears
 * them. The one-argument constructor searches from the activity window's decor view and hands off
 * to the two-argument constructor, which looks up each id under the given root and assigns the
 * result to the matching field. unbind then nulls those same fields and can succeed only once.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each required lookup fails if the id is not found under the source view or has the wrong
    // type, and the quoted text names the field for that error.
    target.layBuyCoins = Utils.findRequiredViewAsType(source, R.id.layDrawerBuyCoins, "field 'layBuyCoins'", RelativeLayout.class);
    target.layDiscovery = Utils.findRequiredViewAsType(source, R.id.layDrawerDiscovery, "field 'layDiscovery'", RelativeLayout.class);
    target.layMyLibrary = Utils.findRequiredViewAsType(source, R.id.layDrawerLibrary, "field 'layMyLibrary'", RelativeLayout.class);
    target.layPortfolio = Utils.findRequiredViewAsType(source, R.id.layDrawerPortfolio, "field 'layPortfolio'", RelativeLayout.class);
    target.laySettings = Utils.findRequiredViewAsType(source, R.id.layDrawerSettings, "field 'laySettings'", RelativeLayout.class);
    target.layDrawerHeader = Utils.findRequiredViewAsType(source, R.id.lay_drawer_top, "field 'layDrawerHeader'", RelativeLayout.class);
    target.layDrawerSignout = Utils.findRequiredViewAsType(source, R.id.lay_login_buttons, "field 'layDrawerSignout'", RelativeLayout.class);
    target.layDrawer = Utils.findRequiredViewAsType(source, R.id.lay_drawer, "field 'layDrawer'", ViewGroup.class);
    // Bound as a plain View with no type cast, unlike the drawer items above.
    target.layFragContainer = Utils.findRequiredView(source, R.id.layFragContainer, "field 'layFragContainer'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as spent before the fields are nulled.
    this.target = null;

    target.layBuyCoins = null;
    target.layDiscovery = null;
    target.layMyLibrary = null;
    target.layPortfolio = null;
    target.laySettings = null;
    target.layDrawerHeader = null;
    target.layDrawerSignout = null;
    target.layDrawer = null;
    target.layFragContainer = null;
  }
}
