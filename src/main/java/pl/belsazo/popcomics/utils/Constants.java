package pl.belsazo.popcomics.utils;

/**
 * Values shared by the Discover, search, author and story editor screens.
 */
public class Constants {

    /**
     * Kind of publication. getApiName() is the value the API takes and returns as
     * publication_type.
     */
    public enum PublicationType {
        COMICS("comic"),
        NOVELS("novel"),
        INDIES("indie");

        private final String mApiName;

        PublicationType(String apiName) {
            mApiName = apiName;
        }

        public String getApiName() {
            return mApiName;
        }
    }

    /**
     * The Discover streams, in the order of the Discover pager pages.
     */
    public enum PublicationStream {
        FEATURED,
        POPULAR,
        NEWEST
    }
}
