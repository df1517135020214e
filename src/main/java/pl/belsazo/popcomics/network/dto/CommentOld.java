package pl.belsazo.popcomics.network.dto;

/**
 * A comment as the older comment calls name it (PUT comments/{id}, Episode.comments): the same
 * wire shape as Comment.
 */
public class CommentOld extends Comment {
}
