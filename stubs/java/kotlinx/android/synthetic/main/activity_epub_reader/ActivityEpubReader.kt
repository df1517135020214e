/*
 * Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_epub_reader
 * (kotlinx.android.synthetic.main.activity_epub_reader, made by a Gradle-only compiler plugin):
 * one property per view of that layout that EpubReaderActivity uses, found by its id.
 */
package kotlinx.android.synthetic.main.activity_epub_reader

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import pl.belsazo.popcomics.R
import pl.belsazo.popcomics.ReaderToolbarLayout
import pl.belsazo.popcomics.ui.LaySummaryEpisodes

/**
 * Each property looks up its view with findViewById on every read and throws when the id is
 * missing. Kotlin Android Extensions, unlike this stub, caches the views it finds and gives null
 * for a missing id.
 */
val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.lay_toolbar: View get() = findViewById<View>(R.id.lay_toolbar)!!
val Activity.scroll_view: ViewGroup get() = findViewById<ViewGroup>(R.id.scroll_view)!!
val Activity.ll_scroll_view: View get() = findViewById<View>(R.id.ll_scroll_view)!!
val Activity.web_view: WebView get() = findViewById<WebView>(R.id.web_view)!!
val Activity.summary_scroll: pl.belsazo.popcomics.ui.ReaderSummaryView get() = findViewById<pl.belsazo.popcomics.ui.ReaderSummaryView>(R.id.summary_scroll)!!
val Activity.lay_summary_episodes: LaySummaryEpisodes get() = findViewById<LaySummaryEpisodes>(R.id.lay_summary_episodes)!!
val Activity.ll_click_for_more: View get() = findViewById<View>(R.id.ll_click_for_more)!!
val Activity.ll_bottom_bar: View get() = findViewById<View>(R.id.ll_bottom_bar)!!
val Activity.lay_reader_toolbar: ReaderToolbarLayout get() = findViewById<ReaderToolbarLayout>(R.id.lay_reader_toolbar)!!
val Activity.btn_toggle_tsukkomu: ViewGroup get() = findViewById<ViewGroup>(R.id.btn_toggle_tsukkomu)!!
val Activity.img_toggle_tsukkomu: ImageView get() = findViewById<ImageView>(R.id.img_toggle_tsukkomu)!!
val Activity.btn_comments: ViewGroup get() = findViewById<ViewGroup>(R.id.btn_comments)!!
val Activity.ll_btn_like: View get() = findViewById<View>(R.id.ll_btn_like)!!
val Activity.btn_share: ViewGroup get() = findViewById<ViewGroup>(R.id.btn_share)!!
val Activity.btn_report: ViewGroup get() = findViewById<ViewGroup>(R.id.btn_report)!!
