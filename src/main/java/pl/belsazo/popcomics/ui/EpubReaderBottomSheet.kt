/*
 * Shows a bottom sheet where the user changes font size, line height, brightness and page color,
 * and reports each change through a weakly held Listener. The caller creates the sheet with show,
 * then calls setConfig and setListener on the returned instance. If no config is set by
 * onViewCreated, the sheet closes itself. The config object is stored by reference and the font
 * and line-height buttons change it in place, so the caller's instance sees the new values.
 * updateUi copies the config into the views and is called from both onCreateView and setConfig;
 * whichever of the two runs second does the work.
 */
package pl.belsazo.popcomics.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference
import pl.belsazo.popcomics.EpubReaderConfig
import pl.belsazo.popcomics.R
import timber.log.Timber

class EpubReaderBottomSheet : BottomSheetDialogFragment() {
	/**
	 * Held weakly so the sheet does not keep the listener alive. Every call is skipped if no
	 * listener was set or it has been collected.
	 */
	private var listener: WeakReference<Listener>? = null
	private lateinit var epubReaderConfig: EpubReaderConfig
	/**
	 * Kept so that setConfig, which may run after onCreateView, can reach the views. It is null
	 * until inflation.
	 */
	private var inflatedView: View? = null

	fun setListener(listener: Listener) {
		this.listener = WeakReference(listener)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val view = inflater.inflate(R.layout.epub_reader_bottom_sheet, container, false)
		inflatedView = view
		// Runs before onViewCreated and before setConfig may have been called; epubReaderConfig is
		// lateinit, so updateUi does nothing until it has been set.
		updateUi()

		return view
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// A sheet that the system restores gets no config and no listener, so it is closed.
		if (!::epubReaderConfig.isInitialized) {
			dismissAllowingStateLoss()
			return
		}
		initData(view)
	}

	fun setConfig(epubReaderConfig: EpubReaderConfig) {
		this.epubReaderConfig = epubReaderConfig
		updateUi()
	}

	private fun updateUi() {
		if (!::epubReaderConfig.isInitialized) return
		inflatedView?.run {
			updateColor(this, epubReaderConfig.backgroundColor)

			val seekBar: SeekBar = findViewById(R.id.seek_bar_light)
			// Brightness is a fraction scaled by 100, so 0.45 gives progress 45. Once initData has
			// attached the seek-bar listener, setting progress this way also reports changeLight.
			seekBar.progress = (epubReaderConfig.brightness * BRIGHTNESS_FACTOR_DIVIDER).toInt()
		}
	}

	/**
	 * Wires each control to update epubReaderConfig and notify the listener. It runs only after a
	 * config exists.
	 */
	private fun initData(view: View) {
		val ivFontPlus: ImageView = view.findViewById(R.id.iv_font_plus)
		ivFontPlus.setOnClickListener {
			// There is no upper limit; each tap adds 2.
			epubReaderConfig.fontSize = epubReaderConfig.fontSize + FONT_CHANGE
			listener?.get()?.changeFontSize(epubReaderConfig.fontSize)
		}
		val ivFontMinus: ImageView = view.findViewById(R.id.iv_font_minus)
		ivFontMinus.setOnClickListener {
			val newSize = epubReaderConfig.fontSize - FONT_CHANGE
			// The lower bound is 12. From 14, a tap gives 12 and is applied; from 13 it would give
			// 11, so the tap is ignored.
			if (newSize < 12) {
				return@setOnClickListener
			}
			epubReaderConfig.fontSize = newSize
			listener?.get()?.changeFontSize(epubReaderConfig.fontSize)
		}
		val ivLineHeightPlus: ImageView = view.findViewById(R.id.iv_line_height_plus)
		ivLineHeightPlus.setOnClickListener {
			// Each tap adds 0.1, with no upper limit.
			epubReaderConfig.lineHeight = epubReaderConfig.lineHeight + LINE_HEIGHT_CHANGE
			listener?.get()?.changeLineHeight(epubReaderConfig.lineHeight)
		}
		val ivLineHeightMinus: ImageView = view.findViewById(R.id.iv_line_height_minus)
		ivLineHeightMinus.setOnClickListener {
			val newLineHeight = epubReaderConfig.lineHeight - LINE_HEIGHT_CHANGE
			// Line height is kept at 1 or more. At 1.05 a tap would give 0.95, so it is ignored.
			if (newLineHeight < 1) {
				return@setOnClickListener
			}
			epubReaderConfig.lineHeight = newLineHeight
			listener?.get()?.changeLineHeight(epubReaderConfig.lineHeight)
		}
		// Each swatch sends a background and text color pair. Only the fifth swatch pairs white
		// text with a black background.
		val ivColor1: ImageView = view.findViewById(R.id.iv_color_1)
		ivColor1.setOnClickListener {
			changeColor(view, "#FFFFFF", "#000000")
		}
		val ivColor2: ImageView = view.findViewById(R.id.iv_color_2)
		ivColor2.setOnClickListener {
			changeColor(view, "#FFF9E6", "#000000")
		}
		val ivColor3: ImageView = view.findViewById(R.id.iv_color_3)
		ivColor3.setOnClickListener {
			changeColor(view, "#EDF5EA", "#000000")
		}
		val ivColor4: ImageView = view.findViewById(R.id.iv_color_4)
		ivColor4.setOnClickListener {
			changeColor(view, "#F7F7F7", "#000000")
		}
		val ivColor5: ImageView = view.findViewById(R.id.iv_color_5)
		ivColor5.setOnClickListener {
			changeColor(view, "#000000", "#FFFFFF")
		}

		val seekBar: SeekBar = view.findViewById(R.id.seek_bar_light)
		seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
				Timber.d("onProgressChanged()    progress=[$progress]")
				// Converts progress back to a fraction, so 45 gives 0.45. fromUser is not checked,
				// so this fires for drags and for programmatic changes alike.
				listener?.get()?.changeLight(progress / BRIGHTNESS_FACTOR_DIVIDER)
			}

			override fun onStartTrackingTouch(seekBar: SeekBar?) {
			}

			override fun onStopTrackingTouch(seekBar: SeekBar?) {
			}
		})
	}

	/**
	 * Notifies the listener first, then moves the check mark. epubReaderConfig itself is not
	 * changed here.
	 */
	private fun changeColor(view: View, backgroundColor: String, textColor: String) {
		Timber.d("chooseFont()    backgroundColor=[$backgroundColor]    textColor=[$textColor]")
		listener?.get()?.changeColor(backgroundColor, textColor)
		updateColor(view, backgroundColor)
	}

	override fun dismiss() {
		val notifiedByOnDismiss = dialog != null
		super.dismiss()
		// When a dialog exists, onDismiss tells the listener; only a sheet without one is reported
		// here.
		if (!notifiedByOnDismiss) listener?.get()?.dismissed()
	}

	/**
	 * Runs when the dialog closes by any route, such as a back press, an outside tap or dismiss.
	 */
	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		listener?.get()?.dismissed()
	}

	/**
	 * Does nothing while there is no dialog. A color outside the five listed ones leaves every
	 * check mark as it was.
	 */
	private fun updateColor(view: View, backgroundColor: String) {
		dialog?.run {
			val ivColor1: ImageView = view.findViewById(R.id.iv_color_1)
			val ivColor2: ImageView = view.findViewById(R.id.iv_color_2)
			val ivColor3: ImageView = view.findViewById(R.id.iv_color_3)
			val ivColor4: ImageView = view.findViewById(R.id.iv_color_4)
			val ivColor5: ImageView = view.findViewById(R.id.iv_color_5)
			// Marks the predefined color matching the background
			when (backgroundColor) {
				"#FFFFFF" -> {
					ivColor1.setImageResource(R.drawable.ic_check_color)
					ivColor2.setImageDrawable(null)
					ivColor3.setImageDrawable(null)
					ivColor4.setImageDrawable(null)
					ivColor5.setImageDrawable(null)
					return
				}
				"#FFF9E6" -> {
					ivColor1.setImageDrawable(null)
					ivColor2.setImageResource(R.drawable.ic_check_color)
					ivColor3.setImageDrawable(null)
					ivColor4.setImageDrawable(null)
					ivColor5.setImageDrawable(null)
					return
				}
				"#EDF5EA" -> {
					ivColor1.setImageDrawable(null)
					ivColor2.setImageDrawable(null)
					ivColor3.setImageResource(R.drawable.ic_check_color)
					ivColor4.setImageDrawable(null)
					ivColor5.setImageDrawable(null)
					return
				}
				"#F7F7F7" -> {
					ivColor1.setImageDrawable(null)
					ivColor2.setImageDrawable(null)
					ivColor3.setImageDrawable(null)
					ivColor4.setImageResource(R.drawable.ic_check_color)
					ivColor5.setImageDrawable(null)
					return
				}
				"#000000" -> {
					ivColor1.setImageDrawable(null)
					ivColor2.setImageDrawable(null)
					ivColor3.setImageDrawable(null)
					ivColor4.setImageDrawable(null)
					ivColor5.setImageResource(R.drawable.ic_check_color)
					return
				}
			}
		}
	}

	/**
	 * Applies the sheet's own dialog style instead of the default theme.
	 */
	override fun getTheme(): Int = R.style.EpubBottomSheetDialog

	interface Listener {
		fun changeFontSize(fontSize: Int)
		fun changeLineHeight(lineHeight: Float)
		fun changeLight(percentage: Float)
		fun changeColor(backgroundColor: String, textColor: String)
		fun dismissed()
	}

	companion object {
		private const val TAG = "EpubReaderBottomSheet"
		/**
		 * Amount added or removed by one font tap.
		 */
		private const val FONT_CHANGE = 2
		/**
		 * Amount added or removed by one line-height tap.
		 */
		private const val LINE_HEIGHT_CHANGE = 0.1f
		/**
		 * Converts between the brightness fraction and seek-bar progress in both directions.
		 */
		private const val BRIGHTNESS_FACTOR_DIVIDER = 100f

		/**
		 * Creates the sheet and shows it under TAG, then returns it so the caller can set the
		 * config and listener.
		 */
		fun show(fragmentManager: FragmentManager) = EpubReaderBottomSheet().apply {
			show(fragmentManager, TAG)
		}
	}
}
