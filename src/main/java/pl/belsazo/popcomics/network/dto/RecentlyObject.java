/*
 * Holds a story's id, URL, title and an order value. Equality compares only storyID, so list
 * lookups find an entry by its story whatever its other fields hold.
 */
package pl.belsazo.popcomics.network.dto;

public class RecentlyObject {

    private int storyID;
    private String storyURL;
    private String storyTitle;
    private int order;

    public RecentlyObject() {}

    public int getStoryID() {
        return storyID;
    }

    public void setStoryID(int storyID) {
        this.storyID = storyID;
    }

    public String getStoryURL() {
        return storyURL;
    }

    public void setStoryURL(String storyURL) {
        this.storyURL = storyURL;
    }

    public String getStoryTitle() {
        return storyTitle;
    }

    public void setStoryTitle(String storyTitle) {
        this.storyTitle = storyTitle;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Two objects with the same storyID are equal even if URL, title or order differ. Null or any
     * other type is unequal.
     */
    @Override
    public boolean equals(Object object) {
        if (object instanceof RecentlyObject)
            return storyID == ((RecentlyObject) object).getStoryID();
        else
            return false;
    }
}
