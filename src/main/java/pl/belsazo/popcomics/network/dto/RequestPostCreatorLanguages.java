/*
 * Request body carrying a list of content language strings for a creator.
 */
package pl.belsazo.popcomics.network.dto;

import java.util.ArrayList;

public class RequestPostCreatorLanguages {

    public ArrayList<String> content_languages;

}
