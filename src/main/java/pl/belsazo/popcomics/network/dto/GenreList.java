package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Answer of GET categories. The list is sorted in place by callers, so it is kept mutable.
 */
public class GenreList {

    @SerializedName("categories")
    @Expose
    private List<Genre> genres = new ArrayList<>();

    public List<Genre> getGenres() {
        return genres;
    }

    public void addGenre(Genre genre) {
        genres.add(genre);
    }

    /**
     * Local entries without a real id (the "all genres" item, id -1) come first, then the genres
     * by name, ignoring case.
     */
    public static class CategoriesComparator implements Comparator<Genre> {
        @Override
        public int compare(Genre left, Genre right) {
            boolean leftLocal = left.getId() <= 0;
            boolean rightLocal = right.getId() <= 0;
            if (leftLocal != rightLocal) {
                return leftLocal ? -1 : 1;
            }
            return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(left.getName()), String.valueOf(right.getName()));
        }
    }
}
