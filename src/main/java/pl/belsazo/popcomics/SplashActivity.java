/*
 * Shows a splash screen that applies the saved language, waits half a second, then opens
 * MainActivity with a restart flag and finishes itself. The wait is a delayed single-item
 * observable run on a new-thread scheduler through UtilsRx. An error in that chain goes to
 * UtilsRetro, and no navigation happens. Two private helpers instead load a story through
 * StarterForStory or StarterForStoryP and, once it is loaded, open the matching story screen in
 * place of the splash.
 */
package pl.belsazo.popcomics;

import android.content.Intent;
import android.os.Bundle;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.concurrent.TimeUnit;

import pl.belsazo.popcomics.network.dto.Story;
import pl.belsazo.popcomics.utils.UtilsRetro;
import pl.belsazo.popcomics.utils.UtilsRx;

import rx.Observable;
import rx.schedulers.Schedulers;

public class SplashActivity extends RxAppCompatActivity {

    /**
     * Extra key that is set to true on the intent that opens MainActivity from here.
     */
    public static final String PARAM_RESTART = "restart_activity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_splash);

        // The locale is set before anything else runs, using the language code held by App.
        App.context.setGlobalLocale(App.context.getLanguageCode());

        // The emitted string is never read; only the 500 ms delay matters.
        Observable.just("go go go!")
                .delay(500, TimeUnit.MILLISECONDS)
                .compose(UtilsRx.composeWithScheduler(this, Schedulers.newThread()))
                .subscribe(
                        (resp)->{
                            startStuff();
                        },
                        (error)->{
                            UtilsRetro.handleThrowable(error,false);
                        }
                );

    }


    /**
     * Wraps UtilsRx.defaultCompose, passing this activity as its argument.
     */
    public <T> Observable.Transformer<T, T> defaultCompose() {
        return UtilsRx.defaultCompose( this);
    }



    private  void startStuff()
    {
        final Intent intent;
        // Clears any current episode before MainActivity starts.
        App.get().setCurrentEpisode(null);
        intent = new Intent(SplashActivity.this, MainActivity.class);
        intent.putExtra(PARAM_RESTART, true);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return to it.
        finish();

    }


    //TODO use
    private void startStoryWithIdAndFinish(final int id) {
        // On success the story is read back from App by id; StarterForStory caches it there, when
        // non-null, before calling onSuccess. The story's header supplies the title and cover
        // extras.
        new StarterForStory(id, new StarterForStory.SuccessRunnableStory() {
                    @Override
                    public void onSuccess(final int id) {
                        Intent intent = new Intent(SplashActivity.this, StoryShowActivity.class);
                        final Story story = App.get().getStoryForId(id);
                        intent.putExtra("storyKey", id);
                        intent.putExtra("titleKey", story.getStoryHeader().getTitle());
                        intent.putExtra("imageKey", story.getStoryHeader().getStoryCoverUrl());
                        startActivity(intent);
                        SplashActivity.this.finish();
                    }
                },
                new StarterForStory.FailureRunnableStory() {
                    @Override
                    public void onError(Throwable ex) {
                        // Pass here eror dialog but don't close activity
                        UtilsRetro.handleThrowable(ex, true);
                    }
                }, this, null).start();
    }


    private void startStoryPWithIdAndFinish(final int id) {
        // Opens StoryShowPActivity with the id and infoNededKey set to 0, then finishes the
        // splash. An error is shown through UtilsRetro, and the splash stays open.
        new StarterForStoryP(id, new StarterForStoryP.SuccessRunnableStoryP() {
                    @Override
                    public void onSuccess(final int id) {
                        Intent intent = new Intent(SplashActivity.this, StoryShowPActivity.class);
                        final Story story = App.get().getStoryForId(id); //TODO load header thumb
                        intent.putExtra("storyKey", id);
                        intent.putExtra("infoNededKey", 0);
                        startActivity(intent);
                        SplashActivity.this.finish();
                    }
                },
                new StarterForStoryP.FailureRunnableStoryP() {
                    @Override
                    public void onError(Throwable ex) {
                        // Pass here eror dialog but don't close activity
                        UtilsRetro.handleThrowable(ex, true);
                    }
                }, this, null).start();
    }


}
