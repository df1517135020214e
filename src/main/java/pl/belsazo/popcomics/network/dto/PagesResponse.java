package pl.belsazo.popcomics.network.dto;

/**
 * Answer of the creator page calls (POST creator/pages, PUT creator/pages/sort, DELETE
 * creator/pages). No caller reads a member of it yet.
 */
public class PagesResponse {
}
