/*
 * Declares the REST endpoints as a Retrofit interface: each method maps to one HTTP call relative
 * to the client's base URL and returns an RxJava 1 Observable that emits the converted response
 * body. The calls cover story listing and search, sign-in and registration, creator management of
 * stories, episodes, pages and pricing, reading and unlocking episodes, comments, replies and
 * tsukkomi comments, ratings, notifications, subscriptions, wallet data and media upload.
 */
package pl.belsazo.popcomics.network.api.service;

import java.util.List;

import okhttp3.MultipartBody;

import pl.belsazo.popcomics.network.dto.AuthorProfile;
import pl.belsazo.popcomics.network.dto.Comment;
import pl.belsazo.popcomics.network.dto.CommentOld;
import pl.belsazo.popcomics.network.dto.CreatorLanguageLists;
import pl.belsazo.popcomics.network.dto.DefaultResponse;
import pl.belsazo.popcomics.network.dto.DummyMock;
import pl.belsazo.popcomics.network.dto.Episode;
import pl.belsazo.popcomics.network.dto.EpisodeHeader;
import pl.belsazo.popcomics.network.dto.EpisodeReadingProgress;
import pl.belsazo.popcomics.network.dto.GenreList;
import pl.belsazo.popcomics.network.dto.Liked;
import pl.belsazo.popcomics.network.dto.Message;
import pl.belsazo.popcomics.network.dto.Notification;
import pl.belsazo.popcomics.network.dto.PagesResponse;
import pl.belsazo.popcomics.network.dto.PortfolioStories;
import pl.belsazo.popcomics.network.dto.Rating;
import pl.belsazo.popcomics.network.dto.RatingsList;
import pl.belsazo.popcomics.network.dto.Reply;
import pl.belsazo.popcomics.network.dto.ReportCategory;
import pl.belsazo.popcomics.network.dto.RequestChangeMode;
import pl.belsazo.popcomics.network.dto.RequestImpressAd;
import pl.belsazo.popcomics.network.dto.RequestLike;
import pl.belsazo.popcomics.network.dto.RequestPostCreatorLanguages;
import pl.belsazo.popcomics.network.dto.RequestPutTsukkomu;
import pl.belsazo.popcomics.network.dto.RequestReply;
import pl.belsazo.popcomics.network.dto.RequestReport;
import pl.belsazo.popcomics.network.dto.ResponseAuthors;
import pl.belsazo.popcomics.network.dto.ResponseComments;
import pl.belsazo.popcomics.network.dto.ResponseHistoryRecords;
import pl.belsazo.popcomics.network.dto.ResponseLike;
import pl.belsazo.popcomics.network.dto.ResponseMediaUpload;
import pl.belsazo.popcomics.network.dto.ResponseProductInfo;
import pl.belsazo.popcomics.network.dto.ResponseReplies;
import pl.belsazo.popcomics.network.dto.ResponseStories;
import pl.belsazo.popcomics.network.dto.ResponseUserWallet;
import pl.belsazo.popcomics.network.dto.SocialApps;
import pl.belsazo.popcomics.network.dto.Story;
import pl.belsazo.popcomics.network.dto.StoryHeader;
import pl.belsazo.popcomics.network.dto.Tsukkomu;
import pl.belsazo.popcomics.network.dto.TsukkomuRequestPost;
import pl.belsazo.popcomics.network.dto.User;
import pl.belsazo.popcomics.network.dto.UserAccount;
import pl.belsazo.popcomics.network.dto.UserAuth;
import pl.belsazo.popcomics.network.dto.UserNotifications;
import pl.belsazo.popcomics.network.dto.UserSettings;
import pl.belsazo.popcomics.network.dto.portfolio.StoryP;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.CommentData;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.EpisodeEditBody;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.EpisodeReaderData;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.NewStoryData;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.NotificationsReadData;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.NotificationsToRemove;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.PagesDeleteData;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.PagesRequest;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.PublishEpisodeData;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.PushNotificationsBody;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.RatingData;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.RequestLoginSocial;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.RequestRegisterWithEmail;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.UserEmailData;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.UserPassword;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.UserProfile;
import pl.belsazo.popcomics.response.ResponseJson;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface Api
{
    /**
     * Retrofit omits a query parameter whose value is null, so a null pageNumber, categoryId,
     * contentLanguages or publicationType is dropped from the URL, while perPage, a primitive int,
     * is always sent.
     */
    @GET("stories/filtered")
    Observable<ResponseStories> getStories(@Query("stream") String stream,
                                           @Query("page_number") Integer pageNumber,
                                           @Query("per_page") int perPage, @Query("category_id") Integer categoryId,
                                           @Query("content_languages") String contentLanguages,
                                           @Query("publication_type") String publicationType);

    /**
     * The id is substituted into the path, so getSpecificStory(42) requests stories/42.
     */
    @GET("stories/{id}")
    Observable<Story> getSpecificStory(@Path("id") int id);

    /**
     * Email login posts RequestRegisterWithEmail and converts the reply to UserAuth; register
     * posts the same body type to users and gets a User instead.
     */
    @POST("auth/mail")
    Observable<UserAuth> login(@Body RequestRegisterWithEmail requestRegisterWithEmail);

    /**
     * Facebook, Google and Twitter sign-in each post the same RequestLoginSocial body to their own
     * auth path and all return UserAuth.
     */
    @POST("auth/fb")
    Observable<UserAuth> signInWithFacebook(@Body RequestLoginSocial requestLoginSocial);

    @POST("auth/google")
    Observable<UserAuth> signInWithGoogle(@Body RequestLoginSocial requestLoginSocial);

    @POST("auth/twitter")
    Observable<UserAuth> signInWithTwitter(@Body RequestLoginSocial requestLoginSocial);

    @POST("ad_impressions")
    Observable<ResponseJson> logAdImpressed(@Body RequestImpressAd body);

    /**
     * Reuses the social login body to add a connection; deleteSocialConnection removes one by the
     * name placed in the path.
     */
    @POST("connected_apps")
    Observable<SocialApps> createNewSocialConnection(@Body RequestLoginSocial requestLoginSocial);

    @POST("users")
    Observable<User> register(@Body RequestRegisterWithEmail requestRegisterWithEmail);

    @POST("forgotten_passwords")
    Observable<DummyMock> postForgottenPassword(@Body UserEmailData userEmailData);

    @GET("categories")
    Observable<GenreList> getGenres();

    /**
     * Unlike getStories, the paging values here are Strings, so callers format the numbers
     * themselves, e.g. "1" and "30".
     */
    @GET("users/search")
    Observable<ResponseAuthors> getAuthorsQuery(@Query("page_number") String page_number, @Query("per_page") String per_page, @Query("q") String q);

    @GET("users/{slug}")
    Observable<AuthorProfile> getAuthorProfile(@Path("slug") String slug);

    @DELETE("connected_apps/{name}")
    Observable<DefaultResponse> deleteSocialConnection(@Path("name") String app_name);

    /**
     * Paging values are Strings as in the author search, and a null publicationType is left out of
     * the query.
     */
    @GET("stories/search")
    Observable<ResponseStories> getStoriesQuery(@Query("page_number") String page_number, @Query("per_page") String per_page, @Query("q") String q, @Query("publication_type") String publicationType);

    @POST("pop_reaction")
    Observable<ResponseLike> postLikeAction(@Body RequestLike like);

    /**
     * Takes no paging or filter parameters, so the response holds whatever the server returns in
     * one call.
     */
    @GET("creator/stories")
    Observable<PortfolioStories> getStoriesByAuthor();

    @GET("creator/episodes/{id}")
    Observable<Episode> getSpecificEpisodeAsCreator(@Path("id") int episodeId);

    /**
     * Publish, unpublish, title edit and reading-mode change all address the episode by id in the
     * path and are converted to an EpisodeHeader.
     */
    @PUT("creator/episodes/{id}/publish")
    Observable<EpisodeHeader> publishEpisode(@Path("id") int episodeId, @Body PublishEpisodeData publishData);

    @PUT("creator/episodes/{id}")
    Observable<EpisodeHeader> editEpisodeTitle(@Path("id") int episodeId, @Body EpisodeEditBody title);

    @GET("creator/stories/{id}")
    Observable<StoryP> getSpecificStoryByAuthor(@Path("id") int id);

    @PUT("user/notifications/read")
    Observable<UserNotifications> putNotificationsRead(@Body NotificationsReadData nr);

    @HTTP(method = "DELETE", path = "user/notifications/remove", hasBody = true)
    Observable<DefaultResponse> deleteNotifications(@Body NotificationsToRemove deleteNotificationsRequest);

    /**
     * Notification ids are long, unlike the int ids used for stories and most episode calls.
     */
    @GET("user/notifications/{id}")
    Observable<Notification> getNotification(@Path("id") long id);

    @GET("user/notifications")
    Observable<UserNotifications> getNotifications();

    @GET("user/account")
    Observable<UserAccount> getUserAccount();

    /**
     * Creating and updating a story share NewStoryData; the update adds the story id to the path.
     */
    @POST("creator/stories")
    Observable<StoryHeader> postNewStory(@Body NewStoryData newStoryData);

    @PUT("creator/stories/{id}")
    Observable<StoryHeader> updateStory(@Path("id") int storyId, @Body NewStoryData newStoryData);

    @DELETE("creator/stories/{id}")
    Observable<StoryHeader> deleteStory(@Path("id") int storyId);

    @POST("creator/episodes")
    Observable<EpisodeHeader> postNewEpisode(@Body EpisodeEditBody newEpisodeData);

    @PUT("creator/episodes/{id}/change_reading_mode")
    Observable<EpisodeHeader> changeReadingMode(@Path("id") int episodeId, @Body RequestChangeMode requestChangeMode);

    @PUT("creator/episodes/{id}/unpublish")
    Observable<EpisodeHeader> unpublishEpisode(@Path("id") int id);

    /**
     * Takes a long id while getSpecificEpisode takes an int, so a caller holding a long must
     * narrow it for the latter.
     */
    @GET("episodes/{id}/header")
    Observable<EpisodeHeader> getEpisodeHeader(@Path("id") long episodeId);

    @GET("episodes/{id}")
    Observable<Episode> getSpecificEpisode(@Path("id") int episodeId);

    /**
     * With encoded = true chapterPath is inserted as given, so slashes in it form extra path
     * segments instead of being escaped as %2F; the caller must encode any other reserved
     * characters itself.
     */
    @GET("episodes/epub/{chapterPath}")
    Observable<String> getEpub(@Path(value = "chapterPath", encoded = true) String chapterPath);

    /**
     * Sends EpisodeReaderData for the episode in the path and receives an EpisodeReadingProgress.
     */
    @PUT("reader/episode/{id}")
    Observable<EpisodeReadingProgress> readEpisode(@Path("id") int episodeId, @Body EpisodeReaderData r);

    /**
     * Both like calls post with no body; the path id selects the episode or the comment and the
     * reply converts to Liked.
     */
    @POST("episodes/{id}/like")
    Observable<Liked> toggleEpisodeLike(@Path("id") int episodeId);

    @POST("comments/{id}/like")
    Observable<Liked> toggleCommentLike(@Path("id") int commentId);


    /**
     * Comments are paged with page_number and per_page, both always sent because they are
     * primitive ints.
     */
    @GET("episodes/{id}/pop_comments")
    Observable<ResponseComments> getComments(@Path("id") long id, @Query("page_number") int pageNumber, @Query("per_page") int perPage);

    /**
     * This and postCommentNewVersion hit the same POST comments endpoint with the same body and
     * differ only in the type the JSON reply is converted to, CommentOld or Comment.
     */
    @POST("comments")
    Observable<CommentOld> postNewComment(@Body CommentData newComment);

    @POST("comments")
    Observable<Comment> postCommentNewVersion(@Body CommentData newComment);

    /**
     * Editing a comment converts the reply to the CommentOld shape.
     */
    @PUT("comments/{id}")
    Observable<CommentOld> putCommentOld(@Path("id") long id, @Body CommentData commentData);

    @DELETE("comments/{id}")
    Observable<DefaultResponse> deleteComment(@Path("id") int id);

    /**
     * The path id is the story id here; ratings are paged like comments.
     */
    @GET("ratings/{id}")
    Observable<RatingsList> getRatings(@Path("id") int storyId, @Query("page_number") int pageNumber, @Query("per_page") int perPage);

    /**
     * Both rating calls send RatingData; the update names the rating id in the path.
     */
    @POST("ratings")
    Observable<Rating> postRating(@Body RatingData aNewRating);

    @PUT("ratings/{id}")
    Observable<Rating> updateRating(@Path("id") int rating_id, @Body RatingData newRating);

    @GET("user/purchases")
    Observable<ResponseStories> getUserPurchases();

    @GET("user/subscriptions")
    Observable<ResponseStories> getUserSubscriptions();

    /**
     * The from and to dates are sent as given, with no formatting applied here.
     */
    @GET("user/wallet/transactions")
    Observable<ResponseHistoryRecords> getHistoryItems(@Query("from") String dateFrom, @Query("to") String dateTo);

    @GET("violation/content_categories")
    Observable<List<ReportCategory>> getReportCategories();

    /**
     * The same RequestReport type serves as both the request body and the converted reply.
     */
    @POST("violation/report_content")
    Observable<RequestReport> createReport(@Body RequestReport requestReport);

    /**
     * Subscribing posts and unsubscribing deletes at the same user/subscriptions/{story_id} path,
     * both without a body.
     */
    @POST("user/subscriptions/{story_id}")
    Observable<Message> postNewSubscription(@Path("story_id") int id);

    @DELETE("user/subscriptions/{story_id}")
    Observable<Message> deleteSubscription(@Path("story_id") int id);

    /**
     * The single argument is sent as the store_name query value.
     */
    @GET("products")
    Observable<ResponseProductInfo> getProductsToBuy(@Query("store_name") String googlePlay);

    @GET("user/wallets")
    Observable<ResponseUserWallet> getUserWallet();

    /**
     * Posts with no body; the episode id in the path selects what to unlock and the reply converts
     * to EpisodeHeader.
     */
    @POST("episodes/{id}/unlock")
    Observable<EpisodeHeader> unlockEpisode(@Path("id") long id);

    @GET("content_languages")
    Observable<CreatorLanguageLists> getContentLanguages();

    @GET("creator/content_languages")
    Observable<CreatorLanguageLists> getCreatorLanguages();

    @POST("creator/content_languages/preferred")
    Observable<CreatorLanguageLists> postCreatorLanguages(@Body RequestPostCreatorLanguages requestPostCreatorLanguages);

    /**
     * The reply type is Object, so the body is not bound to any DTO and callers must inspect it
     * generically.
     */
    @PUT("creator/pricing_strategies/{id}")
    Observable<Object> updatePricingStrategy(@Path("id") long id, @Body RequestPricingStrategy pricingStrategy);

    @Multipart
    @POST("media")
    Observable<ResponseMediaUpload> uploadMediaFile(@Part MultipartBody.Part mediaItem);

    @POST("creator/pages")
    Observable<PagesResponse> createNewPages(@Body PagesRequest pagesRequest);

    @PUT("creator/pages/sort")
    Observable<PagesResponse> sortPages(@Body PagesRequest pagesRequest);

    @HTTP(method = "DELETE", path = "creator/pages", hasBody = true)
    Observable<PagesResponse> deletePage(@Body PagesDeleteData pagesRequest);

    /**
     * Replies are listed by parent id and parent type, both sent as query parameters.
     */
    @GET("comment_replies")
    Observable<ResponseReplies> getReplies(@Query("parent_id") long id, @Query("parent_type") String parentType);

    @DELETE("comment_replies/{id}")
    Observable<DefaultResponse> deleteReply(@Path("id") long replyId);

    /**
     * Editing names the reply in the path while creating does not; both send RequestReply and
     * convert to Reply.
     */
    @PUT("comment_replies/{id}")
    Observable<Reply> putReply(@Path("id") long replyId, @Body RequestReply requestReply);

    @POST("comment_replies")
    Observable<Reply> postReply(@Body RequestReply requestReply);

    /**
     * Tsukkomi comments are created with TsukkomuRequestPost but edited with RequestPutTsukkomu,
     * and deletion converts to a Message.
     */
    @POST("tsukkomi_comments")
    Observable<Tsukkomu> postTsukkomu(@Body TsukkomuRequestPost requestTsukkomu);

    @DELETE("tsukkomi_comments/{id}")
    Observable<Message> deleteTsukkomu(@Path("id") long id);

    /**
     * The reply converts to DummyMock, as postForgottenPassword's does.
     */
    @POST("push_subscribers")
    Observable<DummyMock> postNewNotification(@Body PushNotificationsBody pushNotificationSubscription);

    /**
     * Settings are sent and returned as the same UserSettings type.
     */
    @PUT("user/settings")
    Observable<UserSettings> putSettings(@Body UserSettings userSettings);

    @PUT("user/profile")
    Observable<User> putProfile(@Body UserProfile userProfile);

    @PUT("user/passwords")
    Observable<UserAuth> putPassword(@Body UserPassword userPassword);

    @PUT("tsukkomi_comments/{id}")
    Observable<Tsukkomu> putTsukkomu(@Path("id") long tsukkomuId, @Body RequestPutTsukkomu requestTsukkomu);
}
