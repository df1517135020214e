/*
 * An activity that shows one episode in a WebView. It fetches the episode and then takes one of
 * three paths: it starts the unlock flow if the episode must be purchased, loads HTML fetched from
 * the API if the episode is paid, or loads a built URL if it is free. Reader style (font size,
 * line height, colours, brightness) is kept as JSON in shared preferences and reapplied after
 * every page load, through JavaScript setReaderStyle calls and the window brightness. Bottom sheet
 * callbacks change that config, save it and reapply it. Taps show the toolbar and bottom bar, and
 * swipes hide them.
 */
package pl.belsazo.popcomics

import android.annotation.SuppressLint
import android.app.Activity
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.facebook.CallbackManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_epub_reader.*

import pl.belsazo.popcomics.fresco.ApiBuilder
import pl.belsazo.popcomics.network.dto.Episode
import pl.belsazo.popcomics.network.dto.EpisodeHeader
import pl.belsazo.popcomics.network.dto.Tsukkomu
import pl.belsazo.popcomics.network.dto.requestsBodyDto.EpisodeReaderData
import pl.belsazo.popcomics.ui.EpubReaderBottomSheet
import pl.belsazo.popcomics.utils.ReaderHelper
import pl.belsazo.popcomics.utils.Utils
import pl.belsazo.popcomics.utils.UtilsRetro
import pl.belsazo.popcomics.utils.UtilsRx

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * Acts as the EpubReaderBottomSheet listener, so style changes and dismissal from the sheet come
 * back into the change and dismissed methods below.
 */
class EpubReaderActivity @Inject
constructor() : ReaderBaseActivity(), EpubReaderBottomSheet.Listener {

    // One preferences file holds both the JSON reader config and the floating hint counter.
    private val sharedPreferences: SharedPreferences by lazy { getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE) }
    // Set only by refreshConfig. The change callbacks use it directly, which is sound because
    // showBottomSheet refreshes it before the sheet can call them.
    private lateinit var epubReaderConfig: EpubReaderConfig

    // Kept so the endlessly repeating pulse can be cancelled when it is restarted, when the hint
    // is tapped and in onDestroy.
    private var floatingInfoAnimator: AnimatorSet? = null

    // Touch y positions recorded on ACTION_DOWN and ACTION_UP. Their difference decides tap versus
    // swipe.
    private var y1: Float = 0.toFloat()
    private var y2: Float = 0.toFloat()

    private var fetchedEpisode: Episode? = null

    // Read once, on first access. It is null only when the intent has no extras; otherwise getInt
    // gives 0 for a missing key.
    private val episodeId: Int? by lazy { intent.extras?.getInt(EPISODE_ID_KEY) }
    private val storyId: Int? by lazy { intent.extras?.getInt(STORY_ID_KEY) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_epub_reader)

        setupToolbar()
        fullScreen()
        // initViews already starts the episode request. Its result is observed on the main thread,
        // so it is handled after onCreate has set the helpers below.
        initViews()

        mHelper = ReaderHelper(this)
        // -1 stands in when the intent carried no episode id.
        mHelper.mEpisodeId = episodeId ?: -1
        mUnlockEpisodeHelper = UnlockEpisodeHelper(this, this)
        mFbCallbackManager = CallbackManager.Factory.create()

        // onResume follows onCreate, so on first launch the comments are requested twice.
        apiGetCommentsAndReloadSummary()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        toolbar.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()

        return super.onSupportNavigateUp()
    }

    // Pulses the hint between full and 90% scale on both axes, 500 ms each way, repeating until
    // the set is cancelled. It runs on every finished page load, but only while the persisted
    // counter allows it.
    private fun showFloatingInfoButton() {
        if (shouldShowFloatingInfo()) {
            ll_click_for_more.visibility = View.VISIBLE
            val animatorX = ObjectAnimator.ofFloat(ll_click_for_more, "scaleX", 1.0f, .9f).apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
            }

            val animatorY = ObjectAnimator.ofFloat(ll_click_for_more, "scaleY", 1.0f, .9f).apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
            }

            floatingInfoAnimator?.cancel()
            floatingInfoAnimator = AnimatorSet().also {
                it.playTogether(animatorX, animatorY)
                it.start()
            }
        }
    }

    // Increments and saves the counter until it passes the maximum. Stored 0, 1 and 2 each return
    // true after writing 1, 2 and 3. Stored 3 writes 4 and returns false, and later calls read 4
    // and return false without writing. The hint therefore shows at most three times across
    // launches.
    private fun shouldShowFloatingInfo(): Boolean {

        var counter = sharedPreferences.getInt(SHARED_PREFERENCES_FLOATING_INFO_COUNTER_KEY, 0)

        if (counter <= MAX_COUNTER_FLOATING_INFO) {
            counter++
            sharedPreferences.edit().putInt(SHARED_PREFERENCES_FLOATING_INFO_COUNTER_KEY, counter).apply()
        }

        return counter <= MAX_COUNTER_FLOATING_INFO
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the toolbar buttons and comments when the user returns to the reader.
        reloadToolbar()
        apiGetCommentsAndReloadSummary()
    }

    override fun onDestroy() {
        // Cancelled before super because the animator repeats forever and holds the hint view.
        floatingInfoAnimator?.cancel()
        floatingInfoAnimator = null
        super.onDestroy()
    }

    // Uses defaults when the key is absent, its value is null or parsing throws. Parse failures
    // are also sent to Crashlytics. Defaults are not written back until a change calls
    // saveNewConfig.
    private fun refreshConfig() {
        epubReaderConfig = if (sharedPreferences.contains(SHARED_PREFERENCES_EPUB_CONFIG_KEY)) {
            try {
                val json = sharedPreferences.getString(SHARED_PREFERENCES_EPUB_CONFIG_KEY, null)
                if (json == null) {
                    defaultReaderConfig()
                } else {
                    Gson().fromJson(json, EpubReaderConfig::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                defaultReaderConfig()
            }
        } else {
            defaultReaderConfig()
        }

        Timber.d("refreshConfig()    epubReaderConfig=[" + epubReaderConfig)
    }

    private fun fullScreen() {
        val decorView = window.decorView
        // Immersive sticky mode: an edge swipe reveals the system bars only briefly. The flags are
        // set again whenever the reader bars are hidden.
        val uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = uiOptions
    }

    private fun initViews() {
        lay_summary_episodes.hideCovers()

        // The episode request is asynchronous, so the WebView is configured before any page can
        // load.
        fetchEpisode()
        setupWebView()



        // Asks scroll_view's parents not to intercept its touch events.
        scroll_view.requestDisallowInterceptTouchEvent(true)
        btn_toggle_tsukkomu.setOnClickListener { showBottomSheet() }
        btn_comments.setOnClickListener { episodeId?.let { mHelper.clickComments(it) } }
        ll_btn_like.setOnClickListener {
            episodeId?.let {
                mHelper.clickLike(it)
                summary_scroll.reloadData()
            }
        }
        btn_share.setOnClickListener {
            storyId?.let {
                mHelper.clickShare(it, fetchedEpisode?.title)
            }
        }
        // Reporting needs both the story id and the episode id. Nothing happens if either is
        // missing.
        btn_report.setOnClickListener { episodeId?.let { eid -> storyId?.let { mHelper.clickReportEpisode(it, eid) } } }

        ll_click_for_more.setOnClickListener {
            // clearAnimation does not stop the ObjectAnimators started in showFloatingInfoButton,
            // so their set is cancelled and the view is hidden.
            it.clearAnimation()
            floatingInfoAnimator?.cancel()
            it.visibility = View.GONE
            changeTopBottomViewsState(true)
        }

        lay_reader_toolbar.bindViews()

        // The same tap or swipe handling is attached to all three views, so touches anywhere in
        // the reading area toggle the bars.
        setOnTouchSwipeListener(ll_scroll_view)
        setOnTouchSwipeListener(web_view)
        setOnTouchSwipeListener(scroll_view)
    }

    // Only DOWN and UP are used, with event.y relative to the touched view. Example: down at 100
    // and up at 130 gives 30, which is over 20, so the bars hide. Up at 110 gives 10, so the bars
    // show. A tap always shows and never toggles. The listener returns the activity's onTouchEvent
    // result; when that is false, the view still handles the event itself, for example to scroll.
    @SuppressLint("ClickableViewAccessibility")
    fun setOnTouchSwipeListener(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    y1 = event.y
                }

                MotionEvent.ACTION_UP -> {
                    y2 = event.y
                    if (Math.abs(y2 - y1) > MAX_CLICK_DISTANCE) {
                        changeTopBottomViewsState(false)
                    } else {
                        changeTopBottomViewsState(true)
                    }
                }
            }
            super.onTouchEvent(event)
        }
    }

    // Closing the bottom sheet returns to full-screen reading.
    override fun dismissed() {
        changeTopBottomViewsState(false)
    }

    // Does nothing without an episode id. It marks the episode visited before the fetch completes.
    // It also runs again from onActivityResult after an OK result.
    private fun fetchEpisode() {
        episodeId?.let { episodeId ->
            markAsVisited(episodeId)
            ApiBuilder.getApi().getSpecificEpisode(episodeId)
                    .compose(UtilsRx.defaultCompose(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ ep ->
                        fetchedEpisode = ep
                        App.get().setCurrentEpisode(ep)

                        // On this path the page, toolbar titles and summary are not loaded.
                        // Reading continues only through the unlock helper's callbacks.
                        if (ep.episodeHeader.needsToBePurchased()) {
                            mUnlockEpisodeHelper.unlockAndRead(ep.episodeHeader)
                        } else {
                            when {
                                // Paid content is downloaded as HTML through the API. Free content
                                // is opened directly from its URL.
                                ep.episodeHeader.isPaid -> loadEpub(ep.chapterPath)
                                else -> buildUrl(ep.chapterPath)
                                        .also { Timber.d("buildUrl = $it") }
                                        .also { web_view?.loadUrl(it) }
                            }
                            reloadToolbar()

                            toolbar.title = ep.storyTitle
                            toolbar.subtitle = ep.title

                            summary_scroll.init(this)
                            summary_scroll.reloadData()
                            lay_summary_episodes.reloadData(this)
                        }
                    }, { e ->
                        UtilsRetro.handleThrowable(e, false)
                    })
        }
    }

    // Joins the three parts with no separator, so api_url must end in a slash. Base "B/" and path
    // "c1" give "B/episodes/epub/c1".
    private fun buildUrl(chapterPath: String): String {
        return String.format("%s%s%s", getString(R.string.api_url), "episodes/epub/", chapterPath)
    }

    // Reconfigures the WebView before loading. With a null base URL, relative links in the HTML
    // resolve against about:blank rather than the server.
    private fun loadEpub(chapterPath: String) {
        Timber.d("loadEpub()   chapterPath = $chapterPath")
        ApiBuilder.getApi().getEpub(chapterPath)
                .compose(defaultCompose())
                .subscribe({ html ->
                    setupWebView()

                    web_view
                            .loadDataWithBaseURL(
                                    null,
                                    html,
                                    "text/html",
                                    "UTF-8",
                                    null)

                }, { e ->
                    UtilsRetro.handleThrowable(e, true)
                })
    }

    // Fire-and-forget: the result is only printed and errors only printed as stack traces, so a
    // failure does not affect reading.
    private fun markAsVisited(episodeId: Int) {
        ApiBuilder.getApi()
                .readEpisode(episodeId, EpisodeReaderData(1))
                .compose(defaultCompose())
                .subscribe({ progress -> println(progress) }, { it.printStackTrace() })
    }

    // shouldOverrideUrlLoading returns true for every request, so links inside the page never
    // navigate. onPageFinished must refresh the config before updateReaderFromConfig reads it.
    // Styling also waits for the page because setReaderStyle has to be defined by the loaded
    // content.
    private fun setupWebView() {
        web_view?.apply {
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                loadWithOverviewMode = true
                domStorageEnabled = true
                loadsImagesAutomatically = true
                setRenderPriority(WebSettings.RenderPriority.HIGH)
            }
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) = true

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    refreshConfig()

                    updateReaderFromConfig()

                    showFloatingInfoButton()

                    changeTopBottomViewsState(false)

                    // Both views become visible only once a page has finished and been styled.
                    summary_scroll.visibility = View.VISIBLE
                    web_view.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun showBottomSheet() {
        // The sheet can be opened before any page has finished, when onPageFinished has not yet
        // loaded the config.
        if (!::epubReaderConfig.isInitialized) {
            refreshConfig()
        }
        EpubReaderBottomSheet.show(supportFragmentManager).apply {
            setConfig(epubReaderConfig)
            setListener(this@EpubReaderActivity)
        }
    }

    // Showing gives the WebView top and bottom margins equal to the bars' measured heights, so
    // content is not covered. Hiding clears the margins and slides the bars off by their own
    // height over 200 ms, for example -160 for a 160 px toolbar. The bars are moved, not made
    // GONE. Before the first layout, measuredHeight is 0 and nothing moves.
    private fun changeTopBottomViewsState(showViews: Boolean) {
        if (showViews) {
            ll_bottom_bar.visibility = View.VISIBLE
            lay_toolbar.visibility = View.VISIBLE

            web_view?.also {
                val params = web_view.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, lay_toolbar.measuredHeight, 0, ll_bottom_bar.measuredHeight)
                web_view.layoutParams = params
            }

            ObjectAnimator.ofFloat(lay_toolbar, "translationY", 0f).apply {
                duration = 200
                start()
            }

            ObjectAnimator.ofFloat(ll_bottom_bar, "translationY", 0f).apply {
                duration = 200
                start()
            }
        } else {
            fullScreen()

            web_view?.let {
                val params = web_view.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, 0)
                web_view.layoutParams = params
            }
            ObjectAnimator.ofFloat(lay_toolbar, "translationY", -lay_toolbar.measuredHeight.toFloat()).apply {
                duration = 200
                start()
            }

            ObjectAnimator.ofFloat(ll_bottom_bar, "translationY", ll_bottom_bar.measuredHeight.toFloat()).apply {
                duration = 200
                start()
            }
        }
    }

    // For either request code, OK fetches the episode again. Any other result closes the reader.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 22034 || requestCode == 1233 -> {
                if (resultCode == Activity.RESULT_OK) {
                    fetchEpisode()
                } else {
                    finish()
                }
            }
        }
    }

    // Each change saves the whole config and reapplies every style, not only the changed one.
    override fun changeFontSize(fontSize: Int) {
        epubReaderConfig.fontSize = fontSize
        saveNewConfig()
        updateReaderFromConfig()
    }

    // apply() writes asynchronously; the in-memory config is already current.
    private fun saveNewConfig() {
        val gson = Gson()
        val json = gson.toJson(epubReaderConfig)
        sharedPreferences.edit().putString(SHARED_PREFERENCES_EPUB_CONFIG_KEY, json).apply()
    }

    // Font size gets a px suffix (18 becomes "18px"). Line height is passed without a unit, for
    // example "1.0". Colour strings are inserted into the script as they are.
    private fun updateReaderFromConfig() {
        evaluateJavascript("setReaderStyle({\"fontSize\": \"${epubReaderConfig.fontSize}px\"})")
        evaluateJavascript("setReaderStyle({\"lineHeight\": \"${epubReaderConfig.lineHeight}\"})")
        evaluateJavascript("setReaderStyle({" +
                "\"color\": \"${epubReaderConfig.textColor}\"," +
                "\"backgroundColor\": \"${epubReaderConfig.backgroundColor}\"" +
                "})")
        updateBrightness(epubReaderConfig.brightness)
    }

    // A null brightness leaves the window as it is. Otherwise the value goes to the window's
    // screenBrightness, where the platform reads 0 to 1 as a level and a negative value as no
    // override.
    private fun updateBrightness(brightness: Float?) {
        Timber.e("updateBrightness():   brightness=[" + brightness + "]")
        if (brightness != null) {
            val lp = window.attributes
            lp.screenBrightness = brightness
            window.attributes = lp
        }
    }

    override fun changeLineHeight(lineHeight: Float) {
        // Values below MIN_LINE_HEIGHT are ignored; 1.0 itself, the default, can be set again.
        if (lineHeight < MIN_LINE_HEIGHT) return

        epubReaderConfig.lineHeight = lineHeight
        saveNewConfig()
        updateReaderFromConfig()
    }

    // Background and text colour are always replaced together.
    override fun changeColor(backgroundColor: String, textColor: String) {
        epubReaderConfig.backgroundColor = backgroundColor
        epubReaderConfig.textColor = textColor
        saveNewConfig()
        updateReaderFromConfig()
    }

    // Android 4.4 and later use evaluateJavascript and log its result. Older versions run the
    // script as a javascript: URL wrapped in a function. With no WebView nothing runs.
    private fun evaluateJavascript(javascript: String) {
        Timber.e("evaluateJavascript():   javascript=[" + javascript + "]")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            web_view
                    ?.evaluateJavascript(javascript) { callback ->
                        Timber.e("evaluateJavascript():   callback=[" + callback + "]")
                    }
        } else {
            web_view?.loadUrl("javascript:(function(){$javascript})()")
        }
    }

    // The value is stored unchanged and applied as the window brightness by
    // updateReaderFromConfig.
    override fun changeLight(percentage: Float) {
        epubReaderConfig.brightness = percentage
        saveNewConfig()
        updateReaderFromConfig()
    }

    // Stores the fetched comments in mComments and reloads the summary to show them. The try only
    // catches errors thrown while building the request; later failures reach the error callback.
    private fun apiGetCommentsAndReloadSummary() {
        try {
            episodeId?.also {
                ApiBuilder.getApi().getComments(it.toLong(), 1, 3)
                        .compose(defaultCompose())
                        .subscribe({ resComments ->
                            run {
                                mComments = resComments.comments
                                summary_scroll.reloadData()
                            }
                        }, { t ->
                            UtilsRetro.handleThrowable(t, true)
                        })
            }
        } catch (ex: Exception) {
            Utils.logException(ex)
        }
    }

    private fun defaultReaderConfig(): EpubReaderConfig {
        // Copies the window's current brightness, so defaults keep whatever the window has. For a
        // new window this is the platform's no-override value. The 1.0f equals MIN_LINE_HEIGHT.
        val screenBrightness = window.attributes.screenBrightness
        return EpubReaderConfig(
                screenBrightness,
                18,
                1.0f,
                EpubReaderActivity.COLOR_WHITE,
                EpubReaderActivity.COLOR_BLACK
        )
    }

    // Premium episodes go through the unlock helper. Other episodes replace this reader with a new
    // one for the chosen episode. A null item is ignored.
    override fun clickGotoEpisode(item: EpisodeHeader?) {
        item?.let {
            when {
                item.isPremium -> mUnlockEpisodeHelper.unlockAndRead(it)
                else -> {
                    finish()
                    startActivity(this, it.storyId, it.id)
                }
            }
        }
    }

    // Opens the episode without a premium check, replacing this reader.
    override fun onEpisodeReadyToOpen(item: EpisodeHeader?) {
        item?.let {
            finish()
            startActivity(this, it.storyId, it.id)
        }
    }

    override fun reloadToolbar() {
        // fetchedEpisode is still null until the first fetch succeeds.
        lay_reader_toolbar.reloadButtons(fetchedEpisode, false)
        img_toggle_tsukkomu.setImageResource(R.drawable.ic_menu_book)
    }

    override fun reloadSummaryView() {
        summary_scroll.reloadData()
    }

    // Every index maps to the same ItemReader(0).
    override fun getItemReaderForRawIndex(position: Int): ItemReader {
        return ItemReader(0)
    }

    companion object {
        const val MIN_FONT_SIZE = 12
        const val MIN_LINE_HEIGHT = 1.0f

        /**
         * Hex colour strings that are passed as they are to setReaderStyle.
         */
        const val COLOR_GREEN = "#EDF5EA"
        const val COLOR_WHITE = "#FFFFFF"
        const val COLOR_YELLOW = "#FFF9E6"
        const val COLOR_GREY = "#F7F7F7"
        const val COLOR_BLACK = "#000000"

        private const val EPISODE_ID_KEY = "EPISODE_ID_KEY"
        private const val STORY_ID_KEY = "STORY_ID_KEY"
        private const val SHARED_PREFERENCES_EPUB_CONFIG_KEY = "SHARED_PREFERENCES_EPUB_CONFIG_KEY"
        private const val SHARED_PREFERENCES_FLOATING_INFO_COUNTER_KEY = "SHARED_PREFERENCES_FLOATING_INFO_COUNTER_KEY"
        /**
         * Pixels of vertical travel between down and up above which a touch counts as a swipe.
         */
        private const val MAX_CLICK_DISTANCE = 20
        /**
         * Highest counter value at which the hint still shows.
         */
        private const val MAX_COUNTER_FLOATING_INFO = 3

        @JvmStatic
        fun startActivity(context: Context, storyId: Int?, episodeId: Int?) {
            val activity = EpubReaderActivity()
            val intent = Intent(context, activity::class.java)
                    .apply {
                        putExtra(EPISODE_ID_KEY, episodeId)
                        putExtra(STORY_ID_KEY, storyId)
                    }

            context.startActivity(intent)
        }
    }

    // This reader shows the episode as one WebView page, so the tsukkomi and paging hooks below do
    // nothing, and the index and scale getters return 0 and 1.
    override fun updateOwnedTsukkomis(episode: Episode?) {
    }

    override fun didAddTsukkomu(tsukkomu: Tsukkomu?) {
    }

    override fun didUpdateTsukkomuViaApi(tsukkomu: Tsukkomu?, showSuccessMessage: Boolean) {

    }

    override fun didDeleteTsukkomu(tsukkomuId: Int?) {

    }

    override fun hideTooltip() {

    }

    override fun reloadTsukkomis(animated: Boolean, wiggle: Boolean) {
    }

    override fun reloadTooltip() {

    }

    override fun getCurrentPageIndex(): Int {
        return 0
    }

    override fun getScale(): Float {
        return 1f
    }

    override fun gotoPage(pageNumber: Int) {
    }

    override fun getCurrentRawIndex(): Int {
        return 0
    }

    override fun initUIForCurrentEpisode() {
    }
}
