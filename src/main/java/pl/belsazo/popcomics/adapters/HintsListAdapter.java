/*
 * Shows a list of hint strings in a list widget, one string per row. The list passed in is held
 * directly and read by index rather than added to the ArrayAdapter's own storage, so getCount and
 * getView both read it. Inflated rows keep a ViewHolder in their tag, so recycled rows skip
 * inflation and the view lookup.
 */
package pl.belsazo.popcomics.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.belsazo.popcomics.R;

public class HintsListAdapter extends ArrayAdapter {

    private final String TAG = getClass().getName();

    private final Context context;
    private final Integer resourceId;
    private final LayoutInflater layoutInflater;
    private final List<String> hints;

    public HintsListAdapter(Context context, int resource, List<String> hints) {
        super(context, resource);
        this.context = context;
        // Stored boxed and unboxed back to the int layout id when a row is inflated.
        this.resourceId = new Integer(resource);
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.hints=hints;

    }

    @Override
    public @NonNull
    View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // convertView is null only when the widget has no row to recycle. In that case the row is
        // inflated and its holder stored as the tag; otherwise the earlier holder is read back
        // from that tag.
        if (view == null) {
            view = layoutInflater.inflate(resourceId, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else holder = (ViewHolder) view.getTag();
        holder.name.setText(hints.get(position));
        return view;
    }

    @Override
    public int getCount() {
        // Overridden because super was called with no items, so the base adapter's own list stays
        // empty and would report zero rows.
        return hints.size();
    }


    /**
     * Binds the row's txtGenre TextView to name when constructed.
     */
    static class ViewHolder {
        private ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }

        @BindView(R.id.txtGenre) TextView name;


    }
}
