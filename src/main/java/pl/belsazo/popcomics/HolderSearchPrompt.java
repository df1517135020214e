/*
 * Holds the two text views of a search prompt row, looked up once per row view; a field is null if
 * its id is absent.
 */
package pl.belsazo.popcomics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class HolderSearchPrompt extends RecyclerView.ViewHolder {
    TextView txtSubtitle;
    TextView txtTitle;

    public HolderSearchPrompt(View itemView) {
        super(itemView);
        txtSubtitle = (TextView) itemView.findViewById(R.id.txtPrompt2);
        txtTitle = (TextView) itemView.findViewById(R.id.txtPrompt);
    }
}
