/*
 * List adapter that shows report categories as rows, each with a name, a description and a radio
 * button, and keeps a single selected position. Tapping a row or its radio button stores that
 * row's position in mSelected and redraws the list, so each row's radio shows whether that row is
 * the selection.
 */
package pl.belsazo.popcomics;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import java.util.ArrayList;

import pl.belsazo.popcomics.network.dto.ReportCategory;

public class AdapterReportCategory extends ArrayAdapter {
    /**
     * -1 means no category has been chosen. Otherwise it is an index into mItems that callers can
     * read.
     */
    public int mSelected = -1;
    private ArrayList<ReportCategory> mItems;
    private final Activity mContext;

    public AdapterReportCategory(Activity context, ArrayList<ReportCategory> mItems) {
        // Layout resource 0 is passed because getView inflates its own row layout.
        super(context, 0);
        mContext = context;
        this.mItems = mItems;
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        if (this.mItems == null) {
            this.mItems = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int i) {
        return mItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View rowView = convertView;

        // reuse views
        if (rowView == null) {
            LayoutInflater inflater = mContext.getLayoutInflater();
            rowView = inflater.inflate(R.layout.row_report_category, parent, false);
        }

        ReportCategory reportCategory = mItems.get(i);

        TextView txtName = rowView.findViewById(R.id.txt_report_category_name);
        TextView txtDesc = rowView.findViewById(R.id.txt_report_category_desc);

        AppCompatRadioButton radioButton = rowView.findViewById(R.id.radio_select_category);
        // The radio button consumes its own taps, so it changes the selection the same way as a row
        // tap.
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelected = i;
                notifyDataSetChanged();
            }
        });

        // Listeners are set again on every bind, so a recycled row reports its current position i
        // and not the one it was first created for.
        rowView.setOnClickListener((view) -> {
           mSelected = i;
           notifyDataSetChanged();
        });

        // The redraw makes every visible row run this check again. Tapping row 2 after row 0
        // unchecks row 0 and checks row 2.
        radioButton.setChecked(mSelected == i);

        txtName.setText(reportCategory.mName);
        txtDesc.setText(reportCategory.mDesc);

        return rowView;
    }
}
