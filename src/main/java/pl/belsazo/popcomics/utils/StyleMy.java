/*
 * Colours a story badge and puts a label in it. The premium and indie entry points differ only in
 * the colour resource they pass to styleBadge. styleBadge finds the label by a depth-first search
 * of the badge's views.
 */
package pl.belsazo.popcomics.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import pl.belsazo.popcomics.R;

/**
 * Styles the story badge: premium and indie stories get their own label and colour.
 */
public class StyleMy {

    public static void styleAsPremium(FrameLayout layBadge, String text) {
        styleBadge(layBadge, text, R.color.coinGold);
    }

    public static void styleAsIndie(FrameLayout layBadge, String text) {
        styleBadge(layBadge, text, R.color.greenGrass);
    }

    /**
     * A null badge is skipped; a badge with no TextView inside still gets its colour.
     */
    private static void styleBadge(FrameLayout layBadge, String text, int colorRes) {
        if (layBadge == null) {
            return;
        }
        layBadge.setBackgroundColor(ContextCompat.getColor(layBadge.getContext(), colorRes));
        TextView label = findTextView(layBadge);
        if (label != null) {
            label.setText(text);
        }
    }

    /**
     * Searches in pre-order, children in index order. The first TextView met wins, so when a
     * nested layout holds two labels only the first gets the text.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
