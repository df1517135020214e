/*
 * Shows the user's notifications in a list that can be refreshed by pulling down, deleted by
 * swiping left, marked read by tapping, or all marked read from a menu item. The list, the adapter
 * and the unread count all read one shared field, responseNotifs, and never keep their own copy.
 * Each server reply that carries notifications goes through handleNotificationResponseData, which
 * replaces that field and then updates the empty view, the activity's badge and toolbar, and the
 * list. Deleting and marking all as read change the local list first and then send the request, so
 * the screen changes before the server answers.
 */
package pl.belsazo.popcomics.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.belsazo.popcomics.BasePoPActivity;
import pl.belsazo.popcomics.MainActivity;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.dto.DefaultResponse;
import pl.belsazo.popcomics.network.dto.Notification;
import pl.belsazo.popcomics.network.dto.UserNotifications;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.NotificationsReadData;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.NotificationsToRemove;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsRetro;

import rx.functions.Action1;

/**
 * Implements OnRefreshListener so the swipe container can call onRefresh when the user pulls down.
 */
public class NotificationsFragment extends BasePopFragment implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private RelativeLayout layEmpty;
    /**
     * Stays null until the first reply arrives; updateLayEmpty and getItemCount read null as
     * "nothing loaded yet" rather than as an empty list.
     */
    private UserNotifications responseNotifs = null;
    private NotificationListAdapter mAdapter;
    private SwipeRefreshLayout mSwipeLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.f_notifications, container, false);
        // Without this, onCreateOptionsMenu is never called and the mark-all item cannot appear.
        setHasOptionsMenu(true);

        // The host activity must be a BasePoPActivity, and a MainActivity for the casts below; any
        // other host throws ClassCastException.
        Stats.logScreen("notifications_opened", ((BasePoPActivity) getLifecycleActivity()).mFirebaseAnals);

        mProgressUtil = new ProgressBarUtil(getContext(), v.findViewById(R.id.progress_bar));

        ((MainActivity) getLifecycleActivity()).switchMenuToolbar(2);

        mSwipeLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        // The true flag shows the full progress bar for the first load only; pull-to-refresh
        // passes false because the swipe spinner is already showing.
        apiGetNotifs(true);


        recyclerView = (RecyclerView) v.findViewById(R.id.list_notifs);
        layEmpty = (RelativeLayout) v.findViewById(R.id.lay_empty_library);
        recyclerView.setHasFixedSize(true);
        mAdapter = new NotificationListAdapter();
        // Stable ids come from getItemId, which returns the notification id, so the ids in a reply
        // must be unique.
        mAdapter.setHasStableIds(true);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //swipe delete
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                NotificationsToRemove notifsToRemove = new NotificationsToRemove();
                // The id is read before the row is removed, because removal shifts every later
                // position down by one.
                notifsToRemove.setNotificationIds(Arrays.asList(mAdapter.getNotificationId(viewHolder.getAdapterPosition())));
                mAdapter.removeNotification(viewHolder.getAdapterPosition());
                updateLayEmpty();
                //update main activity unread counter
                ((MainActivity)getLifecycleActivity()).setNotificationCountValue(getUnreadCount());
                apiRemoveNotifs(notifsToRemove);
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Before the first reply arrives, responseNotifs is still null, so this call hides the
        // empty view instead of showing it.
        updateLayEmpty();
        return v;
    }

    /**
     * The empty view shows only when data has loaded and the list is empty. INVISIBLE, not GONE,
     * keeps the view's layout space.
     */
    private void updateLayEmpty() {
        if (responseNotifs != null) {
            if (mAdapter.getItemCount() == 0) {
                layEmpty.setVisibility(View.VISIBLE);
            } else {
                layEmpty.setVisibility(View.INVISIBLE);
            }
        } else {
            layEmpty.setVisibility(View.INVISIBLE);
        }
        if (responseNotifs != null) {
            responseNotifs.getNotifications();
        }
    }

    /**
     * Both result paths stop the swipe spinner, so a failed refresh does not leave it spinning.
     */
    private void apiGetNotifs(final boolean isFirst) {
        if (isFirst) {
            mProgressUtil.startProgress();
        }
        ApiBuilder.getApi().getNotifications()
                .compose(defaultComposeForFrag())
                .subscribe(new Action1<UserNotifications>() {
                    @Override
                    public void call(UserNotifications response) {
                        mProgressUtil.stopProgress();
                        mSwipeLayout.setRefreshing(false);
                        handleNotificationResponseData(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UtilsRetro.handleThrowable(throwable, true);
                        mProgressUtil.stopProgress();
                        mSwipeLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Only stops the progress bar on either outcome; the row was already removed locally in
     * onSwiped.
     */
    private void apiRemoveNotifs(NotificationsToRemove notifsToRemove) {
        ApiBuilder.getApi().deleteNotifications(notifsToRemove)
                .compose(defaultComposeForFrag())
                .subscribe(new Action1<DefaultResponse>() {
                               @Override
                               public void call(DefaultResponse defaultResponse) {
                                   mProgressUtil.stopProgress();
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mProgressUtil.stopProgress();
                                   UtilsRetro.handleThrowable(throwable, false);
                               }
                           }

                );
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The mark-all menu is inflated only when at least one notification is unread at the time
        // the menu is built; otherwise menu.clear removes every item, including any added by
        // super.
        if (getUnreadCount() > 0) {
            inflater.inflate(R.menu.menu_notifs, menu);
        } else {
            menu.clear();
        }
    }

    /**
     * Counts notifications whose getRead is false. Returns 0 when nothing is loaded or the list is
     * null.
     */
    private int getUnreadCount() {
        int unreadCount = 0;
        if (responseNotifs != null && responseNotifs.getNotifications() != null) {
            for (Notification notif : responseNotifs.getNotifications()) {
                if (!notif.getRead()) {
                    unreadCount++;
                }
            }
        }
        return unreadCount;
    }

    /**
     * Called by the fetch and by the mark-read reply. The order matters: the field is stored first
     * because each later step reads it. An exception is logged and swallowed, which skips the
     * steps after it.
     */
    public void handleNotificationResponseData(UserNotifications response) {
        try {
            responseNotifs = response;
            updateLayEmpty();
            updateUnreadCount();
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Utils.logException(e);
        }
    }

    /**
     * The badge is updated only once data has loaded, but the toolbar mode is always set. For
     * example, 3 notifications with 1 unread give a badge of 1 and mode 4; with none unread the
     * mode is 2.
     */
    private void updateUnreadCount() {
        int counter = getUnreadCount();
        if (responseNotifs != null)
            getMainActivity().setNotificationCountValue(counter);

        if (counter > 0) {
            getMainActivity().switchMenuToolbar(4);
        } else {
            getMainActivity().switchMenuToolbar(2);
        }
    }

    private MainActivity getMainActivity() {
        return ((MainActivity) getLifecycleActivity());
    }

    /**
     * Marks the notification read only if it was unread, then passes it to the activity at once,
     * without waiting for the server.
     */
    private void clickNotification(final Notification notif, final boolean isRead) {
        if (!isRead) {
            apiMarkAsRead(new ArrayList<Integer>(Arrays.asList(notif.getId())));
        }
        ((MainActivity) getLifecycleActivity()).handleNotification(notif, false);
    }

    /**
     * The server answers with the full UserNotifications, which replaces the local list through
     * handleNotificationResponseData.
     */
    private void apiMarkAsRead(List<Integer> ids) {
        NotificationsReadData notifsForRead = new NotificationsReadData();
        notifsForRead.setNotificationIds(ids);
        ApiBuilder.getApi().putNotificationsRead(notifsForRead)
                .compose(defaultComposeForFrag())
                .subscribe(new Action1<UserNotifications>() {
                    @Override
                    public void call(UserNotifications response) {
                        handleNotificationResponseData(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UtilsRetro.handleThrowable(throwable, true);
                    }
                });
    }

    /**
     * Flags every notification as read locally so the rows and badge update at once, then sends
     * all the ids. This needs responseNotifs to be non-null; the menu item that leads here appears
     * only when the unread count is above 0, and that requires loaded data.
     */
    private void apiMarkAsReadAll() {
        List<Integer> notifIds = new ArrayList<>();
        for(int i = 0; i < responseNotifs.getNotifications().size(); i++) {
            notifIds.add(responseNotifs.getNotifications().get(i).getId());
            responseNotifs.getNotifications().get(i).setRead(true);
        }
        mAdapter.notifyDataSetChanged();
        updateUnreadCount();
        apiMarkAsRead(notifIds);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // main_check is the item inflated from menu_notifs in onCreateOptionsMenu.
            case R.id.main_check:
                apiMarkAsReadAll();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        apiGetNotifs(false);
    }

    /**
     * Reads responseNotifs directly, so any change to that list must be followed by a notify call
     * before the RecyclerView asks for rows again.
     */
    public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NotifViewHolder> {

        private NotificationListAdapter() {
        }

        @Override
        public NotifViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.row_notif, parent, false);
            return new NotifViewHolder(view);
        }

        @Override
        public void onBindViewHolder(NotifViewHolder holder, final int position) {
            final Notification notif = responseNotifs.getNotifications().get(position);
            final Resources resources = getResources();
            holder.view.setBackgroundColor(resources.getColor(R.color.new_notifications_background));
            holder.message.setText(notif.getTitle());
            holder.date.setText(notif.getTimeAgo());
            // The body text fills the "from" field; when it is null or empty the field is GONE, so
            // the row closes up.
            String author = notif.getBody();
            if (author != null && !"".equals(author)) {
                holder.from.setText(notif.getBody());
                holder.from.setVisibility(View.VISIBLE);
            } else {
                holder.from.setVisibility(View.GONE);
            }
            holder.notifId = notif.getId();
            holder.isRead = notif.getRead();

            // The row background follows the read state, so a recycled holder never keeps the
            // color of its previous row.
            if (!responseNotifs.getNotifications().get(position).getRead()) {
                holder.view.setBackgroundColor(resources.getColor(R.color.notification_unread_color));
            } else {
                holder.view.setBackgroundColor(resources.getColor(R.color.changePasswordWhite));
            }

            // The listener captures the notification object, and getRead is read at click time; a
            // row already flagged read by mark-all therefore does not send a second mark-read
            // request.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    clickNotification(notif, notif.getRead());
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 before the first load. Once loaded, getNotifications is assumed to be
            // non-null.
            if (responseNotifs != null) {
                return responseNotifs.getNotifications().size();
            } else {
                return 0;
            }
        }

        /**
         * Returns the notification id widened to long; the stable ids set in onCreateView depend
         * on it.
         */
        @Override
        public long getItemId(int position) {
            return responseNotifs.getNotifications().get(position).getId();
        }

        /**
         * Removes the item from the shared list in place, so getNotifications must return a list
         * that can be changed. notifyDataSetChanged rebinds every row instead of animating only
         * the removed one.
         */
        void removeNotification(int position) {
            responseNotifs.getNotifications().remove(position);
            notifyDataSetChanged();
        }

        int getNotificationId(int position) {
            return responseNotifs.getNotifications().get(position).getId();
        }

        class NotifViewHolder extends RecyclerView.ViewHolder {

            public int position;
            private final TextView message, from, date;
            View view;
            int notifId;
            boolean isRead = false;

            NotifViewHolder(View itemView) {
                super(itemView);
                message = (TextView) itemView.findViewById(R.id.txtNotifMessage);
                from = (TextView) itemView.findViewById(R.id.txtNotifAddress);
                date = (TextView) itemView.findViewById(R.id.txtNotifDate);
                // The inner view, not itemView, gets both the background color and the click
                // listener in onBindViewHolder.
                view = itemView.findViewById(R.id.viewNotifInside);
            }
        }
    }
}
