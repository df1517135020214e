/*
 * Shows an episode's comments and their replies in a RecyclerView, and lets the user post, reply,
 * edit, delete, like and dislike them through the API from ApiBuilder. State sits in two layers:
 * mComments holds the Comment models, each with its own replies list, and mItems is a flat list of
 * ItemComment keys (id, type, parent id and type) in display order, which the adapter reads and
 * textObjectForItem resolves back to a model. On a successful response a handler updates the
 * model, edits mItems and notifies the adapter. Count, edit and delete changes also go to the host
 * activity when it implements CommentsChangeListener. An action that needs login saves its target
 * in mLastId, mLastItemType and mLastActionString, starts LoginActivity, and onActivityResult
 * replays it by request code.
 */
package pl.belsazo.popcomics.fragments;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.AuthorShowActivity;
import pl.belsazo.popcomics.LoginActivity;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.PaginationHelper;
import pl.belsazo.popcomics.network.dto.Author;
import pl.belsazo.popcomics.network.dto.Comment;
import pl.belsazo.popcomics.network.dto.CommentOld;
import pl.belsazo.popcomics.network.dto.DefaultResponse;
import pl.belsazo.popcomics.network.dto.Episode;
import pl.belsazo.popcomics.network.dto.EpisodeStats;
import pl.belsazo.popcomics.network.dto.Message;
import pl.belsazo.popcomics.network.dto.Reply;
import pl.belsazo.popcomics.network.dto.RequestLike;
import pl.belsazo.popcomics.network.dto.RequestPutTsukkomu;
import pl.belsazo.popcomics.network.dto.RequestReply;
import pl.belsazo.popcomics.network.dto.ResponseComments;
import pl.belsazo.popcomics.network.dto.ResponseLike;
import pl.belsazo.popcomics.network.dto.ResponseReplies;
import pl.belsazo.popcomics.network.dto.TextObject;
import pl.belsazo.popcomics.network.dto.Tsukkomu;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.CommentData;
import pl.belsazo.popcomics.ui.DialogReplyOrEdit;
import pl.belsazo.popcomics.ui.HolderComment;
import pl.belsazo.popcomics.utils.LikeAction;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsDate;
import pl.belsazo.popcomics.utils.UtilsRetro;

import rx.functions.Action1;

/**
 * Registered as the SwipeRefreshLayout listener in onCreateView, so a pull-to-refresh lands in
 * onRefresh and reloads from the first page.
 */
public class CommentsFragment extends BasePopFragment implements SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Tag under which the reply/edit dialog is shown in the activity's support fragment manager.
	 */
	static private final String DIALOG_REPLY = "dialog_reply";
    @BindView(R.id.recycler_comments)
    RecyclerView mRecyclerView;
	private CommentsListAdapter mAdapter;
	/**
	 * Root comment models in display order; page results are appended, and a comment posted here
	 * is inserted at index 0 so it matches its row in mItems.
	 */
	public ArrayList<Comment> mComments;
	/**
	 * Holds uniqIdString keys of comments whose full reply list the user opened; for any other
	 * comment buildItemsForReplies shows only the last two replies. It is cleared whenever the
	 * first page is loaded again.
	 */
	private HashSet<String> mExpandedComments;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout layRefresh;
	private PaginationHelper mPaginationHelper;
    @BindView(R.id.edit_comment_new)
    EditText editComments;
    @BindView(R.id.wrapper_comment_edit)
    RelativeLayout typeCommentRelativeLayout;
    /**
     * Flat display list whose index is the adapter position; each entry has to resolve through
     * textObjectForItem, or its row is left unbound and getItemViewType falls back to 0.
     */
    public ArrayList<ItemComment> mItems;
	private InputMethodManager mIMEMgr;
	/**
	 * Built once and reused, so the code can check whether this same toast is still on screen
	 * before showing it again.
	 */
	private Toast mToastCantComment;
	/**
	 * Together with mLastItemType and mLastActionString, holds the target of an action that was
	 * interrupted by login, for onActivityResult to replay; mLastActionString is only set for
	 * like/dislike.
	 */
	private Integer mLastId;
	private String mLastItemType;
	private String mLastActionString;
	/**
	 * Kept so setupEditTextListener can remove the old scroll listener before adding a new one;
	 * that method runs on every onActivityResult, and without the removal each pass would add
	 * another paginating listener.
	 */
	private RecyclerView.OnScrollListener mScrollListener;
    /**
     * Read only inside onCreateView, so it has to be set before the view is created to change the
     * input bar's background.
     */
    public boolean isBlueThem;

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.f_comments_new, container, false);
        ButterKnife.bind(this, v);
        mItems = new ArrayList<>();
        mPaginationHelper = new PaginationHelper();
        mExpandedComments = new HashSet<>();
        // The toast is built here, while the fragment is attached, so the click handlers can reuse
        // it.
        mToastCantComment = Toast.makeText(getContext(), getResources().getString(R.string.no_comment_for_unpublished_episode), Toast.LENGTH_SHORT);

        mProgressUtil = new ProgressBarUtil(getLifecycleActivity(), v.findViewById(R.id.progress_bar));
        hideProgress();
        // Missing episode only raises an alert; setup continues, getEpisodeId then returns 0 and
        // getPublished returns false.
        if (App.get().getCurrEpisode() == null) {
            Utils.alert(getString(R.string.alert_no_episode_loaded));
        }

        layRefresh.setOnRefreshListener(this);
        mIMEMgr = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        mAdapter = new CommentsListAdapter();
        // Stable ids come from getItemId, which returns the row's mId.
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);
        // Draws the dividers between rows; see CommentListDecorator for the rule that skips
        // dividers above replies.
        mRecyclerView.addItemDecoration(new CommentListDecorator(getLifecycleActivity()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));

        if(isBlueThem){
            typeCommentRelativeLayout.setBackgroundColor(getResources().getColor(R.color.add_comment_color));
        }
        setupEditTextListener();

        // A cached response with pagination meta is reused with no network call: its comments are
        // copied, the helper is seeded with that result and its page size, and the rows are built
        // from it. Without one, the first page is requested.
        ResponseComments cc = App.get().getCurrentCommentResponse();
        if (cc != null && cc.getMeta() != null) {
            mComments = new ArrayList<>();
            mComments.addAll(cc.comments);
            mPaginationHelper.setLastResult(cc);
            // Takes the page size from the cached meta so later page requests ask for the same
            // number of comments.
            mPaginationHelper.mPerPage = cc.getMeta().paginationInfo.getPerPage();

            reloadData();
        } else {
            apiRefresh();
        }

		return v;
	}

	@Override
	public void onResume() {
		super.onResume();


	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

        // The comment field's touch listener removes itself before starting login, so it is
        // reinstalled on every return from an activity, whatever the request code.
        setupEditTextListener();
        // Rebinds every row so menus, like buttons and reply buttons reflect the login state after
        // returning.
        mAdapter.notifyDataSetChanged();

        if (requestCode == LoginActivity.REQUEST_LOGIN_FOR_COMMENT) {
            if (isLoggedIn()) {
                // After a login for commenting, the keyboard opens after a 300 ms delay rather
                // than at once; any failure while opening it is only logged.
                editComments.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            showKeyboardForComment();
                        } catch (Exception ex) {
                            Utils.logException(ex);
                        }
                    }
                }, 300);
            } else {
                hideKeyboard(editComments);
            }
        } else if (requestCode == LoginActivity.REQUEST_LOGIN_FOR_LIKE) {
            hideKeyboard(editComments);
            if (isLoggedIn()) {
                // Replays the like or dislike with the action string computed before login, not a
                // recomputed one.
                apiLikeOrDislike(mLastId, mLastItemType, mLastActionString);
            }
        } else if (requestCode == LoginActivity.REQUEST_LOGIN_FOR_REPLY) {
            if (isLoggedIn()) {
                try {
                    // The target is looked up again by the saved id and type; if it is gone the
                    // lookup yields null, and the exception that follows is caught and logged.
                    clickReply(textObjectForIdAndType(mLastId, mLastItemType));
                } catch (Exception ex) {
                    Utils.logException(ex);
                }
            }
        } else if (requestCode == LoginActivity.REQUEST_LOGIN_FOR_EDIT_COMMENT) {
            if (isLoggedIn()) {
                try {
                    clickEdit(textObjectForIdAndType(mLastId, mLastItemType));
                } catch (Exception ex) {
                    Utils.logException(ex);
                }
            }
        } else if (requestCode == LoginActivity.REQUEST_LOGIN_FOR_DELETE_COMMENT) {
            if (isLoggedIn()) {
                try {
                    showDialogDeleteTextObject(textObjectForIdAndType(mLastId, mLastItemType));
                } catch (Exception ex) {
                    Utils.logException(ex);
                }
            }
        }
	}

	/**
	 * Appends the comment's row and then its visible reply rows right after it, which is the
	 * ordering replyItemsForCommentWithId and the divider rule expect; null input adds nothing.
	 */
	private void addCommentAndReplies(Comment comment) {
		if (comment != null) {
			ItemComment item = new ItemComment(comment);
			mItems.add(item);
			ArrayList<ItemComment> replies = buildItemsForReplies(comment);
			mItems.addAll(replies);
		}
	}

    private void apiDeleteCommentClassic(final Integer id) {
        showProgress();
        // On success the comment is removed locally under the type string "Comment"; on error
        // UtilsRetro.handleThrowable handles the throwable with its flag set to true and local
        // state is left as it was.
        ApiBuilder.getApi().deleteComment(id).compose(this.<DefaultResponse>defaultComposeForFrag()).subscribe(new Action1<DefaultResponse>() {
            @Override public void call(DefaultResponse defaultResponse) {
                hideProgress();
                Utils.alert(getString(R.string.alert_comment_deleted_2));
                didDeleteComment(id, "Comment");
            }
        }, new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {
                hideProgress();
                UtilsRetro.handleThrowable(throwable, true);
            }
        });
    }

    private void apiDeleteReply(final Integer id) {
        showProgress();
        // The reply is removed locally only after the server confirms; errors keep the row.
        ApiBuilder.getApi().deleteReply(id).compose(this.<DefaultResponse>defaultComposeForFrag()).subscribe(new Action1<DefaultResponse>() {
            @Override public void call(DefaultResponse defaultResponse) {
                hideProgress();
                Utils.alert(getString(R.string.alert_reply_deleted));
                didDeleteReply(id);
            }
        }, new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {
                hideProgress();
                UtilsRetro.handleThrowable(throwable, true);
            }
        });
    }

    /**
     * Chooses the delete endpoint from the object's kind; a missing object or any other kind sends
     * no request.
     */
    private void apiDeleteTextObject(final Integer mObjectId, final String mObjectType) {
        TextObject to = textObjectForIdAndType(mObjectId, mObjectType);
        if (to != null) {
            if (to.isReply()) {
                apiDeleteReply(mObjectId);
            } else if (to.isCommentClassic()) {
                apiDeleteCommentClassic(mObjectId);
            } else if (to.isTsukkomu()) {
                apiDeleteTsukkomu(mObjectId);
            }
        }
    }

    private void apiDeleteTsukkomu(final Integer id) {
        showProgress();
        // This endpoint answers with a Message; success removes the row under the type string
        // "TsukkomiComment".
        ApiBuilder.getApi().deleteTsukkomu(id).compose(defaultComposeForFrag()).subscribe(new Action1<Message>() {
            @Override public void call(Message defaultResponse) {
                hideProgress();
                Utils.alert(getString(R.string.alert_tsukkomu_deleted));
                didDeleteComment(id, "TsukkomiComment");
            }
        }, new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {
                hideProgress();
                UtilsRetro.handleThrowable(throwable, true);
            }
        });
    }

    /**
     * Replaces a comment's replies with the full list from the server. The model list is cleared
     * and refilled, the old reply rows are removed, and the new rows are inserted right after the
     * parent in server order. Example: the parent at index 4 with reply rows at 5 and 6; those two
     * go, and 10 fetched replies land at 5 through 14.
     */
    private void apiGetAllRepliesAndReload(final Integer commentId, final String type) {
        showProgress();
        ApiBuilder.getApi().getReplies(commentId, type).compose(this.<ResponseReplies>defaultComposeForFrag())
                .subscribe(new Action1<ResponseReplies>() {
            @Override public void call(ResponseReplies responseReplies) {
                try {
                    hideProgress();

                    // A missing parent makes the cast and clear throw; the catch logs it and
                    // leaves rows as they were.
                    ItemComment item = itemForIdAndType(commentId, type);
                    Comment comment = (Comment) textObjectForItem(item);
                    comment.replies.clear();
                    comment.replies.addAll(responseReplies.replies);

                    ArrayList<ItemComment> itemsForComment = replyItemsForCommentWithId(commentId, type);
                    if (itemsForComment.size() > 0) {
                        mItems.removeAll(itemsForComment);
                    }

                    // The parent's index is read after its old replies are removed, so the
                    // insertions that follow start just below it.
                    int indexOfItem = mItems.indexOf(item);
                    if (responseReplies != null && responseReplies.replies.size() > 0) {
                        for (Reply reply : responseReplies.replies) {
                            indexOfItem++;
                            ItemComment newItem = new ItemComment(reply);
                            mItems.add(indexOfItem, newItem);
                        }
                    }

                    // A full refresh is used because rows were both removed and inserted around
                    // this parent.
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Utils.logException(e);
                }
            }
        }, new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {
                hideProgress();
                UtilsRetro.handleThrowable(throwable, true);
            }
        });
	}

	private void apiGetComments() {
		// Marks a request as in flight before the call.
		mPaginationHelper.didStartPagination();
		// Requests the page the helper reports as next, with its page size, for the current
		// episode id.
		ApiBuilder.getApi().getComments(getEpisodeId(), mPaginationHelper.getNextPage(), mPaginationHelper.mPerPage)
				.compose(this.<ResponseComments>defaultComposeForFrag()).subscribe(new Action1<ResponseComments>() {
					@Override
					public void call(ResponseComments response) {

                        layRefresh.setRefreshing(false);
						// Responses that are null or do not match the page the helper expects are
						// dropped, so a late reply to an older request does not disturb the list.
						if (response != null && mPaginationHelper.isThisPageExpected(response)) {
							
							int page = response.getMeta().paginationInfo.getCurrentPage();
														
							mPaginationHelper.setLastResult(response);
							// A first page replaces everything: expansion state is cleared,
							// mComments is rebuilt and all rows are regenerated. Later pages
							// append models and rows at the end.
							if (page < 2) {
								mExpandedComments.clear();
								mComments = new ArrayList<>();
                                if (response.comments != null) {
                                    mComments.addAll(response.comments);
                                }
								reloadData();
							} else {
								// For later pages each new comment is appended to the models and,
								// with its visible replies, to the rows.
								mComments.addAll(response.comments);
                                for (Comment c : response.comments) {
                                    addCommentAndReplies(c);
                                    mAdapter.notifyDataSetChanged();
                                }
							}
						} else {
							Utils.log("this page wasn't expected");
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
                        layRefresh.setRefreshing(false);
						UtilsRetro.handleThrowable(throwable, true);
					}
				});
	}

	/**
	 * Sends the like action and then overwrites the optimistic local state with the server's
	 * answer. The target is found from the response's parent_id and parent_type, not from the
	 * arguments.
	 */
	private void apiLikeOrDislike(final Integer mParentId, final String mParentType, final String mAction) {
		RequestLike request = new RequestLike();
		request.parent_id = mParentId;
		request.parent_type = mParentType;
		request.action = mAction;
		
		ApiBuilder.getApi().postLikeAction(request).compose(this.<ResponseLike>defaultComposeForFrag()).subscribe(new Action1<ResponseLike>() {
			@Override
			public void call(ResponseLike likeResponse) {
				try {
					ItemComment item = itemForIdAndType(likeResponse.parent_id, likeResponse.parent_type);
					TextObject obj = textObjectForItem(item);
					
					// A positive like or disliked value means set. For example like = 1 sets
					// liked; 0 or a negative value clears it.
					obj.setLiked(!(likeResponse.like <= 0));
					obj.setDisliked(!(likeResponse.disliked <= 0));
					obj.setLikesCount(likeResponse.parent.likes_count);
					obj.setDisikesCount(likeResponse.parent.dislikes_count);
					
					int index = mItems.indexOf(item);
					// Only a row currently on screen has a holder here; when it returns null, the
					// model already holds the new values and the row shows them when it is next
					// bound.
					HolderComment holder = (HolderComment) mRecyclerView.findViewHolderForAdapterPosition(index);
					if (holder != null) {
						holder.setLikes(obj, getLifecycleActivity());
					}
				} catch (Exception e) {
					Utils.logException(e);
				}
			}
		}, new Action1<Throwable>() {
			@Override
			public void call(Throwable throwable) {
				UtilsRetro.handleThrowable(throwable, true);
			}
		});
	}

	/**
	 * The episode id is narrowed to int for the request body.
	 */
	private void apiPostComment(long episodeId, String body) {
        CommentData commentData = new CommentData();
        commentData.setBody(body);
        commentData.setEpisodeId((int) episodeId);
        // Clearing focus before the request stops the field from holding the cursor while the
        // progress indicator shows.
        editComments.clearFocus();
        showProgress();
        ApiBuilder.getApi().postCommentNewVersion(commentData).compose(defaultComposeForFrag())
                .subscribe(new Action1<Comment>() {
            @Override
            public void call(Comment comment) {
                hideProgress();
                // The returned comment is converted with migrateCreatedCommentToNewVersion before
                // it joins mComments, so it goes into the list in the form used there.
                comment.migrateCreatedCommentToNewVersion();
                Utils.alert(getString(R.string.alert_comment_added), getLifecycleActivity());
                didAddComment(comment);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                hideProgress();
                UtilsRetro.handleThrowable(throwable, true);
            }
        });
    }

	/**
	 * Creates a reply under the given parent; the new Reply from the server is placed into the
	 * model and rows by didAddReply.
	 */
	private void apiPostReply(final Integer parentId, final String parentType, final String body) {
		RequestReply reply = new RequestReply();
		reply.body = body;
		reply.parent_id = parentId;
		reply.parent_type = parentType;
		
		showProgress();
		ApiBuilder.getApi().postReply(reply).compose(defaultComposeForFrag())
				.subscribe(new Action1<Reply>() {
					@Override
					public void call(Reply reply) {
						hideProgress();
						try {
							didAddReply(reply);
						} catch (Exception e) {
							Utils.logException(e);
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						hideProgress();
						UtilsRetro.handleThrowable(throwable, true);
					}
				});
	}

    /**
     * The server returns a CommentOld; only its body is copied onto the existing local model, so
     * the object and its row position stay the same.
     */
    private void apiPutCommentClassic(final Integer id, final String body) {
        CommentData commentData = new CommentData();
        commentData.setBody(body);
        showProgress();
        ApiBuilder.getApi().putCommentOld(id, commentData).compose(defaultComposeForFrag()).subscribe(new Action1<CommentOld>() {
            @Override public void call(CommentOld edited) {
                hideProgress();

                try {
                    // The local object is found under the type "Comment"; if it is gone, setBody
                    // throws and the exception is logged.
                    TextObject object = textObjectForIdAndType(id, "Comment");
                    object.setBody(edited.getBody());

                    Utils.alert(getString(R.string.alert_comment_edited));
                    didUpdateCommentOrTsukkomu(object);
                } catch (Exception e) {
                    Utils.logException(e);
                }
            }
        }, new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {
                hideProgress();
                UtilsRetro.handleThrowable(throwable, true);
            }
        });
    }

    /**
     * The Reply returned from the server replaces the local reply object in didUpdateReply.
     */
    private void apiPutReply(final Integer id, final String body) {
		RequestReply reply = new RequestReply();
		reply.body = body;

		showProgress();
		ApiBuilder.getApi().putReply(id, reply).compose(defaultComposeForFrag())
				.subscribe(new Action1<Reply>() {
					@Override
					public void call(Reply updatedReply) {
						hideProgress();
						try {
							Utils.alert(getString(R.string.alert_reply_edited));
                            didUpdateReply(updatedReply);
						} catch (Exception e) {
							Utils.logException(e);
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						hideProgress();
						UtilsRetro.handleThrowable(throwable, true);
					}
				});
	}

    /**
     * Chooses the edit endpoint from the object's kind; any other kind sends nothing.
     */
    private void apiPutTextObject(TextObject to, String body) {
        if (to.isReply()) {
            apiPutReply(to.getId(), body);
        } else if (to.isCommentClassic()) {
            apiPutCommentClassic(to.getId(), body);
        } else if (to.isTsukkomu()) {
            apiPutTsukkomu(to.getId(), body);
        }
    }

    private void apiPutTsukkomu(final Integer id, String body) {
        RequestPutTsukkomu request = new RequestPutTsukkomu();
        request.body = body;

        showProgress();
        ApiBuilder.getApi().putTsukkomu(id, request).compose(this.<Tsukkomu>defaultComposeForFrag()).subscribe(new Action1<Tsukkomu>() {
            @Override public void call(Tsukkomu tsukkomuUpdated) {
                hideProgress();
                Utils.alert(getString(R.string.alert_tsukkomu_edited));
                // The body is copied onto the local object found under "TsukkomiComment", and
                // didUpdateCommentOrTsukkomu refreshes its row and the episode copy.
                TextObject to = textObjectForIdAndType(id, "TsukkomiComment");
                to.setBody(tsukkomuUpdated.body);
                didUpdateCommentOrTsukkomu(to);
            }
        }, new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {
                hideProgress();
                UtilsRetro.handleThrowable(throwable, true);
            }
        });
    }

    private void apiRefresh() {
		// Resetting first makes the next request ask for the first page, which apiGetComments
		// treats as a full replacement.
		mPaginationHelper.resetPages();
		apiGetComments();
	}

	/**
	 * Builds the reply rows for one comment. With more than two replies and the comment not
	 * expanded, only the last two are used; otherwise all of them. Example: 5 replies, not
	 * expanded, gives rows for indices 3 and 4.
	 */
	private ArrayList<ItemComment> buildItemsForReplies(Comment comment) {
		ArrayList<ItemComment> res = new ArrayList<>();
						
		if (comment == null || comment.replies == null) {
			return res;
		}
		
		if ((comment.replies.size() > 2) && !(mExpandedComments.contains(comment.uniqIdString()))) {
			for (int i = comment.replies.size() - 2; i < comment.replies.size(); i++) {
				Reply reply = comment.replies.get(i);
				res.add(new ItemComment(reply));
			}
		} else {
			for (Reply reply : comment.replies) {
				res.add(new ItemComment(reply));
			}
		}
		return res;
	}

	private void clickCancelMenu(HolderComment holder) {
		// Closes the row's menu, animated only if the menu was showing.
		hideMenu(holder, holder.isShowingMenu);
	}

	/**
	 * Logged in, it asks for confirmation. Otherwise it saves the target and starts login;
	 * onActivityResult then shows the confirmation.
	 */
	private void clickDelete(TextObject item) {
		if (isLoggedIn()) {
			showDialogDeleteTextObject(item);
        } else {
			mLastId = item.getId();
			mLastItemType = item.getType();
			mLastActionString = null;
            startLogin(LoginActivity.REQUEST_LOGIN_FOR_DELETE_COMMENT);
		}
		
	}

	/**
	 * Logged in, it opens the dialog in edit mode. Otherwise it saves the target and starts login;
	 * onActivityResult calls clickEdit again.
	 */
	private void clickEdit(TextObject textObject) {
		if (isLoggedIn()) {
            showDialogReplyOrEditForComment(textObject, true);
        } else {
			mLastId = textObject.getId();
			mLastItemType = textObject.getType();
			mLastActionString = null;
            startLogin(LoginActivity.REQUEST_LOGIN_FOR_EDIT_COMMENT);
		}
	}

    /**
     * Submits the typed text as a new comment when the episode is published. Otherwise it shows
     * the "can't comment" toast unless that toast is already visible.
     */
    public void clickEnter() {
        if (getPublished()) {
            mIMEMgr.hideSoftInputFromWindow(editComments.getWindowToken(), 0);
            String msg = editComments.getText().toString();
            apiPostComment(getEpisodeId(), msg);
        } else if (mToastCantComment.getView() == null || !mToastCantComment.getView().isShown()) {
            mToastCantComment.show();
        }
	}

	/**
	 * Collapses a comment back to its last two replies. The comment leaves the expanded set, its
	 * model list is cut to the last two, and its reply rows are rebuilt right below it. Example: 7
	 * replies gives startIndex 5, so replies 5 and 6 stay.
	 */
	private void clickHideReplies(long commentId, String type) {
		ItemComment item = itemForIdAndType(commentId, type);
		Comment comment = (Comment) textObjectForItem(item);
		
		if (comment != null && item != null) {
			mExpandedComments.remove(comment.uniqIdString());
            if (comment.replies != null && comment.replies.size() > 0) {
                int showCount = 2;
                int startIndex = Math.max(0, comment.replies.size() - showCount);

                comment.replies = comment.replies.subList(startIndex, comment.replies.size());

                //clear items
                ArrayList<ItemComment> currentReplies = replyItemsForCommentWithId(commentId, type);
                mItems.removeAll(currentReplies);
                int indexOfItem = mItems.indexOf(item);
                for (Reply reply : comment.replies) {
                    indexOfItem++;
                    ItemComment newItem = new ItemComment(reply);
                    mItems.add(indexOfItem, newItem);
                }
            }
		}
        // Notifies even when the comment or row was not found, so the list is redrawn either way.
        mAdapter.notifyDataSetChanged();
    }

	/**
	 * LikeAction works out the new counts, flags and action string from the current state and the
	 * pressed button. Logged in, the model is updated at once and then the request is sent. Logged
	 * out, the action string is saved and replayed after login.
	 */
	private void clickLikeOrDislike(TextObject textObject, boolean like) {
		LikeAction action = LikeAction.createForTextObjectAndLike(textObject, like);

		if (isLoggedIn()) {
			//optimistic call

			textObject.setDisikesCount(action.countDislikes);
			textObject.setLikesCount(action.countLikes);
			textObject.setLiked(action.isLikedByMe);
			textObject.setDisliked(action.isDislikedByMe);

			try {
				ItemComment item = itemForIdAndType(textObject.getId(), textObject.getType());
				int index = mItems.indexOf(item);
				RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(index);
				// Reattaches the like/dislike listeners on the visible holder; if the row is off
				// screen the holder is null, and the failure is caught and logged inside
				// setupCliksForLike.
				mAdapter.setupCliksForLike((HolderComment)holder, item);
			} catch (Exception e) {
				Utils.logException(e);
			}

			apiLikeOrDislike(textObject.getId(), textObject.getType(), action.actionString);
		} else {
			mLastId = textObject.getId();
			mLastItemType = textObject.getType();
			mLastActionString = action.actionString;
            startLogin(LoginActivity.REQUEST_LOGIN_FOR_LIKE);
		}
		
	}

    private void clickMenu(HolderComment holder, ItemComment item) {
		// Toggles the row menu, always animated.
		if (holder.isShowingMenu) {
			hideMenu(holder, true);
		} else {
			showMenu(holder, true);
		}
	}

	/**
	 * Logged in, it opens the dialog in reply mode. Otherwise it saves the target and starts
	 * login; onActivityResult calls clickReply again.
	 */
	private void clickReply(TextObject textObject) {
		if (isLoggedIn()) {
			showDialogReplyOrEditForComment(textObject, false);
		} else {
			mLastItemType = textObject.getType();
			mLastId = textObject.getId();
			mLastActionString = null;
            startLogin(LoginActivity.REQUEST_LOGIN_FOR_REPLY);
		}
	}

	private void clickShowAllReplies(Integer commentId, String type, String uniqId) {
		// The comment is marked expanded before the fetch, so once the rows reload
		// setupButtonShowMore offers "hide" instead of "show all".
		mExpandedComments.add(uniqId);

		apiGetAllRepliesAndReload(commentId, type);
	}

	/**
	 * Builds a temporary key with no parent, so textObjectForItem searches mComments directly, and
	 * casts the result to Comment.
	 */
	Comment commentForIdAndType(Integer id, String mType) {
		ItemComment item = new ItemComment();
		item.mType = mType;
		item.mId = id;
		return (Comment) textObjectForItem(item);
	}

	private void didAddComment(Comment comment) {

        // The input is cleared even when the server returned no comment.
        editComments.setText(null);

        if (comment != null) {

			didChangeCommentCount(1);
			
			// The new comment goes to index 0 in both mComments and mItems, keeping the two in the
			// same order, and the list scrolls to the top to show it.
			mComments.add(0, comment);
			
			ItemComment item = new ItemComment(comment);
			mItems.add(0, item);
			
			mAdapter.notifyDataSetChanged();
			mRecyclerView.scrollToPosition(0);
		}
	}

	/**
	 * Adds a server-created reply to its parent's model, raises the parent's repliesCount and the
	 * episode count, and inserts a row after the parent's last reply row, or directly after the
	 * parent if it has none. Example: parent at 3 with reply rows at 4 and 5 gives insertAt 6.
	 */
	private void didAddReply(Reply reply) {
		try {
			Utils.log("did add reply for %d", reply.parentId);
			Comment comment = (Comment) textObjectForIdAndType(reply.parentId, reply.parentType);
			comment.replies.add(reply);
			comment.repliesCount += 1;

			didChangeCommentCount(1);

			ItemComment parent = itemForIdAndType(reply.parentId, reply.parentType);
			ArrayList<ItemComment> replyItems = replyItemsForCommentWithId(reply.parentId, reply.parentType);

			int insertAt = mItems.indexOf(parent) + 1;
			if (replyItems.size() > 0) {
				insertAt = mItems.indexOf(replyItems.get(replyItems.size() - 1)) + 1;
			}

			ItemComment item = new ItemComment(reply);
			mItems.add(insertAt, item);

			// The parent row is refreshed too, so its show-more button is worked out again against
			// the new count.
			mAdapter.notifyItemChanged(mItems.indexOf(parent));
			mAdapter.notifyItemInserted(insertAt);
			mRecyclerView.scrollToPosition(insertAt);
		} catch (Exception ex) {
			Utils.logException(ex);
		}
	}

	/**
	 * Adjusts the comments count stored in the current episode's stats by inc (negative for
	 * deletes) and passes the new total to the host activity; any failure, such as no episode
	 * loaded, is only logged.
	 */
	private void didChangeCommentCount(int inc) {
		try {
			EpisodeStats stats = App.get().getCurrEpisode().episodeHeader.getStats();
			stats.setCommentsCount(stats.getCommentsCount() + inc);

			if (getLifecycleActivity() instanceof CommentsChangeListener) {
				((CommentsChangeListener) getLifecycleActivity()).didChangeCommentCount(stats.getCommentsCount());
			}
		} catch (Exception e) {
			Utils.logException(e);
		}
	}

    /**
     * Called back by the dialog. With no updatedObject the body becomes a new reply to the
     * dialog's target id and type; otherwise it edits that object.
     */
    public void didConfirmDialogReply(DialogReplyOrEdit df, String body, TextObject updatedObject, boolean dismiss) {
        if (dismiss) {
            df.dismiss();
        }
        forceCloseKeyboard();
        // The bottom input was hidden while the dialog was open (see
        // showDialogReplyOrEditForComment) and is shown again here.
        editComments.setVisibility(View.VISIBLE);

        if (updatedObject == null) {
            apiPostReply(df.mReplyToId, df.mReplyToType, body);
        } else {
            apiPutTextObject(updatedObject, body);
        }
    }

    /**
     * Removes a root comment and its reply rows after a server delete. The count drops by its
     * replies plus itself; a comment of the "TsukkomiComment" kind drops one less and is also
     * removed from the current episode. Example: 3 replies gives -4 for a classic comment and -3
     * for that kind.
     */
    private void didDeleteComment(Integer id, String commentType) {
        Comment comment = (Comment) textObjectForIdAndType(id, commentType);

        mComments.remove(comment);
        int commentsToRemove = -(comment.repliesCount + 1);

        if (comment.isTsukkomu()) {
            commentsToRemove++;
            try {
                App.get().getCurrEpisode().deleteTsukkomuForId(id);
            } catch (Exception e) {
                Utils.logException(e);
            }
        }

        didChangeCommentCount(commentsToRemove);

        // Rows are found after the model is removed from mComments; itemForIdAndType scans mItems
        // only, so the row is still found.
        ItemComment item = itemForIdAndType(id, comment.getType());
        ArrayList<ItemComment> repliesToThisComment = replyItemsForCommentWithId(id, commentType);

        mItems.remove(item);
        mItems.removeAll(repliesToThisComment);

        mAdapter.notifyDataSetChanged();

        if (getLifecycleActivity() instanceof CommentsChangeListener) {
            ((CommentsChangeListener) getLifecycleActivity()).didDeleteTextObject(id, commentType);
        }
    }

    private void didDeleteReply(Integer id) {
        // Replies are looked up under the fixed type string "PopCommentReply", which is also the
        // type the decorator checks.
        Reply reply = (Reply) textObjectForIdAndType(id, "PopCommentReply");
        Comment comment = (Comment) textObjectForIdAndType(reply.parentId, reply.parentType);

        // update counts, models
        if (reply != null) {
            // Only the parent's repliesCount and model list change here; the episode total is
            // reduced by one further down.
            comment.repliesCount = comment.repliesCount - 1;
            comment.deleteReplyWithId(id); // model
        }
        ItemComment item = itemForIdAndType(id, reply.getType());
        // update views
        mItems.remove(item); // view
        mAdapter.notifyDataSetChanged();

        didChangeCommentCount(-1);

        if (getLifecycleActivity() instanceof CommentsChangeListener) {
            ((CommentsChangeListener) getLifecycleActivity()).didDeleteTextObject(id, "PopCommentReply");
        }
    }

    /**
     * Called back by the dialog when it is closed without confirming; it restores the bottom input
     * the dialog hid.
     */
    public void didDismissDialogReply(DialogReplyOrEdit df, boolean dismiss) {
        if (dismiss) {
            df.dismiss();
        }
        forceCloseKeyboard();
        editComments.setVisibility(View.VISIBLE);
    }

    /**
     * The caller has already put the new body on the model. This refreshes its row, copies the
     * body to the matching object held by the current episode, and notifies the host activity.
     */
    private void didUpdateCommentOrTsukkomu(TextObject to) {
        try {
            ItemComment itemComment = itemForIdAndType(to.getId(), to.getType());
            if (itemComment != null) {
                int index = mItems.indexOf(itemComment);
                mAdapter.notifyItemChanged(index);
            }
        } catch (Exception e) {
            Utils.logException(e);
        }

        if (to.isTsukkomu()) {
            // update model
            Tsukkomu tsukkomu = App.get().getCurrEpisode().tsukkomuForId(to.getId());
            if (tsukkomu != null) {
                tsukkomu.body = to.getBody();
            }
        }

        if (getLifecycleActivity() instanceof CommentsChangeListener) {
            ((CommentsChangeListener) getLifecycleActivity()).didEditTextObject(to);
        }
    }

    /**
     * Swaps the server's updated Reply into the parent's replies list, refreshes its row, and
     * notifies the host activity; lookup failures are logged and the activity is still notified.
     */
    private void didUpdateReply(Reply reply) {
        try {
            Reply oldReply = (Reply) textObjectForIdAndType(reply.getId(), reply.getType());

            Comment comment = (Comment) textObjectForIdAndType(oldReply.parentId, oldReply.parentType);
            // The edited reply replaces the old one at the same position in the parent's replies.
            comment.replies.set(comment.replies.indexOf(oldReply), reply);

            ItemComment itemComment = itemForIdAndType(reply.getId(), reply.getType());
            if (itemComment != null) {
                int index = mItems.indexOf(itemComment);
                mAdapter.notifyItemChanged(index);
            }
        } catch (Exception e) {
            Utils.logException(e);
        }

        if (getLifecycleActivity() instanceof CommentsChangeListener) {
            ((CommentsChangeListener) getLifecycleActivity()).didEditTextObject(reply);
        }
    }

	private void forceCloseKeyboard() {
		// Sets the window's soft input mode to always hidden rather than hiding the keyboard from
		// one view's token.
		getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	/**
	 * Returns 0 and raises an alert when no episode or header is loaded.
	 */
	private long getEpisodeId() {
		int epiId = 0;
		try {
			epiId = App.get().getCurrEpisode().episodeHeader.getId();
		} catch (Exception e) {
			Utils.alert("Episode context missing");
		}
		return epiId;
	}

	private void hideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/**
	 * Clears the holder's flag at once. The animated path fades the menu to 0.1 alpha over 300 ms
	 * and sets it GONE at the end; the instant path does both at once.
	 */
	private void hideMenu(HolderComment holder, boolean useAnimation) {
		final View menu = holder.layMenuOpened;
		
		holder.isShowingMenu = false;
		if (!useAnimation) {
			menu.setVisibility(View.GONE);
			menu.setAlpha(0.1f);
		} else {
			menu.animate().alpha(0.1f)
				.setDuration(300)
				.setListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animator) {}
					
					@Override
					public void onAnimationRepeat(Animator animator) {}
					
					@Override
					public void onAnimationEnd(Animator animator) {
						menu.setVisibility(View.GONE);
						menu.clearAnimation();
					}
					
					@Override
					public void onAnimationCancel(Animator animator) {}
				}).start();
		}
	}

	/**
	 * Linear scan that returns the first row matching both id and type, since rows of different
	 * types can share a numeric id; null when mItems is null or nothing matches.
	 */
	public ItemComment itemForIdAndType(long commentId, String type) {
		if (mItems == null) {
			return null;
		}
		for (ItemComment i : mItems) {
			if (i.mId == commentId && i.mType.equals(type)) {
				return i;
			}
		}
		return null;
	}

    @Override
	public void onRefresh() {
		apiRefresh();
	}

	/**
	 * Rebuilds every row from mComments, each comment followed by its visible replies, and
	 * refreshes the whole list.
	 */
	private void reloadData() {
		mItems.clear();
        if (mComments != null) {
            for (Comment c : mComments) {
                addCommentAndReplies(c);
            }
        }
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Collects every row whose parent id and type match. Root rows have a null parent type and are
	 * never included.
	 */
	public ArrayList<ItemComment> replyItemsForCommentWithId(long parentId, String parentType) {
		ArrayList<ItemComment> res = new ArrayList<>();
		for (ItemComment item : mItems) {
			if ((item.mParentType != null) 
			&& (item.mParentType.equals(parentType)) 
			&& (parentId == item.mParentId)) {
					res.add(item);
			}
		}
		return res;
	}

	/**
	 * Does nothing when the view binding has not run yet.
	 */
	public void setCursorVisibility(boolean isVisible) {
		if (editComments != null) {
			editComments.setCursorVisible(isVisible);
		}
	}

	/**
	 * Installs the comment field's touch, editor-action and scroll handlers. It runs in
	 * onCreateView and again after each activity result.
	 */
	private void setupEditTextListener() {
		editComments.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// On an unpublished episode the field stays unusable. The keyboard is closed, any
				// text is cleared, and the toast shows only if it is not already visible, so taps
				// do not queue repeats. A text toast has no view from Android 11 on; showing the
				// same toast again then only renews it.
				if (!getPublished()) {
					hideKeyboard(v);
					if (mToastCantComment.getView() == null || !mToastCantComment.getView().isShown()) {
						mToastCantComment.show();
					}

                    editComments.setText(null);
					return true;
				}
				
				if (!isLoggedIn()) {
					// The listener removes itself before opening login; onActivityResult installs
					// it again, so one tap cannot start login twice.
					editComments.setOnTouchListener(null);
                    startLogin(LoginActivity.REQUEST_LOGIN_FOR_COMMENT);
					return true;
				}
				showKeyboardForComment();
				return true;
			}
		});
		
		// The keyboard shows a Done key; both Done and Next submit the comment through clickEnter.
		editComments.setImeOptions(EditorInfo.IME_ACTION_DONE);

		editComments.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
				boolean handled = false;
				if ((i == EditorInfo.IME_ACTION_DONE) || (i == EditorInfo.IME_ACTION_NEXT)) {
					clickEnter();					
					handled = true;
				}
				return handled;
			}
		});
		
		// Removes the previous scroll listener so repeated setup leaves exactly one paginating
		// listener.
		if (mScrollListener != null) {
			mRecyclerView.removeOnScrollListener(mScrollListener);
		}
		mScrollListener = new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}
			
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				
				LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				if (layoutManager != null) {
					layoutManager.findFirstVisibleItemPosition();
					int lastVisible = layoutManager.findLastVisibleItemPosition();
					long totalCount = (mItems != null) ? mItems.size() : 0;
					
					// The helper decides from the last visible position and the number of rows
					// (replies included) whether to request the next page.
					if (mPaginationHelper.shouldPaginateOnScroll(lastVisible, totalCount)) {
						apiGetComments();
					}
				}
			}
		};
		mRecyclerView.addOnScrollListener(mScrollListener);
	}

	/**
	 * False when no episode is loaded, so posting is blocked until one is.
	 */
	private boolean getPublished() {
		Episode e = App.get().getCurrEpisode();
		return (e != null) ? e.isEpisodePublished() : false;
	}

	/**
	 * Title and message are chosen by the object's kind and stay empty for any other kind.
	 * Confirming deletes by the object's id and type, which apiDeleteTextObject resolves again.
	 */
	private void showDialogDeleteTextObject(final TextObject toDelete) {
		String title = "";
		String desc = "";
		
		if (toDelete.isCommentClassic()) {
			title = getString(R.string.dialog_delete_comment_title);
			desc = getString(R.string.dialog_delete_comment_desc);
		} else if (toDelete.isReply()) {
			title = getString(R.string.dialog_delete_reply_title);
			desc = getString(R.string.dialog_delete_reply_desc);
		} else if (toDelete.isTsukkomu()) {
			title = getString(R.string.dialog_delete_tsukkomu_title);
			desc = getString(R.string.dialog_delete_tsukkomu_desc);
		}
		
		AlertDialog.Builder dialog = new AlertDialog.Builder(getLifecycleActivity());
		dialog.setTitle(title);
		dialog.setMessage(desc)
			.setPositiveButton(R.string.dialog_sub_ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					apiDeleteTextObject(toDelete.getId(), toDelete.getType());				
				}
			})
			.setNegativeButton(R.string.dialog_cancel_caps, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					//dummy for displaying cancel button
				}
			});
		AlertDialog dialogAsker = dialog.create();
		dialogAsker.show();
	}

    /**
     * The dialog gets the target id and type and a weak reference back to this fragment for its
     * confirm and dismiss callbacks. mTextObject is set only when editing, and that is what
     * didConfirmDialogReply uses to tell an edit from a reply.
     */
    private void showDialogReplyOrEditForComment(final TextObject to, boolean isEdit) {
        DialogReplyOrEdit df = new DialogReplyOrEdit();
        df.mReplyToId = to.getId();
        df.mReplyToType = to.getType();
        df.mCommentsFrag = new WeakReference<>(this);
        if (isEdit) {
            df.mTextObject = to;
        }

        // The bottom input is hidden while the dialog is open; both dialog callbacks show it
        // again.
        editComments.setVisibility(View.GONE);
        df.show(getLifecycleActivity().getSupportFragmentManager(), DIALOG_REPLY);
    }

    private void showKeyboardForComment() {
		// Enables the field, shows the cursor, moves focus into it, then asks the input method to
		// show the keyboard for it.
		editComments.setEnabled(true);
		editComments.setCursorVisible(true);									
		editComments.requestFocusFromTouch();
		editComments.requestFocus();
		mIMEMgr.showSoftInput(editComments, 0);
	}

	private void showMenu(HolderComment holder, boolean useAnimation) {
		// Sets the holder flag at once; the menu is made visible when the fade starts and animates
		// to full opacity over 300 ms.
		final View menu = holder.layMenuOpened;
		
		holder.isShowingMenu = true;
		if (!useAnimation) {
			menu.setVisibility(View.VISIBLE);
			menu.setAlpha(1f);
		} else {
			menu.animate().alpha(1f)
				.setDuration(300)
				.setListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animator) {
						menu.setVisibility(View.VISIBLE);
					}
					
					@Override
					public void onAnimationRepeat(Animator animator) {}
					
					@Override
					public void onAnimationEnd(Animator animator) {
						menu.clearAnimation();
					}
					
					@Override
					public void onAnimationCancel(Animator animator) {}
				}).start();
		}
	}

    private void startLogin(int requestCode) {
        // The request code carries which action to replay, and onActivityResult branches on it.
        Intent intentLogin = new Intent(getLifecycleActivity(), LoginActivity.class);
        intentLogin.putExtra("fromAppLoginKey", true);
        startActivityForResult(intentLogin, requestCode);
    }

    /**
     * Returns null both when no row matches and when the lookup throws; the exception is logged.
     */
    public TextObject textObjectForIdAndType(Integer id, String type) {
		try {
			return textObjectForItem(itemForIdAndType(id, type));
		} catch (Exception e) {
			Utils.logException(e);
		}	
		return null;
	}

	/**
	 * A row with parent id 0 and no parent type is a root comment and is found in mComments. Any
	 * other row is a reply, found by locating its parent comment first and then searching that
	 * comment's replies. Any miss is logged and returns null.
	 */
	private TextObject textObjectForItem(ItemComment item) {
		if (item == null) {
			return null;
		}
		TextObject result = null;		
		if ((item.mParentId == 0) && (item.mParentType == null)) {
			//this is comment (root element)
			if (null != mComments) {
				result = TextObject.objectForIdAndTypeInArray(item.mId, item.mType, mComments);
			}
		} else {
			//this is reply
			Comment commentParent = (Comment) TextObject.objectForIdAndTypeInArray(item.mParentId, item.mParentType, mComments);
			if (commentParent != null && null != commentParent.replies) {
				result = TextObject.objectForIdAndTypeInArray(item.mId, item.mType, commentParent.replies);
			}
		}
		if (result == null) {
			Utils.log("null result for item type %s id %d", String.valueOf(item.mType), item.mId);
		}
		return result;
	}

	//region CommentListAdapter
	private class CommentsListAdapter extends RecyclerView.Adapter<HolderComment> {

		@Override
		public HolderComment onCreateViewHolder(ViewGroup viewGroup, int i) {
			LayoutInflater mLayoutInflater = getLifecycleActivity().getLayoutInflater();
			View view = mLayoutInflater.inflate(R.layout.row_comment, viewGroup, false);
			return new HolderComment(view);
		}
		
		@Override
		public long getItemId(int position) {
			// The row's mId becomes its stable id.
			return mItems.get(position).mId;
		}
		
		@Override
		public void onBindViewHolder(HolderComment holder, int position) {
			ItemComment item = mItems.get(position);
			TextObject me = textObjectForItem(item);
			// A row whose model cannot be found returns early and sets no values or listeners.
			if (me == null) {
				return;
			}
			holder.setValuesFromTextObject(me, getLifecycleActivity());
			setupClicksInMainSection(holder, me, position);
			setupClicksForMenu(holder, item);
			setupCliksForLike(holder, item);
			setupButtonShowMore(holder, item);

            // The updatedAt string is turned into a timestamp and shown as relative time.
            long date = UtilsDate.stringToTimestamp(me.getUpdatedAt());
            long timeAgo = date;

            holder.labelDate.setText(Utils.timeAgo(timeAgo));
        }

		private void setupClicksInMainSection(final HolderComment holder, final TextObject me, final int position) {
			// Replies get no reply listener, so only root comments can be replied to.
			holder.btnReply.setOnClickListener(me.isReply() ? null : new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					clickReply(me);					
				}
			});

			// A tap anywhere on the row closes its menu.
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					clickCancelMenu(holder);
				}
			});

			// Name and avatar both open the author screen.
			View.OnClickListener authorCl = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					clickAuthor(me.getUser());
				}
			};

			holder.txtAuthorName.setOnClickListener(authorCl);
			holder.imgAvatar.setOnClickListener(authorCl);
		}

		private void setupClicksForMenu(final HolderComment holder, final ItemComment item) {
			final TextObject to = textObjectForItem(item);

			// Each bind starts with the menu closed without animation, because a reused holder may
			// still show a menu opened for another row.
			hideMenu(holder, false);

			// Only objects for which getOwnedOrSlugMatches is true get a working menu button; edit
			// and delete live in that menu, so they are reachable only there.
			if (to.getOwnedOrSlugMatches()) {
				holder.btnMenu.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						clickMenu(holder, item);
					}
				});
			} else {
				holder.btnMenu.setOnClickListener(null);
			}
			
			holder.btnEdit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hideMenu(holder, true);
					clickEdit(to);
				}
			});
			
			holder.btnDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hideMenu(holder, true);
					clickDelete(to);				
				}
			});
		}

		private void setupCliksForLike(final HolderComment holder, final ItemComment item) {
			// Listeners capture the model resolved at bind time and pass it to clickLikeOrDislike.
			final TextObject to = textObjectForItem(item);
			try {
				holder.btnLike.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						clickLikeOrDislike(to, true);
					}
				});
				
				holder.btnDislike.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						clickLikeOrDislike(to, false);
					}
				});
			} catch (Exception e) {
				Utils.logException(e);
			}			
		}

		/**
		 * Decides the show-more button for a root comment; replies hide it. It compares the reply
		 * rows on screen with repliesCount. Example: count 2 and 2 rows hides it; count 5, 2 rows
		 * and not expanded shows "show all (5)"; expanded, or all rows present, offers "hide".
		 */
		private void setupButtonShowMore(final HolderComment holder, final ItemComment item) {
			final TextObject to = textObjectForItem(item);
			
			if (to != null) { 
				
				// The bottom padding view is shown for every resolved row, reply or root.
				holder.cellPaddingBottom.setVisibility(View.VISIBLE);
				
				if (to.isReply()) {
					holder.btnShowMore.setVisibility(View.GONE);
					return;
				}
				final Comment comment = (Comment) to;
				boolean isExpanded = mExpandedComments.contains(comment.uniqIdString());
				ArrayList<ItemComment> replies = replyItemsForCommentWithId(comment.getId(), comment.getType());
				
				long totalReplies = comment.repliesCount;
				Utils.log("replies size %d for commentId %d", replies.size(), comment.getId());
				
				// Two or fewer replies, all on screen, means there is nothing to expand or
				// collapse.
				if (totalReplies <= 2 && (replies.size() == totalReplies)) {
					holder.btnShowMore.setVisibility(View.GONE);
					return;
				}
				
				if (isExpanded || (replies.size() == totalReplies)) {
					holder.labelShowMore.setText(R.string.btn_hide_replies);
					holder.btnShowMore.setVisibility(View.VISIBLE);
					holder.btnShowMore.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							clickHideReplies(comment.getId(), comment.getType());
						}
					});
				} else {
					String label = getString(R.string.btn_show_all_replies) + String.format(" (%d)", totalReplies);
					holder.labelShowMore.setText(label);
					holder.btnShowMore.setVisibility(View.VISIBLE);
					holder.btnShowMore.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							clickShowAllReplies(comment.getId(), comment.getType(), comment.uniqIdString());
						}
					});
				}
			}
		}

		@Override
		public int getItemCount() {
			return mItems.size();
		}

		@Override
		public int getItemViewType(int position) {
			ItemComment item = mItems.get(position);
			TextObject to = textObjectForItem(item);
			// Rows that cannot be resolved get view type 0.
			if (to == null) {
				return 0;
			}
			return to.getTypeAsNumber();
		}
	}
	//endregion

	//region ItemComment
	public class ItemComment {
		private String mParentType;
		long mId;
		private long mParentId;
		String mType;

		ItemComment(Reply reply) {
			super();
			this.mId = reply.getId();
			this.mType = reply.getType();
			this.mParentId = reply.parentId;
			this.mParentType = reply.parentType;
		}

		private ItemComment(Comment comment) {
			super();
			this.mId = comment.getId();
			this.mType = comment.getType();
		}

		/**
		 * Used only to build lookup keys such as the one in commentForIdAndType.
		 */
		private ItemComment() {
			super();
		}

	}
	//endregion

	//region CommentListDecorator
	private class CommentListDecorator extends RecyclerView.ItemDecoration {

		private final Drawable mDivider;

		private CommentListDecorator(Context context) {
			// The divider drawable is loaded once in the constructor and reused on every draw.
			mDivider = context.getResources().getDrawable(R.drawable.recycler_divider);
		}

		@Override
		public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
			final int left = parent.getPaddingLeft();
			final int right = parent.getWidth() - parent.getPaddingRight();

			LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
			int lastPosition = layoutManager.findLastVisibleItemPosition();
			int firstPosition = layoutManager.findFirstVisibleItemPosition();

			for (int i = firstPosition; i <= lastPosition; i++) {

				int nextPos = i + 1;
				ItemComment item = null;
				if (nextPos < mItems.size()) {
					item = mItems.get(nextPos);
				}

				// no divider above a reply
				boolean shouldDraw = true;
				if (item != null) {
					shouldDraw = !item.mType.equals("PopCommentReply");
				}

				if (shouldDraw) {
					RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(i);
					if (holder != null) {
						View child = holder.itemView;
						RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

						// The divider starts at the child's bottom plus its bottom margin and is
						// as tall as the drawable's intrinsic height, spanning the list's padded
						// width.
						int top = child.getBottom() + params.bottomMargin;
						int bottom = top + mDivider.getIntrinsicHeight();

						mDivider.setBounds(left, top, right, bottom);
						mDivider.draw(c);
					}
				}
			}
		}

	}
	//endregion

	private void clickAuthor(Author author) {
        // Opens the author screen with the Author as an extra; CLEAR_TOP with SINGLE_TOP reuses an
        // existing instance in the task instead of stacking a new one. Request code 2021 is not
        // among the codes onActivityResult branches on, so returning only runs its common rebind.
        Intent intent = new Intent(getLifecycleActivity(), AuthorShowActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("param_author", author);
        startActivityForResult(intent, 2021);
    }
}
