package pl.belsazo.popcomics.network.dto;

/**
 * The same bare server message as DefaultResponse, under the name the subscription and tsukkomi
 * calls use.
 */
public class Message extends DefaultResponse {
}
