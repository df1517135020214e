/*
 * Builds the rows of a share dialog from an array of social media names, pairing each row with the
 * icon at the same index in the social_media_icons array resource. getView recycles rows through a
 * ViewHolder held in the tag. getCount fixes the rows at two, so only the first two names and
 * icons ever appear, whatever the array length.
 */
package pl.belsazo.popcomics.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import pl.belsazo.popcomics.R;

public class ShareDialogAdapter extends BaseAdapter {

    private final LayoutInflater layoutInflater;
    private final Context mContext;
    private final String[] socialMediaName;

    public ShareDialogAdapter(Context context, String[] socialMediaName) {
        layoutInflater=LayoutInflater.from(context);
        this.mContext=context;
        this.socialMediaName=socialMediaName;
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions return an empty string instead of throwing.
        if (position<0 || position>=socialMediaName.length){
            return "";
        }
        return this.socialMediaName[position];
    }
    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not distinguish rows.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        View view = convertView;

        if (convertView == null)
        {
            // Inflated with a null parent, so the layout parameters declared on the row's XML root
            // are not applied.
            view = layoutInflater.inflate(R.layout.row_share_dialog, null);
            holder = new ViewHolder();
            holder.unitName = (TextView) view.findViewById(R.id.dialogItemTextView);
            holder.unitImage = (ImageView) view.findViewById(R.id.dialogItemImageView);

            view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)view.getTag();
        }
        // Reads the array directly, so the names array needs at least as many entries as getCount
        // returns.
        holder.unitName.setText(socialMediaName[position]);
        TypedArray socialIcons = mContext.getResources().obtainTypedArray(R.array.social_media_icons);
        // Uses the icon at the same index as the name; getResourceId yields -1 if that index holds
        // no resource.
        holder.unitImage.setImageResource(socialIcons.getResourceId(position, -1));
        socialIcons.recycle();
        return view;
    }

    private static class ViewHolder
    {
        private TextView unitName;
        private ImageView unitImage;
    }
    @Override
    public int getCount()
    {
        // Caps the rows at two even when more names are passed.
        return 2; // show only 2
    }
}
