/*
 * Lets any paged response type expose its Meta, and through it the pagination info.
 */
package pl.belsazo.popcomics.network.dto;

public interface PaginatedList {

    Meta getMeta();
}
