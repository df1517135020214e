/*
 * Callbacks that report a new comment count, a text object deleted by id and type, or an edited
 * one.
 */
package pl.belsazo.popcomics.fragments;

import pl.belsazo.popcomics.network.dto.TextObject;

public interface CommentsChangeListener {
	void didChangeCommentCount(int newCount);
	void didDeleteTextObject(Integer idTextobject, String type);
	void didEditTextObject(TextObject textObject);
}
