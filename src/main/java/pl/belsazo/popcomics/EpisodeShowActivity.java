/*
 * Shows one of the creator's own episodes, loaded by the id in the "episodeKey" extra, with a
 * two-tab pager (pages, comments) and a publish button or switch. The loaded episode is not kept
 * in this class: getEpisode and setEpisode read and write the App singleton, so the edit, publish
 * and reader screens share the same object. apiGetEpisode runs on create, on every resume and
 * after returning from editing; on success it stores the episode and, while the activity is
 * active, reloadViews redraws the title, tab titles, publish state and pages fragment. Unchecking
 * the switch asks for confirmation, and a confirmed unpublish replaces the stored header with the
 * server's reply.
 */
package pl.belsazo.popcomics;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.belsazo.popcomics.fragments.CommentsChangeListener;
import pl.belsazo.popcomics.fragments.CommentsFragment;
import pl.belsazo.popcomics.fragments.EpisodePagesFragment;
import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.dto.Episode;
import pl.belsazo.popcomics.network.dto.EpisodeHeader;
import pl.belsazo.popcomics.network.dto.TextObject;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.ui.SlidingTabLayout;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.ReaderHelper;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsDate;
import pl.belsazo.popcomics.utils.UtilsRetro;

import rx.functions.Action1;

public class EpisodeShowActivity extends BasePoPActivity implements CommentsChangeListener {

  /**
   * Final and true, so every successful load redraws the views.
   */
  private final boolean needsRefresh = true;

  /**
   * Matched in onActivityResult: a publish result reloads views only on RESULT_OK, while any
   * return from editing refetches the episode.
   */
  private static final int REQUEST_PUBLISH_EPISODE = 1;
  private static final int REQUEST_EDIT_EPISODE = 23;

  /**
   * Stays -1 when the intent has no "episodeKey"; that value is passed to the API unchanged.
   */
  private int mEpisodeId = -1;


  @BindView(R.id.txt_episode_published_value)TextView txtPublishedDate;
  @BindView(R.id.txt_episode_published_prompt)TextView txtPublishedPrompt;
  @BindView(R.id.publishSeekBar)SwitchCompat switchPublish;
  @BindView(R.id.tabs)SlidingTabLayout mTabs;
  @BindView(R.id.pager)ViewPager mPager;
  @BindView(com.popcomics.R.id.toolbar)Toolbar mToolbar;
  @BindView(R.id.publishTextView)TextView btnPublish;

  private AdapterEpisodeShow mAdapter;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.a_episode_show);

    ButterKnife.bind(this);



    Stats.logScreen("episode_in_portfolio_opened", mFirebaseAnals);


    mProgressUtil = new ProgressBarUtil(this, findViewById(R.id.progress_bar));
    mProgressUtil.stopProgress();

   Intent intent =  getIntent();
   mEpisodeId = intent.getIntExtra("episodeKey",-1);


    //NAVI BAR
    mToolbar.setNavigationIcon(R.drawable.ic_back_navi);
    mToolbar.setBackgroundColor(getResources().getColor(R.color.primaryBlue));
    setSupportActionBar(mToolbar);


    //TABS
    mTabs.setDistributeEvenly(true);
    mTabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
      @Override public int getIndicatorColor(int position) {
        return getResources().getColor(R.color.selected_story_tab_indicator);
      }
    });
    mTabs.setTabsTitleColor(getResources().getColorStateList(R.color.discovery_tabs_selector));


    //Listeners
    setupListeners();

    // onResume also calls apiGetEpisode, and it runs after onCreate, so the first start issues two
    // loads.
    apiGetEpisode();

  }



  /**
   * Maps two flags to three screen states: published shows the date, the switch checked and hides
   * the publish button; neither flag hides the date, shows the button and hides the switch
   * unchecked; scheduled looks like published but with the scheduled prompt. setChecked fires the
   * listener from setupListeners whenever the checked state actually changes.
   */
  private void setupSwitch(boolean isPublished, boolean isScheduled){

    String format = getResources().getString(R.string.edit_episode_time_format);
    // Picks the US pattern unless the app is set to European dates; both branches below use the
    // same pattern.
    if(!App.get().isEuroDateFormat()) {
      format = getResources().getString(R.string.edit_episode_us_time_format);
    }

    if(isPublished){
      txtPublishedDate.setVisibility(View.VISIBLE);
      String date = UtilsDate.formatDate(UtilsDate.stringToTimestamp(getEpisode().episodeHeader.getPublishedOn()), format);
      txtPublishedDate.setText(getResources().getString(R.string.edit_episode_published_on) + " " + date);
      txtPublishedPrompt.setText(getResources().getText(R.string.published));
      btnPublish.setVisibility(View.GONE);

      switchPublish.setVisibility(View.VISIBLE);
      switchPublish.setChecked(true);
    } else if (! isPublished && ! isScheduled) {
      txtPublishedDate.setVisibility(View.GONE);
      txtPublishedPrompt.setText(getResources().getText(R.string.unpublished));
      btnPublish.setVisibility(View.VISIBLE);
      switchPublish.setVisibility(View.INVISIBLE);
      switchPublish.setChecked(false);

    }
    // A separate if rather than else-if, but the two branches above exclude this case, so at most
    // one branch runs.
    if(! isPublished && isScheduled){
      txtPublishedDate.setVisibility(View.VISIBLE);
      String date = UtilsDate.formatDate(UtilsDate.stringToTimestamp(getEpisode().episodeHeader.getPublishedOn()), format);
      txtPublishedDate.setText(getResources().getString(R.string.edit_episode_published_on) + " " + date);
      txtPublishedPrompt.setText(getResources().getText(R.string.scheduled));
      btnPublish.setVisibility(View.GONE);
      switchPublish.setVisibility(View.VISIBLE);
      switchPublish.setChecked(true);
    }
  }

  /**
   * Scheduled means a publish date is set but the published flag is false, e.g. a future date on
   * an episode not yet live; a null episode counts as neither state.
   */
  private boolean getIsScheduled() {
    return getEpisode() !=  null && getEpisode().episodeHeader.getPublishedOn()!=null && ! getEpisode().episodeHeader.getPublished();
  }

  boolean getIsPublished() {
    return getEpisode() != null && getEpisode().episodeHeader.getPublished();
  }



  private void reloadViews(boolean goToComments) {
    mToolbar.setTitle(getEpisode().episodeHeader.getTitle());

    // The adapter and its two fragments are created on the first load only; later loads reuse them
    // and refresh their data.
    if (mAdapter == null) {
      mAdapter = new AdapterEpisodeShow(getSupportFragmentManager());
      mPager.setAdapter(mAdapter);
    }
    reloadTabTitles();
    setupSwitch(getEpisode().isEpisodePublished(), getIsScheduled());

    mAdapter.mFragPages.reloadData();

    // Index 1 is the comments tab, matching AdapterEpisodeShow.getItem.
    if (goToComments)
      mPager.setCurrentItem(1);

  }

  private void reloadTabTitles() {
    // Re-attaches the pager to the tabs whenever counts change, so the titles are read again from
    // getPageTitle; the title colour is then reapplied.
    mTabs.setViewPager(mPager);
    mTabs.setTabsTitleColor(getResources().getColorStateList(R.color.tabs_70dark_selector));
  }




  private void apiGetEpisode() {
    mProgressUtil.startProgress();
    ApiBuilder.getApi().getSpecificEpisodeAsCreator(mEpisodeId)
        .compose(this.<Episode>defaultCompose())
        .subscribe(new Action1<Episode>() {
          @Override public void call(Episode ep) {
            mProgressUtil.stopProgress();
            // The episode is stored in App even when the activity is stopped, but the views are
            // only touched while it is active.
            App.get().setCurrentEpisode(ep);
            if (isActiveAndNotStopped) {
              mProgressUtil.stopProgress();
              setEpisode(ep);
              if (needsRefresh) {
                reloadViews(false);
              }
            }
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable error) {
            mProgressUtil.stopProgress();
            UtilsRetro.handleThrowable(error,true);
          }
        });
  }

  private void setupListeners() {
    btnPublish.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {clickPublish();}
    });
    //SWITCH UNPUBLISH
    switchPublish.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });
    // Unchecking while active opens the unpublish confirmation; checking only shows the comments
    // cursor again. Exceptions are logged, not thrown, for example when mAdapter is still null
    // because the first load has not finished.
    switchPublish.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
      public void onCheckedChanged(CompoundButton view, boolean isChecked) {
       try {
         if (!isChecked) {
           if (isActiveAndNotStopped)
            clickUnpublish();
         } else {
           if (isActiveAndNotStopped)
          mAdapter.mFragComments.setCursorVisibility(true);
         }


       } catch (Exception ex) {
         Utils.logException(ex);
       }
      }
    });
  }

  private void clickPublish() {
    // Publishing is blocked only when a loaded episode has zero pages; otherwise the publish flow
    // starts and its result comes back under REQUEST_PUBLISH_EPISODE.
    if (getEpisode() != null && getEpisode().pages.size() == 0) {
      Toast.makeText(this, getResources().getString(R.string.publish_no_pages), Toast.LENGTH_LONG).show();
    } else {
      Intent intent = PublishIntroActivity.IntentMy.buildForCurrentEpisode(false, this);
      startActivityForResult(intent, REQUEST_PUBLISH_EPISODE);
    }
  }


  /**
   * Yes sends the unpublish request. No re-checks the switch, which fires the checked listener
   * with true and restores the comments cursor that was hidden while the dialog was shown.
   */
  private void clickUnpublish() {
    if (getEpisode() == null || getEpisode().episodeHeader == null) return;
        AlertDialog alertDialog = new AlertDialog.Builder(this)
      .setMessage(String.format(getResources().getString(R.string.unpublish_episode_confirm_message), getEpisode().episodeHeader.getTitle()))
      .setPositiveButton(getResources().getString(R.string.confirm_yes), new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          apiUnpublishEpisode(getEpisode().episodeHeader.getId());

        }
      })
      .setNegativeButton(getResources().getString(R.string.confirm_no), new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
          switchPublish.setChecked(true);
        }
      })
      .setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override public void onCancel(DialogInterface dialog) {
          switchPublish.setChecked(true);
        }
      }).create();
        alertDialog.show();
    mAdapter.mFragComments.setCursorVisibility(false);
  }




  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_edit_episode, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      default:
        return super.onOptionsItemSelected(item);

      case R.id.publishEpisodeEdit:
        clickEditEpisode();
        return true;

      // Opens the reader from the start; startEpisode passes pageNum minus one as the override, so
      // 0 becomes -1.
      case R.id.publishEpisodeView:
        clickShowEpisode(0);
        return true;

      case android.R.id.home:
        onBackPressed();
        return true;


    }
  }

  private void clickEditEpisode() {
    if (getEpisode() == null || getEpisode().episodeHeader == null) return;
    Intent intent = new Intent(this, EpisodeEditActivity.class);
    // Re-stores the same episode so the edit screen, which reads it from App, gets this one.
    App.get().setCurrentEpisode(getEpisode());
    startActivityForResult(intent, REQUEST_EDIT_EPISODE);
  }

  public void clickShowEpisode(int pageNum) {
    // Null or pageless episodes show a short alert; a missing header returns silently.
    if (getEpisode() == null || getEpisode().pages.size() < 1) {
      Utils.alertShort("No pages to show", this);
      return;
    }
    if (getEpisode().episodeHeader == null) return;
    startEpisode(pageNum);
  }

  private void startEpisode(int aPageNumber) {
    mProgressUtil.startProgress();
    StarterForReader starter = new StarterForReader(getEpisode().episodeHeader.getId(), new StarterForReader.SuccessRunnable() {
      @Override
      public void onSuccess(Episode episode) {
        if (mProgressUtil != null && !isFinishing()) { //avoid crash if e.g. back button
          try {
            mProgressUtil.stopProgress();
            // The reader activity class is chosen from the episode. The intent carries the
            // unadjusted page number, while the starter received the number minus one, e.g. 3 here
            // and 2 in mOverridePageNumber.
            Intent intent = new Intent(EpisodeShowActivity.this, ReaderHelper.readerClassForEpisode(episode));
            intent.putExtra("param_horizontal_mode", episode.episodeHeader.isHorizontal);
            intent.putExtra("episodeKey", episode.episodeHeader.getId());
            intent.putExtra("setBlueThemeKey", true);
            intent.putExtra("episodePageKey", aPageNumber);
            App.get().setCurrentEpisode(episode);

            Stats.logScreen("reader_in_portfolio_opened", mFirebaseAnals);

            EpisodeShowActivity.this.startActivity(intent);
          } catch (Exception e) {
            Utils.logException(e);
          }
        }
      }
    }, e -> {
      if (mProgressUtil != null && !isFinishing()) { //avoid crash if e.g. back button
        mProgressUtil.stopProgress();
        UtilsRetro.handleThrowable(e);
      }
    }, this);

    starter.mEpisode = getEpisode();  //we already have episode, do not download
    starter.mOverridePageNumber = aPageNumber - 1;
    starter.start();

  }


  /**
   * Refetching on every resume lets changes made on other screens appear when the user returns.
   */
  @Override protected void onResume() {
    super.onResume();
    apiGetEpisode();
  }



  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }



  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == REQUEST_PUBLISH_EPISODE && resultCode == RESULT_OK) {
      reloadViews(false);

    } else if (requestCode == REQUEST_EDIT_EPISODE) {
      apiGetEpisode();
    }
  }



  private void apiUnpublishEpisode(final int episodeId) {
    mProgressUtil.startProgress();
    ApiBuilder.getApi().unpublishEpisode(episodeId)
        .compose(this.<EpisodeHeader>defaultCompose())
        .subscribe(new Action1<EpisodeHeader>() {
          @Override public void call(EpisodeHeader header) {
            mProgressUtil.stopProgress();
            Stats.logEpisodeUnpublished(episodeId, mFirebaseAnals);

            mAdapter.mFragPages.reloadData();
            getEpisode().episodeHeader = header;
            setupSwitch(false, getIsScheduled());


          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable error) {
            UtilsRetro.handleThrowable(error,true);
            mProgressUtil.stopProgress();
            switchPublish.setChecked(true);
          }
        });
  }





  /**
   * Returns whatever App currently holds; it is null before the first load and can be replaced by
   * other screens between calls.
   */
  private Episode getEpisode() { return App.get().getCurrEpisode(); }
  private void setEpisode(Episode ep) {App.get().setCurrentEpisode(ep);}


  /**
   * A changed comment count only retitles the tabs; the counts are read again from the episode in
   * getTitles.
   */
  @Override
  public void didChangeCommentCount(int aCount) {
    reloadTabTitles();
  }

  @Override
  public void didDeleteTextObject(Integer aTextObjectId, String aMessage) {

  }

  @Override
  public void didEditTextObject(final TextObject aTextObject) {

  }


  /**
   * Holds a fixed pair of fragments created with the adapter, so getItem always returns the same
   * two instances and the activity can call them directly.
   */
  class AdapterEpisodeShow extends FragmentPagerAdapter {

    private final String[] titles = new String[2];
    private int mCurrentPosition = -1;

    EpisodePagesFragment mFragPages = new EpisodePagesFragment();
    CommentsFragment mFragComments = new CommentsFragment();

    private AdapterEpisodeShow(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      if (position == 0)
        return mFragPages;
      else
        return mFragComments;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
      super.setPrimaryItem(container, position, object);
      // Records the page the pager last made primary.
      mCurrentPosition = position;
    }

    @Override
    public CharSequence getPageTitle(int position) {

      return getTitles()[position];
    }

    /**
     * Rebuilds both titles on every call, e.g. 12 pages and 3 comments give "12 " and "3 "
     * followed by the localized labels. If the episode or its stats are missing, the exception is
     * logged and the previous titles are kept; these are null entries before the first success.
     */
    private String[] getTitles() {
      try {
        int pagesCount = getEpisode().pages.size();
        titles[0] = pagesCount + " " + getString(R.string.edit_episode_pages);
        titles[1] = getEpisode().episodeHeader.getStats().getCommentsCount() + " " + getString(R.string.edit_episode_comments);
      } catch (Exception ex) {
        Utils.logException(ex);
      }
      return titles;
    }

    @Override
    public int getCount() {
      return 2;
    }
  }

}
