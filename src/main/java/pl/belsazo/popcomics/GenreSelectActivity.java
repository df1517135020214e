/*
 * Activity that adds nothing to what BasePoPActivity already does.
 */
package pl.belsazo.popcomics;

public class GenreSelectActivity extends BasePoPActivity {
}
