/*
 * Lists the user's social media accounts, with a switch per row showing whether each account is
 * connected. The constructor flattens the SocialApps flags into three parallel lists (connected
 * flag, username and icon id) in a fixed order of ten services. getView reads all three lists,
 * plus the caller's names array, at the same position. Moving a switch to a state that differs
 * from the stored flag reports the position, the stored flag and the name to
 * SettingsSocialMediaActivity when that is the context. getCount limits the list to its first two
 * entries.
 */
package pl.belsazo.popcomics.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.SettingsSocialMediaActivity;
import pl.belsazo.popcomics.network.dto.SocialApps;
import pl.belsazo.popcomics.network.dto.UserSettings;

public class SocialMediaListAdapter<T> extends ArrayAdapter<T> {

    private final String TAG = getClass().getName();

    private final Context context;
    private final Integer resourceId;
    private final LayoutInflater layoutInflater;
    private final SocialApps socialApps;
    /**
     * Parallel to username and iconsIDs: index i of each list describes the same service, in the
     * order convertToArrays adds them.
     */
    private final List<Boolean> isLogin;
    private final List<String> username;
    private final List<Integer> iconsIDs;
    private final UserSettings userSettings;
    /**
     * Names are picked by the same position as the lists, so this array must follow the same
     * service order.
     */
    private final String[] mediaNames;

    /**
     * user must not be null and must carry SocialApps, since it is read immediately here.
     */
    public SocialMediaListAdapter(Context context, int resource, UserSettings user, String[] names) {
        super(context, resource);
        this.context = context;
        this.resourceId = new Integer(resource);
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        socialApps=user.getSocialApps();
        this.userSettings=user;
        isLogin = new ArrayList<Boolean>();
        username = new ArrayList<String>();
        iconsIDs = new ArrayList<Integer>();
        mediaNames=names;
        // Runs last, after the three lists exist, so they are complete before the first getView.
        convertToArrays();
    }

    @Override
    public @NonNull
    View getView(final int position,
                 @Nullable  View convertView,
                 @NonNull   ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        if (view == null) {
            view = layoutInflater.inflate(resourceId, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else holder = (ViewHolder) view.getTag();

        holder.aSwitch.setOnCheckedChangeListener(null);
        // Connected rows show the username under the name; disconnected rows hide that line and
        // shrink the row.
        if (isLogin.get(position)){
            holder.aSwitch.setChecked(true);
            holder.name.setText(mediaNames[position]);
            holder.address.setText(username.get(position));
            holder.address.setVisibility(View.VISIBLE);
            view.getLayoutParams().height = holder.height;
            view.requestLayout();
            holder.icon.setImageResource(iconsIDs.get(position));
        }
        else {
            holder.aSwitch.setChecked(false);
            holder.name.setText(mediaNames[position]);
            holder.address.setVisibility(View.GONE);
            holder.icon.setImageResource(iconsIDs.get(position));
            // collapse the row to 48dp when no account is connected
            final float scale = getContext().getResources().getDisplayMetrics().density;
            // Converts 48dp to pixels, rounding to the nearest pixel. For example, density 2.75
            // gives 132, plus 0.5 gives 132.5, which truncates to 132 pixels.
            int pixels = (int) (48 * scale + 0.5f);
            // The cast assumes the row sits in an AbsListView such as a ListView, whose
            // LayoutParams type this is.
            AbsListView.LayoutParams params = (AbsListView.LayoutParams)view.getLayoutParams();
            params.height = pixels;
            view.requestLayout();
        }
        // Each bind installs a new listener in place of the old one, so the captured position is
        // the row's current one.
        holder.aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (context instanceof SettingsSocialMediaActivity){
                    // Comparing with the stored flag means only a real change is reported, and the
                    // flag passed on is the state from before the change.
                    if (isLogin(position) != isChecked){
                        ((SettingsSocialMediaActivity)context).onSwitchClickListener(position, isLogin.get(position), mediaNames[position]);
                    }
                }
            }
        });
        return view;
    }

    public String getMediaName(int position){
        // Out-of-range positions give an empty string.
        if (position<0 || position>=mediaNames.length) return "";
        return mediaNames[position];
    }

    private boolean isLogin(int position){
        // Out-of-range positions count as not connected instead of throwing.
        if (position >= isLogin.size() || position < 0){
            return false;
        } else return isLogin.get(position);
    }

    /**
     * We convert to arrays to manage data in easy way
     */
    private void convertToArrays(){
        //facebook
        if (socialApps.getFacebook()){
            // Each service adds exactly one entry to each of the three lists, so all three end at
            // length ten in the order of the checks below.
            isLogin.add(true);
            username.add(socialApps.getFacebookUsername());
        } else {
            isLogin.add(false);
            // Disconnected services store an empty username, which keeps positions aligned across
            // the lists.
            username.add("");
        }
        iconsIDs.add(R.drawable.facebook_social);
        //twitter
        if (socialApps.getTwitter()){
            isLogin.add(true);
            username.add(socialApps.getTwitterUsername());
        } else {
            isLogin.add(false);
            username.add("");
        }
        iconsIDs.add(R.drawable.twitter_social);
        //instagram
        if (socialApps.getInstagram()){
            isLogin.add(true);
            username.add(socialApps.getInstagramUsername());
        } else {
            isLogin.add(false);
            username.add("");
        }
        iconsIDs.add(R.drawable.instagram_social);
        //pinterest
        if (socialApps.getPinterest()){
            isLogin.add(true);
            username.add(socialApps.getPinterestUsername());
        } else {
            isLogin.add(false);
            username.add("");
        }
        iconsIDs.add(R.drawable.pinterest_social);
        //tumblr
        if (socialApps.getTumblr()){
            isLogin.add(true);
            username.add(socialApps.getTumblrUsername());
        } else {
            isLogin.add(false);
            username.add("");
        }
        iconsIDs.add(R.drawable.tumblr_social);
        //line
        if (socialApps.getLine()){
            isLogin.add(true);
            username.add(socialApps.getLineUsername());
        } else {
            isLogin.add(false);
            username.add("");
        }
        iconsIDs.add(R.drawable.line_social);
        //wechat
        if (socialApps.getWechat()){
            isLogin.add(true);
            username.add(socialApps.getWechatUsername());
        } else {
            isLogin.add(false);
            username.add("");
        }
        iconsIDs.add(R.drawable.wechat_social);
        //kakaotalk
        if (socialApps.getKakaotalk()){
            isLogin.add(true);
            username.add(socialApps.getKakaotalkUsername());
        } else {
            isLogin.add(false);
            username.add("");
        }
        iconsIDs.add(R.drawable.kakaotalk_social);
        //linkedin
        if (socialApps.getLinkedin()){
            isLogin.add(true);
            username.add(socialApps.getLinkedinUsername());
        } else {
            isLogin.add(false);
            username.add("");
        }
        iconsIDs.add(R.drawable.linkedin_social);
        //qq
        if (socialApps.getQqConnect()){
            isLogin.add(true);
            username.add(socialApps.getQqConnectUsername());
        } else {
            isLogin.add(false);
            username.add("");
        }
        iconsIDs.add(R.drawable.qq_social);

    }

    @Override
    public int getCount() {
        // Only the first two services are shown, even though ten entries are built.
        return 2;
    }

    /**
     * Binds icon, name, address and switch from the row through ButterKnife on construction.
     */
    static class ViewHolder {
        private final View view;
        private final int height;

        private ViewHolder(View view) {
            this.view = view;
            this.height = view.getLayoutParams().height;
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.socialMediaIconImageView)
        ImageView icon;
        @BindView(R.id.socialMediaNameTextView)
        TextView name;
        @BindView(R.id.socialMediaAddressTextView)
        TextView address;
        @BindView(R.id.socialMediaSeekBar)
        SwitchCompat aSwitch;
    }
}
