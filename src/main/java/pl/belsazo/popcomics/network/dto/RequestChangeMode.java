/*
 * Builds the body of a reading-mode change, turning two flags into the strings sent under
 * reading_mode and reading_orientation.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;

public class RequestChangeMode
{
    @Expose
    private final String reading_mode;

    @Expose
    private final String reading_orientation;

    /**
     * For example, (true, false) gives reading_mode scroll and reading_orientation vertical.
     */
    public RequestChangeMode(boolean scrollMode, boolean horizontalOrientation)
    {
        if(scrollMode == true){
            reading_mode = "scroll";
        }else{
            reading_mode = "flip";
        }
        if(horizontalOrientation == true){
            reading_orientation = "horizontal";
        }else{
            reading_orientation = "vertical";
        }

    }
}
